/*
 * Public front for track upload: one default client, built through DefaultClientHolder, wraps a
 * TrackServiceClient that TrackClientManager creates for the OPEN_SDK app type. init checks that
 * track-upload privacy consent is complete, then sets up TrackApolloAgent and TrackClientManager
 * with a TrackDataChannel and the caller's common-info delegate. The data delegate, event listener
 * and gather options are then set on the wrapped client, and start and stop run it. init and start
 * both throw RuntimeException while consent is incomplete.
 */
package com.fenrano.api.track;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.DebugLog;
import com.fenrano.api.TrackAppType;
import com.fenrano.api.TrackClientManager;
import com.fenrano.api.TrackGatherConfig;
import com.fenrano.api.TrackInitParams;
import com.fenrano.api.TrackServiceClient;
import com.fenrano.api.privacy.DMapTrackUploadClientPrivacy;
import com.fenrano.api.track.internal.TrackApolloAgent;
import com.fenrano.api.track.internal.TrackCommonInfoDelegate;
import com.fenrano.api.track.internal.TrackDataChannel;
import com.fenrano.api.track.internal.TrackDataDelegate;
import com.fenrano.api.track.internal.TrackEventListener;

/**
 * 轨迹上报客户端
 * 其中 client的初始化方法  需在Application#onCreate（）调用{@link #init(Context, IDMapCommonInfoDelegate)}
 */

public class DMapTrackClient {
    /**
     * Created once in the constructor; isRunning, start, stop, setTrackOptions and the delegate
     * and listener setters all forward to it.
     */
    public final TrackServiceClient mClient;

    /**
     * Volatile, so a delegate set on one thread is visible to getTrackDataDelegate on another. It
     * holds the raw delegate, while mClient gets it wrapped in TrackDataDelegate.
     */
    public volatile IDMapTrackDataDelegate mTrackDataDelegate;

    public volatile IDMapTrackEventListener mTrackEventListener;

    /**
     * The first read of DefaultClientHolder.defaultClient starts that class's initialization,
     * which builds the client once. The JVM makes class initialization thread-safe.
     */
    public static DMapTrackClient getDefaultClient() {
        return DefaultClientHolder.defaultClient;
    }

    public IDMapTrackDataDelegate getTrackDataDelegate() {
        return mTrackDataDelegate;
    }

    public IDMapTrackEventListener getTrackEventListener() {
        return mTrackEventListener;
    }

    /**
     * SDK 初始化方法 ，该方法需要在Application#onCreate（）中进行调用
     *
     * @param context 必填,请使用Application的context
     * @param delegate 公共信息代理回调，非必填
     * @return 无
     */
    public void init( @NonNull Context context, @Nullable IDMapCommonInfoDelegate delegate) {
        // Consent is checked before anything is initialized, so a rejected call leaves
        // TrackApolloAgent and TrackClientManager untouched.
        if (!DMapTrackUploadClientPrivacy.isPrivacyOK(context)) {
            DebugLog.info("DMapTrackClient", "init(), DMapTrackUploadClientPrivacy is not ok");
            throw new RuntimeException("Track Upload privacy agreement is not allowed!");
        }

        TrackApolloAgent.init(context.getApplicationContext());

        // The common-info delegate may be null; it is wrapped in TrackCommonInfoDelegate either
        // way, and each init call supplies a new TrackDataChannel.
        TrackClientManager.getInstance().initialize(context.getApplicationContext(),
                new TrackInitParams.TrackInitParamsBuilder()
            .setDataChannel(new TrackDataChannel())
            .setCommonDelegate(new TrackCommonInfoDelegate(delegate))
            .build());
    }

    public boolean isRunning() {
        return mClient.isRunning();
    }

    /**
     * 业务数据代理回调
     *
     * @param delegate 代理回调
     */
    public void setTrackDataDelegate( IDMapTrackDataDelegate delegate) {
        // The raw delegate is stored so the getter can return it, and a new TrackDataDelegate
        // wrapper goes to mClient; passing null still installs a wrapper around null.
        mTrackDataDelegate = delegate;
        mClient.setDataDelegate(new TrackDataDelegate(delegate));
    }

