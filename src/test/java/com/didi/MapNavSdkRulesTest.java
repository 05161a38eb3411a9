/*
 * Robolectric tests of the map-setting helpers and the log packer. The user-info service is
 * supplied through ServiceRegistry; after every test a provider returning null is registered, so
 * the next test starts with no user. The tests cover clearing settings with nobody signed in, a
 * hooked token reaching DriverInfoProvider, and LogFileProcessor choosing which log files fall
 * inside a time window.
 */
package com.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.setting.sdk.DriverInfoProvider;
import com.didi.map.setting.sdk.HaiTunMapSettingManager;
import com.didi.map.setting.sdk.spi.UserInfoSPIHook;
import com.didichuxing.foundation.spi.ServiceRegistry;
import com.fenrano.api.LogFileProcessor;
import com.fenrano.api.UserInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipFile;

/** Map-setting and navigation helpers: the login user's storage and token, and the SDK's log capture. */
@RunWith(RobolectricTestRunner.class)
public class MapNavSdkRulesTest {

    @After
    public void signOut() {
        // Registers a factory that yields null, so no user-info service is available afterwards.
        ServiceRegistry.register(UserInfoService.class, UserInfoService.class, () -> null);
    }

    @Test
    public void settingsClearWithNoUserSignedIn() {
        // Also called directly, so the test does not depend on the order in which tests run.
        signOut();
        assertTrue(HaiTunMapSettingManager.clearAllSettings(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void hookedTokenReachesTheSettingsRequests() {
        // The hook is registered before the token is set; the token is then read back through
        // DriverInfoProvider.
        UserInfoSPIHook.registerUserInfo();
        UserInfoSPIHook.setToken("token-42");
        assertEquals("token-42", DriverInfoProvider.getDriverInfo(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void logStillWrittenSinceBeforeTheWindowIsPacked() throws Exception {
        LogFileProcessor processor = new LogFileProcessor(RuntimeEnvironment.getApplication());
        File dir = new File(processor.getLogDirectory());
        long now = System.currentTimeMillis();
        SimpleDateFormat started = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.US);
        // an old log, the log begun an hour ago and still written to, and one begun in the window
        File old = new File(dir, "maplog-" + started.format(new Date(now - 3 * 3600_000L)) + ".log");
        File active = new File(dir, "maplog-" + started.format(new Date(now - 3600_000L)) + ".log");
        File newer = new File(dir, "maplog-" + started.format(new Date(now - 10_000L)) + ".log");
        for (File f : new File[] {old, active, newer}) {
            Files.write(f.toPath(), "line\n".getBytes());
        }
        // Only the old file's modification time is pushed back, to 3 hours ago. The other two keep
        // the time of writing, which falls inside the window.
        old.setLastModified(now - 3 * 3600_000L);

        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logs.zip");
        assertTrue(processor.zipLogsInRange(now - 60_000L, now, zip.getAbsolutePath()));
        Set<String> packed = new HashSet<>();
        // Collects the archive's entry names into a set, so the comparison ignores entry order.
        try (ZipFile z = new ZipFile(zip)) {
            z.stream().forEach(e -> packed.add(e.getName()));
        }
        assertEquals(new HashSet<>(Arrays.asList(active.getName(), newer.getName())), packed);
    }
}
