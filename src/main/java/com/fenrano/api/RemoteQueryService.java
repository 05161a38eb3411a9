/*
 * Declares a Java RMI remote interface for querying routes, sending requests, registering and
 * unregistering listeners, and listing, removing or clearing entries; each method can throw
 * RemoteException.
 */
package com.fenrano.api;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * RMI 远程服务接口
 */

public interface RemoteQueryService extends Remote {
    /**
     * As an interface field, this is implicitly public static final.
     */
    int PORT = 7011;

    List queryRoutes(String query) throws RemoteException;
    Object sendRequest(RemoteRequest request) throws RemoteException;
    void register(RemoteListener remoteObj) throws RemoteException;
    void notifyChange(Object object) throws RemoteException;
    Collection listEntries() throws RemoteException;
    void removeEntry(String key) throws RemoteException;
    void clearAll() throws RemoteException;
    List listAll() throws RemoteException;
    void unregister(RemoteListener remoteObj) throws RemoteException;

}
