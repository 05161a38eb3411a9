/*
 * Represents one resolved host: its IPs, a type, a ttl in seconds and its creation time in seconds
 * of the boot clock, which wall-clock changes do not move. Records are built from JSON, hand out a
 * random IP per call, and report when 75% of the ttl has passed or all of it.
 */
package com.fenrano.api;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class DnsRecord implements Serializable {

    public List<IpRecord> ips;
    public String host;
    public int type;
    public int ttl;
    public long timestamp;
    /**
     * Lets randomIp spread lookups across the addresses; Random is Serializable, so the field is
     * saved with the record.
     */
    public Random random = new Random();

    public static final float TTL_REFRESH_RATIO = 0.75f;
    public static final int MAX_TTL = 86400; // 一天，24 * 60 * 60 秒

    public DnsRecord() {
        // 实现，获取系统开机至今经过的秒数
        timestamp = SystemClock.elapsedRealtime() / 1000;
    }

    /**
     * Missing keys fall back to the JSON library defaults instead of throwing, and a ttl of 0 is
     * then raised to the floor by setTtl. Entries in "ips" that are not objects are skipped;
     * without that array the list stays null.
     */
    public static DnsRecord fromJson(JSONObject response) {
        DnsRecord record = new DnsRecord();
        record.setHost(response.optString("host"));
        record.setTtl(response.optInt("t"));
        JSONArray ips = response.optJSONArray("ips");
        if (ips != null) {
            List<IpRecord> ipRecords = new ArrayList<>();
            for (int i = 0; i < ips.length(); i++) {
                JSONObject ipObj = ips.optJSONObject(i);
                if (ipObj != null) {
                    ipRecords.add(IpRecord.fromJson(ipObj));
                }
            }
            record.setIps(ipRecords);
        }
        return record;
    }

    public List<IpRecord> getIps() {
        return ips;
    }

    public int getTtl() {
        return ttl;
    }

    public String randomIp() {
        if (ips == null || ips.isEmpty()) {
            return null;
        }
        final IpRecord ipRecord = ips.get(random.nextInt(ips.size()));
        if (ipRecord == null) {
            return null;
        }
        return ipRecord.getIp();
    }

    public boolean isNearExpiry() {
        // Example: timestamp 1000 and ttl 60 make this true from second 1045 on, since 60 × 0.75 =
        // 45; the sum is computed as a float.
        return SystemClock.elapsedRealtime() / 1000
            >= timestamp + ttl * TTL_REFRESH_RATIO;
    }

    public boolean isExpired() {
        // For the same record this becomes true at second 1060.
        return (SystemClock.elapsedRealtime() / 1000) >= (timestamp + ttl);
    }

    public void setIps(List<IpRecord> ips) {
        this.ips = ips;
    }

    public String getHost() {
        return host;
    }

    public int getType() {
        return type;
    }

    public void setTtl(int ttl) {
        // The floor is the configured minimum ttl capped at one day, and the larger of floor and
        // input is kept, so large inputs stay unchanged. Example: minimum 60 turns input 30 into
        // 60; minimum 100000 gives floor 86400, turning input 300 into 86400.
        this.ttl = Math.max(Math.min(DnsConfig.getInstance().getMinTtl(), MAX_TTL), ttl);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "[host:"
            + host
            + ", ips:"
            + (ips == null ? "" : ips.toString())
            + ", t:"
            + ttl
            + ", respTime:"
            + timestamp
            + "]";
    }
}
