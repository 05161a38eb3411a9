/*
 * Declares text-to-speech synthesis into a caller buffer plus speed and volume settings;
 * SynthesizerDefaults.synthesize forwards a call, first replacing language with CHINESE when bit
 * value 8 is set in defaultMask.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.model.Language;

import org.jetbrains.annotations.NotNull;

public interface TtsSynthesizer {

    int synthesize(@NotNull String txt, @NotNull byte[] bytes, int i, @NotNull Language language);

    void setSpeed(int i);

    void setVolume(int i);

    final class SynthesizerDefaults {
        public static int synthesize(TtsSynthesizer ttsSynthesizer, String text, byte[] buffer, int i, Language language, int defaultMask, Object unused) {
            if ((defaultMask & 8) != 0) {
                language = Language.CHINESE;
            }
            return ttsSynthesizer.synthesize(text, buffer, i, language);
        }
    }
}
