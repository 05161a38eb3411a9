/*
 * Computes 128-bit MD5 digests in two ways: with a block engine written out in this class, and
 * with the JDK MessageDigest. The engine keeps four state words, a bit counter and a 64-byte
 * partial block in instance fields. Each digest call resets them with initState and feeds the
 * input through updateFromStream or update, which hands each full 64-byte block to transformBlock.
 * finish then pads, appends the length and writes the state into digest. The static helpers create
 * a fresh instance per call and may turn the 16 bytes into 32 hex characters, uppercase through
 * toHexPair or lowercase in md5File and md5Hex.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * An instance holds the digest state in public fields, so two digests must not share one instance
 * at the same time; the static helpers avoid this by creating a new instance on each call.
 */
public class Md5 {

    public Md5() {
        initState();
    }

    /**
     * Turns each character into one byte with ISO-8859-1 before hashing; if that charset is
     * reported unsupported, it falls back to the platform default encoding.
     */
    public static byte[] digestBytes(String input) {
        byte[] data;
        try {
            data = input.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            data = input.getBytes();
        }
        final Md5 md5 = new Md5();
        return md5.digestArray(data);
    }

    /**
     * Uses the same byte conversion as digestBytes, then renders the 16 digest bytes as 32
     * uppercase hex characters through toHexPair; for example, a digest byte of -1 becomes "FF".
     */
    public static String digestShortHex(String input) {
        byte[] data;
        try {
            data = input.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            data = input.getBytes();
        }
        final Md5 md5 = new Md5();
        final byte[] res = md5.digestArray(data);
        String resultString = "";
        for(int i = 0; i < 16; ++i) {
            resultString += "" + toHexPair(res[i]);
        }
        return resultString;
    }

    /**
     * Resets the state, reads exactly length bytes from the stream and returns the digest; the
     * stream is not closed here. If the stream ends early or a read throws, the stack trace is
     * printed and a new 16-byte array is returned in place of a digest.
     */
    public byte[] digestStream(InputStream inputStream, long length) {
        initState();
        final boolean result = updateFromStream(inputStream, length);
        if (!result) {
            return new byte[16];
        }
        finish();
        // This is the digest field itself, so a later digest on the same instance overwrites the
        // array an earlier caller still holds.
        return digest;
    }

    /**
     * Wraps the array in a stream so it takes the same path as digestStream; a
     * ByteArrayInputStream over exactly bytes.length bytes cannot end early, so the boolean result
     * is not checked here.
     */
    public byte[] digestArray(byte[] bytes) {
        initState();
        final InputStream inputStream = new ByteArrayInputStream(bytes);
        updateFromStream(inputStream, bytes.length);
        finish();
        return digest;
    }

