/*
 * Carries a message and an optional integer code along with the value passed to DecodedObject. The
 * two-argument constructor leaves code at 0 with codeSet false. The three-argument constructor
 * stores the code and sets codeSet, so isCodeSet tells a stored 0 apart from an absent code.
 */
package com.fenrano.api;

public final class DecodedInformation extends DecodedObject
{
    public final String message;
    public final int code;
    public final boolean codeSet;
    
    public DecodedInformation(final int value, final String message) {
        super(value);
        this.message = message;
        this.codeSet = false;
        this.code = 0;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public int getCode() {
        return this.code;
    }
    
    public boolean isCodeSet() {
        return this.codeSet;
    }
    
    public DecodedInformation(final int value, final String message, final int code) {
        super(value);
        this.codeSet = true;
        this.code = code;
        this.message = message;
    }
}
