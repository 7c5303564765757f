/*
 * Uploads a video and its cover image with the VOD upload SDK, then registers the uploaded video
 * with the app backend and reports the outcome to one listener. upload() first asks
 * RetrofitManager for temporary upload credentials. On a reply with code 0 it builds a session
 * from them and starts an SDK client. The SDK's success callback calls createVideo, which posts
 * the backend registration to the main thread, and that reply ends the upload. The single instance
 * shares the static context, client, HTTP config and handler, and mIsUploading lets only one
 * upload run at a time. getInstance must run before upload, because it creates the config and
 * handler that later steps use.
 */
package com.belrorel.tinyscope.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.belrorel.tinyscope.net.NetTaskCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.upload.NGenerateUploadInfoBean;
import com.belrorel.tinyscope.utils.ToastUtils;

/**
 * A single instance exists, so every caller shares one busy flag, one listener and one SDK client.
 */
public class UploadManager {

    /**
     * True from the moment upload() is accepted until a failure, cancel(), or the
     * createVideo reply clears it.
     */
    private boolean mIsUploading = false;

    /**
     * Only one listener is kept, and a new one replaces the old. It may be null, because every
     * notification checks for null first. Failures while fetching credentials show a toast and do
     * not reach this listener.
     */
    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        mUploadCallBack = uploadCallBack;
    }

    private UploadCallBack mUploadCallBack;

    public static final String TAG = "alibaba_upload";
    /**
     * Static and replaced on each attempt: it is created in the credentials reply and set to null
     * by cancel().
     */
    private static VODSVideoUploadClient mVODSVideoUploadClient;
    private static final UploadManager ourInstance = new UploadManager();
    /**
     * Overwritten by every getInstance call, so toasts and new SDK clients use the most recently
     * passed context.
     */
    private static Context mContext;


    /**
     * Built once on the first getInstance call: at most 2 retries, with 15 * 1000 = 15000 ms
     * connection and socket timeouts.
     */
    private static VodHttpClientConfig mVodHttpClientConfig;
    /**
     * Bound to the main looper, so createVideo starts its backend request on the main thread
     * whichever thread the SDK calls back on.
     */
    private static Handler mHandler;
    private UploadManager() {

    }

    /**
     * The context is replaced on each call, while the HTTP config and handler are created only
     * when still null, so later calls reuse them.
     */
    public static UploadManager getInstance(Context context) {
        mContext = context;
        if (null == mVodHttpClientConfig) {
            mVodHttpClientConfig = new VodHttpClientConfig.Builder()
                    .setMaxRetryCount(2)
                    .setConnectionTimeout(15 * 1000)
                    .setSocketTimeout(15 * 1000)
                    .build();
        }
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return ourInstance;
    }

    /**
     * Holds the last credentials reply so that onSTSTokenExpried can pass the same values back to
     * the SDK.
     */
    private NGenerateUploadInfoBean mNGenerateUploadInfoBean;


    /**
     * Pauses and releases the client only when an upload is running and a client exists. It always
     * clears both fields afterwards, so a following upload() call is accepted. On an idle manager
     * it only resets the fields.
     */
    public void cancel() {
        if (mIsUploading && null != mVODSVideoUploadClient) {
            mVODSVideoUploadClient.pause();
            mVODSVideoUploadClient.release();
        }
        mVODSVideoUploadClient = null;
        mIsUploading = false;
    }

    /**
     * A call made while another upload is busy returns at once, with no toast and no callback.
     */
    public void upload(final String token, final String videoFilePath, final String title,
                       final String desc, final String theme, final String coverPath) {
        if (mIsUploading) {
            return;
        }

        // Set before the credentials request goes out, so a second call during that request is
        // also ignored.
        mIsUploading = true;

        RetrofitManager.getInstance().generateUploadInfoBean(token, title, new NetTaskCallBack() {
            @Override
            public void onPre() {
            }

            @Override
            public void onDone(Object obj, Throwable error) {
                Log.d(TAG, "OkHttp===dev=Message:obj" + obj+ ";error:" + error);
                // A transport error clears the busy flag and shows a toast with the error text.
                // The listener is not told.
                if (null != error) {
                    mIsUploading = false;
                    ToastUtils.shortShow(mContext, "获取上传信息失败：" +error.getMessage());
                } else {
                    if (null != obj) {
                        mNGenerateUploadInfoBean = (NGenerateUploadInfoBean) obj;
                        // Code 0 means the credentials are usable. Any other code shows the
                        // server message and frees the manager.
                        if (0 == mNGenerateUploadInfoBean.getCode()) {
                            // Every upload uses category id 1. Title and description come straight
                            // from the caller.
                            SvideoInfo svideoInfo = new SvideoInfo();
                            svideoInfo.setTitle(title);
                            svideoInfo.setDesc(desc);
                            svideoInfo.setCateId(1);
                            // Keys, token, expiry, request id and template group all come from the
                            // reply's data. Transcoding is on, and the shared HTTP config sets the
                            // retries and timeouts.
                            VodSessionCreateInfo info = new VodSessionCreateInfo.Builder()
                                    .setImagePath(coverPath)
                                    .setVideoPath(videoFilePath)
                                    .setAccessKeyId(mNGenerateUploadInfoBean.getData().getAccessKeyId())
                                    .setAccessKeySecret(mNGenerateUploadInfoBean.getData().getAccessKeySecret())
                                    .setSecurityToken(mNGenerateUploadInfoBean.getData().getSecurityToken())
                                    .setExpriedTime(mNGenerateUploadInfoBean.getData().getExpiration())
                                    .setRequestID(mNGenerateUploadInfoBean.getData().getRequestId())
                                    .setIsTranscode(true)
                                    .setSvideoInfo(svideoInfo)
                                    .setVodHttpClientConfig(mVodHttpClientConfig)
                                    .setStorageLocation("vod-storage.example")   // 设置存储区域
                                    .setTemplateGroupId(mNGenerateUploadInfoBean.getData().getTemplateGroupId()) // 设置转码模板组ID
                                    .build();
                            // A new client is made for each attempt and init() is called on it
                            // before uploadWithVideoAndImg.
                            mVODSVideoUploadClient = new VODSVideoUploadClientImpl(mContext);
                            mVODSVideoUploadClient.init();
                            mVODSVideoUploadClient.uploadWithVideoAndImg(info, new VODSVideoUploadCallback() {
                                        @Override
                                        public void onUploadSucceed(String videoId, String imageUrl) {
                                            Log.d(TAG, "onUploadSucceed" + "videoId:" + videoId + "imageUrl" + imageUrl);
                                            // The busy flag stays true here and the listener hears
                                            // nothing yet. Both wait for the createVideo reply, so
                                            // success is reported only after the backend accepts
                                            // the video.
                                            createVideo(title, theme, videoId, token);
                                            mVODSVideoUploadClient.release();
                                            //upload succeed
                                        }

                                        //上传失败
                                        @Override
                                        public void onUploadFailed(String code, String message) {
                                            Log.d(TAG, "onUploadFailed" + "code" + code + "message" + message);
                                            
                                            // Cleared before the listener runs, so a listener that
                                            // calls upload() from inside this callback is not
                                            // turned away as busy.
                                            mIsUploading = false;

                                            if (null != mUploadCallBack) {
                                               mUploadCallBack.onUploadFailed(code, message);
                                            }

                                            mVODSVideoUploadClient.release();
                                        }

                                        //上传进度
                                        @Override
                                        public void onUploadProgress(long uploadedSize, long totalSize) {
                                            // Multiplying by 100L before dividing keeps
                                            // whole-number precision. For example, 512 of 2048
                                            // bytes gives 100 * 512 / 2048 = 25, where dividing
                                            // first would give 0.
                                            Log.d(TAG, "onUploadProgress" + (100L * uploadedSize / totalSize));
                                            if (null != mUploadCallBack) {
                                               mUploadCallBack.onUploadProgress(uploadedSize, totalSize);
                                            }
                                        }

                                        /**
                                         * 上传凭证失效函数
                                         * 当上传过程中，上传凭证过期时，SDK会回调该函数，需要更新上传凭证，继续上传
                                         */
                                        @Override
                                        public void onSTSTokenExpried() {
                                            Log.d(TAG, "onSTSTokenExpried");
                                            // Passes back the values stored from the first
                                            // credentials reply. No new credentials request is
                                            // made here.
                                            if (null != mNGenerateUploadInfoBean) {
                                                mVODSVideoUploadClient.refreshSTSToken(mNGenerateUploadInfoBean.getData().getAccessKeyId(), mNGenerateUploadInfoBean.getData().getAccessKeySecret(), mNGenerateUploadInfoBean.getData().getSecurityToken(), mNGenerateUploadInfoBean.getData().getExpiration());
                                            }
                                        }

                                        /**
                                         * 当上传文件错误时，SDK会尝试重新上传
                                         */
                                        @Override
                                        public void onUploadRetry(String code, String message) {
                                            // The SDK retries on its own, and retries and resumes
                                            // are only logged, so the listener sees neither.
                                            Log.d(TAG, "onUploadRetry" + "code" + code + "message" + message);
                                        }

                                        @Override
                                        public void onUploadRetryResume() {
                                            Log.d(TAG, "onUploadRetryResume");
                                        }
                                    }
                            );
                        } else {
                            // A non-zero code clears the busy flag and toasts the server's
                            // message. The listener is not called.
                            mIsUploading = false;
                            ToastUtils.shortShow(mContext, mNGenerateUploadInfoBean.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers the SDK's video id with the backend under the user's token, title and theme. The
     * request is posted through the main-thread handler, so getInstance must have created mHandler
     * first.
     */
    private void createVideo(final String title, final String theme, final String aliyunVideoId, final String token) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                RetrofitManager.getInstance().createVideoNew(token,
                        title, aliyunVideoId, theme, new NetTaskCallBack() {
                            @Override
                            public void onPre() {
                            }

                            @Override
                            public void onDone(Object obj, Throwable error) {

                                Log.d(TAG, "createVideo error:" + error + ",obj:" + obj);

                                // Cleared before the listener check, so the manager becomes free
                                // again even when no listener is set.
                                mIsUploading = false;

                                if (null == mUploadCallBack) {
                                    return;
                                }

                                if (null != error) {
                                    // Transport errors reach the listener with code "-1" and the
                                    // error's message.
                                    mUploadCallBack.onUploadFailed("-1", error.getMessage());
                                } else {
                                    NBaseBean nBaseBean = (NBaseBean)obj;
                                    // Code 0 reports success with null id and image URL, so the
                                    // listener never receives the SDK's video id. Any other code
                                    // reports "-1" with the server's message.
                                    if (0 == nBaseBean.getCode()) {
                                        mUploadCallBack.onUploadSucceed(null, null);
                                    } else {
                                        mUploadCallBack.onUploadFailed("-1", nBaseBean.getMessage());
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * onUploadFailed receives the SDK's own code for upload failures, or "-1" for registration
     * failures. onUploadProgress forwards raw byte counts, and onUploadSucceed comes only after
     * the backend registers the video.
     */
    public interface UploadCallBack {
        void onUploadFailed(String code, String message);
        void onUploadProgress(long uploadedSize, long totalSize);
        void onUploadSucceed(String videoId, String imageUrl);
    }

}
