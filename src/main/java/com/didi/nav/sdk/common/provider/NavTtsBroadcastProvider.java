/*
 * Service interface that plays navigation or assist voice text, reporting to a status listener
 * that may be null, and clears high-priority navigation speech.
 */
package com.didi.nav.sdk.common.provider;

import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.didi.nav.sdk.common.tts.NavTtsStatusListener;
import com.fenrano.api.ServiceInterface;

@ServiceInterface
public interface NavTtsBroadcastProvider {
    void onNaviVoiceBroadcast(DiDiTtsText text, NavTtsStatusListener callback);

    void onAssistVoiceBroadcast(DiDiTtsText text, NavTtsStatusListener callback);

    void removeNavHighPriorityTts();
}
