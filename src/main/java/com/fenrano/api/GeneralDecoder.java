package com.fenrano.api;

import java.util.HashMap;
import java.util.Map;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Decodes the general-purpose data of an RSS Expanded (GS1 DataBar Expanded) symbol: runs of
 * numeric, alphanumeric and ISO/IEC 646 characters with latches between them and FNC1 between
 * fields. The characters are then split into "(AI)data" fields by their GS1 application
 * identifiers. Digit pairs come as DecodedNumeric (10 stands for FNC1), characters as DecodedChar
 * ('$' stands for FNC1) and decoded fields as DecodedInformation (a code is a digit left over after an
 * FNC1); the value of each is the bit position after it.
 */
public final class GeneralDecoder {

    private static final int NUMERIC = 0;
    private static final int ALPHA = 1;
    private static final int ISO_IEC_646 = 2;

    private static final int FNC1_DIGIT = 10;
    private static final char FNC1_CHAR = '$';

    // Eight-bit ISO/IEC 646 codes 232 to 252
    private static final String ISO_PUNCTUATION = "!\"%&'()*+,-./:;<=>?_ ";
    // Six-bit alphanumeric codes 58 to 62
    private static final String ALPHA_PUNCTUATION = "*,-./";

    /**
     * GS1 application identifiers: the AI, then "=" and a fixed data length or "~" and a maximum
     * one. An AI written with "+" takes one more digit (a decimal point position).
     */
    private static final String AI_TABLE =
            "00=18 01=14 02=14 10~20 11=6 12=6 13=6 15=6 16=6 17=6 20=2 21~20 22~29 30~8 37~8 "
            + "235~28 240~30 241~30 242~6 243~20 250~30 251~30 253~30 254~20 255~25 400~30 401~30 "
            + "402=17 403~30 410=13 411=13 412=13 413=13 414=13 415=13 416=13 417=13 420~20 421~15 "
            + "422=3 423~15 424=3 425~15 426=3 427~3 710~20 711~20 712~20 713~20 714~20 715~20 "
            + "390+~15 391+~18 392+~15 393+~18 394+=4 395+=6 703+~30 723+~30 "
            + "4300~35 4301~35 4302~70 4303~70 4304~70 4305~70 4306~70 4307=2 4308~30 4309=20 "
            + "4310~35 4311~35 4312~70 4313~70 4314~70 4315~70 4316~70 4317=2 4318~20 4319~30 "
            + "4320~35 4321=1 4322=1 4323=1 4324=10 4325=10 4326=6 7001=13 7002~30 7003=10 7004~4 "
            + "7005~12 7006=6 7007~12 7008~3 7009~10 7010~2 7011~10 7020~20 7021~20 7022~20 7023~30 "
            + "7040=4 7240~20 8001=14 8002~20 8003~30 8004~30 8005=6 8006=18 8007~34 8008~12 8009~50 "
            + "8010~30 8011~12 8012~20 8013~25 8017=18 8018=18 8019~10 8020~25 8026=18 8100=6 "
            + "8101=10 8102=2 8110~70 8111=4 8112~70 8200~70";

    // AI prefix -> {AI length, data length, 1 if the data length is a maximum}
    private static final Map<String, int[]> AIS = new HashMap<String, int[]>();

    static {
        for (String entry : AI_TABLE.split(" ")) {
            int sep = Math.max(entry.indexOf('='), entry.indexOf('~'));
            boolean plusDigit = entry.charAt(sep - 1) == '+';
            String prefix = entry.substring(0, plusDigit ? sep - 1 : sep);
            int length = Integer.parseInt(entry.substring(sep + 1));
            AIS.put(prefix, new int[]{plusDigit ? 4 : prefix.length(), length, entry.charAt(sep) == '~' ? 1 : 0});
        }
        // company internal information
        for (int ai = 90; ai <= 99; ai++) {
            AIS.put(String.valueOf(ai), new int[]{2, ai == 90 ? 30 : 90, 1});
        }
        // trade measures: the fourth digit is the decimal point position
        int[][] measures = {{310, 316}, {320, 337}, {340, 357}, {360, 369}};
        for (int[] range : measures) {
            for (int ai = range[0]; ai <= range[1]; ai++) {
                AIS.put(String.valueOf(ai), new int[]{4, 6, 0});
            }
        }
    }

    public final BitArray information;
    private final StringBuilder buffer = new StringBuilder();
    private int position;
    // The encodation mode carries over from one field to the next.
    private int mode = NUMERIC;

    public GeneralDecoder(BitArray information) {
        this.information = information;
    }

