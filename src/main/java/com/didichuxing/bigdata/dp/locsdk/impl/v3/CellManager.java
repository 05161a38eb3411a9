/*
 * Supplies the cell-tower list through a lazily created singleton: getInstance builds it and calls
 * init, which fetches the telephony service from the application context. refresh rebuilds the
 * shared list from getAllCellInfo, turning each LTE or GSM entry into a CellInfo, and
 * getDetectedCgiList, refineCellT and requestCgiLocationUpdate all lead to it. The list and the
 * last-refresh time are guarded by the instance lock, and cgiNeedUpdate compares that time to
 * decide when another read is due.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import com.fenrano.api.CellInfo;
import com.fenrano.api.CellInfoProvider;
import com.fenrano.api.LocationUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells the phone sees, read from TelephonyManager (GSM and LTE cells; others are skipped).
 * Without location permission the list stays empty.
 */
public class CellManager implements CellInfoProvider {
    private static volatile CellManager instance;
    private Context context;
    private TelephonyManager telephonyManager;
    private final List<CellInfo> cells = new ArrayList<>();
    private long lastRefresh;

    public static CellManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CellManager.class) {
                if (instance == null) {
                    instance = new CellManager();
                    instance.init(context);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
            telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    @Override
    public synchronized void destroy() {
        cells.clear();
    }

    @Override
    @SuppressLint("MissingPermission")
    public synchronized void refresh() {
        cells.clear();
        // The time is stamped before the permission and service checks, so even a refresh that
        // finds nothing counts as fresh for the next 10 s.
        lastRefresh = System.currentTimeMillis();
        if (telephonyManager == null || !LocationUtils2.isLocationPermissionGranted(context)) {
            return;
        }
        List<android.telephony.CellInfo> all;
        try {
            all = telephonyManager.getAllCellInfo();
        } catch (Throwable e) {
            return;
        }
        if (all == null) {
            return;
        }
        for (android.telephony.CellInfo info : all) {
            CellInfo cell = new CellInfo();
            cell.registered = info.isRegistered();
            cell.timestamp = lastRefresh;
            if (info instanceof CellInfoLte) {
                CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
                cell.type = CellInfo.TYPE_LTE;
                cell.mcc = id.getMccString() == null ? "" : id.getMccString();
                cell.mnc = id.getMncString() == null ? "" : id.getMncString();
                // For LTE, the tracking area code fills lac and the cell identity fills cid; only
                // LTE cells set pci and earfcn.
                cell.lac = id.getTac();
                cell.cid = id.getCi();
                cell.pci = id.getPci();
                cell.earfcn = id.getEarfcn();
                cell.rssi = ((CellInfoLte) info).getCellSignalStrength().getDbm();
            } else if (info instanceof CellInfoGsm) {
                CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
                cell.type = CellInfo.TYPE_GSM;
                cell.mcc = id.getMccString() == null ? "" : id.getMccString();
                cell.mnc = id.getMncString() == null ? "" : id.getMncString();
                cell.lac = id.getLac();
                cell.cid = id.getCid();
                cell.rssi = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
            } else {
                continue;
            }
            cells.add(cell);
        }
    }

    @Override
    public void refineCellT() {
        refresh();
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public synchronized List<CellInfo> getDetectedCgiList() {
        if (cells.isEmpty()) {
            refresh();
        }
        // Returns a copy, so callers cannot change the cached list. If refresh finds no cells,
        // every call reads the cells again.
        return new ArrayList<>(cells);
    }

    /**
     * The list is read again when asked to, or when it is older than 10 s.
     */
    @Override
    public synchronized boolean cgiNeedUpdate(boolean withVerification) {
        // Example: with lastRefresh at 0 after reset, the difference is the whole current epoch
        // time, so an update is due.
        return withVerification || System.currentTimeMillis() - lastRefresh > 10000L;
    }

    @Override
    public int getSimState() {
        return telephonyManager == null ? TelephonyManager.SIM_STATE_UNKNOWN : telephonyManager.getSimState();
    }

    @Override
    public void requestCgiLocationUpdate() {
        refresh();
    }

    @Override
    public synchronized void reset() {
        cells.clear();
        // Zeroing the stamp makes cgiNeedUpdate report true on its next call; destroy, by
        // contrast, keeps the stamp.
        lastRefresh = 0;
    }
}
