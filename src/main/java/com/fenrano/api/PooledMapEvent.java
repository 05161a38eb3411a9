/*
 * Map event objects that carry a touch point, a type code, an optional payload and an element.
 * They are reused through a singly linked free list of at most MAX_POOL_SIZE entries. obtain pops
 * an event from the list, or creates one when the list is empty, and overwrites its point, type
 * and payload. recycle pushes the event back and clears its references, but only while the list
 * has room. POOL_LOCK guards pool and poolSize, and an event must not be used after recycle, since
 * a later obtain may hand it out again.
 */
package com.fenrano.api;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PooledMapEvent {
    /**
     * Caps how many idle events are kept; once the list holds 5, recycled events are simply
     * dropped.
     */
    public static final int MAX_POOL_SIZE = 5;
    @NonNull
    public static final Object POOL_LOCK = new Object();
    /**
     * Counts the nodes reachable from pool; it is changed only under POOL_LOCK, together with
     * pool.
     */
    public static int poolSize;
    @Nullable
    public static PooledMapEvent pool;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MARKER = 1;
    public static final int TYPE_POLYLINE = 2;
    public static final int TYPE_TEXT = 5;
    public static final int TYPE_ICON = 6;
    public static final int TYPE_CLUSTER = 8;
    public static final int TYPE_ROUTE = 17;
    public static final int TYPE_TRAFFIC = 18;
    public static final int TYPE_BUBBLE = 19;
    public static final int TYPE_SHAPE = 20;
    public static final int TYPE_LABEL = 21;
    public static final int TYPE_GROUND = 22;
    public static final int TYPE_OVERLAY = 23;
    public static final int TYPE_ANIMATION = 32;
    public static final int TYPE_TILE = 33;
    public static final int TYPE_LINE = 34;
    public static final int TYPE_FILL = 35;
    public static final int TYPE_HEAT = 36;
    public MapElement element;
    @Nullable
    public Object obj;
    public int type;
    public boolean recycled;
    public double latitude;
    public double longitude;
    public PointF startPoint;
    public PointF endPoint;
    public float x;
    public float y;
    @Nullable
    public PooledMapEvent next;

    public PooledMapEvent(float x, float y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.recycled = false;
    }

    public PooledMapEvent() {
    }

    @NonNull
    public static PooledMapEvent obtain(float x, float y, int type, Object obj) {
        // obtain resets x, y, type, obj and recycled, but not latitude, longitude, the points or
        // the element, which rely on recycle having cleared them or on a new instance's defaults.
        PooledMapEvent event = acquireFromPool();
        event.next = null;
        event.x = x;
        event.y = y;
        event.type = type;
        event.obj = obj;
        event.recycled = false;
        return event;
    }

    @NonNull
    public static PooledMapEvent obtain(int type, Object obj) {
        return obtain(0.0F, 0.0F, type, obj);
    }

    @NonNull
    public static PooledMapEvent acquireFromPool() {
        synchronized (POOL_LOCK) {
            if (pool == null) {
                // An event created here is not counted in poolSize until it is recycled.
                return new PooledMapEvent();
            }
            PooledMapEvent event = pool;
            pool = event.next;
            poolSize -= 1;
            return event;
        }
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Nullable
    public Object getObj() {
        return this.obj;
    }

    public void setElement(MapElement element) {
        this.element = element;
    }

    public MapElement getElement() {
        return this.element;
    }

    public void recycle() {
        // Without this guard, recycling the same event twice would link it into the list twice and
        // make poolSize overcount.
        if (this.recycled) {
            return;
        }
        synchronized (POOL_LOCK) {
            // When the pool already holds 5, the event is left untouched with recycled still false
            // and is not kept for reuse.
            if (poolSize < MAX_POOL_SIZE) {
                poolSize += 1;
                this.next = pool;
                this.obj = null;
                this.startPoint = null;
                this.endPoint = null;
                this.latitude = 0.0D;
                this.longitude = 0.0D;
                this.element = null;
                pool = this;
                this.recycled = true;
            }
            return;
        }
    }

    public int getType() {
        return this.type;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }
}