    /**
     * The value of the bits pos to pos + bits - 1, the first bit the highest.
     */
    public int extractNumericValue(int pos, int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (information.get(pos + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    /**
     * Decodes the fields from initialPosition to the end of the data, appends them to buff as
     * "(AI)data" and returns the text of buff.
     */
    public String decodeAll(StringBuilder buff, int initialPosition) throws NotFoundException, FormatException {
        int pos = initialPosition;
        String remaining = null;
        while (true) {
            DecodedInformation field = decodeField(pos, remaining);
            String parsed = parseFields(field.getMessage());
            if (parsed != null) {
                buff.append(parsed);
            }
            remaining = field.isCodeSet() ? String.valueOf(field.getCode()) : null;
            if (pos == field.getValue()) {
                break;
            }
            pos = field.getValue();
        }
        return buff.toString();
    }

    private DecodedInformation decodeField(int pos, String remaining) throws FormatException {
        buffer.setLength(0);
        if (remaining != null) {
            buffer.append(remaining);
        }
        position = pos;
        DecodedInformation last = parseBlocks();
        if (last != null && last.isCodeSet()) {
            return new DecodedInformation(position, buffer.toString(), last.getCode());
        }
        return new DecodedInformation(position, buffer.toString());
    }

    /**
     * Parses blocks until an FNC1 ends the field (the result), or until a block neither moves on
     * nor ends the field (null).
     */
    private DecodedInformation parseBlocks() throws FormatException {
        while (true) {
            int start = position;
            DecodedInformation result;
            if (mode == ALPHA) {
                result = parseAlphaBlock();
            } else if (mode == ISO_IEC_646) {
                result = parseIsoIec646Block();
            } else {
                result = parseNumericBlock();
            }
            if (result != null || start == position) {
                return result;
            }
        }
    }

    private DecodedInformation parseNumericBlock() throws FormatException {
        while (isStillNumeric(position)) {
            DecodedNumeric pair = decodeNumeric(position);
            position = pair.getValue();
            if (pair.firstIsTen()) {
                if (pair.secondIsTen()) {
                    return new DecodedInformation(position, buffer.toString());
                }
                return new DecodedInformation(position, buffer.toString(), pair.getSecond());
            }
            buffer.append(pair.getFirst());
            if (pair.secondIsTen()) {
                return new DecodedInformation(position, buffer.toString());
            }
            buffer.append(pair.getSecond());
        }
        if (isNumericToAlphaLatch(position)) {
            mode = ALPHA;
            position += 4;
        }
        return null;
    }

    private DecodedInformation parseIsoIec646Block() throws FormatException {
        while (isStillIsoIec646(position)) {
            DecodedChar token = decodeIsoIec646(position);
            position = token.getValue();
            if (token.isDollar()) {
                return new DecodedInformation(position, buffer.toString());
            }
            buffer.append(token.getSymbol());
        }
        latchFromAlphaOrIso(ALPHA);
        return null;
    }

    private DecodedInformation parseAlphaBlock() {
        while (isStillAlpha(position)) {
            DecodedChar token = decodeAlphanumeric(position);
            position = token.getValue();
            if (token.isDollar()) {
                return new DecodedInformation(position, buffer.toString());
            }
            buffer.append(token.getSymbol());
        }
        latchFromAlphaOrIso(ISO_IEC_646);
        return null;
    }

    /**
     * After an alphanumeric or ISO/IEC 646 run: 000 latches to numeric, 00100 to other, the mode
     * that the 5-bit latch switches to.
     */
    private void latchFromAlphaOrIso(int other) {
        if (isToNumericLatch(position)) {
            position += 3;
            mode = NUMERIC;
        } else if (isAlphaIsoLatch(position)) {
            position = Math.min(position + 5, information.getSize());
            mode = other;
        }
    }

    private boolean isStillNumeric(int pos) {
        // Seven bits make a digit pair; near the end four bits make one digit. An all-zero start
        // is a latch instead.
        if (pos + 7 > information.getSize()) {
            return pos + 4 <= information.getSize();
        }
        for (int i = pos; i < pos + 4; i++) {
            if (information.get(i)) {
                return true;
            }
        }
        return false;
    }

    private DecodedNumeric decodeNumeric(int pos) throws FormatException {
        int size = information.getSize();
        if (pos + 7 > size) {
            int numeric = extractNumericValue(pos, 4);
            if (numeric == 0) {
                return new DecodedNumeric(size, FNC1_DIGIT, FNC1_DIGIT);
            }
            return new DecodedNumeric(size, numeric - 1, FNC1_DIGIT);
        }
        int numeric = extractNumericValue(pos, 7) - 8;
        return new DecodedNumeric(pos + 7, numeric / 11, numeric % 11);
    }

    private boolean isStillIsoIec646(int pos) {
        int size = information.getSize();
        if (pos + 5 > size) {
            return false;
        }
        int five = extractNumericValue(pos, 5);
        if (five >= 5 && five < 16) {
            return true;
        }
        if (pos + 7 > size) {
            return false;
        }
        int seven = extractNumericValue(pos, 7);
        if (seven >= 64 && seven < 116) {
            return true;
        }
        if (pos + 8 > size) {
            return false;
        }
        int eight = extractNumericValue(pos, 8);
        return eight >= 232 && eight < 253;
    }

    private DecodedChar decodeIsoIec646(int pos) throws FormatException {
        int five = extractNumericValue(pos, 5);
        if (five == 15) {
            return new DecodedChar(pos + 5, FNC1_CHAR);
        }
        if (five >= 5 && five < 15) {
            return new DecodedChar(pos + 5, (char) ('0' + five - 5));
        }
        int seven = extractNumericValue(pos, 7);
        if (seven >= 64 && seven < 90) {
            return new DecodedChar(pos + 7, (char) (seven + 1));
        }
        if (seven >= 90 && seven < 116) {
            return new DecodedChar(pos + 7, (char) (seven + 7));
        }
        int index = extractNumericValue(pos, 8) - 232;
        if (index < 0 || index >= ISO_PUNCTUATION.length()) {
            throw FormatException.getFormatInstance();
        }
        return new DecodedChar(pos + 8, ISO_PUNCTUATION.charAt(index));
    }

    private boolean isStillAlpha(int pos) {
        if (pos + 5 > information.getSize()) {
            return false;
        }
        int five = extractNumericValue(pos, 5);
        if (five >= 5 && five < 16) {
            return true;
        }
        if (pos + 6 > information.getSize()) {
            return false;
        }
        int six = extractNumericValue(pos, 6);
        return six >= 16 && six < 63;
    }

    private DecodedChar decodeAlphanumeric(int pos) {
        int five = extractNumericValue(pos, 5);
        if (five == 15) {
            return new DecodedChar(pos + 5, FNC1_CHAR);
        }
        if (five >= 5 && five < 15) {
            return new DecodedChar(pos + 5, (char) ('0' + five - 5));
        }
        int six = extractNumericValue(pos, 6);
        if (six >= 32 && six < 58) {
            return new DecodedChar(pos + 6, (char) (six + 33));
        }
        if (six < 58 || six > 62) {
            throw new IllegalStateException("Decoding invalid alphanumeric value: " + six);
        }
        return new DecodedChar(pos + 6, ALPHA_PUNCTUATION.charAt(six - 58));
    }

    // 00100, cut short at the end of the data
    private boolean isAlphaIsoLatch(int pos) {
        if (pos + 1 > information.getSize()) {
            return false;
        }
        for (int i = 0; i < 5 && pos + i < information.getSize(); i++) {
            if (information.get(pos + i) != (i == 2)) {
                return false;
            }
        }
        return true;
    }

    // 000
    private boolean isToNumericLatch(int pos) {
        if (pos + 3 > information.getSize()) {
            return false;
        }
        for (int i = pos; i < pos + 3; i++) {
            if (information.get(i)) {
                return false;
            }
        }
        return true;
    }

    // 0000, cut short at the end of the data
    private boolean isNumericToAlphaLatch(int pos) {
        if (pos + 1 > information.getSize()) {
            return false;
        }
        for (int i = 0; i < 4 && pos + i < information.getSize(); i++) {
            if (information.get(pos + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits decoded digits and characters into "(AI)data" fields; null for empty input.
     * NotFoundException when an AI is unknown or a fixed-length field is cut short.
     */
    private static String parseFields(String raw) throws NotFoundException {
        if (raw.isEmpty()) {
            return null;
        }
        int[] ai = null;
        for (int prefixLength = 2; prefixLength <= 4 && ai == null; prefixLength++) {
            if (raw.length() < prefixLength) {
                throw NotFoundException.getNotFoundInstance();
            }
            ai = AIS.get(raw.substring(0, prefixLength));
            if (ai != null && raw.length() < ai[0]) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        if (ai == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int aiSize = ai[0];
        int end = aiSize + ai[1];
        if (ai[2] == 1) {
            end = Math.min(raw.length(), end);
        } else if (raw.length() < end) {
            throw NotFoundException.getNotFoundInstance();
        }
        String result = '(' + raw.substring(0, aiSize) + ')' + raw.substring(aiSize, end);
        String rest = parseFields(raw.substring(end));
        return rest == null ? result : result + rest;
    }
}
