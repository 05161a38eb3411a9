/*
 * Holds one Wi-Fi network's fields as an immutable record, tagged with the WIFI result type. The
 * shorter constructors chain to the eight-argument one. They default hidden to false and
 * capabilities, frequency, timestamp and extra to null. buildMessage turns four of the fields into
 * text.
 */
package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

public final class WifiParsedResult extends ParsedResult {

    public final String ssid;
    public final String bssid;
    public final String macAddress;
    public final boolean hidden;
    public final String capabilities;
    public final String frequency;
    public final String timestamp;
    public final String extra;

    /**
     * The arguments come as bssid then ssid, the reverse of the field order, so swapped arguments
     * still compile.
     */
    public WifiParsedResult(final String bssid, final String ssid, final String macAddress) {
        this(bssid, ssid, macAddress, false);
    }

    /**
     * Appends ssid, bssid, macAddress and hidden, as "true" or "false", through the inherited
     * appendLine in that order; capabilities, frequency, timestamp and extra are left out.
     */
    @Override
    public String buildMessage() {
        final StringBuilder sb = new StringBuilder(80);
        appendLine(ssid, sb);
        appendLine(bssid, sb);
        appendLine(macAddress, sb);
        appendLine(Boolean.toString(hidden), sb);
        return sb.toString();
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public String getBssid() {
        return bssid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getExtra() {
        return extra;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isHidden() {
        return hidden;
    }

    public WifiParsedResult(final String bssid, final String ssid, final String macAddress,
                   final boolean hidden) {
        this(bssid, ssid, macAddress, hidden, null, null, null, null);
    }

    public WifiParsedResult(final String bssid, final String ssid,
            final String macAddress, final boolean hidden,
            final String capabilities, final String frequency,
            final String timestamp, final String extra) {
        // Sets the result type to WIFI for every instance.
        super(ParsedResultType.WIFI);
        this.ssid = ssid;
        this.bssid = bssid;
        this.macAddress = macAddress;
        this.hidden = hidden;
        this.capabilities = capabilities;
        this.frequency = frequency;
        this.timestamp = timestamp;
        this.extra = extra;
    }
}
