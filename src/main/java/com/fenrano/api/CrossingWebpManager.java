/*
 * Fetches junction enlargement pictures, vector enlargement data and street-view images over HTTP,
 * and keeps the results in memory and on disk for the map to read. downloadEnlarge runs a
 * background task that turns each request parameter with a non-empty key into a GET or POST on the
 * shared Downloader, chosen by a type code. The Downloader reports back through onDownloadSuccess,
 * which uses the same code to route the bytes to one of four places: the street-view cache, the
 * EnlargeCache bitmap or entry stores, or handleMultiEnlargeResponse. Vector payloads are checked
 * by the navigation listener and stored on the main thread through mainHandler. Readers use
 * getEnlargeBitmap, getEnlargeData, getStreetViewBitmap and getEnlargeType, and release() cancels
 * pending work and empties the enlarge caches.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.HwMapGlobal;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.task.MapTask;
import com.didi.hawiinav.core.enlarge.CrossServerRequest;
import com.didi.hawiinav.core.enlarge.VectorEnlargePicReq;
import com.didi.hawiinav.v2.pb.enlarge_pic_broker_pb.EnlargeMapResponse;
import com.didi.hawiinav.v2.pb.order_route_api_proto.EnlargeCodeInfo;
import com.didi.hawiinav.v2.pb.order_route_api_proto.EnlargePic;
import com.didi.hawiinav.v2.pb.order_route_api_proto.NewVecEnlargeInfoV3;
import com.didi.hawiinav.v2.pb.order_route_api_proto.NewVecEnlargeInfoV4;
import com.didi.hawiinav.v2.pb.order_route_api_proto.RasterEnlargePic;
import com.didi.hawiinav.v2.pb.order_route_api_proto.VecEnlargeInfoV1;
import com.didi.hawiinav.v2.pb.order_route_api_proto.VecEnlargePicMixReq;
import com.didi.hawiinav.v2.pb.order_route_api_proto.VecEnlargePicMixRes;
import com.didi.hawiinav.v2.pb.order_route_api_proto.VisitorInfo;
import com.didi.hawiinav.v2.pb.order_route_api_proto.enumOSType;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.map.MapView;
import com.fenrano.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers itself as the downloader's success and cancel callback, so finished transfers come
 * back to onDownloadSuccess and failures to onFail.
 */
public class CrossingWebpManager implements MapImageProvider, DownloadCallback, CancelCallback {
    /**
     * Subdirectory appended to the engine's data path for the disk cache built in the constructor.
     */
    public static final String ENLARGE_WEBP_PATH = "/enlargewebp";
    /**
     * Passed to EnlargeCache as its capacity, which its BitmapCache host returns from
     * getCacheSize.
     */
    public static final int DOWNLOAD_THREAD_COUNT = 6;
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the size limit handed to DiskCache.
     */
    public static final long MAX_CACHE_BYTES = 50 * 1024 * 1024;

    public static final String TAG = "CrossingWebpManager";
    /**
     * Supplies the data path, the navigation flag (uid, client version, header params) and the
     * navigation listener; it can be replaced through setEngine, and callbacks read the field when
     * they run rather than when they were queued.
     */
    public EngineFactoryV3 engine;
    public StreetViewCache streetViewCache;
    public EnlargeCache enlargeCache;
    public Downloader downloader;
    /**
     * Latest task started by downloadEnlarge, guarded by this object's lock. onPostExecute clears
     * it only if it is still the same task, and release() cancels it.
     */
    public MapTask<Void, Void, Void> downloadTask;
    /**
     * Told when version-4 vector data has been stored; may be null, in which case the data is only
     * cached.
     */
    public Listener listener;
    /**
     * Maps a multi-enlarge key to the kind of result decoded for it: 1 for raster, VEC_PIC_3_TYPE
     * for version-3 vector, 17 for version-4 vector. Keys never seen read as -1 through
     * getEnlargeType.
     */
    public final Map<String, Integer> keyTypes = new HashMap<>();
    /**
     * Query pieces appended by buildDownloadUrl. HWEBP_QUERY also marks raster downloads in
     * onDownloadSuccess, which cuts the key at it to get the cache name.
     */
    public static final String OS_QUERY = "&os=Android";
    public static final String HWEBP_QUERY = "?type=hwebp";

