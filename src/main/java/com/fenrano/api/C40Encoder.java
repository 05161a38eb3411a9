package com.fenrano.api;

public class C40Encoder implements Encoder {
    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();

        while (context.hasMore()) {
            char c = context.currentChar();
            context.pos++;
            int lastCharSize = this.encodeChar(c, buffer);
            int unwritten = buffer.length() / 3 * 2;
            int curCodewordCount = context.getResultLength() + unwritten;
            context.updateEncodingForLength(curCodewordCount);
            int available = context.getLastResult().getDataCapacity() - curCodewordCount;
            if (!context.hasMore()) {
                // Drop trailing characters that do not fit a full triplet
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                    lastCharSize = this.unlatchAndReencode(context, buffer, removed, lastCharSize);
                }

                while (buffer.length() % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    lastCharSize = this.unlatchAndReencode(context, buffer, removed, lastCharSize);
                }
                break;
            }

            if (buffer.length() % 3 == 0 && HighLevelEncoder.lookAhead(context.getMessage(), context.pos, this.getEncodingMode()) != this.getEncodingMode()) {
                context.setNewModeIndex(0);
                break;
            }
        }

        this.flushRemaining(context, buffer);
    }

    private int unlatchAndReencode(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        --context.pos;
        char c = context.currentChar();
        lastCharSize = this.encodeChar(c, removed);
        context.clearLastResult();
        return lastCharSize;
    }

    public void flushRemaining(EncoderContext context, StringBuilder buffer) {
        int unwritten = buffer.length() / 3 << 1;
        int curCodewordCount = context.getResultLength() + unwritten;
        context.updateEncodingForLength(curCodewordCount);
        int available = context.getLastResult().getDataCapacity() - curCodewordCount;
        if (buffer.length() % 3 == 2) {
            buffer.append('\u0000');

            while(buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }

            if (context.hasMore()) {
                context.appendChar('\u00fe');
            }
        } else if (available == 1 && buffer.length() % 3 == 1) {
            while(buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }

            if (context.hasMore()) {
                context.appendChar('\u00fe');
            }

            --context.pos;
        } else {
            if (buffer.length() % 3 != 0) {
                throw new IllegalStateException("Unexpected case. Please report!");
            }

            while(buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }

            if (available > 0 || context.hasMore()) {
                context.appendChar('\u00fe');
            }
        }

        context.setNewModeIndex(0);
    }

    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\u0003');
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char)(c - 48 + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char)(c - 65 + 14));
            return 1;
        } else if (c < ' ') {
            sb.append('\u0000');
            sb.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            sb.append('\u0001');
            sb.append((char)(c - 33));
            return 2;
        } else if (c >= ':' && c <= '@') {
            sb.append('\u0001');
            sb.append((char)(c - 58 + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            sb.append('\u0001');
            sb.append((char)(c - 91 + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            sb.append('\u0002');
            sb.append((char)(c - 96));
            return 2;
        } else {
            sb.append("\u0001\u001e");
            int len = 2;
            len += this.encodeChar((char)(c - 128), sb);
            return len;
        }
    }

    public static void writeTriplet(EncoderContext context, StringBuilder buffer) {
        context.appendString(encodeTriplet(buffer, 0));
        buffer.delete(0, 3);
    }

    // Packs three C40 values into two codewords
    public static String encodeTriplet(CharSequence buffer, int startPos) {
        int c1 = buffer.charAt(startPos);
        int c2 = buffer.charAt(startPos + 1);
        int c3 = buffer.charAt(startPos + 2);
        int v = (1600 * c1 + 40 * c2 + c3 + 1);
        int cw1 = v / 256;
        int cw2 = v % 256;
        return new String(new char[]{(char)cw1, (char)cw2});
    }

    @Override
    public int getEncodingMode() {
        return 1;
    }
}
