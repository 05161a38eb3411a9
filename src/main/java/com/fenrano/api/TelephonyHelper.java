/*
 * Wraps the system TelephonyManager and hands out one shared instance, exposed only as a
 * TelephonyApi proxy whose calls pass through CachingInvocationHandler.
 */
package com.fenrano.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class TelephonyHelper implements TelephonyApi {

	public static final String TAG = "DIDITelephonyManager";
	public TelephonyManager mTelephonyManager;
	public static volatile TelephonyApi instance;

	public TelephonyHelper(@NonNull TelephonyManager telephonyManager) {
		mTelephonyManager = telephonyManager;
	}


	/**
	 * Double-checked locking on the volatile field creates the proxy once; the context is used
	 * only on that first call and is ignored afterwards.
	 */
	public static TelephonyApi getInstance(Context context) {
		if (instance == null) {
			synchronized (WifiHelper.class) {
				if (instance == null) {
					TelephonyHelper telephonyHelper = new TelephonyHelper((TelephonyManager) DeviceUtils.getSystemService(context, Context.TELEPHONY_SERVICE));
					InvocationHandler handler = new CachingInvocationHandler(telephonyHelper);
					instance = (TelephonyApi) Proxy.newProxyInstance(TelephonyApi.class.getClassLoader(), new Class[] {TelephonyApi.class}, handler);
				}
			}
		}
		return instance;
	}


}
