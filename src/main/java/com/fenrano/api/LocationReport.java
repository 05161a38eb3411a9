/*
 * Holds one location request's payload (client, cell, wifi, previous fixes, current samples,
 * sensor and bookkeeping values) and turns it into JSON text by string concatenation. toJson
 * writes every field, and toShortJson writes a smaller subset of the same object. deepCopy makes
 * an independent copy by serializing and reading back. clone makes a cheaper copy whose lists are
 * new but whose elements are shared.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationReport implements Serializable, Cloneable {
    
    public ClientInfo userInfo; // user_info
    public CellInfo2 cellInfo; // cell
    public List<WifiScanUtils.WifiRecord> wifis;
    public List<MotionLocation> preGps; // pre_gps
    public List<LocationInfo2> preNlp; // pre_nlp
    public LocationSample gps;
    public MotionSample sysNlp;
    public String sdkVersion;
    public long scene;
    public String listenersInfo;
    public String tencentLoc;
    public int cityId; // 城市id
    public long traceId; // 轨迹id
    public long validFlag;
    public List<MotionSample> preSysNlp;
    public DeviceStatus userSensors;

    /**
     * Every object and list field that toJson and toShortJson dereference is filled here, so a
     * fresh report serializes without null checks. sdkVersion, listenersInfo and tencentLoc stay
     * null until set.
     */
    public LocationReport() {
        this.userInfo = new ClientInfo();
        this.cellInfo = new CellInfo2();
        this.wifis = new ArrayList<WifiScanUtils.WifiRecord>();
        this.preGps = new ArrayList<MotionLocation>();
        this.preNlp = new ArrayList<LocationInfo2>();
        this.gps = new LocationSample();
        this.sysNlp = new MotionSample();
        // scene holds the enum's ordinal as a number, and the JSON writes that number.
        this.scene = LocationScene.SceneState.UNKNOW.ordinal();
        this.userSensors = new DeviceStatus();
        this.preSysNlp = new ArrayList<MotionSample>();
    }

    public String toJson() {
        String json = "{";

        // user_info
        json += "\"user_info\"" + ":" + this.userInfo.toJson() + ",";

        // cell
        json += "\"cell\"" + ":" + this.cellInfo.toJson() + ",";

        // wifi list
        String wifiJson = "[";

        // A comma goes before every element but the first, so records A and B give "[A,B]" and an
        // empty list gives "[]".
        for (int i = 0; i < this.wifis.size(); i++) {
            if (i != 0) {
                wifiJson += ",";
            }
            wifiJson += this.wifis.get(i).toJson();
        }

        wifiJson += "]";
        json += "\"wifis\"" + ":" + wifiJson + ",";

        // prevgps list
        String preGpsJson = "[";

        for (int i = 0; i < this.preGps.size(); i++) {
            if (i != 0) {
                preGpsJson += ",";
            }
            preGpsJson += this.preGps.get(i).toJson();
        }

        preGpsJson += "]";
        json += "\"pre_gps\"" + ":" + preGpsJson + ",";




        //  prevnlp
        String preNlpJson = "[";

        for (int i = 0; i < this.preNlp.size(); i++) {
            if (i != 0) {
                preNlpJson += ",";
            }
            preNlpJson += this.preNlp.get(i).toJson();
        }

        preNlpJson += "]";
        json += "\"pre_nlp\"" + ":" + preNlpJson + ",";

        // gps
        json += "\"gps\"" + ":" + this.gps.toJson() + ",";

        // system nlp
        json += "\"sys_nlp\"" + ":" + this.sysNlp.toJson() + ",";

        // valid_flag
        json += "\"valid_flag\"" + ":" + this.validFlag  + ",";

        // sdkVersion、listenersInfo 等字段
        json += "\"sdk_version\"" + ":" + JsonUtil.quote(this.sdkVersion) + ",";
        json += "\"trace_id\"" + ":" + this.traceId  + ",";
        json += "\"scene\"" + ":" + this.scene  + ",";

        json += "\"tencent_loc\"" + ":" + JsonUtil.quote(this.tencentLoc) + ",";
        json += "\"user_sensors_info\"" + ":" + userSensors.toJson() + ",";
        json += "\"listeners_info\"" + ":" + JsonUtil.quote(this.listenersInfo) + ",";
        json += "\"cityid\"" + ":" + this.cityId + ",";

        // pre_sys_nlp list
        String preSysNlpJson = "[";

        for (int i = 0;i <this.preSysNlp.size();i++) {
            if (i != 0) {
                preSysNlpJson += ",";
            }
            preSysNlpJson += this.preSysNlp.get(i).toJson();
        }

        preSysNlpJson += "]";
        // The last key has no trailing comma, so the closing brace ends the object cleanly.
        json += "\"pre_sys_nlp\"" + ":" + preSysNlpJson;

        json += "}";
        

        return json;
    }

    /**
     * Round-trips this report through Java serialization, so every reachable object must be
     * Serializable or writeObject throws NotSerializableException. The result shares no objects
     * with this report and must be cast back to LocationReport.
     */
    public Object deepCopy() throws IOException, ClassNotFoundException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(this);

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bais);
        return ois.readObject();
    }

    /**
     * Writes user_info, cell, at most two wifis, pre_gps, sdk_version, scene, trace_id and the
     * brief sensor form. It leaves out pre_nlp, gps, sys_nlp, valid_flag, tencent_loc,
     * listeners_info, cityid and pre_sys_nlp.
     */
    public String toShortJson() {
        String json = "{";
        // user_info
        json += "\"user_info\"" + ":" + this.userInfo.toJson() + ",";
        // cell
        json += "\"cell\"" + ":" + this.cellInfo.toJson() + ",";
        // wifi list

        String wifiJson = "[";

        // With five wifis the loop writes indexes 0 and 1 and breaks at 2.
        for (int i= 0;i < this.wifis.size() ;i++ ) {
            // 只取出前两个wifi热点
            if (i >= 2) {
                break;
            }
            if (i != 0) {
                wifiJson += ",";
            }
            wifiJson += this.wifis.get(i).toJson();
        }

        wifiJson += "]";
        json += "\"wifis\"" + ":" + wifiJson + ",";

        // prevgps list
        String preGpsJson = "[";

        for (int i = 0; i < this.preGps.size(); i++) {
            if (i != 0) {
                preGpsJson += ",";
            }
            preGpsJson += this.preGps.get(i).toJson();
        }

        preGpsJson += "]";
        json += "\"pre_gps\"" + ":" + preGpsJson + ",";

        json += "\"sdk_version\"" + ":" + JsonUtil.quote(this.sdkVersion) + ",";
        json += "\"scene\"" + ":" + this.scene  + ",";
        json += "\"trace_id\"" + ":" + this.traceId + ",";
        json += "\"user_sensors_info\"" + ":" + userSensors.toBriefJson();
        json += "}";
        return json;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field as is, so gps and sysNlp still point at the original's
        // objects, and traceId and the strings keep their values unless replaced below.
        LocationReport ret = (LocationReport)super.clone();
        ret.validFlag = this.validFlag;
        // userInfo and userSensors are replaced by fresh default objects, not copies of the
        // original's.
        ret.userInfo = new ClientInfo();

        // cell
        ret.cellInfo = new CellInfo2();
        ret.cellInfo.mcc = this.cellInfo.mcc;
        ret.cellInfo.mncSid = this.cellInfo.mncSid;
        ret.cellInfo.lacNid = this.cellInfo.lacNid;
        ret.cellInfo.cellidBsid = this.cellInfo.cellidBsid;
        ret.cellInfo.rssi = this.cellInfo.rssi;
        ret.cellInfo.type = this.cellInfo.type;
        ret.cellInfo.lonCdma = this.cellInfo.lonCdma;
        ret.cellInfo.latCdma = this.cellInfo.latCdma;

        // New lists mean adding or removing entries on one report does not touch the other, but
        // the entries themselves are the same objects in both.
        ret.cellInfo.neighCells = new ArrayList<>();
        ret.cellInfo.neighCells.addAll(this.cellInfo.neighCells);

        ret.cellInfo.preCells = new ArrayList<>();
        ret.cellInfo.preCells.addAll(this.cellInfo.preCells);

        ret.wifis = new ArrayList<WifiScanUtils.WifiRecord>();
        ret.wifis.addAll(this.wifis);

        ret.preGps = new ArrayList<MotionLocation>();
        ret.preGps.addAll(this.preGps);

        ret.preNlp = new ArrayList<LocationInfo2>();
        ret.preNlp.addAll(this.preNlp);

        ret.userSensors = new DeviceStatus();
        ret.scene = this.scene;
        ret.cityId = this.cityId;
        ret.preSysNlp = new ArrayList<MotionSample>();
        ret.preSysNlp.addAll(this.preSysNlp);
        return ret;
    }

}
