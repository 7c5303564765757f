/*
 * Wraps an InputStream as an okhttp3.RequestBody so a stream can be uploaded. The create factory
 * returns an anonymous body that reports the given media type and copies the stream into the sink
 * when the body is written.
 */
package com.belrorel.tinyscope.net;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 以输入流为内容的上传请求体（okhttp 只提供 byte[]/File/String 的 create）
 */
public final class RequestBody {

    private RequestBody() {
    }

    public static okhttp3.RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new okhttp3.RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The try closes the source after one full copy, and with it inputStream, so each
                // body supplies its content once.
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}