    /**
     * Type code stored with version-3 vector data and passed to checkFileChunk.
     */
    public static final int VEC_PIC_3_TYPE = 5;
    /**
     * Moves checkFileChunk calls, cache writes and listener notices onto the main looper;
     * release() drops any still queued.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * engineFactory must be non-null because getDataPath is called on it at once. The downloader
     * callbacks are set before the caches exist, which is only safe because no download can start
     * until downloadEnlarge is called.
     */
    public CrossingWebpManager(@NonNull EngineFactoryV3 engineFactory) {
        this.engine = engineFactory;
        downloader = new Downloader();
        downloader.setDownloadCallback((DownloadCallback)this);
        downloader.setCancelCallback((CancelCallback)this);
        streetViewCache = new StreetViewCache();
        DiskCache diskCache = new DiskCache(engineFactory.getDataPath() + ENLARGE_WEBP_PATH, MAX_CACHE_BYTES);
        enlargeCache = new EnlargeCache(diskCache, DOWNLOAD_THREAD_COUNT);
    }

    /**
     * Entry point used by downloadEnlarge for type 1; it only delegates.
     */
    public static String buildRequestUrl(@NonNull String rawUrl,String uid, String ver) {
        return buildDownloadUrl(rawUrl,uid,ver);
    }

    /**
     * Example: rawUrl "a.webp", uid "7", ver "2" gives "a.webp?type=hwebp&os=Android&uid=7&ver=2".
     * A '?' is always added, so rawUrl is expected to carry no query yet; the values are
     * concatenated as given.
     */
    public static String buildDownloadUrl(@NonNull String rawUrl, @NonNull String uid, @NonNull String ver) {
        return rawUrl + HWEBP_QUERY
                + OS_QUERY
                + "&uid=" + uid
                + "&ver=" + ver;
    }
    /**
     * Only logs the key; nothing is retried or removed, so a failed key simply stays absent from
     * the caches.
     */
    @Override
    public void onFail(String str) {
        HWLog.i(TAG, "VecEnlarge：" + str + "download failed");
    }

