/*
 * Builds explicit Intents for the app's screens and launches them for a view that is either an
 * Activity or a Fragment. The constructor records which kind of host it was given. Every public
 * start method ends in the private startActivity chain. That chain creates the Intent, stores the
 * screen's Bundle under KEY_DEFAULT_BUNDLE, lets an optional CustomIntent add top-level extras,
 * and calls startActivityForResult on the recorded host. Most public methods come in pairs: one
 * takes an explicit request code, and the other forwards a fixed default so the host can tell the
 * returning screen apart when the result arrives.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.ui.activity.ComWebAct;
import com.belrorel.tinyscope.ui.activity.CommentAct;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct;
import com.belrorel.tinyscope.ui.activity.album.MediaUploadAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiPreviewAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraMainAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraOptionAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraPostAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraSettingAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.excam.ConnectRouterAct;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.MlTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyPasswordAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyWifiChannelAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetPitchRepairAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiTeleCamAct;
import com.belrorel.tinyscope.ui.activity.home.FAQAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeDwarfAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopePlanetAct;
import com.belrorel.tinyscope.ui.activity.home.ProductManualAct;
import com.belrorel.tinyscope.ui.activity.home.ProductVideoAct;
import com.belrorel.tinyscope.ui.activity.login.ForgotPasswordAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.login.LoginVerificationAct;
import com.belrorel.tinyscope.ui.activity.login.RegisterAct;
import com.belrorel.tinyscope.ui.activity.message.MessageCommentAct;
import com.belrorel.tinyscope.ui.activity.message.MessageLikeAct;
import com.belrorel.tinyscope.ui.activity.message.MessagePrivateAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchAct;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchResultAct;
import com.belrorel.tinyscope.ui.activity.setting.BlacklistSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;
import com.belrorel.tinyscope.ui.activity.setting.HelpAct;
import com.belrorel.tinyscope.ui.activity.setting.LanguageSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.OtgSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.RulerCourseAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.activity.tweet.TweetDetailAct;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FansMeAct;
import com.belrorel.tinyscope.ui.activity.user.FansVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersMeAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoRegisterAct;

import java.util.ArrayList;

/**
 * One instance serves one host view. The fields are set once in the constructor and only read
 * afterwards, so a manager built for one Activity or Fragment always launches from that same host.
 */
public class ActivityIntentManager {

    /**
     * Used only as the package context for building each explicit Intent. It is not used to start
     * anything.
     */
    private Context context;
    /**
     * At most one of activity and fragment is assigned, and it matches tagView. The other stays
     * null.
     */
    private Activity activity;
    private Fragment fragment;

    /**
     * Remains null when the BaseView passed in is neither an Activity nor a Fragment. In that case
     * startActivity still builds the Intent, but neither dispatch branch matches, so nothing is
     * launched.
     */
    private TagView tagView;

    /**
     * Every launched Intent carries its screen-specific values in one Bundle stored under this
     * key. A receiver reads them with getBundleExtra(KEY_DEFAULT_BUNDLE) and then the individual
     * keys. The list extras added through CustomIntent are the exception: they sit directly on the
     * Intent.
     */
    public static final String KEY_DEFAULT_BUNDLE = "data";

    /**
     * Decides the launch host by the runtime type of baseView. The context argument is kept
     * separately and only feeds the Intent constructor.
     */
    public ActivityIntentManager(Context context, BaseView baseView) {
        this.context = context;

        // The Activity check comes first, but a Fragment is never an Activity, so at most one
        // branch can apply.
        if (baseView instanceof Activity) {
            activity = (Activity) baseView;
            tagView = TagView.activity;
        } else if (baseView instanceof Fragment) {
            fragment = (Fragment) baseView;
            tagView = TagView.fragment;
        }
    }

    /**
     * Tags which host field is live, so that startActivity can dispatch without repeating
     * instanceof checks on every launch.
     */
    private enum TagView {
        activity,
        fragment
    }

    /**
     * Shorthand for screens that need no arguments. It passes a null Bundle, which still ends up
     * stored under KEY_DEFAULT_BUNDLE.
     */
    private void startActivity(int requestCode, Class<?> cls) {
        startActivity(requestCode, cls, null);
    }

