/*
 * A kept interface extending CommonInterface with two init overloads, the second taking an extra
 * string.
 */
package com.didi.commoninterfacelib;

import android.app.Application;

import androidx.annotation.Keep;

import com.fenrano.api.CommonInterface;

@Keep
public interface IAppflyer extends CommonInterface {
    void init(Application application, String appKey);

    void init(Application application, String appKey, String extra);
}