    /**
     * Adds totalDataRead bytes from the stream to the running hash. index is the number of bytes
     * already waiting in buffer, that is the byte count mod 64. The first partLen bytes top buffer
     * up to a full block, whole 64-byte blocks are then read into a scratch array and transformed,
     * and the remainder waits in buffer. For example, from a fresh state with 100 bytes: index is
     * 0 and partLen 64, so one block is transformed. The loop stops because 64+63 is not below
     * 100, and 36 bytes stay in buffer[0..35].
     */
    private boolean updateFromStream(InputStream inputStream, long totalDataRead) {
        final byte[] data = new byte[64];
        int index = (int)((count[0] >>> 3) & 0x3f);
        // The length is counted in bits across two words. The comparison detects the low word
        // wrapping after the add and carries into count[1], and >>> 29 adds the part of the byte
        // length that passes 32 bits once multiplied by 8.
        count[0] += (totalDataRead << 3);
        if (count[0] < totalDataRead << 3) {
            count[1]++;
        }
        count[1] += totalDataRead >>> 29;
        final int partLen = 64 - index;
        int i = 0;
        // A block is transformed only when the input can complete the pending one; otherwise all
        // bytes are appended after the current index.
        if (totalDataRead >= partLen) {
            final byte[] bytesFromStream = new byte[partLen];
            try {
                readFully(inputStream, bytesFromStream, 0, partLen);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            copyBytes(buffer, bytesFromStream, index, 0, partLen);

            transformBlock(buffer);

            for (i = partLen; i + 63 < totalDataRead; i += 64) {
                try {
                    readFully(inputStream, data, 0, 64);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                transformBlock(data);
            }
            // Whatever is left after the whole blocks starts a new block, so it is stored from
            // buffer position 0.
            index = 0;
        } else {
            i = 0;
        }

        // noDataBytes is below 64 in either branch; when totalDataRead is 0 it is 0 and nothing is
        // read.
        final int noDataBytes = (int)(totalDataRead - i);
        final byte[] bytesFromStream = new byte[noDataBytes];
        try {
            readFully(inputStream, bytesFromStream, 0, noDataBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        copyBytes(buffer, bytesFromStream, index, 0, noDataBytes);
        return true;
    }

    /**
     * A single InputStream.read may return fewer bytes than asked, so this loops until len bytes
     * have arrived. It throws EOFException if the stream ends first, and a read that returns 0
     * simply repeats.
     */
    private static void readFully(InputStream in, byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            final int n = in.read(b, off, len);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
            len -= n;
        }
    }

    /**
     * Clears the bit count and loads the fixed starting values of the four state words. buffer and
     * digest are not cleared: buffer is written from index 0 before it is transformed, and finish
     * rewrites all of digest.
     */
    private void initState() {
        count[0] = count[1] = 0L;

        state[0] = 1732584193L;
        state[1] = 4023233417L;
        state[2] = 2562383102L;
        state[3] = 271733878L;
    }

    /**
     * Array form of updateFromStream, used by finish for the padding and length bytes. It uses the
     * same index, carry and block logic, but copies block bytes from data at offset i instead of
     * reading a stream. parDataTotal must not exceed data.length.
     */
    private void update(byte[] data, int parDataTotal) {
        byte[] tmpData = new byte[64];

        int index = (int)((this.count[0] >>> 3) & 63L);
        this.count[0] += parDataTotal << 3;
        if(this.count[0] < parDataTotal << 3) {
            ++this.count[1];
        }

        this.count[1] += parDataTotal >>> 29;
        int partLen = 64 - index;
        int i = 0;
        if(parDataTotal >= partLen) {
            this.copyBytes(this.buffer, data, index, 0, partLen);
            this.transformBlock(this.buffer);

            for(i = partLen; i + 63 < parDataTotal; i += 64) {
                this.copyBytes(tmpData, data, 0, i, 64);
                this.transformBlock(tmpData);
            }

            index = 0;
        } else {
            i = 0;
        }

        this.copyBytes(this.buffer, data, index, i, parDataTotal - i);
    }

    /**
     * Copies one element at a time; an index out of range surfaces as
     * ArrayIndexOutOfBoundsException.
     */
    private void copyBytes(byte[] dst, byte[] src, int dstIndex, int scrIndex, int sizeToCopy) {
        for(int idx = 0; idx < sizeToCopy; ++idx) {
            dst[dstIndex + idx] = src[scrIndex + idx];
        }
    }

    /**
     * Closes the hash. padLen brings the buffered byte count to 56 mod 64, which leaves exactly 8
     * bytes for the length, so padLen ranges from 1 to 64. For example, after 100 bytes index is
     * 36 and padLen is 20, which fills bytes 36..55; the 8 length bytes then reach byte 63 and
     * trigger the last transform. At index 60 padLen is 60, which runs into a second block.
     */
    private void finish() {
        byte[] bits = new byte[8];
        // The length is captured before padding because update(PADDING, ...) advances count
        // itself. The low 32 bits of count[0] and then of count[1] are written, each with the
        // least significant byte first.
        encodeLittleEndian(bits, this.count, 8);
        int index = (int)(this.count[0] >>> 3) & 63;
        int padLen = index < 56?56 - index:120 - index;
        this.update(PADDING, padLen);
        this.update(bits, 8);
        encodeLittleEndian(this.digest, this.state, 16);
    }

    /**
     * Mixes one 64-byte block into state. The block becomes 16 little-endian words, then 64 steps
     * run in four rounds of 16; each round has its own bit function, word order and rotation
     * amounts, and the four working values swap roles at every step. The results are added to
     * state rather than assigned, so each block builds on all earlier ones.
     */
    private void transformBlock(byte[] buf) {
        long bufferA = this.state[0];
        long bufferB = this.state[1];
        long bufferC = this.state[2];
        long bufferD = this.state[3];
        long[] x = new long[16];
        this.decodeLittleEndian(x, buf, 64);
        bufferA = this.roundOne(bufferA, bufferB, bufferC, bufferD, x[0], 7L, 3614090360L);
        bufferD = this.roundOne(bufferD, bufferA, bufferB, bufferC, x[1], 12L, 3905402710L);
        bufferC = this.roundOne(bufferC, bufferD, bufferA, bufferB, x[2], 17L, 606105819L);
        bufferB = this.roundOne(bufferB, bufferC, bufferD, bufferA, x[3], 22L, 3250441966L);
        bufferA = this.roundOne(bufferA, bufferB, bufferC, bufferD, x[4], 7L, 4118548399L);
        bufferD = this.roundOne(bufferD, bufferA, bufferB, bufferC, x[5], 12L, 1200080426L);
        bufferC = this.roundOne(bufferC, bufferD, bufferA, bufferB, x[6], 17L, 2821735955L);
        bufferB = this.roundOne(bufferB, bufferC, bufferD, bufferA, x[7], 22L, 4249261313L);
        bufferA = this.roundOne(bufferA, bufferB, bufferC, bufferD, x[8], 7L, 1770035416L);
        bufferD = this.roundOne(bufferD, bufferA, bufferB, bufferC, x[9], 12L, 2336552879L);
        bufferC = this.roundOne(bufferC, bufferD, bufferA, bufferB, x[10], 17L, 4294925233L);
        bufferB = this.roundOne(bufferB, bufferC, bufferD, bufferA, x[11], 22L, 2304563134L);
        bufferA = this.roundOne(bufferA, bufferB, bufferC, bufferD, x[12], 7L, 1804603682L);
        bufferD = this.roundOne(bufferD, bufferA, bufferB, bufferC, x[13], 12L, 4254626195L);
        bufferC = this.roundOne(bufferC, bufferD, bufferA, bufferB, x[14], 17L, 2792965006L);
        bufferB = this.roundOne(bufferB, bufferC, bufferD, bufferA, x[15], 22L, 1236535329L);
        bufferA = this.roundTwo(bufferA, bufferB, bufferC, bufferD, x[1], 5L, 4129170786L);
        bufferD = this.roundTwo(bufferD, bufferA, bufferB, bufferC, x[6], 9L, 3225465664L);
        bufferC = this.roundTwo(bufferC, bufferD, bufferA, bufferB, x[11], 14L, 643717713L);
        bufferB = this.roundTwo(bufferB, bufferC, bufferD, bufferA, x[0], 20L, 3921069994L);
        bufferA = this.roundTwo(bufferA, bufferB, bufferC, bufferD, x[5], 5L, 3593408605L);
        bufferD = this.roundTwo(bufferD, bufferA, bufferB, bufferC, x[10], 9L, 38016083L);
        bufferC = this.roundTwo(bufferC, bufferD, bufferA, bufferB, x[15], 14L, 3634488961L);
        bufferB = this.roundTwo(bufferB, bufferC, bufferD, bufferA, x[4], 20L, 3889429448L);
        bufferA = this.roundTwo(bufferA, bufferB, bufferC, bufferD, x[9], 5L, 568446438L);
        bufferD = this.roundTwo(bufferD, bufferA, bufferB, bufferC, x[14], 9L, 3275163606L);
        bufferC = this.roundTwo(bufferC, bufferD, bufferA, bufferB, x[3], 14L, 4107603335L);
        bufferB = this.roundTwo(bufferB, bufferC, bufferD, bufferA, x[8], 20L, 1163531501L);
        bufferA = this.roundTwo(bufferA, bufferB, bufferC, bufferD, x[13], 5L, 2850285829L);
        bufferD = this.roundTwo(bufferD, bufferA, bufferB, bufferC, x[2], 9L, 4243563512L);
        bufferC = this.roundTwo(bufferC, bufferD, bufferA, bufferB, x[7], 14L, 1735328473L);
        bufferB = this.roundTwo(bufferB, bufferC, bufferD, bufferA, x[12], 20L, 2368359562L);
        bufferA = this.roundThree(bufferA, bufferB, bufferC, bufferD, x[5], 4L, 4294588738L);
        bufferD = this.roundThree(bufferD, bufferA, bufferB, bufferC, x[8], 11L, 2272392833L);
        bufferC = this.roundThree(bufferC, bufferD, bufferA, bufferB, x[11], 16L, 1839030562L);
        bufferB = this.roundThree(bufferB, bufferC, bufferD, bufferA, x[14], 23L, 4259657740L);
        bufferA = this.roundThree(bufferA, bufferB, bufferC, bufferD, x[1], 4L, 2763975236L);
        bufferD = this.roundThree(bufferD, bufferA, bufferB, bufferC, x[4], 11L, 1272893353L);
        bufferC = this.roundThree(bufferC, bufferD, bufferA, bufferB, x[7], 16L, 4139469664L);
        bufferB = this.roundThree(bufferB, bufferC, bufferD, bufferA, x[10], 23L, 3200236656L);
        bufferA = this.roundThree(bufferA, bufferB, bufferC, bufferD, x[13], 4L, 681279174L);
        bufferD = this.roundThree(bufferD, bufferA, bufferB, bufferC, x[0], 11L, 3936430074L);
        bufferC = this.roundThree(bufferC, bufferD, bufferA, bufferB, x[3], 16L, 3572445317L);
        bufferB = this.roundThree(bufferB, bufferC, bufferD, bufferA, x[6], 23L, 76029189L);
        bufferA = this.roundThree(bufferA, bufferB, bufferC, bufferD, x[9], 4L, 3654602809L);
        bufferD = this.roundThree(bufferD, bufferA, bufferB, bufferC, x[12], 11L, 3873151461L);
        bufferC = this.roundThree(bufferC, bufferD, bufferA, bufferB, x[15], 16L, 530742520L);
        bufferB = this.roundThree(bufferB, bufferC, bufferD, bufferA, x[2], 23L, 3299628645L);
        bufferA = this.roundFour(bufferA, bufferB, bufferC, bufferD, x[0], 6L, 4096336452L);
        bufferD = this.roundFour(bufferD, bufferA, bufferB, bufferC, x[7], 10L, 1126891415L);
        bufferC = this.roundFour(bufferC, bufferD, bufferA, bufferB, x[14], 15L, 2878612391L);
        bufferB = this.roundFour(bufferB, bufferC, bufferD, bufferA, x[5], 21L, 4237533241L);
        bufferA = this.roundFour(bufferA, bufferB, bufferC, bufferD, x[12], 6L, 1700485571L);
        bufferD = this.roundFour(bufferD, bufferA, bufferB, bufferC, x[3], 10L, 2399980690L);
        bufferC = this.roundFour(bufferC, bufferD, bufferA, bufferB, x[10], 15L, 4293915773L);
        bufferB = this.roundFour(bufferB, bufferC, bufferD, bufferA, x[1], 21L, 2240044497L);
        bufferA = this.roundFour(bufferA, bufferB, bufferC, bufferD, x[8], 6L, 1873313359L);
        bufferD = this.roundFour(bufferD, bufferA, bufferB, bufferC, x[15], 10L, 4264355552L);
        bufferC = this.roundFour(bufferC, bufferD, bufferA, bufferB, x[6], 15L, 2734768916L);
        bufferB = this.roundFour(bufferB, bufferC, bufferD, bufferA, x[13], 21L, 1309151649L);
        bufferA = this.roundFour(bufferA, bufferB, bufferC, bufferD, x[4], 6L, 4149444226L);
        bufferD = this.roundFour(bufferD, bufferA, bufferB, bufferC, x[11], 10L, 3174756917L);
        bufferC = this.roundFour(bufferC, bufferD, bufferA, bufferB, x[2], 15L, 718787259L);
        bufferB = this.roundFour(bufferB, bufferC, bufferD, bufferA, x[9], 21L, 3951481745L);
        // Only the low 32 bits of each state word matter; the higher bits from these long
        // additions are dropped by encodeLittleEndian and by the int casts in the round steps.
        state[0] += bufferA;
        state[1] += bufferB;
        state[2] += bufferC;
        state[3] += bufferD;
    }

    /**
     * One step: f(B,C,D) + x + constant + A, truncated to 32 bits, rotated left by shiftLC, plus
     * B. The two shifted parts never share a set bit, so + acts as |; with shiftLC 7, tmp >>> 25
     * brings the top 7 bits to the bottom. The result may carry bits above 32, which later int
     * casts discard.
     */
    private long roundOne(long buffA, long buffB, long buffC, long buffD, long bufX, long shiftLC, long KLPlusAI) {
        int tmp = (int)(this.funcF(buffB, buffC, buffD) + bufX + KLPlusAI + buffA);
        return (long)((tmp >>> (int)(32L - shiftLC)) + (tmp << (int)shiftLC)) + buffB;
    }

    /**
     * Same step shape as roundOne, using funcG.
     */
    private long roundTwo(long buffA, long buffB, long buffC, long buffD, long bufX, long shiftLC, long KLPlusAI) {
        int tmp = (int)(this.funcG(buffB, buffC, buffD) + bufX + KLPlusAI + buffA);
        return (long)((tmp >>> (int)(32L - shiftLC)) + (tmp << (int)shiftLC)) + buffB;
    }

    /**
     * Same step shape as roundOne, using funcH.
     */
    private long roundThree(long buffA, long buffB, long buffC, long buffD, long bufX, long shiftLC, long KLPlusAI) {
        int tmp = (int)(this.funcH(buffB, buffC, buffD) + bufX + KLPlusAI + buffA);
        return (long)((tmp >>> (int)(32L - shiftLC)) + (tmp << (int)shiftLC)) + buffB;
    }

    /**
     * Same step shape as roundOne, using funcI.
     */
    private long roundFour(long buffA, long buffB, long buffC, long buffD, long bufX, long shiftLC, long KLPlusAI) {
        int tmp = (int)(this.funcI(buffB, buffC, buffD) + bufX + KLPlusAI + buffA);
        return (long)((tmp >>> (int)(32L - shiftLC)) + (tmp << (int)shiftLC)) + buffB;
    }

    /**
     * For each bit, takes C where B is 1 and D where B is 0; ~ also sets bits above 32, which the
     * caller's int cast drops.
     */
    private long funcF(long buffB, long buffC, long buffD) {
        return buffB & buffC | (~buffB) & buffD;
    }

    /**
     * For each bit, takes B where D is 1 and C where D is 0.
     */
    private long funcG(long buffB, long buffC, long buffD) {
        return buffB & buffD | buffC & (~buffD);
    }

    /**
     * For each bit, gives the parity of the three inputs.
     */
    private long funcH(long buffB, long buffC, long buffD) {
        return buffB ^ buffC ^ buffD;
    }

    /**
     * XORs C with B OR the inverse of D; the inverted high bits of D are again dropped by the int
     * cast.
     */
    private long funcI(long buffB, long buffC, long buffD) {
        return buffC ^ (buffB | (~buffD));
    }

    /**
     * Writes byteLength / 4 words, each as its low 32 bits with the least significant byte first;
     * for example, 0x04030201 becomes bytes 01 02 03 04. byteLength is expected to be a multiple
     * of 4.
     */
    private void encodeLittleEndian(byte[] output, long[] input, int byteLength) {
        int i = 0;

        for(int j = 0; j < byteLength; j += 4) {
            output[j] = (byte)(input[i] & 255L);
            output[j + 1] = (byte)((input[i] >>> 8) & 255L);
            output[j + 2] = (byte)((input[i] >>> 16) & 255L);
            output[j + 3] = (byte)((input[i] >>> 24) & 255L);
            ++i;
        }

    }

    /**
     * Reverses encodeLittleEndian: every four bytes become one word, so bytes 01 02 03 04 give
     * 0x04030201. unsignedByte is needed because a raw byte such as -128 would sign-extend and set
     * every higher bit of the word.
     */
    private void decodeLittleEndian(long[] output, byte[] input, int byteLength) {
        int i = 0;

        for(int j = 0; j < byteLength; j += 4) {
            output[i] = unsignedByte(input[j]) | unsignedByte(input[j + 1]) << 8 | unsignedByte(input[j + 2]) << 16 | unsignedByte(input[j + 3]) << 24;
            ++i;
        }

    }

    public static final int SHIFT_5 = 5;
    public static final int SHIFT_6 = 6;
    public static final int SHIFT_7 = 7;
    public static final int SHIFT_9 = 9;
    public static final int SHIFT_10 = 10;
    public static final int SHIFT_11 = 11;
    public static final int SHIFT_12 = 12;
    public static final int SHIFT_14 = 14;
    public static final int SHIFT_15 = 15;
    public static final int SHIFT_16 = 16;
    public static final int SHIFT_17 = 17;
    public static final int SHIFT_20 = 20;
    public static final int SHIFT_21 = 21;
    public static final int SHIFT_22 = 22;
    public static final int SHIFT_23 = 23;
    public static final int SHIFT_4 = 4;
    /**
     * The four running hash words, reset by initState and updated after each block.
     */
    public long[] state = new long[4];
    /**
     * Total input length in bits: the low word is in count[0] and the carry in count[1].
     */
    public long[] count = new long[2];
    /**
     * Bytes of the current incomplete block; only positions below the buffered count hold input.
     */
    public byte[] buffer = new byte[64];
    /**
     * Output of finish, returned as is by digestStream and digestArray.
     */
    public byte[] digest = new byte[16];
    /**
     * Source of padding for finish: one byte with only its top bit set, followed by zeros; at most
     * 64 bytes are taken.
     */
    public static final byte[] PADDING = new byte[] { 
        -128,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0, 
            0,    0,    0,    0,    0,    0,    0,    0 };

    /**
     * Creates a fresh instance for each call, so concurrent callers share no state; it fails the
     * same way as digestStream.
     */
    public static byte[] digestOf(final InputStream inputStream, final long fullLength) {
        return new Md5().digestStream(inputStream, fullLength);
    }

    public static byte[] digestOfArray(byte[] input) {
        return new Md5().digestArray(input);
    }

    /**
     * Widens a byte to the range 0..255; -128 becomes 128, where a plain cast would keep -128.
     */
    public static long unsignedByte(byte value) {
        return value < 0?value & 255:value;
    }

    public String hexDigest;

    /**
     * Gives two uppercase hex digits for a byte. The & 15 after >>> 4 is needed because the byte
     * is first sign-extended to int: -1 gives 0x0FFFFFFF after the shift, which masks to 15, so
     * the result is "FF".
     */
    public static String toHexPair(byte aByte) {
        char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] sb = new char[]{hex[aByte >>> 4 & 15], hex[aByte & 15]};
        return new String(sb);
    }


    /**
     * Generates the md5 hash of the given file
     * returns the hash as a string with hex character
     * @param f file to hash
     * @return Md5 hash as string in hex characters
     * @throws java.io.FileNotFoundException
     */
    public static String md5File(final File f) throws FileNotFoundException{
        // Opened before the try, so a missing file throws FileNotFoundException to the caller
        // instead of making the method return null.
        final FileInputStream fileInputStream = new FileInputStream(f); //input stream
        final byte dataBytes[] = new byte[1024]; // stores the next 1024 bytes in the stream
        int numberOfBytesReadSoFar = 0;
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // read returns the number of bytes it actually filled, which can be under 1024, so
            // only that many are hashed.
            while ((numberOfBytesReadSoFar = fileInputStream.read (dataBytes,0,1024))!= -1){ //while there is data step through the stream
                messageDigest.update(dataBytes, 0, numberOfBytesReadSoFar);
            }
            fileInputStream.close();
            final byte messageDigestBytes[] = messageDigest.digest();
            final char str[] = new char[32];
            int index = 0;
            for (int i = 0; i < 16; i++) {
                final byte byteDigitAtLocationI = messageDigestBytes[i];
                // Lowercase hex, high nibble first; a byte 0x3c gives "3c".
                str[index++] = hexDigits[byteDigitAtLocationI >>> 4 & 0xf];
                str[index++] = hexDigits[byteDigitAtLocationI & 0xf];
            }
            return new String(str);
        }
        catch (Exception e) {
            // Any other failure, such as a read error, is printed, and the method then returns
            // null.
            e.printStackTrace();
        } finally {
            // Runs on every path, including after the explicit close on success.
            StreamUtils.closeQuietly(fileInputStream);
        }
        return null;
    }


    /**
     * Returns the 32-character lowercase hex of the JDK MD5 digest of data; if the lookup or the
     * hashing throws, the stack trace is printed and null is returned.
     */
    public static String md5Hex(final byte[] data) {
        final String resultString;
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            final byte messageDigestBytes[] = messageDigest.digest();
            final char str[] = new char[32];
            int index = 0;
            for (int i = 0; i < 16; i++) {
                final byte byteDigitAtLocationI = messageDigestBytes[i];
                str[index++] = hexDigits[byteDigitAtLocationI >>> 4 & 0xf];
                str[index++] = hexDigits[byteDigitAtLocationI & 0xf];
            }
            resultString = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resultString;
    }

    /**
     * Uppercase hex like digestShortHex, but for raw bytes, and hashed by this class's own engine
     * rather than by MessageDigest.
     */
    public static String hexOfDigest(byte[] input) {
        final Md5 mdFiveObject = new Md5();
        final byte[] res = mdFiveObject.digestArray (input);
        String resultString = "";
        for(int i = 0; i < 16; ++i) {
            resultString += "" + toHexPair(res[i]);
        }
        return resultString;
    }
}
