/*
 * Service interface for showing confirm-style or sigh-style toast text for a given duration;
 * ProviderManager resolves it through ServiceLocator.
 */
package com.didi.nav.sdk.common.provider;

import android.content.Context;

import com.fenrano.api.ServiceInterface;

@ServiceInterface
public interface NavToastProvider {
    void showConfirmToast(Context context, String text, int duration);

    void showSighToast(Context context, String text, int duration);
}
