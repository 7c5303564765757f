/*
 * Uploads a local video for the community feed in three steps, each one started from the callback
 * of the step before. First it asks the app server, with the user's token, the title and the file
 * name, for a video id and upload credentials. Then it hands the file to the shared VOD upload
 * client, which gets those credentials when its upload starts. Last, it registers the uploaded
 * video id with the server. Progress, errors and the end of the flow are reported through one
 * OnCommunityUploadListener passed in by the caller.
 */
package com.belrorel.tinyscope.manager;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.upload.NGenerateUploadVideoBean;

import java.io.File;

/**
 * Exists as a single instance, created by SingletonHolder on the first getInstance call, so every
 * upload reuses the one uploadClient it owns.
 */
public class ALiUploadManager extends VODUploadCallback {
    private static final String TAG ="ALiUploadManager";

    private Context context;

    private VODUploadClient uploadClient;

    private ALiUploadManager(){
        init();
    }
    public static ALiUploadManager getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Any exception is printed and swallowed, so uploadClient can stay null after construction;
     * uploadVideoALi checks for that and calls init again.
     */
    private void init(){
        try {
            context = IApp.getAppContext();
            uploadClient = new VODUploadClientImpl(context);
            uploadClient.setStorageLocation("vod-storage.example");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadCommunityVideo(VideoInfo videoInfo, OnCommunityUploadListener listener) {
        Log.e(TAG, "uploadCommunityVideo: " );
        // The File is built only to take its name for the server request; the full path is used
        // later by the upload client.
        File videoFile = new File(videoInfo.getVideoPath());
        //获取视频outinvideoId(目的是为了获取阿里云的uploadAuth和uploadAddress)
        RetrofitManager.getInstance().generateUploadVideoBean(MUser.getInstance().getToken(), videoInfo.getTitle(), videoFile.getName(), new MvpCallBack.Builder<>(new MvpCallBack.Builder.OnResultListener<NGenerateUploadVideoBean>() {
            @Override
            public void onPre() {
                Log.e(TAG, "uploadCommunityVideo onPre: " );
                // Fires as soon as the credential request begins, before any bytes are sent.
                listener.onUploadStart();
            }

            @Override
            public void onSuccess(NGenerateUploadVideoBean baseBean) {
                Log.e(TAG, "uploadCommunityVideo onSuccess: " );
                // Only a successful server reply moves the flow on to the actual file upload.
                uploadVideoALi(videoInfo, baseBean, listener);
            }

            @Override
            public void onError(String errMessage) {
                Log.e(TAG, "uploadCommunityVideo onError: " );
                // A failure here ends the whole flow: the listener gets done, then the error, and
                // no upload is started.
                listener.onUploadDone();
                listener.onUploadError(errMessage);
            }

            @Override
            public void onDone() {
                Log.e(TAG, "uploadCommunityVideo onDone: " );
            }
        }).build());
    }

    private void uploadVideoALi(VideoInfo videoInfo, NGenerateUploadVideoBean result, OnCommunityUploadListener listener) {
        // Retries client creation in case init failed in the constructor.
        if (uploadClient == null) {
            init();
        }
        // The callback is set again on every upload so it captures this call's videoInfo, server
        // result and listener; an upload started later replaces it on the shared client.
        uploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                Log.e(TAG, "uploadVideoALi uploadClient onUploadSucceed: " );
                BuglyManager.LogD(TAG, "onUploadSuccess : filePath  = " + info.getFilePath());
                // The id stored here comes from the step-one server reply, not from the SDK's
                // UploadFileInfo; createVideoNet sends it to the server.
                videoInfo.setaLiVideoId(result.getData().getVideoId());
                createVideoNet(videoInfo, listener);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Log.e(TAG, "uploadVideoALi uploadClient onUploadFailed: " );
                // The SDK's code is logged only; the listener receives just the message.
                BuglyManager.LogD(TAG, "onUploadFail : filePath  = " + info.getFilePath() + " ; code = " + code + " ; message = " + message);
                listener.onUploadDone();
                listener.onUploadError(message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                Log.e(TAG, "uploadVideoALi uploadClient onUploadProgress : filePath  = " + info.getFilePath() + " ; progress = " + uploadedSize + " / " + totalSize);
                BuglyManager.LogD(TAG, "onUploadProgress : filePath  = " + info.getFilePath() + " ; progress = " + uploadedSize + " / " + totalSize);
                // Raw byte counts are passed on unchanged, e.g. 512 of 2048 bytes; turning them
                // into a percentage is left to the listener.
                listener.onUploadProgress(uploadedSize,totalSize);
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                Log.e(TAG, "uploadVideoALi uploadClient onUploadStarted : filePath  = " + info.getFilePath());
                BuglyManager.LogD(TAG, "onUploadStart : filePath  = " + info.getFilePath());
                // The credentials from step one are attached when the SDK reports that the file
                // has started; the SDK has no other place where it receives them in this flow.
                uploadClient.setUploadAuthAndAddress(info, result.getData().getUploadAuth(), result.getData().getUploadAddress());
            }
        });
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(videoInfo.getTitle());
        // addFile only queues the path with its title; nothing is sent until start is called.
        uploadClient.addFile(videoInfo.getVideoPath(), vodInfo);
        uploadClient.start();
    }

    /**
     * Step three: tells the server about the uploaded video using its title, tag and the id set in
     * onUploadSucceed.
     */
    private void createVideoNet(VideoInfo videoInfo, OnCommunityUploadListener listener) {
        RetrofitManager.getInstance().createVideoNew(MUser.getInstance().getToken(), videoInfo.getTitle(), videoInfo.getaLiVideoId(), videoInfo.getTag(), new MvpCallBack.Builder<>(new MvpCallBack.Builder.OnResultListener<NBaseBean>() {
            @Override
            public void onSuccess(NBaseBean nBaseBean) {
                listener.onUploadSuccess();
            }

            @Override
            public void onError(String errMessage) {
                listener.onUploadError(errMessage);
            }

            @Override
            public void onDone() {
                listener.onUploadDone();
            }

            @Override
            public void onPre() {
            }
        }).build());
    }

    /**
     * Stops only the SDK upload; the server requests of steps one and three are not touched.
     */
    public void cancel(){
        if (uploadClient != null){
            uploadClient.stop();
        }
    }


    /**
     * Callbacks for one upload flow; on failure onUploadDone and onUploadError both fire.
     */
    public interface OnCommunityUploadListener {
        void onUploadStart();
        void onUploadProgress(long uploadedSize, long totalSize);
        void onUploadSuccess();
        void onUploadDone();
        void onUploadError(String errMessage);
    }


    private static class SingletonHolder {
        private static final ALiUploadManager instance = new ALiUploadManager();
    }


    /**
     * Carries one upload's data through the three steps; aLiVideoId stays null until the file
     * upload succeeds.
     */
    public static class VideoInfo {
        private String videoPath;
        private String title;
        private String tag;
        private String aLiVideoId;

        public VideoInfo(String videoPath, String title, String tag) {
            this.videoPath = videoPath;
            this.title = title;
            this.tag = tag;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getaLiVideoId() {
            return aLiVideoId;
        }

        public void setaLiVideoId(String aLiVideoId) {
            this.aLiVideoId = aLiVideoId;
        }
    }
}
