/*
 * A single callback that supplies custom data as a byte array.
 */
package com.fenrano.api;

public interface CustomDataProvider {
    byte[] getCustomData();
}
