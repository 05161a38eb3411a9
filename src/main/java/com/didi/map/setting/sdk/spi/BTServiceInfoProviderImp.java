/*
 * Answers the DriverRecorderService query from the record-location flag kept by MapSettingManager,
 * so driver recording follows that setting.
 */
package com.didi.map.setting.sdk.spi;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettingManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.fenrano.api.DriverRecorderService;

@ServiceProvider(DriverRecorderService.class)
public class BTServiceInfoProviderImp implements DriverRecorderService {
    @Override
    public boolean useDriverRecorderService(Context context) {
        return MapSettingManager.getInstance(context).getRecordLocation();

    }
}
