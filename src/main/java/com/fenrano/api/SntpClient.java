/*
 * Queries one NTP server over UDP and derives a corrected wall-clock time. requestTime builds a
 * 48-byte client packet and reads the reply into the same buffer. On success it stores the
 * corrected time, the elapsed-realtime tick taken at receipt and the round-trip delay in fields
 * that the getters return. A failed request leaves those fields as they were, so the getters are
 * meaningful only after requestTime has returned true.
 */
package com.fenrano.api;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SntpClient {
	public static final String TAG = "SntpClient";
	public static final int ntpPort = 123;
	public static final int clientMode = 3;
	public static final int ntpVersion = 3;
	public static final long ntpEpochOffset = 2208988800L;
	public static final int originateOffset = 24;
	public static final int receiveOffset = 32;
	public static final int transmitOffset = 40;
	public static final int refTimeOffset = 16;
	public static final int packetLength = 48;
	public long ntpTime = 0;
	public long referenceElapsedTime = 0;
	public long roundTripDelay = 0;

	// NTP timestamp: seconds since 1900 plus fraction, last byte randomized
	private void writeTimestamp(byte[] array, int offset, long currentTime) {
		// Shifts Unix seconds to the 1900-based NTP epoch, then scales the leftover milliseconds
		// into a 32-bit fraction: 500 ms gives 500 * 2^32 / 1000 = 0x80000000, written as 80 00 00
		// followed by the random byte.
		long secondsSinceEpoch = currentTime / 1000;
		long secondsSinceNtpEpoch = secondsSinceEpoch + ntpEpochOffset;
		array[offset++] = (byte) (secondsSinceNtpEpoch >> 24);
		array[offset++] = (byte) (secondsSinceNtpEpoch >> 16);
		array[offset++] = (byte) (secondsSinceNtpEpoch >> 8);
		array[offset++] = (byte) (secondsSinceNtpEpoch >> 0);
		long millisFraction = currentTime - secondsSinceEpoch * 1000;
		long fractionValue = millisFraction * (1L << 32) / 1000;
		array[offset++] = (byte) (fractionValue >> 24);
		array[offset++] = (byte) (fractionValue >> 16);
		array[offset++] = (byte) (fractionValue >> 8);
		array[offset++] = (byte) (Math.random() * 255.0);
	}

	// big-endian unsigned 32-bit value
	private long readUnsignedInt(byte[] array, int offset) {
		int a = array[offset];
		int b = array[offset + 1];
		int c = array[offset + 2];
		int d = array[offset + 3];
		// Each signed byte is mapped back to 0..255, so 0xFF, read as -1, becomes 127 + 128 = 255;
		// the long sum holds values up to 2^32 - 1 without overflow.
		if ((a & 0x80) == 0x80)
			a = (a & 0x7F) + 128;
		if ((b & 0x80) == 0x80)
			b = (b & 0x7F) + 128;
		if ((c & 0x80) == 0x80)
			c = (c & 0x7F) + 128;
		if ((d & 0x80) == 0x80)
			d = (d & 0x7F) + 128;
		long resLong = a * (1L << 24) + b * (1L << 16) + c * (1L << 8) + d * (1L << 0);
		return resLong;
	}

	/**
	 * Reverses writeTimestamp: seconds are converted back to Unix milliseconds, and a fraction of
	 * 0x80000000 adds 500 ms.
	 */
	private long readTimestamp(byte[] array, int offset) {
		long secondsFraction = readUnsignedInt(array, offset);
		long msecSinceNtpEpoch = (secondsFraction - ntpEpochOffset) * 1000;
		offset += 4;
		long millisFraction = readUnsignedInt(array, offset);
		long millisFractionFinal = (millisFraction * 1000) / (1L << 32);
		msecSinceNtpEpoch += millisFractionFinal;
		return msecSinceNtpEpoch;
	}

	public boolean requestTime(String host, int timeout) {
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket();
			socket.setSoTimeout(timeout);
			InetAddress address = InetAddress.getByName(host);
			byte[] buffer = new byte[packetLength];
			DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, ntpPort);
			// Leap indicator 0, version 3 and mode 3 pack into 0x1B in the first byte.
			buffer[0] = (0 << 6) | (ntpVersion << 3) | (clientMode << 0);
			long requestTicks = System.currentTimeMillis();
			// elapsedRealtime measures the round trip independently of wall-clock changes;
			// currentTimeMillis only seeds the transmit stamp and the local receive time.
			long requestTimeMs = SystemClock.elapsedRealtime();
			writeTimestamp(buffer, transmitOffset, requestTicks);
			socket.send(request);
			DatagramPacket response = new DatagramPacket(buffer, buffer.length);
			socket.receive(response);
			long responseTicks = SystemClock.elapsedRealtime();
			long responseTimeMs = responseTicks;
			// Gives the local wall time at receipt, derived from the monotonic interval rather
			// than from a second clock read.
			long responseTicksFinal = requestTicks + (responseTimeMs - requestTimeMs);
			long originateTime = readTimestamp(buffer, originateOffset);
			long receiveTime = readTimestamp(buffer, receiveOffset);
			long transmitTime = readTimestamp(buffer, transmitOffset);
			// The delay excludes the server's processing time: 100 ms elapsed locally, with
			// receive and transmit 10 ms apart, gives 90 ms.
			long roundTripTime = (responseTimeMs - requestTimeMs) - (transmitTime - receiveTime);
			// Adds the offset ((T2 - T1) + (T3 - T4)) / 2, where T1 is the echoed originate stamp;
			// with T1 1000, T2 1550, T3 1560 and T4 1100 the offset is 505, so ntpTime becomes
			// 1605.
			long responseTicksFinalWithCorrectDelay = responseTicksFinal + (receiveTime - originateTime + transmitTime
					- responseTicksFinal) / 2;
			ntpTime = responseTicksFinalWithCorrectDelay;
			referenceElapsedTime = responseTicks;
			roundTripDelay = roundTripTime;
			return true;
		} catch (Exception e) {
			// Any failure, including a receive timeout or an unresolvable host, returns false
			// without touching the stored fields.
			return false;
		} finally {
			// The socket is closed on every path, success or failure.
			if (socket != null) {
				socket.close();
			}
		}
	}

	public long getNtpTime() {
		return ntpTime;
	}

	public long getReferenceElapsedTime() {
		return referenceElapsedTime;
	}

	public long getRoundTripDelay() {
		return roundTripDelay;
	}
}
