/*
 * Adapts WifiManager to WifiApi, turning a missing manager or any thrown exception into a default
 * result (false, null or WIFI_STATE_UNKNOWN) instead of propagating it. getInstance builds one
 * shared instance behind a CachingInvocationHandler proxy. Through that proxy, each method's
 * result, including startScan's, is reused for the cache window rather than asking WifiManager
 * again.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

public class WifiHelper implements WifiApi {

	public static final String TAG = "NetUnion: DIDIWifiManager ";
	public WifiManager wifiManager;
	public static volatile WifiApi instance;

	public WifiHelper(@NonNull WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	/**
	 * The context is read only when the instance is first created. The system service may come
	 * back null, and each method then returns its default.
	 */
	public static WifiApi getInstance(Context context) {
		if (instance == null) {
			synchronized (WifiHelper.class) {
				if (instance == null) {
					WifiHelper wifiHelper = new WifiHelper((WifiManager) DeviceUtils.getSystemService(context, Context.WIFI_SERVICE));
					InvocationHandler handler = new CachingInvocationHandler(wifiHelper);
					instance = (WifiApi) Proxy.newProxyInstance(WifiApi.class.getClassLoader(), new Class[] {WifiApi.class}, handler);
				}
			}
		}
		return instance;
	}

	@Override
	public boolean isWifiEnabled() {
		if (wifiManager == null) {
			return false;
		}
		boolean bSucc = false;
		try {
			bSucc = wifiManager.isWifiEnabled();
		} catch (Exception e1) {
			bSucc = false;
		}

		// When Wi-Fi itself is off, SDKs above 17 still count it as enabled if scanning is always
		// available. The reflective result must print as exactly "true", so null or any other
		// value gives false.
		if (!bSucc && LocationUtils2.getSdkVersion() > 17) {
			try {
				Object obj = ReflectionUtils.invokeMethod(wifiManager, "isScanAlwaysAvailable");
				bSucc = String.valueOf(obj).equals("true"); //$NON-NLS-1$
			} catch (Exception e) {
				bSucc = false;
				ErrorReporter.reportError(e, "wifiEnabled");
				LocationLogger.logBamai(e.toString());
			}
		}
		return bSucc;
	}

	@Override
	public boolean canStartActiveScan() {
		if (wifiManager == null) {
			return false;
		}

		boolean ret = false;
		// Only at API 17 or lower is startScanActive tried reflectively; on later versions this
		// method always returns false.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Object obj = ReflectionUtils.invokeMethod(wifiManager, "startScanActive");
				ret = String.valueOf(obj).equals("true"); //$NON-NLS-1$
			} catch (Exception e) {
				ErrorReporter.reportError(e, "startScanActive");
				ret = false;
			}
		}
		return ret;
	}

	@Override
	public WifiInfo getConnectionInfo() {
		if (wifiManager != null) {
			try {
				return wifiManager.getConnectionInfo();
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public List<ScanResult> getScanResults() {
		if (wifiManager != null) {
			try {
				List<ScanResult> scanResults = wifiManager.getScanResults();
				// An empty list is logged and returned, while a null list throws at isEmpty and
				// ends as a null result.
				if (scanResults.isEmpty()) {
					String s = TAG + "getScanResults is empty";
					LocationLogger.forceLogBamai(s);
				}
				return scanResults;
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public int getWifiState() {
		if (wifiManager != null) {
			try {
				return wifiManager.getWifiState();
			} catch (Exception e) {
				return WifiManager.WIFI_STATE_UNKNOWN;
			}
		}
		return WifiManager.WIFI_STATE_UNKNOWN;
	}

	@Override
	public boolean startScan() {
		if (wifiManager != null) {
			try {
				return wifiManager.startScan();
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}
}
