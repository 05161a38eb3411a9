/*
 * Remote interface for reading a tree of values over RMI: a node converts to number, string, int,
 * date or boolean, reports a type code, lists its keys and size, and reaches children by index,
 * key, key list or index range. Every method declares RemoteException, as RMI requires, and all
 * but getType also declare JsonException.
 */
package com.fenrano.api;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

public interface RemoteDataNode extends Remote {
    /**
     * Each flag is a distinct power of two from 1 to 8192, so any set of them can be combined with
     * | into one int and tested with & without overlap.
     */
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    int FLAG_8 = 8;
    int FLAG_16 = 16;
    int FLAG_32 = 32;
    int FLAG_64 = 64;
    int FLAG_128 = 128;
    int FLAG_256 = 256;
    int FLAG_512 = 512;
    int FLAG_1024 = 1024;
    int FLAG_2048 = 2048;
    int FLAG_4096 = 4096;
    int FLAG_8192 = 8192;

    Number asNumber() throws JsonException, RemoteException;

    String asString() throws JsonException, RemoteException;

    int asInt() throws JsonException, RemoteException;

    Date asDate() throws JsonException, RemoteException;

    int getType() throws RemoteException;

    RemoteDataNode[] getAllByKeys(String[] keys) throws JsonException, RemoteException;

    RemoteDataNode get(int index) throws JsonException, RemoteException;

    RemoteDataNode get(String key) throws JsonException, RemoteException;

    RemoteDataNode[] get(int start, int end) throws JsonException, RemoteException;

    boolean getAsBoolean() throws JsonException, RemoteException;

    RemoteDataNode[] getChildren() throws JsonException, RemoteException;

    String[] keys() throws JsonException, RemoteException;

    int size() throws JsonException, RemoteException;
}
