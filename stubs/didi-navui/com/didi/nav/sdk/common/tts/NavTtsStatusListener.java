// Stand-in for the DiDi navigation UI SDK's TTS status callback (not served by any registry): the callback as its callers use it.
package com.didi.nav.sdk.common.tts;

public interface NavTtsStatusListener {
}