    /**
     * Adds no customizer. Only the photo list viewers supply one, because their lists are put
     * directly on the Intent rather than inside the Bundle.
     */
    private void startActivity(int requestCode, Class<?> cls, Bundle extra) {
        startActivity(requestCode, cls, extra, null);
    }

    /**
     * All launches end here. The steps are: build an explicit Intent for cls, attach extra under
     * KEY_DEFAULT_BUNDLE, run the customizer, then dispatch by tagView. With a Fragment host the
     * result comes back through that Fragment's onActivityResult, not only the Activity's.
     */
    private void startActivity(int requestCode, Class<?> cls, Bundle extra, CustomIntent customIntent) {
        Intent intent = new Intent(context, cls);
        // Runs even when extra is null. The key is then present on the Intent, but getBundleExtra
        // returns null for it.
        intent.putExtra(KEY_DEFAULT_BUNDLE, extra);
        // Called after the default Bundle is attached and before launch, so whatever the
        // customizer adds is included in the started Intent.
        if (customIntent != null) {
            customIntent.customizeIntent(intent);
        }

        // The requestCode goes unchanged to startActivityForResult. The host's result callback
        // receives this same number, which is how the defaults below (100, 102 to 117) tell
        // screens apart.
        if (tagView == TagView.activity) {
            activity.startActivityForResult(intent, requestCode);
        } else if (tagView == TagView.fragment) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Has no overload. It always uses request code 100.
     */
    public void startStartupAct() {
        startActivity(100, StartupAct.class);
    }

    public void startMainAct(int requestCode) {
        startActivity(requestCode, MainAct.class);
    }

    /**
     * Forwards the shared default code 100. Many screens below use the same value, so a result
     * carrying 100 does not by itself identify which of them returned.
     */
    public void startMainAct() {
        startMainAct(100);
    }

    /**
     * Puts the link and the force flag into the Bundle under the keys "downloadLink" and
     * "isForce". No validation happens here, so a null link is passed along as is.
     */
    public void startUpdateAppAct(String downloadLink, boolean isForce, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("downloadLink", downloadLink);
        bundle.putBoolean("isForce", isForce);

        startActivity(requestCode, UpdateAppAct.class, bundle);
    }

    public void startUpdateAppAct(String downloadLink, boolean isForce) {
        startUpdateAppAct(downloadLink, isForce, 100);
    }

    /**
     * Both values travel in the Bundle under "url" and "title" and reach ComWebAct unchanged.
     */
    public void startComWebAct(String url, String title, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);

        startActivity(requestCode, ComWebAct.class, bundle);
    }

    public void startComWebAct(String url, String title) {
        startComWebAct(url, title, 100);
    }

    public void startSettingAct(int requestCode) {
        startActivity(requestCode, SettingAct.class);
    }

    public void startSettingAct() {
        startSettingAct(100);
    }

    public void startLanguageSettingAct(int requestCode) {
        startActivity(requestCode, LanguageSettingAct.class);
    }

    public void startLanguageSettingAct() {
        startLanguageSettingAct(100);
    }

    public void startHelpAct(int requestCode) {
        startActivity(requestCode, HelpAct.class);
    }

    public void startHelpAct() {
        startHelpAct(100);
    }

    public void startBlacklistSettingAct(int requestCode) {
        startActivity(requestCode, BlacklistSettingAct.class);
    }

    public void startBlacklistSettingAct() {
        startBlacklistSettingAct(100);
    }

    public void startFeedbackAct(int requestCode) {
        startActivity(requestCode, FeedbackAct.class);
    }

    public void startFeedbackAct() {
        startFeedbackAct(100);
    }

    public void startFeedbackWriteAct(int requestCode) {
        startActivity(requestCode, FeedbackWriteAct.class);
    }

    /**
     * Defaults to 112 rather than 100, so a result from FeedbackWriteAct can be told apart from
     * one from FeedbackAct, which uses 100.
     */
    public void startFeedbackWriteAct() {
        startFeedbackWriteAct(112);
    }

