package com.fenrano.api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Addresses, defaults and stream markers of the LLab TTS service. The service address comes from
 * the setting tts.api.base, and the online speakers from tts.net.speakers (comma separated). No
 * token is built in: callers pass theirs with TTSConstants.TTS_TOKEN.
 */
public final class ServiceUrls {
    @NotNull
    public static final ServiceUrls INSTANCE = new ServiceUrls();

    @NotNull
    public static final String baseUrl = System.getProperty("tts.api.base", "http://localhost");
    @NotNull
    public static final String defaultToken = "";
    @NotNull
    public static final String defaultPid = "";
    @NotNull
    public static final List<String> netTtsList = speakers(System.getProperty("tts.net.speakers", ""));

    /** The resource that is played at 16000 Hz; all others play at 24000 Hz. */
    @NotNull
    public static final String SPEECH_16K_RESOURCE = "speech_16k";

    /** Chunks the synthesis sends to mark a start, a local end and a network end. */
    @NotNull
    public static final byte[] SYNTH_START_MARKER = "###START###".getBytes(StandardCharsets.UTF_8);
    @NotNull
    public static final byte[] SYNTH_COMPLETE_MARKER = "###COMPLETE###".getBytes(StandardCharsets.UTF_8);
    @NotNull
    public static final byte[] SYNTH_FINAL_MARKER = "###END###".getBytes(StandardCharsets.UTF_8);

    @NotNull
    public static String authUrl() {
        return baseUrl + "/tts/auth";
    }

    @NotNull
    public static String modelInfoUrl() {
        return baseUrl + "/tts/model/info";
    }

    @NotNull
    public static String modelListUrl() {
        return baseUrl + "/tts/model/list";
    }

    /**
     * The token to send: the given one, or the default when none is given.
     */
    @NotNull
    public String resolveToken(@NotNull String token) {
        return token.isEmpty() ? defaultToken : token;
    }

    private static List<String> speakers(String value) {
        List<String> list = new ArrayList<>();
        for (String speaker : value.split(",")) {
            if (!speaker.trim().isEmpty()) {
                list.add(speaker.trim());
            }
        }
        return Collections.unmodifiableList(list);
    }
}
