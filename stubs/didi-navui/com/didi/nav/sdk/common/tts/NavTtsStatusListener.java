// Stand-in for the DiDi navigation UI SDK's TTS status callback (not served by any registry): the project names it only as a type.
package com.didi.nav.sdk.common.tts;

public interface NavTtsStatusListener {
}
