/*
 * Robolectric tests of navigation and location helpers that run without an engine or server.
 * Several tests set static fields (AirportSceneFilter.config, LocationLogger.logOutput,
 * VDRApolloProxy.sample); the last two are saved and restored in a finally block. Listeners and
 * loggers are replaced with java.lang.reflect.Proxy instances that record their calls. The
 * remaining tests build bodies from in-memory streams and feed one LTE cell through Robolectric's
 * TelephonyManager shadow.
 */
package com.fenrano.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.Manifest;
import android.telephony.TelephonyManager;

import com.didi.llb_tts_sdk.TtsEventListener;
import com.didi.vdr.VDRApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.CellManager;
import com.didichuxing.apollo.agent.ApolloAgent;
import com.fenrano.api.mapwebsdk.utils.HttpResponseUtils;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rules of the navigation and location SDK parts that need no engine or server: the airport
 * scene's age, the location-output statistics, the web SDK's response handling, the TTS player's
 * errors, multipart stream bodies and the cached cell report.
 */
@RunWith(RobolectricTestRunner.class)
public class NavRulesTest {

    @Test
    public void airportSceneTimesOutAfterTheDeviceSleptPastTheThreshold() {
        AirportSceneFilter.SceneConfig config = new AirportSceneFilter.SceneConfig();
        config.isAllow = true;
        // The threshold is 60000 ms. The scene is entered and one location is filtered while still
        // inside it. simulateDeepSleep then advances elapsed realtime by two hours without
        // advancing uptime, so the next filter turns the scene off only if it measures time with a
        // clock that counts sleep.
        config.timeThreshold = 60000;
        AirportSceneFilter.config = config;
        AirportSceneFilter.updateScene(new LocationScene(LocationScene.SceneState.AIRPORT_IN));
        AirportSceneFilter.filterLocation(new DidiLocation());

        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(2));
        AirportSceneFilter.filterLocation(new DidiLocation());

        assertFalse(AirportSceneFilter.isAllow());
    }

    @Test
    public void locationOutputStatsReportTheAppInBackground() {
        Application app = RuntimeEnvironment.getApplication();
        AppStateMonitor.getInstance().init(app);
        // Starting, pausing and stopping an activity lets the monitor see the app go to the
        // background.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        ApolloAgent.storeConfig("locsdk_log_bamai_in_detail", true, null);
        Logger2 output = LocationLogger.logOutput;
        int sample = VDRApolloProxy.sample;
        // The original logger and sample value are saved above and restored in the finally block,
        // so later tests see them unchanged.
        VDRApolloProxy.sample = 1000;
        List<String> logged = new ArrayList<>();
        // The proxy collects the first argument of each info call. It returns false for boolean
        // methods and null otherwise; a null for any other primitive return type would throw on
        // unboxing.
        LocationLogger.logOutput = (Logger2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("info")) {
                        logged.add((String) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });

        try {
            LocationDelayStats.resetTimes();
            // After a reset, two records OG_UPLOAD_SAMPLE_TIME_MS apart must produce exactly one
            // info line, and that line must mark the app as in the background.
            LocationDelayStats.recordLocation(10000);
            LocationDelayStats.recordLocation(10000 + LocationDelayStats.OG_UPLOAD_SAMPLE_TIME_MS);
        } finally {
            LocationLogger.logOutput = output;
            VDRApolloProxy.sample = sample;
        }

        assertEquals(1, logged.size());
        assertTrue(logged.get(0), logged.get(0).contains("is_back_ground=true"));
    }

    @Test
    public void responseBodyIsStillReadableAfterItsInfoIsLogged() throws IOException {
        // A BufferedInputStream supports mark and reset. The declared length of 16 equals the byte
        // count of the JSON text.
        InputStream stream = new BufferedInputStream(
                new ByteArrayInputStream("{\"status\":10000}".getBytes(StandardCharsets.UTF_8)));
        HttpBody body = new HttpBody() {
            @Override public Charset getCharset() { return StandardCharsets.UTF_8; }
            @Override public MediaType getMediaType() { return null; }
            @Override public InputStream getContent() { return stream; }
            @Override public long getContentLength() { return 16; }
            @Override public String getTransferEncoding() { return null; }
            @Override public void writeTo(OutputStream outputStream) { }
            @Override public void close() throws IOException { stream.close(); }
        };
        RpcResponseImpl response = new RpcResponseImpl.ResponseBuilder().status(200).withBody(body).build();

        // Logging the response info must not consume the body: readBody afterwards still returns
        // the full JSON.
        HttpResponseUtils.logResponseInfo(response, "test");

        assertEquals("{\"status\":10000}", RpcRequestUtils.readBody(response));
    }

    @Test
    public void aPlaybackErrorReachesTheListenerAsAnError() {
        List<String> calls = new ArrayList<>();
        // The listener proxy records the method name and first argument of each call. onPlayError
        // must yield exactly one onError call with the same request id.
        VoiceEngine engine = new VoiceEngine();
        engine.listener = (TtsEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TtsEventListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return null;
                });

        engine.onPlayError("request-1");

        assertEquals("[onError request-1]", calls.toString());
    }

    @Test
    public void aStreamPartDeclaresNoLengthItCannotKnow() throws IOException {
        // A SequenceInputStream's available() reports only its current stream, so it returns 2
        // here. The written part must hold all four bytes "abcd" between the header's blank line
        // and CRLF, and must not declare that partial 2 as its Content-Length.
        InputStream stream = new SequenceInputStream(
                new ByteArrayInputStream("ab".getBytes(StandardCharsets.US_ASCII)),
                new ByteArrayInputStream("cd".getBytes(StandardCharsets.US_ASCII)));
        MultipartBody body = new MultipartBody.Builder()
                .addInputStream("file", stream).build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        body.writeTo(out);

        String written = out.toString("US-ASCII");
        assertTrue(written, written.contains("\r\n\r\nabcd\r\n"));
        assertFalse(written, written.contains("Content-Length: 2"));
    }

    @Test
    public void cachedCellReportKeepsChannelCellIdentityAndAgeInSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the cell information can be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        android.telephony.CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setTac(4187).setCi(123456).setPci(301).setEarfcn(1650).build())
                .build();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setAllCellInfo(Collections.singletonList(lte));
        CellManager cells = CellManager.getInstance(app);
        // refresh reads the one registered cell. The first detected CGI goes into the cache, and
        // the cache's first record is checked.
        cells.refresh();
        LocCacheManager cache = new LocCacheManager();
        cache.addCellLocation(cells.getDetectedCgiList().get(0));

        CdmaCellInfo report = cache.getCellRecords().get(0);

        // The cell id becomes cellidBsid, and earfcn and pci carry over. rsrq must stay 0 rather
        // than take the channel number.
        assertEquals(123456, report.cellidBsid);
        assertEquals("earfcn", 1650, report.earfcn);
        assertEquals("pci", 301, report.pci);
        assertEquals("rsrq is not the channel", 0, report.rsrq);
        // The cell was read just now, so its age in the report is a few seconds at most.
        assertTrue("timeDelta " + report.timeDelta, report.timeDelta >= 0 && report.timeDelta < 60);
    }
}
