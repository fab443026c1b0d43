/*
 * Wraps a response body so that reading it reports download progress. Length and type come
 * straight from the wrapped body, while source() feeds reads through a counting ForwardingSource
 * that calls the listener after every read.
 */
package com.valrira.rofclass.net.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * 扩展下载的ResponseBody,获得当前下载的进度
 */
public class ProgressResponseBody extends ResponseBody {

    //实际的待包装响应体
    public final ResponseBody responseBody;
    //进度回调接口
    public final ProgressResponseListener progressListener;
    //包装完成的BufferedSource
    public BufferedSource bufferedSource;


    /**
     * 构造函数，
     *
     * @param responseBody     待包装的响应体
     * @param progressListener 回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    /** 重写调用实际的响应体的contentLength */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /** 重写调用实际的响应体的contentType */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /** 重写进行包装source*/
    @Override
    public BufferedSource source() {
        // Created once and cached, so repeated source() calls share one buffer and one running
        // byte count instead of restarting progress at zero.
        if (bufferedSource == null) {
            //包装完成的BufferedSource
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source 实际的待包装的source
     * @return Source
     */
    private Source source(Source source) {

        return new ForwardingSource(source) {
            //当前读取字节数
            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // At end of stream read returns -1, which adds nothing to the count but makes done
                // true. For 3000 bytes arriving as 2048 then 952, the listener sees 2048, then
                // 3000, then 3000 with done true; contentLength is -1 when unknown.
                long bytesRead = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                if (progressListener != null) {
                    progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

}
