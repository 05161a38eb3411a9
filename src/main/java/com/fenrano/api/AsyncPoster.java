/*
 * Queues each subscription and event as one entry and submits this object once per entry to the
 * executor from eventBus.g(); each run takes one entry and hands it to eventBus.l.
 */
package com.fenrano.api;

public class AsyncPoster implements Runnable, be2 {

    public final ae2 queue;
    public final sd2 eventBus;

    public AsyncPoster(sd2 bus) {
        this.eventBus = bus;
        queue = new ae2();
    }

    @Override
    public void a(fe2 subscription, Object event) {
        zd2 pendingPost = zd2.a(subscription, event);
        queue.a(pendingPost);
        eventBus.g().execute(this);
    }

    @Override
    public void run() {
        zd2 pendingPost = queue.b();
        // Enqueueing always precedes submitting, so a run finding no entry means the one-to-one
        // pairing broke.
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.l(pendingPost);
    }

}