    public void startOtgSettingAct(int requestCode) {
        startActivity(requestCode, OtgSettingAct.class);
    }

    public void startOtgSettingAct() {
        startOtgSettingAct(100);
    }

    public void startRulerCourseAct(int requestCode) {
        startActivity(requestCode, RulerCourseAct.class);
    }

    public void startRulerCourseAct() {
        startRulerCourseAct(100);
    }

    public void startRegisterAct(int requestCode) {
        startActivity(requestCode, RegisterAct.class);
    }

    /**
     * Default code 103. The login-related screens each get their own code: register 103, login
     * 102, verification 104, forgot password 105.
     */
    public void startRegisterAct() {
        startRegisterAct(103);
    }

    public void startLoginAct(int requestCode) {
        startActivity(requestCode, LoginAct.class);
    }

    /**
     * Default code 102.
     */
    public void startLoginAct() {
        startLoginAct(102);
    }

    public void startLoginVerificationAct(int requestCode) {
        startActivity(requestCode, LoginVerificationAct.class);
    }

    /**
     * Default code 104.
     */
    public void startLoginVerificationAct() {
        startLoginVerificationAct(104);
    }

    public void startForgotPasswordAct(int requestCode) {
        startActivity(requestCode, ForgotPasswordAct.class);
    }

    /**
     * Default code 105.
     */
    public void startForgotPasswordAct() {
        startForgotPasswordAct(105);
    }

    public void startMeInfoAct(int requestCode) {
        startActivity(requestCode, MeInfoAct.class);
    }

    public void startMeInfoAct() {
        startMeInfoAct(100);
    }

    public void startMeInfoRegisterAct(int requestCode) {
        startActivity(requestCode, MeInfoRegisterAct.class);
    }

    public void startMeInfoRegisterAct() {
        startMeInfoRegisterAct(100);
    }

    public void startCardMeAct(int requestCode) {
        startActivity(requestCode, CardMeAct.class);
    }

    public void startCardMeAct() {
        startCardMeAct(100);
    }

