package com.android.project.logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.util.OssConfigBean;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads to the object store (Aliyun OSS) with the credentials of OssConfigUtil, and builds the
 * public URLs of the uploaded objects.
 */
public class OSSCenter {

    /** The store's endpoint; BaseAPI.web points it at the stand-in where that is set. */
    public static final String ENDPOINT = BaseAPI.web("https://oss-cn-beijing.aliyuncs.com");
    public static final String BUCKET = "camera-images";
    public static final String KEY_PREFIX = "camera/";
    public static final String ERROR = "Error";

    private static final long CONFIG_TIMEOUT = 15_000L;

    public static OSSCenter ossCenter;

    public OSS oss;

    private OSSCenter(Context context) {
        OSSFederationCredentialProvider provider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                OssConfigBean.Content config = OssConfigUtil.getValidConfig(CONFIG_TIMEOUT);
                if (config == null) {
                    throw new ClientException("no upload credentials");
                }
                return new OSSFederationToken(config.accessKeyId, config.accessKeySecret, config.securityToken,
                        config.expiration / 1000);
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        if (!isOssHost()) {
            // Any other endpoint (the stand-in) is no bucket domain: the bucket goes into the
            // path, after the endpoint's own path.
            conf.setCustomCnameExcludeList(Collections.singletonList(URI.create(ENDPOINT).getHost()));
            conf.setPathStyleAccessEnable(true);
            conf.setCustomPathPrefixEnable(true);
        }
        oss = new OSSClient(context.getApplicationContext(), ENDPOINT, provider, conf);
    }

    public static OSSCenter getInstance(Context context) {
        if (ossCenter == null) {
            synchronized (OSSCenter.class) {
                if (ossCenter == null) {
                    ossCenter = new OSSCenter(context);
                }
            }
        }
        return ossCenter;
    }

    private static boolean isOssHost() {
        String host = URI.create(ENDPOINT).getHost();
        return host != null && host.endsWith(".aliyuncs.com");
    }

    /**
     * A new object key: camera/yyyyMMdd/random.jpg.
     */
    public String getObjectKey() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return KEY_PREFIX + day + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * Uploads the bitmap as a JPEG under objectKey; the callback runs on the uploader's thread.
     */
    public void uploadFileAsync(String objectKey, Bitmap bitmap, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpeg");
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, out.toByteArray(), metadata);
        oss.asyncPutObject(request, callback);
    }

    /**
     * Uploads the file at localFile under objectKey; the callback runs on the uploader's thread.
     */
    public void uploadFileAsync(String objectKey, String localFile, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(localFile != null && localFile.toLowerCase(Locale.US).endsWith(".png") ? "image/png" : "image/jpeg");
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, localFile, metadata);
        oss.asyncPutObject(request, callback);
    }

    /**
     * The public URL of an uploaded object, "Error" without a key.
     */
    public String getFileUrl(String objectKey) {
        if (TextUtils.isEmpty(objectKey)) {
            return ERROR;
        }
        if (isOssHost()) {
            URI uri = URI.create(ENDPOINT);
            return uri.getScheme() + "://" + BUCKET + "." + uri.getHost() + "/" + objectKey;
        }
        return ENDPOINT + "/" + BUCKET + "/" + objectKey;
    }

    /**
     * The thumbnail of a 9:16 picture.
     */
    public static String getUrl169(String url) {
        return getThumbUrl(url, 270, 480);
    }

    /**
     * The thumbnail of a 3:4 (or any other) picture.
     */
    public static String getUrl43(String url) {
        return getThumbUrl(url, 360, 480);
    }

    private static String getThumbUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || url.contains("?")) {
            return url;
        }
        return url + "?x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
    }
}
