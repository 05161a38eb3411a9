/*
 * Event holding one tunnel flag int, exposed both as a public field and through getFlag.
 */
package com.didi.flp.events;

public class HawiisdkEventSetTunnelFlag {
    public int flag;

    public HawiisdkEventSetTunnelFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return this.flag;
    }
}
