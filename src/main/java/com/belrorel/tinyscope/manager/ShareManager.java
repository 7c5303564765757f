/*
 * Builds share links for community works and tweets from fixed URL pieces plus an id. The link is
 * then either handed to the system share sheet or copied to the clipboard and reported back
 * through OnPasteLinkListener. The held Activity serves both paths: it starts the chooser and
 * supplies the clipboard service. ShareResult carries a platform together with prompt texts loaded
 * from string resources. OnShareListener declares start, done, success, cancel and error
 * callbacks, each of which receives a ShareResult.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class ShareManager {
    /**
     * Community link pieces are concatenated in the order 1, 2, id, 3, type; part 2 is appended
     * straight after part 1, so nothing sits between "token=" and "&contentId=".
     */
    private static final String PART_URL_SHARE_COMMUNITY_1 = "https://share.photo-app.example/node.html?token=";
    private static final String PART_URL_SHARE_COMMUNITY_2 = "&contentId=";
    private static final String PART_URL_SHARE_COMMUNITY_3 = "&contentType=";
    /**
     * Tweet link pieces are joined as part 1, part 2, then the tweet id.
     */
    private static final String PART_URL_SHARE_TWEET_1 = "https://share.photo-app.example/tweet.html?token=";
    private static final String PART_URL_SHARE_TWEET_2 = "&id=";

    /**
     * Used for startActivity and getSystemService, so it must still be a live Activity when any
     * share or copy method runs.
     */
    private Activity activity;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 将作品Url粘贴至剪贴板的回调接口
     */
    public interface OnPasteLinkListener {
        void onComplete(String url);
    }

    /**
     * 分享的平台
     */
    public enum SharePlatform {
        WeChat, WeChatCircle, Qq, Qzone, Weibo
    }

    /**
     * 分享的内容类型
     */
    public enum ShareType {
        Tweet, Community
    }

    /**
     * 分享的结果
     */
    public static class ShareResult {
        //分享的平台
        private SharePlatform sharePlatform;
        //分享的平台名称
        private String platformName;
        //分享成功的提示语
        private String shareSuccessText;
        //分享取消的提示语
        private String shareCancelText;
        //分享失败的提示语
        private String shareFailText;
        //分享统计的名称
        private String shareStatisticsName;

        /**
         * The three prompt texts are resolved from string resources through IApp at construction
         * time, so they stay fixed unless the setters replace them; the statistics name starts as
         * "share".
         */
        public ShareResult(SharePlatform sharePlatform, String platformName) {
            this.shareStatisticsName = "share";
            this.sharePlatform = sharePlatform;
            this.platformName = platformName;
            shareSuccessText = IApp.getResString(R.string.text_share_success);
            shareFailText = IApp.getResString(R.string.text_share_fail);
            shareCancelText = IApp.getResString(R.string.text_share_cancel);
        }

        public SharePlatform getSharePlatform() {
            return sharePlatform;
        }

        public void setSharePlatform(SharePlatform sharePlatform) {
            this.sharePlatform = sharePlatform;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getShareSuccessText() {
            return shareSuccessText;
        }

        public void setShareSuccessText(String shareSuccessText) {
            this.shareSuccessText = shareSuccessText;
        }

        public String getShareFailText() {
            return shareFailText;
        }

        public void setShareFailText(String shareFailText) {
            this.shareFailText = shareFailText;
        }

        public String getShareCancelText() {
            return shareCancelText;
        }

        public void setShareCancelText(String shareCancelText) {
            this.shareCancelText = shareCancelText;
        }

        public String getShareStatisticsName() {
            return shareStatisticsName;
        }

        public void setShareStatisticsName(String shareStatisticsName) {
            this.shareStatisticsName = shareStatisticsName;
        }
    }

    /**
     * 分享的回调接口
     */
    public interface OnShareListener {
        /**
         * 开始分享时的回调
         */
        void onShareStart(ShareResult shareResult);

        /**
         * 分享结束时的回调
         */
        void onShareDone(ShareResult shareResult);

        /**
         * 分享成功时的回调
         */
        void onShareSuccess(ShareResult shareResult);

        /**
         * 取消分享时的回调
         */
        void onShareCancel(ShareResult shareResult);

        /**
         * 分享失败时的回调，error表示失败信息
         */
        void onShareError(String error, ShareResult shareResult);
    }

    /**
     * 通过系统分享面板分享作品链接
     *
     * @param workId      作品Id
     * @param contentType 作品类型
     */
    public void shareWorkSystem(String workId, int contentType) {
        // A workId of "42" and a contentType of 3 give a link ending in
        // "node.html?token=&contentId=42&contentType=3"; a null workId is concatenated as the text
        // "null".
        String urlString = PART_URL_SHARE_COMMUNITY_1 + PART_URL_SHARE_COMMUNITY_2 + workId + PART_URL_SHARE_COMMUNITY_3 + contentType;
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        // The text/plain type and EXTRA_TEXT let any app that accepts shared plain text receive
        // the link.
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, urlString);
        // Wrapping the intent in a chooser titled "Share" makes the system show its app picker
        // rather than going straight to a remembered default handler.
        textIntent = Intent.createChooser(textIntent, "Share");
        activity.startActivity(textIntent);
    }

    /**
     * 将作品Url粘贴至剪贴板
     *
     * @param workId   作品Id
     * @param postType 作品类型
     */
    public void pasteCommunityWorkLink(String workId, int postType, OnPasteLinkListener onPasteLinkListener) {
        // Uses the same link layout as shareWorkSystem, with postType filling the contentType
        // parameter.
        String urlString = PART_URL_SHARE_COMMUNITY_1 + PART_URL_SHARE_COMMUNITY_2 + workId + PART_URL_SHARE_COMMUNITY_3 + postType;
        copyText2Clipboard(urlString);
        // The listener is called synchronously after the clip has been set; a null listener would
        // throw only after the copy has already happened.
        onPasteLinkListener.onComplete(urlString);
    }

    /**
     * 将推文Url粘贴至剪贴板
     *
     * @param tweetId 推文Id
     */
    public void pasteTweetLink(String tweetId, OnPasteLinkListener onPasteLinkListener) {
        // A tweetId of "7" gives a link ending in "tweet.html?token=&id=7".
        String urlString = PART_URL_SHARE_TWEET_1 + PART_URL_SHARE_TWEET_2 + tweetId;
        copyText2Clipboard(urlString);
        onPasteLinkListener.onComplete(urlString);
    }

    /**
     * 将文本添加到剪贴板
     *
     * @param text 文本
     */
    private void copyText2Clipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Share" is only the clip's label; the link itself is the clip text.
        ClipData clip = ClipData.newPlainText("Share", text);
        // Replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 分享推文到第三方平台
     *
     * @param tweetId           推文Id
     * @param title             分享标题
     * @param currentPlatform   分享平台
     * @param onShareListener 分享的回调，可为空
     */
    public void shareTweet(String tweetId, String title, SharePlatform currentPlatform, @Nullable OnShareListener onShareListener) {

    }

    /**
     * 分享作品到第三方平台
     *
     * @param workId            作品Id
     * @param postType          作品类型
     * @param title             分享标题
     * @param currentPlatform   分享平台
     * @param onShareListener 分享的回调，可为空
     */
    public void shareWork(String workId, int postType, String title, SharePlatform currentPlatform, @Nullable OnShareListener onShareListener) {

    }

}
