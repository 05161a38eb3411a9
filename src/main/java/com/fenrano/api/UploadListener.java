/*
 * Callback that receives the outcome of an upload.
 */
package com.fenrano.api;

public interface UploadListener {
    public void onUpload(UploadResult result);
}
