/*
 * Reads UPC-E barcodes from one row of bits, as a BarcodeReaderBase reader. decodeMiddle decodes
 * six digits and records which pattern set each digit matched. From that bit pattern,
 * addSystemAndCheckDigit derives the leading number-system digit and the trailing check digit.
 * decodeEnd locates the closing guard. checkChecksum expands the code to UPC-A form before the
 * base class verifies it.
 */
package com.fenrano.api;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class UPCEReader extends BarcodeReaderBase
{
    /**
     * Six single-unit elements form the end guard that decodeEnd searches for.
     */
    public static final int[] UNIT_WIDTHS = {1, 1, 1, 1, 1, 1};
    
    // Parity pattern of the six digits, by number system (row) and check digit (column)
    public static final int[][] PARITY_TABLE = {{0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25}, {0x07, 0x0B, 0xD, 0xE, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};
    
    /**
     * Scratch space for the four element widths of one digit, reused on every call, so one
     * instance cannot decode on two threads at once.
     */
    public final int[] counters = new int[4];
    
    @Override
    public int[] decodeEnd(final BitArray row, final int rowStartIndex)
            throws NotFoundException
    {
        return BarcodeReaderBase.findGuardPattern(row, rowStartIndex, true, UPCEReader.UNIT_WIDTHS);
    }

    @Override
    public int decodeMiddle(final BitArray row, final int[] startRange,
                       final StringBuilder result) throws NotFoundException
    {
        final int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        final int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // Stops after six digits or at the end of the row. bestMatch % 10 is the digit, and a
        // match of 10 or more sets bit 5 - x, so the first digit maps to bit 5 and the sixth to
        // bit 0.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            final int bestMatch = BarcodeReaderBase.decodeDigit(row, counters, rowOffset, BarcodeReaderBase.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            // Advances past the digit by the summed widths that decodeDigit left in counters.
            for (final int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // Throws NotFoundException when the collected bits match no table entry.
        UPCEReader.addSystemAndCheckDigit(result, lgPatternFound);

        return rowOffset;
    }
    
    /**
     * Searches number system 0, then 1. The first entry equal to lgPatternFound supplies the
     * prefixed digit (its row) and the appended check digit (its column), turning six digits into
     * eight.
     */
    public static void addSystemAndCheckDigit(final StringBuilder result,
                                                      final int lgPatternFound) throws NotFoundException
    {
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == UPCEReader.PARITY_TABLE[numSys][d]) {
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
    
    @Override
    public BarcodeFormat getBarcodeFormat()
    {
        return BarcodeFormat.UPC_E;
    }
    
    // Expands a UPC-E code to its full UPC-A form
    public static String expandUpcE(final String upce)
    {
        final char[] buf = new char[6];
        // Expects at least seven characters: the number-system digit, then six digits, optionally
        // followed by the check digit at index 7.
        upce.getChars(1, 7, buf, 0);
        final StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        final char lastChar = buf[5];
        // The sixth digit decides where zeros are inserted. For middle digits 123450, the last
        // digit 0 gives 12 + 0 + 0000 + 345, so with system digit 0 the result is 01200000345.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(buf, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(buf, 2, 3);
                break;
            case '3':
                // Copies three digits, then five zeros, then digits four and five.
                result.append(buf, 0, 3);
                result.append("00000");
                result.append(buf, 3, 2);
                break;
            case '4':
                // Copies four digits, then five zeros, then the fifth digit.
                result.append(buf, 0, 4);
                result.append("00000");
                result.append(buf[4]);
                break;
            default:
                // Copies five digits, then four zeros, then the last digit itself, so 123456
                // becomes 12345 0000 6.
                result.append(buf, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // A check digit, when present, is copied unchanged, for 12 characters in all.
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }
    
    @Override
    public boolean checkChecksum(final String s) throws FormatException
    {
        // Expands first, because the inherited check works on the UPC-A form.
        return super.checkChecksum(UPCEReader.expandUpcE(s));
    }
}
