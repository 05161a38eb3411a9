/*
 * Builds a protobuf DriverActionReportReq of type YAWREASON from the caller's order id, status and
 * data, plus values read from NavigationGlobalInfo and the last known location. It then POSTs the
 * bytes of that request. The HTTP client starts from BaseModel's mHttpRpcClient through newBuilder
 * and is passed through SslConfigurator and given a UrlRpcInterceptorV2 before each request. The
 * response body is decoded as DriverActionReportRes with Wire and only logged. Nothing is returned
 * to the caller, and failures are only logged.
 */
package com.didi.nav.sdk.common.pb.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.pb.yawreason.ActionReportType;
import com.didi.nav.sdk.common.pb.yawreason.DoublePoint;
import com.didi.nav.sdk.common.pb.yawreason.DriverActionReportReq;
import com.didi.nav.sdk.common.pb.yawreason.DriverActionReportRes;
import com.didi.nav.sdk.common.pb.yawreason.VisitorInfo;
import com.didi.nav.sdk.common.pb.yawreason.enumOSType;
import com.fenrano.api.nav.utils.MR2Log;
import com.fenrano.api.ByteArrayParser;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.HttpRequestFactory;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.MediaType;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.RpcService2;
import com.fenrano.api.SslConfigurator;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * @Description: 上传跑单原因
 */

public class UploadYawReasonModel extends BaseModel implements IUploadYawReasonModel{
    public static final String TAG = "UploadYawReasonModel";
    public static final String UPLOAD_YAW_REASON_URL = "https://api.navservice.example/navi/v1/driver/report/action/";
    public static final String TEST_UPLOAD_YAW_REASON_URL = "https://testapi.navservice.example/navi/v1/driver/report/action/";

    //上报状态
    public static final int REPORT_STATUS_UNKNOWN = 0;
    public static final int REPORT_STATUS_SURE = 1;
    public static final int REPORT_STATUS_CANCEL = 2;

    /**
     * Delegates to BaseModel, which sets mHttpRpcClient; uploadYawReason builds every request
     * client from it.
     */
    public UploadYawReasonModel(Context context){
        super(context);
    }
    /**
     * Returns once the request has been enqueued. The server's reply is handled only in the
     * callback below, and the caller gets no result or error either way.
     */
    @Override
    public void uploadYawReason(@NonNull Context context, String orderId, int reportStatus, String reportData) {
        DriverActionReportReq.Builder driverActionReportReqBuilder = new DriverActionReportReq.Builder();
        driverActionReportReqBuilder.actionType = ActionReportType.YAWREASON;
        driverActionReportReqBuilder.orderId = orderId;

        //visitorInfo
        VisitorInfo.Builder visitorInfoBuilder = new VisitorInfo.Builder();
        visitorInfoBuilder.didiVersion = NavigationGlobalInfo.getInstance().getClientVersion();
        visitorInfoBuilder.imei = "";
        visitorInfoBuilder.token = NavigationGlobalInfo.getInstance().getUserTicket();
        visitorInfoBuilder.phoneNum = "";
        visitorInfoBuilder.OS = enumOSType.Android;
        // Whole seconds since the epoch: integer division turns 1700000000123 ms into 1700000000.
        visitorInfoBuilder.timeStampSec = System.currentTimeMillis() / 1000;
        driverActionReportReqBuilder.visitorInfo = visitorInfoBuilder.build();

        //driverID
        driverActionReportReqBuilder.driverID = Long.valueOf(NavigationGlobalInfo.getInstance().getUserId());
        //bizType
        driverActionReportReqBuilder.bizType = NavigationGlobalInfo.getInstance().getBizType();

        //driverPoint
        DidiLocation didiLocation = LocationManagerFacade.getInstance(context).getLastLocation();
        DoublePoint.Builder doublePointBuilder = new DoublePoint.Builder();
        // If no location has been recorded yet, driverPoint stays unset. Otherwise lat and lng
        // carry the position cast to float, losing precision, while dlat and dlng keep the full
        // doubles.
        if(didiLocation != null){
            doublePointBuilder.lat = (float)didiLocation.getLatitude();
            doublePointBuilder.lng = (float)didiLocation.getLongitude();
            doublePointBuilder.dlat = didiLocation.getLatitude();
            doublePointBuilder.dlng = didiLocation.getLongitude();
            driverActionReportReqBuilder.driverPoint = doublePointBuilder.build();
        }
        //城市ID
        driverActionReportReqBuilder.cityId = Integer.valueOf(NavigationGlobalInfo.getInstance().getCityId());
        //上报状态
        driverActionReportReqBuilder.reportStatus = reportStatus;
        //上报数据
        driverActionReportReqBuilder.reportData = reportData;

        // Serialized with toByteArray just below and sent as the raw POST body with
        // MediaType.BINARY.
        DriverActionReportReq driverActionReportReq = driverActionReportReqBuilder.build();

        RpcRequestImpl.RequestBuilder builder = new RpcRequestImpl.RequestBuilder();
        builder.withUrl(UPLOAD_YAW_REASON_URL)
                .withMethod(HttpMethod.POST, HttpRequestFactory.create(MediaType.BINARY, driverActionReportReq.toByteArray()));
        // A fresh builder is taken from mHttpRpcClient on every call, and the SSL setup and
        // UrlRpcInterceptorV2 are applied to it before build().
        HttpClient.HttpClientBuilder httpClientBuilder = mHttpRpcClient.newBuilder();
        // The reassignment matters: the builder returned by addSslSocketFactoryForBuilder is the
        // one that receives the interceptor and is built.
        httpClientBuilder = SslConfigurator.addSslSocketFactoryForBuilder(httpClientBuilder);
        httpClientBuilder.addInterceptor(new UrlRpcInterceptorV2());
        httpClientBuilder.build()
                .newRpc(builder.build())
                .enqueue(new RpcService2.Callback2() {
                    @Override
                    public void onSuccess(RpcResponseImpl rpcResponseImpl) {
                        try {
                            // The body is read fully into a byte array, then decoded with Wire.
                            // Any exception from reading or parsing lands in the catch and is only
                            // logged.
                            byte[] resBytes = new ByteArrayParser().readBytes(rpcResponseImpl.getBody().getContent());
                            Wire wire = new Wire();
                            DriverActionReportRes res = wire.parseFrom(resBytes, DriverActionReportRes.class);
                            if (res == null) {
                                MR2Log.i(TAG,"uploadYawReason,onSuccess, res == null");
                                return;
                            }
                            // ret and msg are only logged, so the caller cannot tell from this
                            // method what the server answered.
                            MR2Log.i(TAG,"uploadYawReason,onSuccess msg:" + res.msg +", ret:" + res.ret);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MR2Log.i(TAG,"uploadYawReason,onSuccess but Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(RpcRequestImpl rpcRequest, IOException e) {
                        // The IOException is not included in the log, and the report is not sent
                        // again.
                        MR2Log.i(TAG,"uploadYawReason,onFailure ");
                    }
                });
    }
}
