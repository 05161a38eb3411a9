/*
 * Lazily created singleton that forwards every CellInfoProvider call to a delegate, which init
 * sets to the CellManager instance for the given context. init must run before any other method,
 * because the delegate starts null and each forwarding call dereferences it. Reads and writes of
 * the delegate go through synchronized accessors on this proxy.
 */
package com.fenrano.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.CellManager;

import java.util.List;

public class CellManagerProxy implements CellInfoProvider{

    public CellInfoProvider delegate;

    /**
     * Holder idiom: INSTANCE is created when the holder class first loads, on the first
     * getInstance call.
     */
    public static class Holder{
        public static final CellManagerProxy INSTANCE = new CellManagerProxy();
    }
    public static CellManagerProxy getInstance(){
        return Holder.INSTANCE;
    }

    private synchronized CellInfoProvider getDelegate() {
        return this.delegate;
    }

    private synchronized void initDelegate(@NonNull Context appContext) {
        LocationLogger.forceLogBamai("initDefaultImpl CellManager V3");
        this.delegate = CellManager.getInstance(appContext);
    }

    private CellManagerProxy(){
    }

    @Override
    public boolean cgiNeedUpdate(final boolean force) {
        return getDelegate().cgiNeedUpdate(force);
    }

    @Override
    public void destroy() {
        getDelegate().destroy();
    }

    @Override
    public List<CellInfo> getDetectedCgiList() {
        return getDelegate().getDetectedCgiList();
    }

    @Override
    public String getDeviceId() {
        return getDelegate().getDeviceId();
    }

    @Override
    public int getSimState() {
        return getDelegate().getSimState();
    }

    @Override
    public void init(final Context context) {
        // The delegate is set before init is forwarded, so the freshly obtained CellManager is the
        // one initialized; calling init again replaces the delegate.
        initDelegate(context);
        getDelegate().init(context);
    }

    @Override
    public void refineCellT() {
        getDelegate().refineCellT();
    }

    @Override
    public void refresh() {
        getDelegate().refresh();
    }

    @Override
    public void requestCgiLocationUpdate() {
        getDelegate().requestCgiLocationUpdate();
    }

    @Override
    public void reset() {
        getDelegate().reset();
    }
}
