package com.didi;

import static org.junit.Assert.assertTrue;

import com.didi.map.setting.sdk.HaiTunMapSettingManager;
import com.didichuxing.foundation.spi.ServiceRegistry;
import com.fenrano.api.UserInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map-setting and navigation helpers: the login user's storage. */
@RunWith(RobolectricTestRunner.class)
public class MapNavSdkRulesTest {

    @After
    public void signOut() {
        ServiceRegistry.register(UserInfoService.class, UserInfoService.class, () -> null);
    }

    @Test
    public void settingsClearWithNoUserSignedIn() {
        signOut();
        assertTrue(HaiTunMapSettingManager.clearAllSettings(RuntimeEnvironment.getApplication()));
    }
}
