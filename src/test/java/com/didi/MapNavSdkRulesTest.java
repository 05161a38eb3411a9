package com.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.setting.sdk.DriverInfoProvider;
import com.didi.map.setting.sdk.HaiTunMapSettingManager;
import com.didi.map.setting.sdk.spi.UserInfoSPIHook;
import com.didichuxing.foundation.spi.ServiceRegistry;
import com.fenrano.api.UserInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map-setting and navigation helpers: the login user's storage and token. */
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

    @Test
    public void hookedTokenReachesTheSettingsRequests() {
        UserInfoSPIHook.registerUserInfo();
        UserInfoSPIHook.setToken("token-42");
        assertEquals("token-42", DriverInfoProvider.getDriverInfo(RuntimeEnvironment.getApplication()).getToken());
    }
}
