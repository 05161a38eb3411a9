package com.fenrano.api;

public class qd2 implements Runnable, be2 {

    public final ae2 a;
    public final sd2 b;

    public qd2(sd2 bus) {
        this.b = bus;
        a = new ae2();
    }

    @Override
    public void a(fe2 target, Object subscription) {
        zd2 pendingPost = zd2.a(target, subscription);
        a.a(pendingPost);
        // Each post schedules one run and each run takes one post, so an empty queue in run is
        // treated as an error.
        b.g().execute(this);
    }

    @Override
    public void run() {
        zd2 pendingPost = a.b();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        b.l(pendingPost);
    }

}
