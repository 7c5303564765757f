package com.belrorel.tinyscope.utils;

import com.belrorel.tinyscope.net.ApiService;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Pieces of the resumable APK download in RetrofitManager: the state of one download, an OkHttp
 * interceptor that reports the bytes read, and the retry on network faults. The request asks for
 * "bytes=readLength-" and FileUtil.writeCacheDownload writes the body from that offset.
 */
public class DownloadUtils {

    public interface DownloadProgressListener {
        /**
         * @param read          bytes of this response read so far
         * @param contentLength bytes of this response (the rest of the file when resumed)
         */
        void progress(long read, long contentLength, boolean done);
    }

    /**
     * One download: where from, where to, and how far it got.
     */
    public static class DownloadInfo {
        private String url;
        private String savePath;
        private long readLength;
        private long contentLength;
        private ApiService service;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSavePath() {
            return savePath;
        }

        public void setSavePath(String savePath) {
            this.savePath = savePath;
        }

        public long getReadLength() {
            return readLength;
        }

        public void setReadLength(long readLength) {
            this.readLength = readLength;
        }

        public long getContentLength() {
            return contentLength;
        }

        public void setContentLength(long contentLength) {
            this.contentLength = contentLength;
        }

        public ApiService getService() {
            return service;
        }

        public void setService(ApiService service) {
            this.service = service;
        }
    }

    /**
     * Wraps each response body so that reading it reports progress to the listener.
     */
    public static class DownloadInterceptor implements Interceptor {
        private final DownloadProgressListener listener;

        public DownloadInterceptor(DownloadProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        totalRead += read != -1 ? read : 0;
                        listener.progress(totalRead, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }

    /**
     * Retries the download up to 3 times, 3 s apart, when the connection failed or timed out; any
     * other error ends it.
     */
    public static class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
        private static final int MAX_RETRIES = 3;
        private static final long DELAY_MS = 3000;
        private int retries = 0;

        @Override
        public ObservableSource<?> apply(Observable<Throwable> errors) {
            return errors.flatMap(error -> {
                boolean network = error instanceof ConnectException || error instanceof SocketTimeoutException
                        || error instanceof TimeoutException;
                if (network && ++retries <= MAX_RETRIES) {
                    return Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS).map(tick -> error);
                }
                return Observable.<Throwable>error(error);
            });
        }
    }
}
