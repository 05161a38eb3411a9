/*
 * Contract for a long-lived push channel: sending packets, receiving pushes through a registered
 * listener, and reporting connection, authentication and IP-version state. NOOP_CONNECTION reports
 * disconnected, unauthenticated and IPv4. It returns -1 from send and ignores listeners.
 */
package com.fenrano.api;

import diditransreq.pb.PushMsg;

public interface PushConnection {

    PushConnection NOOP_CONNECTION = new PushConnection() {
        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public int send(int seq, byte[] bodyBytes, int packetType, byte[] destinationId, boolean background) {
            // Returns -1 without sending anything.
            return -1;
        }

        @Override
        public void setPushListener(PushListener pushListener) {

        }

        @Override
        public IpVersion getIpVersion() {
            return IpVersion.IPv4;
        }

        @Override
        public ConnectionInfo getConnectionInfo() {
            // Returns null, so callers of getConnectionInfo must handle a missing value.
            return null;
        }

        @Override
        public boolean isAuthenticated() {
            return false;
        }
    };

    class ConnectionInfo {
        public String remoteHost = null;

        public int remotePort;
        public String localAddress;
        public int localPort;

        public boolean secure;
        /**
         * Defaults to -1, while the other int fields default to 0 and remoteHost to null.
         */
        public int retryDelay = -1;
    }

    interface PushListener {
        void onPush(int token, int status, byte[] destination, PushMsg message);
    }

    boolean isConnected();
    int send(int seq, byte[] bodyBytes, int packetType, byte[] destinationId, boolean disposable);
    void setPushListener(PushListener pushListener);

    IpVersion getIpVersion();
    ConnectionInfo getConnectionInfo();
    boolean isAuthenticated();
}
