/*
 * Builds 32-character hex identifiers from 16 bytes: the local host address, epoch seconds, the
 * process id and a shared counter. The counter starts at a random value and each call takes the
 * next one, so ids made by one process in the same second differ.
 */
package com.fenrano.api;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class UniqueIdGenerator {
    public static final AtomicInteger idCounter = new AtomicInteger((new SecureRandom()).nextInt());

    // Host address, then epoch seconds, process id and a counter, each big-endian
    public static final String generateId() {
        byte[] b = new byte[16];
        InetAddress inetAddress = NetUtil.getLocalInetAddress();
        byte[] hostBytes = (inetAddress != null) ? inetAddress.getAddress() : new byte[4];
        // Without a local address, the host part is four random bytes.
        if (inetAddress == null) {
            (new SecureRandom()).nextBytes(hostBytes);
        }
        System.arraycopy(hostBytes, 0, b, 0, hostBytes.length);
        int timeStamp = (int) (System.currentTimeMillis() / 1000L & 0xFFFFFFFF);
        b[4] = (byte) (timeStamp >> 24 & 0xFF);
        b[5] = (byte) (timeStamp >> 16 & 0xFF);
        b[6] = (byte) (timeStamp >> 8 & 0xFF);
        b[7] = (byte) (timeStamp & 0xFF);
        int pid = android.os.Process.myPid();
        // Example: pid 1234 is 0x000004D2, stored as 00 00 04 D2.
        b[8] = (byte) (pid >> 24 & 0xFF);
        b[9] = (byte) (pid >> 16 & 0xFF);
        b[10] = (byte) (pid >> 8 & 0xFF);
        b[11] = (byte) (pid & 0xFF);
        int counter = idCounter.getAndIncrement();
        b[12] = (byte) (counter >> 24 & 0xFF);
        b[13] = (byte) (counter >> 16 & 0xFF);
        b[14] = (byte) (counter >> 8 & 0xFF);
        b[15] = (byte) (counter & 0xFF);
        return okio.ByteString.of(b).hex();
    }
}
