// Stand-in for the barcode library's writer base (absent from the repository) that BarcodeWriterImpl
// extends: it declares nothing that the built code calls.
package com.fenrano.api;

public class BarcodeWriterBase {
}
