/*
 * Holds one decoded character together with the integer passed to DecodedObject, and reports
 * whether that character is '$'.
 */
package com.fenrano.api;

public final class DecodedChar extends DecodedObject {
    public static final char DOLLAR_CHAR = 36;
    public final char symbol;

    public DecodedChar(int i, char c) {
        super(i);
        this.symbol = c;
    }

    public char getSymbol() {
        return this.symbol;
    }

    public boolean isDollar() {
        return this.symbol == '$';
    }
}
