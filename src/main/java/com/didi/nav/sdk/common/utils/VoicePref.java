/*
 * Process-wide store for two voice-assistant values kept in a private SharedPreferences file:
 * whether the assistant has been used during navigation, and when its guide was last shown. Every
 * key is the caller's sign string followed by a fixed suffix, so each sign keeps its own values.
 * getInstance lazily creates one shared instance, and both setters write through a single editor
 * that is applied asynchronously.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类用来存储本地持久化项
 */
public class VoicePref {
    public static final String PJ_NAME = "map_setting_voice_assistant";
    public static final String IS_USED_VOICEASSIST_INNAV = "_IS_USED_VOICEASSIST_INNAV";
    public static final String LAST_SHOW_VA_GUIDE_TIME_INNAV = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME_INNAV";

    public static volatile VoicePref sInstance;

    public SharedPreferences mPref;
    public SharedPreferences.Editor mEditor;

    public VoicePref(Context context) {
        // The application context is used, so the singleton does not hold on to the context passed
        // in.
        mPref = context.getApplicationContext().getSharedPreferences(PJ_NAME,
                Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    private void commit() {
        if (mEditor != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after a set sees the new value.
            mEditor.apply();
        }
    }

    public static VoicePref getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VoicePref.class) {
                // The second null check under the lock, together with the volatile field, keeps
                // two threads from both constructing an instance. Once the instance exists, later
                // calls ignore their context argument.
                if (sInstance == null) {
                    sInstance = new VoicePref(context);
                }
            }
        }
        return sInstance;
    }


    /**
     * 行程中是否已经使用过管家
     */
    public boolean getIsUsedVoiceassistInNav(String sign) {
        if (mPref != null) {
            // Returns false if the key has never been written for this sign.
            return mPref.getBoolean(sign + IS_USED_VOICEASSIST_INNAV, false);
        }
        return false;
    }


    public void setIsUsedVoiceassistInNav(String sign, boolean isUsedVA) {
        if (mEditor != null) {
            mEditor.putBoolean(sign + IS_USED_VOICEASSIST_INNAV, isUsedVA);
            commit();
        }
    }

    /**
     * 上次在行中推荐说话打开语音助手的时间
     */
    public long getLastShowVAGuideTimeInNav(String sign) {
        if (mPref != null) {
            // 0 means no guide time has been recorded for this sign.
            return mPref.getLong(sign + LAST_SHOW_VA_GUIDE_TIME_INNAV, 0);
        }
        return 0;
    }


    public void setLastShowVAGuideTimeInNav(String sign, long time) {
        if (mEditor != null) {
            mEditor.putLong(sign + LAST_SHOW_VA_GUIDE_TIME_INNAV, time);
            commit();
        }
    }
}
