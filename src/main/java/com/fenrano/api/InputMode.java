/*
 * Four input modes as enum constants: AUTO, TEXT, BYTE and NUMERIC.
 */
package com.fenrano.api;

public enum InputMode
{
    AUTO, 
    TEXT, 
    BYTE, 
    NUMERIC;
    
    private InputMode() {
    	
    }
}