    /**
     * Opens another user's card, or redirects to the current user's own card. The id comes from
     * the MUser singleton and is compared by String.equals. When the ids are equal, CardMeAct is
     * started through its no-argument form, so that branch uses code 100 whatever requestCode was
     * passed, and the nickname is not forwarded.
     */
    public void startCardVisitorAct(String userId, String nickname, int requestCode) {
        // The singleton's id is the receiver of equals. A null userId therefore counts as "not me"
        // and leads to CardVisitorAct with a null "userId" in the Bundle.
        if (!MUser.getInstance().getId().equals(userId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("nickname", nickname);

            startActivity(requestCode, CardVisitorAct.class, bundle);
        } else {
            startCardMeAct();
        }
    }

    /**
     * Default code 100 on both branches of the three-argument form.
     */
    public void startCardVisitorAct(String userId, String nickname) {
        startCardVisitorAct(userId, nickname, 100);
    }

    public void startFansMeAct(int requestCode) {
        startActivity(requestCode, FansMeAct.class);
    }

    public void startFansMeAct() {
        startFansMeAct(100);
    }

    public void startFollowersMeAct(int requestCode) {
        startActivity(requestCode, FollowersMeAct.class);
    }

    public void startFollowersMeAct() {
        startFollowersMeAct(100);
    }

    /**
     * Same redirect rule as startCardVisitorAct. A matching id opens FansMeAct with code 100;
     * otherwise FansVisitorAct receives "userId" and "nickname".
     */
    public void startFansVisitorAct(String userId, String nickname, int requestCode) {
        if (!MUser.getInstance().getId().equals(userId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("nickname", nickname);

            startActivity(requestCode, FansVisitorAct.class, bundle);
        } else {
            startFansMeAct();
        }
    }

    public void startFansVisitorAct(String userId, String nickname) {
        startFansVisitorAct(userId, nickname, 100);
    }

    /**
     * Same redirect rule. A matching id opens FollowersMeAct with code 100; any other id opens
     * FollowersVisitorAct with the id and nickname in the Bundle.
     */
    public void startFollowersVisitorAct(String userId, String nickname, int requestCode) {
        if (!MUser.getInstance().getId().equals(userId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("nickname", nickname);

            startActivity(requestCode, FollowersVisitorAct.class, bundle);
        } else {
            startFollowersMeAct();
        }
    }

    public void startFollowersVisitorAct(String userId, String nickname) {
        startFollowersVisitorAct(userId, nickname, 100);
    }

    /**
     * Stores actionSelect as an int under "actionSelect". The same key name is used by
     * CameraPostAct, AlbumSelectAct and AlbumMultiSelectAct.
     */
    public void startCameraMainAct(int actionSelect, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("actionSelect", actionSelect);

        startActivity(requestCode, CameraMainAct.class, bundle);
    }

    /**
     * Default code 109, which CameraPostAct's short form also uses.
     */
    public void startCameraMainAct(int actionSelect) {
        startCameraMainAct(actionSelect, 109);
    }

    /**
     * Chains through two defaults: actionSelect 0, then code 109. For example,
     * startCameraMainAct() becomes startCameraMainAct(0, 109).
     */
    public void startCameraMainAct() {
        startCameraMainAct(0);
    }

    public void startCameraPostAct(int actionSelect, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("actionSelect", actionSelect);

        startActivity(requestCode, CameraPostAct.class, bundle);
    }

    /**
     * Default code 109, the same as startCameraMainAct, so a result with 109 may come from either
     * camera screen.
     */
    public void startCameraPostAct(int actionSelect) {
        startCameraPostAct(actionSelect, 109);
    }

    public void startCameraSettingAct(int requestCode) {
        startActivity(requestCode, CameraSettingAct.class);
    }

    public void startCameraSettingAct() {
        // Default code 116.
        startCameraSettingAct(116);
    }

    /**
     * Stores the int under the key "flag" and nothing else.
     */
    public void startCameraOptionAct(int flag, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);

        startActivity(requestCode, CameraOptionAct.class, bundle);
    }

    public void startCameraOptionAct(int flag) {
        // Default code 117.
        startCameraOptionAct(flag, 117);
    }

    /**
     * Despite the shorter method name, this starts ModifyWifiChannelAct with no extras.
     */
    public void startModifyChannelAct(int requestCode) {
        startActivity(requestCode, ModifyWifiChannelAct.class);
    }

    public void startModifyChannelAct() {
        startModifyChannelAct(100);
    }

    /**
     * Starts PlanetPitchRepairAct with no extras.
     */
    public void startPitchRepairAct(int requestCode) {
        startActivity(requestCode, PlanetPitchRepairAct.class);
    }

    public void startPitchRepairAct() {
        startPitchRepairAct(100);
    }

    public void startConnectRouterAct(int requestCode) {
        startActivity(requestCode, ConnectRouterAct.class);
    }

    public void startConnectRouterAct() {
        startConnectRouterAct(100);
    }

    public void startModifyPasswordAct(int requestCode) {
        startActivity(requestCode, ModifyPasswordAct.class);
    }

    public void startModifyPasswordAct() {
        startModifyPasswordAct(100);
    }

    /**
     * startFirmwareAct below forwards to this method with code 100. Both names launch
     * FirmwareUpdateAct.
     */
    public void startFirmWareAct(int requestCode) {
        startActivity(requestCode, FirmwareUpdateAct.class);
    }

    public void startFirmwareAct() {
        startFirmWareAct(100);
    }

    /**
     * Both ints go into the Bundle under "deviceType" and "connectType". No range check is made
     * here; any values reach ExCamExpansionAct unchanged.
     */
    public void startExCamExpansionAct(int deviceType, int connectType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceType", deviceType);
        bundle.putInt("connectType", connectType);

        startActivity(requestCode, ExCamExpansionAct.class, bundle);
    }

    public void startExCamExpansionAct(int deviceType, int connectType) {
        startExCamExpansionAct(deviceType, connectType, 100);
    }

    public void startUsbMicroAct(int requestCode) {
        startActivity(requestCode, UsbMicroCamAct.class);
    }

    public void startUsbMicroAct() {
        startUsbMicroAct(100);
    }

    public void startUsbTeleAct(int requestCode) {
        startActivity(requestCode, UsbTeleCamAct.class);
    }

    public void startUsbTeleAct() {
        startUsbTeleAct(100);
    }

    public void startWifiMicroAct(int requestCode) {
        startActivity(requestCode, WifiMicroCamAct.class);
    }

    public void startWifiMicroAct() {
        startWifiMicroAct(100);
    }

    public void startWifiTeleAct(int requestCode) {
        startActivity(requestCode, WifiTeleCamAct.class);
    }

    public void startWifiTeleAct() {
        startWifiTeleAct(100);
    }

    public void startPlanetTeleAct(int requestCode) {
        startActivity(requestCode, PlanetTeleCamAct.class);
    }

    public void startPlanetTeleAct() {
        startPlanetTeleAct(100);
    }

    public void startMlMicroAct(int requestCode) {
        startActivity(requestCode, MlMicroCamAct.class);
    }

    public void startMlMicroAct() {
        startMlMicroAct(100);
    }

    public void startMlTeleAct(int requestCode) {
        startActivity(requestCode, MlTeleCamAct.class);
    }

    public void startMlTeleAct() {
        startMlTeleAct(100);
    }

    public void startAlbumAct(int requestCode) {
        startActivity(requestCode, AlbumAct.class);
    }

    public void startAlbumAct() {
        startAlbumAct(100);
    }

    /**
     * Only actionSelect is passed, under the key "actionSelect". The request code defaults to 100
     * in the short form.
     */
    public void startAlbumSelectAct(int actionSelect, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("actionSelect", actionSelect);

        startActivity(requestCode, AlbumSelectAct.class, bundle);
    }

    public void startAlbumSelectAct(int actionSelect) {
        startAlbumSelectAct(actionSelect, 100);
    }

    /**
     * Adds maxCount next to actionSelect. No bound is enforced here, so zero or negative values
     * are passed through.
     */
    public void startAlbumMultiSelectAct(int actionSelect, int maxCount, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("actionSelect", actionSelect);
        bundle.putInt("maxCount", maxCount);

        startActivity(requestCode, AlbumMultiSelectAct.class, bundle);
    }

    public void startAlbumMultiSelectAct(int actionSelect, int maxCount) {
        startAlbumMultiSelectAct(actionSelect, maxCount, 100);
    }

    /**
     * Puts media as a Parcelable under "media" and the int under "type". A null media is allowed
     * by putParcelable and arrives as a null extra.
     */
    public void startMediaUploadAct(StorageMedia.Media media, int type, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("media", media);
        bundle.putInt("type", type);

        startActivity(requestCode, MediaUploadAct.class, bundle);
    }

    public void startMediaUploadAct(StorageMedia.Media media, int type) {
        // Default code 108.
        startMediaUploadAct(media, type, 108);
    }

    public void startMediaUploadAct() {
        // Uses the placeholders media null and type -1, then code 108, so the receiver gets no
        // media item.
        startMediaUploadAct(null, -1);
    }

    /**
     * Path, media, title and action share one Bundle. Path and media are independent arguments,
     * and either may be null.
     */
    public void startPhotoShowAct(String path, StorageMedia.Media media, String title, int action, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putParcelable("media", media);
        bundle.putString("title", title);
        bundle.putInt("action", action);

        startActivity(requestCode, PhotoShowAct.class, bundle);
    }

    public void startPhotoShowAct(String path, String title, int action) {
        // Passes a null media and code 106. This form identifies the photo by path only.
        startPhotoShowAct(path, null, title, action, 106);
    }

    public void startPhotoShowAct(String path, StorageMedia.Media media, String title, int action) {
        startPhotoShowAct(path, media, title, action, 106);
    }

    /**
     * Position and action go in the Bundle. The list is put directly on the Intent under
     * "mediaList" by the customizer, so the receiver reads it with getParcelableArrayListExtra,
     * not from the Bundle.
     */
    public void startPhotoMultiShowAct(final ArrayList<StorageMedia.Media> mediaList, int position, int action, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("action", action);

        // The anonymous CustomIntent captures the final mediaList parameter and only runs inside
        // startActivity, after the Bundle is attached.
        startActivity(requestCode, PhotoMultiShowAct.class, bundle, new CustomIntent() {
            @Override
            void customizeIntent(Intent intent) {
                intent.putParcelableArrayListExtra("mediaList", mediaList);
            }
        });
    }

    public void startPhotoMultiShowAct(ArrayList<StorageMedia.Media> mediaList, int position, int action) {
        // Default code 106, the same as the other photo viewers.
        startPhotoMultiShowAct(mediaList, position, action, 106);
    }

    /**
     * Same layout as startPhotoMultiShowAct, but the list holds plain Strings. It goes on the
     * Intent under "imgPathList" via putStringArrayListExtra.
     */
    public void startPhotoRemoteMultiShowAct(final ArrayList<String> imgPathList, int position, int action, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("action", action);

        startActivity(requestCode, PhotoRemoteMultiShowAct.class, bundle, new CustomIntent() {
            @Override
            void customizeIntent(Intent intent) {
                intent.putStringArrayListExtra("imgPathList", imgPathList);
            }
        });
    }

    public void startPhotoRemoteMultiShowAct(ArrayList<String> imgPathList, int position, int action) {
        startPhotoRemoteMultiShowAct(imgPathList, position, action, 106);
    }

    /**
     * Adds the boolean "isArtworkMaster" to the Bundle. The media list again travels as the
     * top-level "mediaList" extra.
     */
    public void startPhotoMultiPreviewAct(final ArrayList<StorageMedia.Media> mediaList, int position, int action, boolean isArtworkMaster, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("action", action);
        bundle.putBoolean("isArtworkMaster", isArtworkMaster);

        startActivity(requestCode, PhotoMultiPreviewAct.class, bundle, new CustomIntent() {
            @Override
            void customizeIntent(Intent intent) {
                intent.putParcelableArrayListExtra("mediaList", mediaList);
            }
        });
    }

    public void startPhotoMultiPreviewAct(ArrayList<StorageMedia.Media> mediaList, int position, int action, boolean isArtworkMaster) {
        startPhotoMultiPreviewAct(mediaList, position, action, isArtworkMaster, 106);
    }

    /**
     * Mirrors startPhotoShowAct key for key ("path", "media", "title", "action") but targets
     * VideoShowAct.
     */
    public void startVideoShowAct(String path, StorageMedia.Media media, String title, int action, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putParcelable("media", media);
        bundle.putString("title", title);
        bundle.putInt("action", action);

        startActivity(requestCode, VideoShowAct.class, bundle);
    }

    public void startVideoShowAct(String path, String title, int action) {
        // Passes a null media and default code 107, which is separate from the photo screens' 106.
        startVideoShowAct(path, null, title, action, 107);
    }

    public void startVideoShowAct(String path, StorageMedia.Media media, String title, int action) {
        startVideoShowAct(path, media, title, action, 107);
    }

    public void startProductVideoAct(int requestCode) {
        startActivity(requestCode, ProductVideoAct.class);
    }
    public void startProductVideoAct() {
        startProductVideoAct(100);
    }

    public void startProductManualAct(int requestCode) {
        startActivity(requestCode, ProductManualAct.class);
    }
    public void startProductManualAct() {
        startProductManualAct(100);
    }

    public void startFAQAct(int requestCode) {
        startActivity(requestCode, FAQAct.class);
    }
    public void startFAQAct() {
        startFAQAct(100);
    }

    public void startManualTinyScopeAct(int requestCode) {
        startActivity(requestCode, ManualTinyScopeAct.class);
    }
    public void startManualTinyScopeAct() {
        startManualTinyScopeAct(100);
    }

    public void startManualTinyScopeCamAct(int requestCode) {
        startActivity(requestCode, ManualTinyScopeCamAct.class);
    }
    public void startManualTinyScopeCamAct() {
        startManualTinyScopeCamAct(100);
    }

    public void startManualTinyScopeDwarfAct(int requestCode) {
        startActivity(requestCode, ManualTinyScopeDwarfAct.class);
    }
    public void startManualTinyScopeDwarfAct() {
        startManualTinyScopeDwarfAct(100);
    }

    public void startManualPlanetAct(int requestCode) {
        startActivity(requestCode, ManualTinyScopePlanetAct.class);
    }
    public void startManualPlanetAct() {
        startManualPlanetAct(100);
    }

    public void startFAQTinyScopeAct(int requestCode) {
        startActivity(requestCode, FAQTinyScopeAct.class);
    }
    public void startFAQTinyScopeAct() {
        startFAQTinyScopeAct(100);
    }

    public void startFAQTinyScopeCamAct(int requestCode) {
        startActivity(requestCode, FAQTinyScopeCamAct.class);
    }
    public void startFAQTinyScopeCamAct() {
        startFAQTinyScopeCamAct(100);
    }

    /**
     * The id is stored as a String under "contentId" and the type as an int under "contentType".
     */
    public void startCommunityDetailAct(String contentId, int contentType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        bundle.putInt("contentType", contentType);

        startActivity(requestCode, CommunityDetailAct.class, bundle);
    }

    public void startCommunityDetailAct(String contentId, int contentType) {
        // Default code 111.
        startCommunityDetailAct(contentId, contentType, 111);
    }

    /**
     * Sends only the "tweetId" String in the Bundle.
     */
    public void startTweetDetailAct(String tweetId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("tweetId", tweetId);

        startActivity(requestCode, TweetDetailAct.class, bundle);
    }

    public void startTweetDetailAct(String tweetId) {
        startTweetDetailAct(tweetId, 100);
    }

    /**
     * Stores the three values under "commentId", "sourceType" and "isShowSource".
     */
    public void startCommentAct(String commentId, int sourceType, boolean isShowSource, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putInt("sourceType", sourceType);
        bundle.putBoolean("isShowSource", isShowSource);

        startActivity(requestCode, CommentAct.class, bundle);
    }

    public void startCommentAct(String commentId, int sourceType, boolean isShowSource) {
        // Default code 110.
        startCommentAct(commentId, sourceType, isShowSource, 110);
    }

    public void startMessagePrivateAct(int requestCode) {
        startActivity(requestCode, MessagePrivateAct.class);
    }

    public void startMessagePrivateAct() {
        startMessagePrivateAct(100);
    }

    public void startMessageLikeAct(int requestCode) {
        startActivity(requestCode, MessageLikeAct.class);
    }

    public void startMessageLikeAct() {
        startMessageLikeAct(100);
    }

    public void startMessageCommentAct(int requestCode) {
        startActivity(requestCode, MessageCommentAct.class);
    }

    public void startMessageCommentAct() {
        startMessageCommentAct(100);
    }

    /**
     * Unlike the visitor screens, there is no check against the current user's id here. Any
     * userId, including the user's own, opens PrivateMessageAct.
     */
    public void startPrivateMessageAct(String userId, String nickname, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("nickname", nickname);

        startActivity(requestCode, PrivateMessageAct.class, bundle);
    }

    public void startPrivateMessageAct(String userId, String nickname) {
        startPrivateMessageAct(userId, nickname, 100);
    }

    public void startCommunitySearchAct(int requestCode) {
        startActivity(requestCode, CommunitySearchAct.class);
    }

    public void startCommunitySearchAct() {
        // Default code 115, which startCommunitySearchResultAct also uses by default.
        startCommunitySearchAct(115);
    }

    /**
     * Only the keyword is sent, under "keyword". No empty or null check is made here.
     */
    public void startCommunitySearchResultAct(String keyword, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);

        startActivity(requestCode, CommunitySearchResultAct.class, bundle);
    }

    public void startCommunitySearchResultAct(String keyword) {
        startCommunitySearchResultAct(keyword, 115);
    }


    /**
     * Hook for adding extras that do not go into the default Bundle. It is declared as a
     * non-static inner class, so each anonymous subclass is tied to this manager instance and
     * captures the caller's final list.
     */
    private abstract class CustomIntent{
        /**
         * Receives the already built Intent just before launch. An implementation may add or
         * overwrite extras, including KEY_DEFAULT_BUNDLE.
         */
        abstract void customizeIntent(Intent intent);
    }

}
