/*
 * Encodes the message at context.pos one step at a time as mode 0. Two consecutive digits become
 * one char, and any other char is written as its code plus one. When lookAhead picks another mode,
 * the encoder writes a marker char and hands over through setNewModeIndex.
 */
package com.fenrano.api;

public final class NumericModeEncoder implements Encoder {

    /**
     * Packs two digit chars into one char: their two-digit value plus 130, so '0','7' gives 137. A
     * non-digit throws IllegalArgumentException.
     */
    public static char encodeDigitPair(char ch0, char ch1) {
        if (HighLevelEncoder.isDigit(ch0) && HighLevelEncoder.isDigit(ch1)) {
            return (char) ((ch0 - '0') * 10 + (ch1 - '0') + 130);
        } else {
            throw new IllegalArgumentException("not digits: " + ch0 + ch1);
        }
    }

    @Override
    public int getEncodingMode() {
        // Mode index 0 identifies this encoder; lookAhead returning 0 means stay in this mode.
        return 0;
    }

    @Override
    public void encode(EncoderContext context) {
        int n = HighLevelEncoder.countDigits(context.getMessage(), context.pos);
        if (n >= 2) {
            // Encode two digits, for example "56" is represented by the char (56+130)
            context.appendChar(encodeDigitPair(
                    context.getMessage().charAt(context.pos),
                    context.getMessage().charAt(context.pos + 1)));
            context.pos += 2;
        } else {
            int c = context.currentChar();
            int newMode = HighLevelEncoder.lookAhead(context.getMessage(), context.pos, getEncodingMode());
            if (newMode == getEncodingMode()) {
                // An extended char first gets the U+00EB prefix and is reduced by 128, so 200 is
                // written as that prefix followed by 73.
                if (HighLevelEncoder.isExtendedAscii((char) c)) {
                    context.appendChar('\u00eb');
                    c -= 128;
                }
                context.appendChar((char) (c + 1));
                context.pos++;
            } else {
                // pos is not advanced here, so the current char is left for the new mode's encoder
                // to consume.
                switch (newMode) {
                    case 1:
                        context.appendChar('\u00e6');
                        context.setNewModeIndex(1);
                        break;
                    case 2:
                        context.appendChar('\u00ef');
                        context.setNewModeIndex(2);
                        break;
                    case 3:
                        context.appendChar('\u00ee');
                        context.setNewModeIndex(3);
                        break;
                    case 4:
                        context.appendChar('\u00f0');
                        context.setNewModeIndex(4);
                        break;
                    case 5:
                        context.appendChar('\u00e7');
                        context.setNewModeIndex(5);
                        break;
                    default:
                        // Any mode outside 0 to 5 is rejected.
                        throw new IllegalStateException("Illegal mode: " + newMode);
                }
            }
        }
    }

}
