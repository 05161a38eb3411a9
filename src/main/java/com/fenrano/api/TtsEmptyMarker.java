/*
 * Declares an empty class that has no fields or methods.
 */
package com.fenrano.api;

public class TtsEmptyMarker {
    
}
