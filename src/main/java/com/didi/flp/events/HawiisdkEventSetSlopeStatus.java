/*
 * Event holding one slope status int, readable through the public field or getStatus.
 */
package com.didi.flp.events;

public class HawiisdkEventSetSlopeStatus {
    public int status;

    public HawiisdkEventSetSlopeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }
}
