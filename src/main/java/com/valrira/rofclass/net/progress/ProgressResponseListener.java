package com.valrira.rofclass.net.progress;

/**
 * 下载进度监听
 */

public interface ProgressResponseListener {
    /**
     * Receives bytes read so far, the total length or -1, and end of stream.
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
