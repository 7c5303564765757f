/*
 * Runs the slide screen's logic. It compresses a picked photo off the main thread, uploads it,
 * feeds the returned URL straight into recognition, and pages through keyword search results. The
 * View passed in must also be an Activity, because it is cast to one for dialogs and for posting
 * back to the main thread. keyword, currentPage and isNoMore persist between calls to
 * listSlideWiki: a refresh resets them, and each append moves the page forward by one.
 */
package com.belrorel.tinyscope.mvp.fun.slideWiki;

import android.app.Activity;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;
import com.belrorel.tinyscope.net.models.slide.NSlideRecognizeBean;
import com.belrorel.tinyscope.net.models.slide.NSlideUploadBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiBean;
import com.belrorel.tinyscope.utils.Uuid;
import com.belrorel.tinyscope.utils.picture.LubanUtils;

import java.io.File;
import java.util.List;

public class SlideWikiPresenter implements SlideWikiContract.Presenter {
    private SlideWikiContract.View slideView;
    private SlideWikiContract.Model slideModel;

    private String keyword;
    /**
     * The one-based page last requested; it starts at 1 and is set back to 1 on refresh.
     */
    private int currentPage;
    /**
     * Set once a page comes back empty. While it is set, appends stop before reaching the Model.
     */
    private boolean isNoMore;

    private Activity activity;

    public SlideWikiPresenter(SlideWikiContract.View slideView, SlideWikiContract.Model slideModel){
        this.slideView = slideView;
        this.slideModel = slideModel;
        // Throws ClassCastException if the View is not an Activity.
        activity = (Activity) slideView;

        keyword = "";
        currentPage = 1;
        isNoMore = false;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void uploadPic(String imgPath) {
        // Shown before compression starts, so the wait covers compressing as well as uploading.
        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_uploading), false, false);

        compressPhoto(imgPath, new OnPhotoCompressListener() {
            @Override
            public void onCompressComplete(String imgCompressPath) {
                slideModel.uploadPic(imgCompressPath, new OnLoadDataListener<NSlideUploadBean>() {
                    @Override
                    public void onLoadDataPre() {

                    }

                    @Override
                    public void onLoadDataDone() {

                    }

                    @Override
                    public void onLoadDataSuccess(NSlideUploadBean bean) {
                        // On success the URL is given to the View and then sent for recognition at
                        // once, so one uploadPic call leads to two requests.
                        slideView.uploadPicSuccess(bean.getData().getUrl());
                        recognizeUploadedPic(bean.getData().getUrl());
                    }

                    @Override
                    public void onLoadDataError(String message) {
                        // An upload failure ends the flow here, and recognition is not attempted.
                        slideView.dismissLoading();
                        slideView.uploadPicError(message);
                    }
                });
            }
        });

    }

    @Override
    public void recognizeUploadedPic(String imgUrl) {
        slideModel.recognizeUploadedPic(imgUrl, new OnLoadDataListener<NSlideRecognizeBean>() {
            @Override
            public void onLoadDataPre() {
                // Recognition shows its own loading text through the View, not through
                // LoadingManager.
                slideView.showLoading(IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataDone() {
                slideView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NSlideRecognizeBean bean) {
                slideView.recognizeUploadedPicComplete(bean.getData());
            }

            @Override
            public void onLoadDataError(String message) {
                slideView.recognizeUploadedPicError(message);
            }
        });
    }

    @Override
    public void loadSlideWiki(String wikiId) {
        slideModel.loadSlideWiki(wikiId, new OnLoadDataListener<NSlideWikiBean>() {
            @Override
            public void onLoadDataPre() {
                // Loading an entry uses the default LoadingManager dialog, opened in onLoadDataPre
                // and closed in onLoadDataDone.
                LoadingManager.getInstance().showDialog(activity);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NSlideWikiBean bean) {
                slideView.loadSlideWikiSuccess(bean.getData());
            }

            @Override
            public void onLoadDataError(String message) {
                slideView.loadSlideWikiError(message);
            }
        });
    }

    @Override
    public void listSlideWiki(boolean isAdd) {
        // Example: a refresh requests page 1, and appends then request 2, 3 and so on. Once an
        // append gets an empty page, isNoMore is set, and later appends answer with the
        // no-more-data message without any request until a refresh clears it.
        if(isAdd){
            if(isNoMore){
                slideView.listSlideWikiError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            }
            // Incremented before the request. onLoadDataError rolls it back, so the next
            // append asks for the same page again.
            currentPage += 1;
        }
        else{
            // A refresh clears the end flag so that appending works again on the new results.
            isNoMore = false;
            currentPage = 1;
        }

        slideModel.listSlideWiki(keyword, currentPage, new OnLoadDataListener<List<NSlideBean>>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(List<NSlideBean> slideBeans) {
                // isAdd is captured from the call, so each reply is handled as the kind of request
                // that made it.
                if(isAdd){
                    // An empty appended page is reported as an error with isAdd true, not as a
                    // success with an empty list.
                    if(slideBeans.size()==0){
                        isNoMore = true;
                        slideView.listSlideWikiError(IApp.getResString(R.string.text_no_more_data), true);
                    }
                    else
                        slideView.listSlideWikiSuccess(slideBeans, true);
                }
                else{
                    // An empty first page still reaches the View as a success so it can show an
                    // empty list, and it also blocks later appends.
                    if(slideBeans.size()==0)
                        isNoMore = true;

                    slideView.listSlideWikiSuccess(slideBeans, false);
                }
            }

            @Override
            public void onLoadDataError(String message) {
                if(isAdd)
                    currentPage -= 1;
                slideView.listSlideWikiError(message, isAdd);
            }
        });
    }

    private void compressPhoto(String path, OnPhotoCompressListener onPhotoCompressListener){
        new Thread(() -> {
            // The compressed copy is named by Uuid.getUuid() and written next to the source, so
            // the original file stays in place.
            String saveToPath = new File(path).getParentFile().getAbsolutePath() + File.separator + Uuid.getUuid() + ".jpg";
            LubanUtils.compressWithLuban(activity, new File(path), new File(saveToPath), 500);
            // The listener is run on the main thread because its callback goes on to call the
            // Model and the View.
            activity.runOnUiThread(() -> {
                // If no compressed file was written, the original path is uploaded instead, so a
                // failed compression does not stop the upload.
                if (new File(saveToPath).exists()) {
                    onPhotoCompressListener.onCompressComplete(saveToPath);
                }
                else{
                    onPhotoCompressListener.onCompressComplete(path);
                }
            });
        }).start();
    }

    /**
     * Called by compressPhoto on the main thread with either the compressed path or the original
     * path.
     */
    private interface OnPhotoCompressListener{
        void onCompressComplete(String imgCompressPath);
    }
}
