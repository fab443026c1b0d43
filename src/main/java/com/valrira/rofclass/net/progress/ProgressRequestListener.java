package com.valrira.rofclass.net.progress;

/**
 * 上传进度监听
 */

public interface ProgressRequestListener {
    /**
     * Receives bytes written so far, the total length, and whether writing finished.
     */
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
