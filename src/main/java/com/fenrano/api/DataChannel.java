/*
 * Sends serialized track-upload requests either over the message channel taken from the TrackSdk
 * options or over HTTP, and returns a failure result when neither route is available. upload picks
 * the route, stamps the location's send type with a flag for that route, serializes the request
 * and puts the byte count into the result's sub-code. For sendSync, a waiter is registered for the
 * calling thread, the message is sent, and the thread blocks until a channel callback with a
 * matching request id arrives or the timeout passes. Callbacks arriving here are passed on to
 * every registered waiter. init must run before any HTTP upload, because it creates the
 * HttpSender.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackUploadReq;
import com.fenrano.okio.ByteString;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DataChannel implements MessageCallback {

    public static final String TAG = "DataChannel";

    public Context mContext;
    public ResponseRegistry responseRegistry = new ResponseRegistry();
    public HttpSender httpSender;

    /**
     * Read once when the class is initialized, so later changes to the switch do not affect this
     * value.
     */
    public static boolean useHttp = HttpSwitch.isOn();

    /**
     * Upper bound for awaitResult: after 16000 ms without a matching callback, sendSync returns
     * code -2.
     */
    public static final long sendTimeout = 16000L; //ms

    public static DataChannel getInstance() {
        return DataChannel.Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder, and class
     * initialization guarantees it is created once.
     */
    public static class Holder {
        public static final DataChannel INSTANCE = new DataChannel();
    }

    private OperationResult sendHttp(byte[] payload, String fileName) {
        return httpSender.send(payload, fileName);
    }

    private boolean isSocketConnected() {
        MessageChannel channel = TrackSdk.getInstance().getOptions().getMessageChannel();
        return channel != null && channel.isConnected();
    }

    /**
     * Zero is what sendMessage returns when there is no channel, so a null, zero or negative id
     * all count as a failed send.
     */
    private boolean isPositive(BigInteger requestId) {
        return requestId != null && requestId.compareTo(BigInteger.ZERO) > 0;
    }

    public OperationResult sendSync(byte[] payload) {
        ResponseWaiter waiter = new ResponseWaiter();
        // Registering before sending lets a callback that arrives before setRequestId still reach
        // this waiter and be cached as an early result.
        responseRegistry.register(waiter);
        BinaryMsg msg = new BinaryMsg.Builder()
                .type(TrackConstants.TRACK_UPLOAD_MSG_TYPE)
                .payload(ByteString.of(payload))
                .build();
        BigInteger requestId = sendMessage(TrackConstants.NO_RSP_MSG_TYPE, msg);
        // Setting the id after the send resolves any cached early result for it straight away.
        waiter.setRequestId(requestId);
        // With a non-positive id no callback can match, so the method returns -1 without waiting.
        OperationResult result = isPositive(requestId) ? waiter.awaitResult() : new OperationResult(-1, 0);
        // Removes only the entry keyed by the calling thread's id.
        responseRegistry.clear();
        return result;
    }

    public OperationResult sendOneWay(byte[] payload) {
        BinaryMsg msg = new BinaryMsg.Builder()
                .type(TrackConstants.TRACK_UPLOAD_MSG_TYPE)
                .payload(ByteString.of(payload))
                .build();
        BigInteger requestId = sendMessage(TrackConstants.NO_RSP_MSG_TYPE, msg);
        // Waits for no callback: success only means the channel returned a positive id.
        return isPositive(requestId) ? new OperationResult(0, 0) : new OperationResult(-1, 0);
    }


    public OperationResult upload(TrackUploadReq request, long sendType, String fileName) {
        byte[] bytes = null;
        // This default is returned only when serialization fails on one of the two routes; the
        // sub-code is then reset to 0 below.
        OperationResult result = new OperationResult(-1, -1100, 0);
        boolean connected = isSocketConnected();
        // The socket route takes precedence whenever it is connected, even if HTTP is enabled.
        if (connected) {
            // 8: sent over the socket channel
            request = withLocation(request, sendType | 8L);
            bytes = toBytes(request);
            TrackLog.i(TAG, "bytes.size=" + (bytes == null ? 0 : bytes.length));
            if (bytes != null) {
                result = sendOneWay(bytes);
            }
        } else if (useHttp) {
            // 0x10: sent over http
            request = withLocation(request, sendType | 0x10L);
            bytes = toBytes(request);
            TrackLog.i(TAG, "bytes.size=" + (bytes == null ? 0 : bytes.length));
            if (bytes != null) {
                result = sendHttp(bytes, fileName);
            }
        } else {
            // With no route available nothing is serialized, so the sub-code ends up 0.
            result = new OperationResult(-1, 0);
        }

        // The sub-code is overwritten with the payload length, whatever the send returned; for
        // example, a 512-byte request gives sub-code 512.
        result.setSubCode(bytes == null ? 0 : bytes.length);
        return result;
    }

    /**
     * Returns null instead of throwing, and both upload routes check for null before sending.
     */
    private byte[] toBytes(TrackUploadReq req) {
        byte[] data = null;
        try {
            data = req.toByteArray();
        } catch (Exception e) {
            TrackLog.w(TAG, "req 2 bytes exception, msg=" + e.getMessage());
        }
        return data;
    }

    /**
     * Returns a new request built from req with its loc replaced by the location stamped with the
     * given send type.
     */
    private TrackUploadReq withLocation(TrackUploadReq req, long sendType) {
        TrackLocationInfo loc = LocationUtils.withSendType(req.loc, sendType);
        return new TrackUploadReq.Builder(req).loc(loc).build();
    }

    /**
     * Returns ZERO when no channel is configured, which callers treat as failure.
     */
    private BigInteger sendMessage(int respMsgType, BinaryMsg payload) {
        BigInteger requestId = BigInteger.ZERO;
        MessageChannel channel = TrackSdk.getInstance().getOptions().getMessageChannel();
        if (channel != null) {
            requestId = channel.sendMessage(respMsgType, payload);
        }
        return requestId;
    }

    /**
     * A received notice for an id completes the matching waiters with code 0, while onSent below
     * completes them with code -1.
     */
    @Override
    public void onReceived(BigInteger id) {
        responseRegistry.dispatchSuccess(id);
    }

    @Override
    public void onSent(BigInteger id) {
        responseRegistry.dispatchFailure(id);
    }

    /**
     * Keys each pending waiter by thread id, so each thread holds at most one, and a second
     * register from the same thread replaces the first. Dispatch reaches every waiter, and each
     * waiter ignores ids that are not its own.
     */
    public class ResponseRegistry {
        @SuppressLint("UseSparseArrays")
        public Map<Long, ResponseWaiter> resultsByThread;

        private ResponseRegistry() {
            resultsByThread = new HashMap<>();
        }

        public synchronized ResponseWaiter getResultForCurrentThread() {
            return resultsByThread.get(Thread.currentThread().getId());
        }

        public synchronized void register(ResponseWaiter waiter) {
            resultsByThread.put(Thread.currentThread().getId(), waiter);
        }

        public synchronized void clear() {
            resultsByThread.remove(Thread.currentThread().getId());
        }

        public synchronized void dispatchSuccess(BigInteger id) {
            for (ResponseWaiter item : resultsByThread.values()) {
                if (item != null) item.onReceived(id);
            }
        }

        public synchronized void dispatchFailure(BigInteger id) {
            for (ResponseWaiter item : resultsByThread.values()) {
                if (item != null) item.onSent(id);
            }
        }
    }

    /**
     * A latch with count 1 that opens once an outcome for its request id is known. Outcomes that
     * arrive before the id is set are kept in earlyResults, keyed by id.
     */
    public class ResponseWaiter extends CountDownLatch implements MessageCallback {
        public BigInteger requestId;
        public OperationResult result = null;
        public Map<BigInteger, Boolean> earlyResults = new HashMap<>();

        public ResponseWaiter() {
            super(1);
        }

        public synchronized BigInteger getRequestId() {
            return requestId;
        }

        public OperationResult awaitResult() {
            try {
                // await returns false on timeout, which gives -2; an interruption gives -1.
                if (await(sendTimeout, TimeUnit.MILLISECONDS)) {
                    return result;
                } else {
                    return new OperationResult(-2, 0);
                }
            } catch (InterruptedException e) {
                return new OperationResult(-1, 0);
            }
        }

        /**
         * Until the id is set, outcomes are cached. If the id was set in the meantime, a matching
         * outcome completes the latch directly, and non-matching ids are dropped.
         */
        public synchronized void cacheEarlyResult(BigInteger requestId, Boolean isSuccess) {
            if (this.requestId == null) {
                earlyResults.put(requestId, isSuccess);
            } else if (this.requestId.equals(requestId)) {
                result = isSuccess ? new OperationResult(0, 0) : new OperationResult(-1, 0);
                countDown();
            }
        }

        @Override
        public void onReceived(BigInteger id) {
            BigInteger requestId = getRequestId();
            if (requestId != null) {
                if (requestId.equals(id)) {
                    result = new OperationResult(0, 0);
                    countDown();
                }
            } else {
                cacheEarlyResult(id, true);
            }
        }

        @Override
        public void onSent(BigInteger id) {
            BigInteger requestId = getRequestId();
            if (requestId != null) {
                if (requestId.equals(id)) {
                    result = new OperationResult(-1, 0);
                    countDown();
                }
            } else {
                cacheEarlyResult(id, false);
            }
        }

        public synchronized void setRequestId(BigInteger requestId) {
            this.requestId = requestId;
            // For example, if onReceived(5) ran before setRequestId(5), earlyResults holds 5→true,
            // so result gets code 0 and the latch opens with no wait.
            result = takeEarlyResult(requestId);
            if (result != null) {
                countDown();
            }
        }

        public synchronized OperationResult takeEarlyResult(BigInteger requestId) {
            Boolean result = earlyResults.get(requestId);
            // Clears every cached entry, including those for other ids, since only this waiter's
            // id matters once it is known.
            earlyResults.clear();
            return result != null ?
                    (result ? new OperationResult(0, 0) : new OperationResult(-1, 0))
                    : null;
        }
    }

    private DataChannel() {
    }

    public void init(Context context) {
        mContext = context;
        MessageChannel channel = TrackSdk.getInstance().getOptions().getMessageChannel();
        // The callback is registered only when the debug constant is true, and only if a channel
        // exists.
        if (TrackConstants.DEBUG) {
            if (channel != null) channel.setMsgCallback(this);
        }
        httpSender = new HttpSender(mContext);
        TrackLog.i(TAG, "use http:" + useHttp);
    }

    /**
     * Uses mContext for the network check, so init must have run before this is called.
     */
    public boolean isConnected() {
        return isSocketConnected() || (useHttp && NetworkUtils2.isNetworkAvailable(mContext));
    }

}