    /**
     * 上报事件监听器，建议设置
     *
     * @param listener 监听器
     */
    public void setTrackEventListener( IDMapTrackEventListener listener) {
        mTrackEventListener = listener;
        // Same pattern as the data delegate: the raw listener is kept in the field, and mClient
        // gets a new TrackEventListener wrapper around it.
        mClient.setEventListener(new TrackEventListener(mTrackEventListener));
    }

    /**
     * 设置位置采集间隔与上报间隔
     * @param gatherInterval 位置采集间隔
     * @param uploadInterval 位置上报间隔
     *
     *  */
    public void setTrackOptions( DMapTrackGatherIntervalMode gatherInterval,
                                DMapTrackUploadIntervalMode uploadInterval) {
        // NEVER is kept for any mode that reaches the default branch, including NEVER itself; a
        // null mode throws NullPointerException at the switch.
        TrackGatherConfig.GatherInterval gather = TrackGatherConfig.GatherInterval.NEVER;
        switch (gatherInterval) {
            case HIGH_FREQUENCY:
                gather = TrackGatherConfig.GatherInterval.HIGH_FREQUENCY;
                break;
            case NORMAL:
                gather = TrackGatherConfig.GatherInterval.NORMAL;
                break;
            case LOW_FREQUENCY:
                gather = TrackGatherConfig.GatherInterval.LOW_FREQUENCY;
                break;
            case BATTERY_SAVE:
                gather = TrackGatherConfig.GatherInterval.BATTERY_SAVE;
                break;
            default:
                break;
        }

        // HIGH_FREQUENCY is kept for any mode not matched below. For example, the pair
        // (BATTERY_SAVE, NORMAL) yields GatherInterval.BATTERY_SAVE and UploadInterval.NORMAL.
        TrackGatherConfig.UploadInterval upload = TrackGatherConfig.UploadInterval.HIGH_FREQUENCY;
        switch (uploadInterval) {
            case ULTRAHIGH_FREQUENCY:
                upload = TrackGatherConfig.UploadInterval.ULTRAHIGH_FREQUENCY;
                break;
            case NORMAL:
                upload = TrackGatherConfig.UploadInterval.NORMAL;
                break;
            case LOW_FREQUENCY:
                upload = TrackGatherConfig.UploadInterval.LOW_FREQUENCY;
                break;
            case BATTERY_SAVE:
                upload = TrackGatherConfig.UploadInterval.BATTERY_SAVE;
                break;
            default:
                break;
        }

        // A new TrackGatherConfig replaces the old one, so both intervals are set together on
        // every call.
        mClient.setGatherConfig(new TrackGatherConfig(gather, upload));
    }


    /**
     * Client启动接口，隐私协议未就绪时抛出RuntimeException
     *
     * @param context context
     */
    public int start( @NonNull Context context) {
        // The same consent check as init, so consent withdrawn after init through
        // DMapTrackUploadClientPrivacy.updatePrivacyAgree makes start throw.
        if (!DMapTrackUploadClientPrivacy.isPrivacyOK(context)) {
            DebugLog.info("DMapTrackClient", "start(), DMapTrackUploadClientPrivacy is not ok");
            throw new RuntimeException("Track Upload privacy agreement is not allowed!");
        }

        return mClient.start();
    }

    /**
     * Client停止接口
     */
    public int stop() {
        return mClient.stop();
    }

    /**
     * Private, so the holder's instance is the only one. The client starts with gathering set to
     * NEVER and uploads at HIGH_FREQUENCY until setTrackOptions replaces the config.
     */
    private DMapTrackClient(@NonNull TrackAppType appType,
                            @NonNull String uniqueId) {
        mClient = TrackClientManager.getInstance().createClient(appType, uniqueId);
        mClient.setGatherConfig(
            new TrackGatherConfig(TrackGatherConfig.GatherInterval.NEVER,
                    TrackGatherConfig.UploadInterval.HIGH_FREQUENCY));
    }

    public String getVersion() {
        return "1.2.2.46";
    }

    public static class DefaultClientHolder {
        /**
         * Uses the string form of OPEN_SDK as the unique id passed to createClient.
         */
        public static final DMapTrackClient defaultClient =
                new DMapTrackClient(TrackAppType.OPEN_SDK, TrackAppType.OPEN_SDK.toString());
    }
}
