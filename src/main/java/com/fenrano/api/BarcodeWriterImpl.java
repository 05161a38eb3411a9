/*
 * Final concrete subclass of BarcodeWriterBase that adds no members and only inherits its
 * behavior.
 */
package com.fenrano.api;

public final class BarcodeWriterImpl extends BarcodeWriterBase
{
}