    /**
     * Decodes a type-16 reply in two layers. The outer VecEnlargePicMixRes must have ret 0 and
     * non-empty data, and that data is itself an EnlargeMapResponse whose enlarge_version picks
     * how the picture is delivered. A failed check before the version switch logs and returns
     * without touching keyTypes or the caches.
     */
    private void handleMultiEnlargeResponse(@NonNull final String key, @NonNull byte[] bytes) {
        try {
            VecEnlargePicMixRes res = new Wire().parseFrom(bytes, VecEnlargePicMixRes.class);
            if (res.ret != 0 || res.data == null || res.data.size() == 0) {
                HWLog.i(TAG, "multiEnlarge|after_download|ora_res_failed" + "|ora_ret=" + res.ret +  "|ora_msg=" + res.msg + "|data=" + (res.data == null ? "null" : res.data.size()));
                return;
            }

            EnlargeMapResponse response =  new Wire().parseFrom(res.data.toByteArray(), EnlargeMapResponse.class);
            if (response.enlargeMap ==null || response.ret_code != 0) {
                HWLog.i(TAG, "multiEnlarge|after_download|" + "ora_ret=" + res.ret +  "|ora_msg=" + res.msg
                        + "|enlargeMap==null|ret_code=" + response.ret_code + "|ret_message=" + response.ret_msg);
                return;
            }
            HWLog.i(TAG, "multiEnlarge|after_download|success" + "|key=" + key + "|ora_ret=" + res.ret +  "|ora_msg=" + res.msg
                    + "|ret_code=" + response.ret_code + "|ret_message=" + response.ret_msg + "|enlarge_version=" + response.enlargeMap.enlarge_version);

            // Raster and version-3 results record keyTypes before checking their payload, so an
            // empty list still leaves a type for the key. Version 4 records it only after the data
            // passes validation.
            switch (response.enlargeMap.enlarge_version) {
                case RasterPic:
                    keyTypes.put(key, 1);
                    if (response.enlargeMap.raster_pic.isEmpty()) {
                        HWLog.i(TAG, "multiEnlarge|after_download|raster_pic_is_empty");
                        return;
                    }
                    // Only the first raster entry is used. Both downloads use type 1 and a URL
                    // carrying HWEBP_QUERY, which is what onDownloadSuccess checks before caching
                    // a bitmap.
                    String bkUrl = buildDownloadUrl(response.enlargeMap.raster_pic.get(0).bkPicUrl, engine.getNavigationFlag().getUid(), engine.getNavigationFlag().getClientVersion());
                    String arrowUrl = buildDownloadUrl(response.enlargeMap.raster_pic.get(0).arrowPicUrl,  engine.getNavigationFlag().getUid(), engine.getNavigationFlag().getClientVersion());
                    downloader.startDownload(bkUrl, 1);
                    downloader.startDownload(arrowUrl, 1);
                    break;
                case VecPicVersion_3:
                    keyTypes.put(key, VEC_PIC_3_TYPE);
                    if (response.enlargeMap.vec_pic_3.isEmpty()) {
                        HWLog.i(TAG, "multiEnlarge|after_download|vec_pic_3_is_empty");
                        return;
                    }
                    if (response.enlargeMap.vec_pic_3.get(0).binary_data == null) {
                        HWLog.i(TAG, "multiEnlarge|after_download|vec_pic_3_0_binary_data_null");
                        return;
                    }
                    // Bytes from the first version-3 entry only; later entries are ignored.
                    final byte[] vec3Bytes = response.enlargeMap.vec_pic_3.get(0).binary_data.toByteArray();
                    // Engine and listener are re-read inside the runnable because setEngine may
                    // have changed them by then. The log runs whatever checkFileChunk returns, but
                    // only a true result stores the entry.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engine == null || engine.getNavListener() == null)
                                return;
                            boolean result = engine.getNavListener().checkFileChunk(key, vec3Bytes, VEC_PIC_3_TYPE, false);
                            HWLog.i(TAG, String.format(Locale.CHINA,
                                    "multiEnlarge|after_download|save_to_cache|key=%s|type=%d|bytes_size=%d",
                                    key, VEC_PIC_3_TYPE, vec3Bytes.length
                            ));
                            if (result) {
                                EnlargeCache.CacheEntry cacheEntry = new EnlargeCache.CacheEntry();
                                cacheEntry.data = vec3Bytes;
                                cacheEntry.type = VEC_PIC_3_TYPE;
                                enlargeCache.putEntry(key, cacheEntry);
                            }
                        }
                    });
                    break;
                case VecPicVersion_4:
                    // Version-4 results are dropped unless ApolloHawaii.USE_ENLARGE_V4 is set, and
                    // keyTypes is then not updated for the key.
                    if (!ApolloHawaii.USE_ENLARGE_V4) {
                        HWLog.i(TAG, "multiEnlarge|apollo_miss_return");
                        return;
                    }
                    if (response.enlargeMap.vec_pic_4.isEmpty()) {
                        HWLog.i(TAG, "multiEnlarge|after_download|vec_pic_4_is_empty");
                        return;
                    }
                    if (response.enlargeMap.vec_pic_4.get(0).binary_data == null) {
                        HWLog.i(TAG, "multiEnlarge|after_download|vec_pic_4_0_binary_data_null");
                        return;
                    }
                    final byte[] vec4Bytes = response.enlargeMap.vec_pic_4.get(0).binary_data.toByteArray();
                    // Version 4 is validated here by MapView on the calling thread, not through
                    // checkFileChunk as version 3 is; invalid data leaves no keyTypes entry.
                    if (!MapView.isEnlargeDataValid(vec4Bytes)) {
                        HWLog.i(TAG, "multiEnlarge|after_download|vec_pic_4_0_check_data_valid_false");
                        return;
                    }
                    keyTypes.put(key, 17);
                    // Cache write and listener notice run together on the main thread, with the
                    // write first, so a listener calling getEnlargeData from onEnlargeDataReady
                    // finds the entry.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            HWLog.i(TAG, String.format(Locale.CHINA,
                                              "multiEnlarge|after_download|save_to_cache|key=%s|type=%d|bytes_size=%d|first_byte=%d",
                                              key, 17, vec4Bytes.length, vec4Bytes[0]
                                      ));
                            EnlargeCache.CacheEntry cacheEntry = new EnlargeCache.CacheEntry();
                            cacheEntry.data = vec4Bytes;
                            cacheEntry.type = 17;
                            enlargeCache.putEntry(key, cacheEntry);
                            if (listener != null) {
                                listener.onEnlargeDataReady(key, vec4Bytes, 17);
                            }
                        }
                    });
                    break;
                // Other versions are logged above and otherwise dropped.
                default:
                    break;
            }

        } catch (IOException e) {
            HWLog.i(TAG, "multiEnlarge|after_download|failed" + "|raw_data_size=" + bytes.length + "|excpetion=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Adds the standard headers built from the navigation flag's header params and the current
     * trace id, then posts the body. Any exception or null response yields null.
     */
    @Override
    public byte[] httpPost(String requestUrl, byte[] bytes) {
        NetUtil.NetResponse networkResponse;
        try {
            HashMap<String,String> headers = new HashMap<>();
            HeaderUtils.addHeaders(headers, engine.getNavigationFlag().getHeaderParam(), NavigationGlobal.getTraceId());
            networkResponse = NetUtil.doPost(requestUrl, bytes, headers);
            if (networkResponse != null)
                return networkResponse.bytResponse;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * peek true reads without consuming. peek false removes the entry, so a second non-peek call
     * for the same key returns null until a new download stores it again.
     */
    @Override
    @Nullable
    public EnlargeCache.CacheEntry getEnlargeData(@NonNull String key, boolean peek) {
        return peek ? enlargeCache.peekEntry(key) : enlargeCache.removeEntry(key);
    }

    /**
     * The key is used directly as the URL; failures and null responses give null.
     */
    @Override
    public byte[] httpGet(String key) {
        NetUtil.NetResponse networkResponse;
        try {
            networkResponse = NetUtil.doGet(key);
            if (networkResponse != null)
                return networkResponse.bytResponse;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Order matters. The task is cancelled first so no more requests are queued, and queued
     * main-thread runnables are dropped before the entries are cleared so none of them refill the
     * cache. The downloader is then stopped and nulled, so later downloadEnlarge runs find none
     * and do nothing. keyTypes and the street-view cache are left as they are.
     */
    @Override
    public synchronized void release() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (downloader != null) {
            downloader.stop();
            downloader = null;
        }
        enlargeCache.releaseBitmaps();
        enlargeCache.clearEntries();
    }

    /**
     * Cancelled downloads need no cleanup here.
     */
    @Override
    public void onCancel(String str) {

    }

    @Override
    public void setEngine(EngineFactoryV3 engine) {
        this.engine = engine;
    }

    /**
     * Routes a finished download by the type it was started with. 3 decodes a street-view bitmap,
     * 4 stores raw bytes, 16 goes to handleMultiEnlargeResponse, and a key containing HWEBP_QUERY
     * becomes a raster bitmap. Anything else is treated as vector data to be checked on the main
     * thread. Null data is dropped before any branch.
     */
    @Override
    public void onDownloadSuccess(final String key, final byte[] data, final int type) {
        if (data == null) {
            return;
        }
        // A decode that runs out of memory is logged and leaves no bitmap for the key; whatever
        // decodeByteArray returns otherwise is passed to setBitmap as is.
        if (3 == type) {
            HWLog.i(TAG, "streetViewOfDest: " + key + ", download successful");
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                streetViewCache.setBitmap(key, bitmap);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }else if (4 == type) {
            HWLog.i(TAG, "streetViewOfBoardingPoint: " + key + ", download successful");
            // No type is set, so the entry keeps the default 0.
            EnlargeCache.CacheEntry cacheEntry = new EnlargeCache.CacheEntry();
            cacheEntry.data = data;
            enlargeCache.putEntry(key, cacheEntry);
        } else if (16 == type) {
            handleMultiEnlargeResponse(key, data);
        } else if (key.contains(HWEBP_QUERY))  {
            HWLog.i(TAG, "Enlarge:  " + key + ", download successful");
            // Example: key "a.webp?type=hwebp&os=Android&uid=7&ver=2" is cached under "a.webp".
            // That is the raw key that downloadEnlarge's type 1 looks up through getEnlargeBitmap,
            // and it is cached with cacheToDisk false.
            String fileName = key.substring(0, key.indexOf(HWEBP_QUERY));
            enlargeCache.cacheBitmap(fileName, data, false);
        } else {
            HWLog.i(TAG, "VecEnlarge:  " + key + ", download successful");
            if (engine == null || engine.getNavListener() == null)
                return;
            boolean isNewVec = true;
            HWLog.i(TAG,"isNewVec = "+isNewVec);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // type is the code the download was started with, for example 2 or 5 from
                    // downloadEnlarge, and is stored so readers know which format the bytes hold.
                    boolean res = engine.getNavListener().checkFileChunk(key, data, type, false);
                    HWLog.i(TAG,"onSetVecEnlargeData res = "+res+"type = "+type);
                    if (res) {
                        EnlargeCache.CacheEntry cacheEntry = new EnlargeCache.CacheEntry();
                        cacheEntry.data = data;
                        cacheEntry.type = type;
                        enlargeCache.putEntry(key, cacheEntry);
                    } else {
                        HWLog.i(TAG, "parse vec data failed");
                    }
                }
            });
        }

    }

    /**
     * Uses BitmapCache.get, while getCachedEnlargeBitmap uses BitmapCache.getCached. Both return
     * null for an empty key without touching the cache and share this object's lock with
     * downloadEnlarge and release.
     */
    @Override
    public synchronized Bitmap getEnlargeBitmap(LinkParam req) {
        if (StringUtil.isEmpty(req.key)) return null;
        return enlargeCache.get(req.key);
    }

    @Override
    public synchronized Bitmap getCachedEnlargeBitmap(LinkParam req) {
        if (StringUtil.isEmpty(req.key)) return null;
        return enlargeCache.loadBitmap(req.key);
    }

    /**
     * Unlike the enlarge getters, this one is not synchronized and has no empty-key check.
     */
    @Override
    public Bitmap getStreetViewBitmap(LinkParam req) {
        return streetViewCache.getBitmap(req.key);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * -1 means no multi-enlarge result has been recorded for the key; otherwise the value is 1, 5
     * or 17, as set in handleMultiEnlargeResponse.
     */
    @Override
    public int getEnlargeType(String key) {
        Integer value = keyTypes.get(key);
        if (value == null) {
            return -1;
        }
        return value;
    }




    /**
     * Builds a new background task on each call and stores it in downloadTask, replacing the
     * previous reference without cancelling that task. params is read later on the worker thread.
     * type selects one request kind for the whole array.
     */
    @Override
    public synchronized void downloadEnlarge(final LinkParam[] params, final boolean isPrefetch, final int type) {
        downloadTask = new MapTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Snapshot the downloader so a concurrent release() does not affect this run
                Downloader downloader = CrossingWebpManager.this.downloader;
                if (downloader == null) {
                    return null;
                }
                // Entries that are null or have an empty key are skipped. Types 1, 3 and 4 also
                // skip keys already present, while 2, 5 and 16 always send a request.
                for (int i = 0; i < params.length; ++i) {
                    LinkParam req = params[i];
                    if ( req == null || StringUtil.isEmpty(req.key)) {
                        continue;
                    }

                    // A missing listener, context or size ends the whole run, not just this entry,
                    // because it returns from doInBackground. An exception is reported for this
                    // entry only, and the loop goes on.
                    if (type == 2) {
                        try {
                            NavListener navCallback = engine.getNavListener();
                            if (navCallback == null) {
                                return null;
                            }
                            NavContext navContext = navCallback.getNavContext();
                            if (navContext == null) {
                                return null;
                            }
                            // Index 0 is sent as width and index 1 as height.
                            int[] wh = navContext.whOfVec;
                            if (wh == null) {
                                HWLog.i("download vec", "whOfVec == null and return");
                                return null;
                            }

                            HWLog.i("download vec", "req option = " + navContext + ", appVersion = "+ HwMapGlobal.getAppVersion());
                            byte[] requestData = new VectorEnlargePicReq.Builder()
                                    .inLinks(req.inLinks)
                                    .outLinks(req.outLinks)
                                    .passLinks(req.passLinks)
                                    .interInLinks(req.interInLinks)
                                    .confusing_interInLinks(req.confusingInterInLinks)
                                    .version(5)
                                    .mapVersion((NaviGlobalState.mapVersion == null) ? "" : NaviGlobalState.mapVersion)
                                    .phone(HwMapGlobal.getUid())
                                    .width(wh[0])
                                    .height(wh[1])
                                    .app_version(HwMapGlobal.getAppVersion())
                                    .biz_type(navContext.bizType)
                                    .build().toByteArray();
                            HWLog.i("hw-setVecEnlargeData", "ApolloHawaii.isUseNewVecUrl = "+ApolloHawaii.isUseNewVecUrl);
                            String url;
                            // ApolloHawaii.isUseNewVecUrl chooses between the two vector
                            // endpoints. The request body is the same either way.
                            if (ApolloHawaii.isUseNewVecUrl) {
                                url = ApiConfig.newVecEnlargeUrl;
                            } else {
                                url = ApiConfig.vecEnlargeUrl;
                            }
                            downloader.startPostDownload(req.key, url,requestData, type);
                        } catch (Exception e) {
                            CrashReporter.reportCrash(e);
                        }

                    } else if (type == 1 && getEnlargeBitmap(req) == null) {
                        String requestUrl = buildRequestUrl(req.key, req.uid, req.clientVersion) ;
                        HWLog.i("nav", "download CrossingEnlarge：requestUrl = " + requestUrl);
                        downloader.startDownload(requestUrl, type);
                    } else if (type == 3 && getEnlargeBitmap(req) == null) {
                        HWLog.i("streetViewOfDest", "download streetViewOfDest: requestUri=" + req.key);
                        downloader.startDownload(req.key, type);
                    } else if (type == 4 && getEnlargeData(req.key, true) == null) {
                        HWLog.i("streetViewOfBoardingPoint", "download streetViewOfBoardingPoint: requestUri=" + req.key);
                        downloader.startDownload(req.key, type);
                    } else if (type == 5) {
                        NavListener engineCallback = engine.getNavListener();
                        if (engineCallback == null) {
                            HWLog.i(TAG,"engineCallback null");
                            return null;
                        }
                        NavContext navContext = engineCallback.getNavContext();
                        if (navContext == null) {
                            return null;
                        }
                        int[] wh = navContext.whOfVec;
                        if (wh == null) {
                            return null;
                        }

                        EnlargeParam enlargeParam = (EnlargeParam) req;
                        CrossServerRequest.Builder builder = new CrossServerRequest.Builder()
                                .inlink(enlargeParam.inlink)
                                .outlink(enlargeParam.outlink)
                                .passlinks(enlargeParam.passLinks)
                                .extend_inlinks(enlargeParam.extendInlinks)
                                .extend_outlinks(enlargeParam.extendOutlinks)
                                .multi_inter_ins(enlargeParam.multiInterIns)
                                .multi_inter_outs(enlargeParam.multiInterOuts)
                                .exit_link_ids(enlargeParam.exitLinkIds)
                                .type(enlargeParam.type)
                                .width(wh[0])
                                .height(wh[1])
                                .version(5)
                                .biz_type(navContext.bizType)
                                .uid(HwMapGlobal.getUid())
                                .map_version(NaviGlobalState.mapVersion)
                                .app_version(HwMapGlobal.getAppVersion());
                        byte[] requestData = builder.build().toByteArray();
                        String url = ApiConfig.crossEnlargeUrl;
                        downloader.startPostDownload(req.key,url,requestData,type);
                    } else if (type == 16) {
                        sendBehaviourRequest((MultiEnlargeParam) req, downloader);
                    }
                }
                return null;
            }

            // Clears downloadTask only if it still points at this task, so a newer task started
            // meanwhile stays reachable for release() to cancel.
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                synchronized (CrossingWebpManager.this) {
                    if (downloadTask == this) {
                        downloadTask = null;
                    }
                }
            }
        };
        // Starts the work off the calling thread, so this method returns before any request is
        // sent.
        downloadTask.execute();
    }


    /**
     * Packs one MultiEnlargeParam into a single EnlargePic that carries every format at once:
     * raster URLs and the V1, V3 and V4 vector link sets. It wraps that in a VecEnlargePicMixReq
     * with visitor and device info and posts it as type 16. The reply then returns to
     * handleMultiEnlargeResponse, where enlarge_version shows which format was chosen.
     */
    private void sendBehaviourRequest(@NonNull final MultiEnlargeParam param, Downloader downloader) {
        HWLog.i(TAG, "multiEnlarge|behaviour|download_begin" +  "|key=" + param.key);
        NavListener engineCallback = engine.getNavListener();
        if (engineCallback == null) {
            return;
        }
        NavContext navContext = engineCallback.getNavContext();
        if (navContext == null) {
            return;
        }
        int[] wh = navContext.whOfVec;
        if (wh == null) {
            return;
        }
        EnlargePic.Builder enlargePicBuilder = new EnlargePic.Builder();

        RasterEnlargePic.Builder rasterEnlargePicBuilder = new RasterEnlargePic.Builder();
        rasterEnlargePicBuilder.arrowPicUrl(param.arrowPicUrl).bkPicUrl(param.bkPicUrl);
        enlargePicBuilder.rasterEnlargePic(rasterEnlargePicBuilder.build());

        VecEnlargeInfoV1.Builder vecEnlargeInfoV1Builder = new VecEnlargeInfoV1.Builder();
        vecEnlargeInfoV1Builder.inLinkIds(param.inLinks)
                .outLinkIds(param.outLinks)
                .passLinkIds(param.passLinks)
                .nextInterInLinks(param.interInLinks)
                .confusingInterLinks(param.confusingInterInLinks)
                .version(5);
        enlargePicBuilder.vecEnlargeInfoV1(vecEnlargeInfoV1Builder.build());

        // V3 takes a list of types, so the single param.type is wrapped in a one-element list.
        List<Integer> types = new ArrayList<>();
        types.add(param.type);
        NewVecEnlargeInfoV3.Builder vecEnlargeInfoV3Builder = new NewVecEnlargeInfoV3.Builder()
                .inlink(param.inlink)
                .outlink(param.outlink)
                .passlinks(param.v3PassLinks)
                .extend_inlinks(param.extendInlinks)
                .extend_outlinks(param.extendOutlinks)
                .multi_inter_ins(param.multiInterIns)
                .multi_inter_outs(param.multiInterOuts)
                .exit_link_ids(param.exitLinkIds)
                .type(types)
                .version(6);
        enlargePicBuilder.vecEnlargeInfoV3(vecEnlargeInfoV3Builder.build());

        NewVecEnlargeInfoV4.Builder vecEnlargeInfoV4Builder = new NewVecEnlargeInfoV4.Builder();
        vecEnlargeInfoV4Builder.links(param.v4LinkIds);
        vecEnlargeInfoV4Builder.multi_inter_ins(param.v4MultiInterIns);
        vecEnlargeInfoV4Builder.multi_inter_outs(param.v4MultiInterOuts);
        vecEnlargeInfoV4Builder.exit_link_ids(param.v4ExitLinkIds);
        List<EnlargeCodeInfo> enlargeCodeInfos = new ArrayList<>();
        // Each code becomes one EnlargeCodeInfo in the same order; an empty codes list sends none.
        for(int i = 0; i < param.codes.size();i ++){
            MultiEnlargeParam.EnlargeCode enlargeCode = param.codes.get(i);
            enlargeCodeInfos.add(new EnlargeCodeInfo(enlargeCode.type,enlargeCode.assistTypes));
        }
        vecEnlargeInfoV4Builder.codes(enlargeCodeInfos);
        vecEnlargeInfoV4Builder.version(2);
        enlargePicBuilder.vecEnlargeInfoV4(vecEnlargeInfoV4Builder.build());


        List<EnlargePic> enlargePics = new ArrayList<>();
        enlargePics.add(enlargePicBuilder.build());


        VecEnlargePicMixReq.Builder mixReq = new VecEnlargePicMixReq.Builder();
        VisitorInfo.Builder visitorInfo = new VisitorInfo.Builder();
        // IMEI and phone number are sent as empty strings.
        visitorInfo.OS(enumOSType.Android)
                .imei("")
                .phoneNum("")
                .token(HwMapGlobal.getToken())
                .didiVersion(HeaderUtils.toDidiVersion(HwMapGlobal.getAppVersion()));
        // driverId and cityId parse strings from HwMapGlobal. A non-numeric uid or city makes
        // Long.valueOf or Integer.valueOf throw NumberFormatException, which escapes to
        // doInBackground.
        mixReq.bizType(navContext.bizType)
                .driverId(Long.valueOf(HwMapGlobal.getUid()))
                .width(navContext.whOfVec[0])
                .height(navContext.whOfVec[1])
                .map_version(NaviGlobalState.mapVersion)
                .cityId(Integer.valueOf(HwMapGlobal.getUrbo()))
                .enlarge_pic(enlargePics)
                .visitorInfo(visitorInfo.build()).orderId(navContext.orderId);
        byte[] requestData = mixReq.build().toByteArray();
        downloader.startPostDownload(param.key, ApiConfig.multiEnlargeUrl, requestData, 16);
    }

}
