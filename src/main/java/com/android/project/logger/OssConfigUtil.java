package com.android.project.logger;

import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.util.OssConfigBean;
import com.android.project.util.ConUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The object store's short-lived upload credentials, fetched from the backend and kept until they
 * are about to expire.
 */
public class OssConfigUtil {

    /** The backend path that issues the credentials. */
    public static final String ossConfig = "/camera/oss/config";

    /** Credentials expiring within this margin count as expired. */
    public static final long EXPIRATION_MARGIN = 5 * 60 * 1000L;

    public static OssConfigBean.Content config;

    public static boolean isRequesting;
    public static final List<OssConfigListener> listeners = new ArrayList<>();

    public interface OssConfigListener {
        void requestResult(boolean isSuccess);
    }

    /**
     * True while the credentials held are usable for a while yet.
     */
    public static synchronized boolean isValid() {
        return config != null && config.expiration - System.currentTimeMillis() > EXPIRATION_MARGIN;
    }

    /**
     * Fetches new credentials in the background unless the ones held are still valid.
     */
    public static void syncData() {
        if (!isValid()) {
            requestData(null);
        }
    }

    /**
     * Fetches new credentials; the listener (may be null) hears on the main thread whether that
     * worked. Calls while a request runs wait for that request.
     */
    public static void requestData(OssConfigListener listener) {
        synchronized (OssConfigUtil.class) {
            if (listener != null) {
                listeners.add(listener);
            }
            if (isRequesting) {
                return;
            }
            isRequesting = true;
        }
        NetRequest.getFormRequest(ossConfig, null, OssConfigBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int flag, String msg) {
                boolean isSuccess = false;
                if (object != null) {
                    OssConfigBean bean = (OssConfigBean) object;
                    if (ConUtil.isRequestSuccess(bean.success) && bean.content != null) {
                        synchronized (OssConfigUtil.class) {
                            config = bean.content;
                        }
                        isSuccess = true;
                    }
                }
                finish(isSuccess);
            }

            @Override
            public void onInternError(int i, String s) {
                finish(false);
            }
        });
    }

    private static void finish(boolean isSuccess) {
        List<OssConfigListener> waiting;
        synchronized (OssConfigUtil.class) {
            isRequesting = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OssConfigListener l : waiting) {
            l.requestResult(isSuccess);
        }
    }

    /**
     * The valid credentials, fetched first when needed; waits at most timeoutMillis and gives null
     * when none came. Must not run on the main thread, which delivers the answer.
     */
    public static OssConfigBean.Content getValidConfig(long timeoutMillis) {
        if (isValid()) {
            return config;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        requestData(new OssConfigListener() {
            @Override
            public void requestResult(boolean isSuccess) {
                latch.countDown();
            }
        });
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (OssConfigUtil.class) {
            return isValid() ? config : null;
        }
    }
}
