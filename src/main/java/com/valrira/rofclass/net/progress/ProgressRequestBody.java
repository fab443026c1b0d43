/*
 * Wraps another OkHttp RequestBody so that an upload reports progress. Type and length are
 * delegated to the wrapped body, and writeTo streams that body through a counting sink that calls
 * the listener after each chunk.
 */
package com.valrira.rofclass.net.progress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

/**
 * 扩展上传的RequestBody,获得当前上传的进度
 */
public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    public final RequestBody requestBody;
    //进度回调接口
    public final ProgressRequestListener progressListener;

    /**
     * 构造函数，
     *
     * @param requestBody      待包装的请求体
     * @param progressListener 回调接口
     */
    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    /** 重写调用实际的请求体的contentType */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /** 重写调用实际的请求体的contentLength */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /** 重写进行写入，经计数的sink回调进度 */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is made on every writeTo, so a repeated write starts counting from
        // zero.
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            public long bytesWritten = 0L;
            //总字节长度
            public long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write; a length of 0 is fetched again on
                // every chunk, and an unknown length of -1 never equals the byte count.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // Example: a 1000-byte body written as 600 and then 400 bytes reports (600,
                    // 1000, false) and then (1000, 1000, true), on the thread doing the write.
                    progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }
}
