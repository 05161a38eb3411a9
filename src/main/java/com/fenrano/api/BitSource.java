/*
 * Reads a byte array as a stream of bits, taking the high bit of each byte first. bytePos is the
 * byte being read and bitPos is how many of its high bits are already used (0 to 7); readBits
 * moves both forward.
 */
package com.fenrano.api;

public final class BitSource {
    public final byte[] data;

    public int bitPos;
    public int bytePos;

    public BitSource(byte[] data) {
        this.data = data;
    }

    /**
     * E.g. 4 bytes with bytePos 1 and bitPos 3 leave 3*8-3 = 21 bits.
     */
    public int remainingBits() {
        return (this.data.length - this.bytePos) * 8 - this.bitPos;
    }

    public int getBitPos() {
        return this.bitPos;
    }

    public int getBytePos() {
        return this.bytePos;
    }

    public int readBits(int numBits) {
        // Only counts of 1 to 32 bits that fit in what remains are read; any other count throws
        // with the count as the message.
        if (numBits > 0 && numBits <= 32 && numBits <= this.remainingBits()) {
            int result = 0;
            int bitsLeft;
            int mask;
            int value;
            int current;
            int toRead;
            // A partly used byte is finished first: with bitPos 3, mask 31 keeps its low 5 bits.
            if (this.bitPos > 0) {
                bitsLeft = 8 - this.bitPos;
                toRead = numBits < bitsLeft ? numBits : bitsLeft;
                mask = 255 >> 8 - toRead << bitsLeft - toRead;
                value = (this.data[this.bytePos] & mask) >> bitsLeft - toRead;
                numBits -= toRead;
                this.bitPos += toRead;
                if (this.bitPos == 8) {
                    this.bitPos = 0;
                    ++this.bytePos;
                }

                current = value;
            } else {
                current = 0;
            }

            result = current;
            if (numBits > 0) {
                // Whole bytes follow, eight bits at a time; & 255 stops a negative byte from
                // spreading its sign bits into result.
                for(result = current; numBits >= 8; numBits -= 8) {
                    result = result << 8 | this.data[this.bytePos] & 255;
                    ++this.bytePos;
                }

                // A tail of n bits takes the high n bits of the next byte, e.g. 2 bits use mask
                // 0xC0 shifted right by 6, and bitPos is left at n.
                if (numBits > 0) {
                    bitsLeft = 8 - numBits;
                    mask = 255 >> bitsLeft << bitsLeft;
                    value = result << numBits;
                    current = this.data[this.bytePos];
                    this.bitPos += numBits;
                    result = (current & mask) >> bitsLeft | value;
                }
            }

            return result;
        } else {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
    }
}
