/*
 * Stages typed preference writes in memory and flushes them to a SharedPreferences editor on its
 * own background thread. Each put stores the value in a cache map shared with ConfigStore and
 * records the key's type in pendingTypes. A save, run by the handler, turns each pending entry
 * into a typed editor write and then calls apply. setCache and setEditor must be called before
 * staged puts and saves, since both fields start null. commit schedules a save only once enough
 * keys are pending, while postCommit always schedules one.
 */
package com.fenrano.api;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 偏好设置批量写入器
 */
public class PrefsBatchWriter {

    /**
     * Type codes stored in pendingTypes. The put methods and writeEntry use the same numbers as
     * literals, so changing a constant here changes neither of them.
     */
    public static final int TYPE_BOOLEAN = 4;

    public static final int TYPE_FLOAT = 2;

    public static final int TYPE_INT = 0;

    public static final int TYPE_LONG = 1;

    public static final int TYPE_STRING = 3;

    public static final int COMMIT_THRESHOLD = 5;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built writer.
     */
    public static volatile PrefsBatchWriter instance;

    public ConcurrentHashMap<String, Object> cache;

    /**
     * Keys written since the last save. Putting the same key twice keeps one entry, so that key is
     * written once, with its latest cached value.
     */
    public ConcurrentHashMap<String, Integer> pendingTypes = new ConcurrentHashMap<>();

    public Handler handler;

    public SharedPreferences.Editor editor;

    public static PrefsBatchWriter getInstance() {
        PrefsBatchWriter current = instance;
        if (current != null) {
            return current;
        } else {
            synchronized (PrefsBatchWriter.class) {

                if (instance == null) {
                    instance = new PrefsBatchWriter();
                }

            }
            return instance;
        }
    }

    public PrefsBatchWriter() {
        HandlerThread thread = new HandlerThread(PrefsBatchWriter.class.getSimpleName());
        thread.start();
        // Every message, whatever its what code, runs a full save and then calls the
        // OnCommitListener carried in obj, if there is one, on this background thread.
        this.handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                PrefsBatchWriter.doSave(PrefsBatchWriter.this);
                Object listener = msg.obj;
                if (listener == null) {
                    return;
                }

                ((PrefsBatchWriter.OnCommitListener) listener).onCommit();
            }
        };
    }

    public static void doSave(PrefsBatchWriter writer) {
        writer.save();
    }

    /**
     * Each key is removed from pendingTypes before its value is read. A put that arrives during
     * the loop re-adds the key, so that key is written again on the next run.
     */
    private void save() {
        Iterator<String> keys = this.pendingTypes.keySet().iterator();

        while (keys.hasNext()) {
            String k = keys.next();
            Integer type = this.pendingTypes.remove(k);
            Object value = this.cache.get(k);
            this.writeEntry(k, value, type);
        }

        this.editor.apply();
    }

    /**
     * Commits the editor synchronously on the calling thread. Entries still only in pendingTypes
     * are not included until a save writes them into the editor.
     */
    public void commitNow() {
        this.editor.commit();
    }

    /**
     * Writes straight into the editor, skipping the cache and pendingTypes. The value reaches disk
     * with the next apply or commit, and is dropped when no editor is set.
     */
    public void putStringDirect(String k, String v) {
        SharedPreferences.Editor current = this.editor;
        if (current == null) {
            return;
        }

        current.putString(k, v);
    }

    /**
     * Wipes the editor and applies it, but leaves the cache and pendingTypes untouched, so a later
     * save writes any still-pending keys back.
     */
    public void clear() {
        SharedPreferences.Editor current = this.editor;
        current.clear();
        current.apply();
    }

    /**
     * With four pending keys nothing happens; after a fifth put, the next call posts a save.
     */
    public void commit() {
        if (this.pendingTypes.size() < 5) {
            return;
        }

        this.handler.sendEmptyMessage(0);
    }

    public void putBoolean(String k, boolean v) {
        this.cache.put(k, v);
        this.pendingTypes.put(k, 4);
    }

    public void putFloat(String k, float v) {
        this.cache.put(k, v);
        this.pendingTypes.put(k, 2);
    }

    public void putInt(String k, int v) {
        this.cache.put(k, v);
        this.pendingTypes.put(k, 0);
    }

    public void putLong(String k, long v) {
        this.cache.put(k, v);
        this.pendingTypes.put(k, 1);
    }

    public void putString(String k, String v) {
        // Null is stored as an empty string, so ConfigStore.getString later returns "" rather than
        // its default.
        String value = v == null ? "" : v;
        this.cache.put(k, value);
        this.pendingTypes.put(k, 3);
    }

    public void putIntDirect(String k, int v) {
        SharedPreferences.Editor current = this.editor;
        if (current == null) {
            return;
        }

        current.putInt(k, v);
    }

    /**
     * Values are converted through their text form, so a cached Integer staged under the long code
     * still parses. An unknown code writes nothing.
     */
    private void writeEntry(String key, Object value, int type) {
        switch (type) {
            case 0:
                this.editor.putInt(key, Integer.parseInt(String.valueOf(value)));
                return;
            case 1:
                this.editor.putLong(key, Long.parseLong(String.valueOf(value)));
                return;
            case 2:
                this.editor.putFloat(key, Float.parseFloat(String.valueOf(value)));
                return;
            case 3:
                this.editor.putString(key, String.valueOf(value));
                return;
            case 4:
                this.editor.putBoolean(key, Boolean.parseBoolean(String.valueOf(value)));
                return;
            default:
        }
    }

    public void setEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void setCache(ConcurrentHashMap<String, Object> cache) {
        this.cache = cache;
    }

    /**
     * Schedules a save however many keys are pending. The listener, which may be null, runs after
     * apply has been called.
     */
    public void postCommit(OnCommitListener listener) {
        Handler current = this.handler;
        Message message = Message.obtain(current, 0, listener);
        current.sendMessage(message);
    }

    public interface OnCommitListener {
        /**
         * 提交完成时回调
         */
        void onCommit();
    }
}
