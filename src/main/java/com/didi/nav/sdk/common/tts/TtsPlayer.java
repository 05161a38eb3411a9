/*
 * Static entry points that route spoken text to the voice-broadcast provider fetched from
 * ProviderManager on each call. Plain strings are first wrapped in DiDiTtsText. Text starting with
 * "#" goes to the assist channel with the marker removed, and all other text goes to the
 * navigation channel.
 */
package com.didi.nav.sdk.common.tts;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.didi.nav.sdk.common.provider.NavTtsBroadcastProvider;
import com.didi.nav.sdk.common.provider.ProviderManager;
import com.fenrano.api.nav.utils.MR2Log;

public class TtsPlayer {
    public static final String SPECIAL_PREFIX_FOR_HIGH_LEVEL_PLAYER = "#";
    public static final String TAG = "TtsPlayer";

    public static void onVoiceBroadcast(String text) {
        onVoiceBroadcast(new DiDiTtsText(text));
    }

    public static void onVoiceBroadcast(@NonNull DiDiTtsText text) {
        // Example: "#Slow down" is rewritten to "Slow down" on the same DiDiTtsText object, so the
        // caller's instance changes, and is played through onAssistVoiceBroadcast; "Slow down"
        // without the marker goes to onNaviVoiceBroadcast.
        if (!TextUtils.isEmpty(text.text) && text.text.startsWith(SPECIAL_PREFIX_FOR_HIGH_LEVEL_PLAYER)) {
            text.setText(text.text.substring(SPECIAL_PREFIX_FOR_HIGH_LEVEL_PLAYER.length()));
            MR2Log.i("TtsPlayer", "onVoiceBroadcast-to-onNaviVoiceBroadcast:" + text.text);
            ProviderManager.getInstance().getNavTtsBroadcastProvider().onAssistVoiceBroadcast(text, null);
            return;
        }
        ProviderManager.getInstance().getNavTtsBroadcastProvider().onNaviVoiceBroadcast(text, null);
    }

    public static void playVoiceAssistText(String text, NavTtsStatusListener listener) {
        playVoiceAssistText(new DiDiTtsText(text), listener);
    }

    public static void playVoiceAssistText(@NonNull DiDiTtsText text, NavTtsStatusListener listener) {
        ProviderManager.getInstance().getNavTtsBroadcastProvider().onAssistVoiceBroadcast(text, listener);
    }

    public static void removeNavHighPriorityTts() {
        NavTtsBroadcastProvider provider = ProviderManager.getInstance().getNavTtsBroadcastProvider();
        // getNavTtsBroadcastProvider returns null when no implementation is registered, so this
        // guard logs and returns instead of calling through.
        if (provider == null) {
            MR2Log.e("TtsPlayer", "removeNavHighPriorityTts error for navTtsBroadcastProvider is null");
            return;
        }
        MR2Log.i("TtsPlayer", "removeNavHighPriorityTts");
        provider.removeNavHighPriorityTts();
    }
}
