/*
 * Dagger module that builds the model and presenter for each screen or feature contract, and wires
 * each presenter to the view handed to this module's constructor. Each constructor takes one
 * contract's View and stores it in that contract's own field. A module instance therefore carries
 * at most one non-null view, and only that contract's presenter provider gets a usable view; the
 * others would pass null. Presenters ask for their models as parameters, which Dagger fills from
 * the model providers here. None of these model providers reads a view field except the album and
 * preview ones, so one feature's presenter can borrow another feature's model (for example
 * UserContract.Model or ComContract.Model) in any module instance.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActPresenter;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActModel;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActPresenter;
import com.belrorel.tinyscope.mvp.act.comWebAct.ComWebActContract;
import com.belrorel.tinyscope.mvp.act.comWebAct.ComWebActModel;
import com.belrorel.tinyscope.mvp.act.comWebAct.ComWebActPresenter;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActModel;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActPresenter;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActModel;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActPresenter;
import com.belrorel.tinyscope.mvp.act.homeSearchResultAct.HomeSearchResultActContract;
import com.belrorel.tinyscope.mvp.act.homeSearchResultAct.HomeSearchResultActModel;
import com.belrorel.tinyscope.mvp.act.homeSearchResultAct.HomeSearchResultActPresenter;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActModel;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActPresenter;
import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;
import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActPresenter;
import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;
import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActPresenter;
import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActContract;
import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActModel;
import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActPresenter;
import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActContract;
import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActModel;
import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActPresenter;
import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActContract;
import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActModel;
import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActPresenter;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActModel;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActPresenter;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.com.ComModel;
import com.belrorel.tinyscope.mvp.com.ComPresenter;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmModel;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmPresenter;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmContract;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmModel;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmPresenter;
import com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm.HomeSearchComplexFmContract;
import com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm.HomeSearchComplexFmModel;
import com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm.HomeSearchComplexFmPresenter;
import com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm.HomeSearchSectionFmContract;
import com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm.HomeSearchSectionFmModel;
import com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm.HomeSearchSectionFmPresenter;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmModel;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmPresenter;
import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmContract;
import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmPresenter;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;
import com.belrorel.tinyscope.mvp.fun.album.AlbumModel;
import com.belrorel.tinyscope.mvp.fun.album.AlbumPresenter;
import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;
import com.belrorel.tinyscope.mvp.fun.camera.CameraModel;
import com.belrorel.tinyscope.mvp.fun.camera.CameraPresenter;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityModel;
import com.belrorel.tinyscope.mvp.fun.community.CommunityPresenter;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackPresenter;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareModel;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwarePresenter;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.mvp.fun.follow.FollowPresenter;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;
import com.belrorel.tinyscope.mvp.fun.login.LoginModel;
import com.belrorel.tinyscope.mvp.fun.login.LoginPresenter;
import com.belrorel.tinyscope.mvp.fun.meInfo.MeInfoModel;
import com.belrorel.tinyscope.mvp.fun.message.MessageContract;
import com.belrorel.tinyscope.mvp.fun.message.MessageModel;
import com.belrorel.tinyscope.mvp.fun.message.MessagePresenter;
import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraContract;
import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraModel;
import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraPresenter;
import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraContract;
import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraModel;
import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraPresenter;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewPresenter;
import com.belrorel.tinyscope.mvp.fun.search.SearchContract;
import com.belrorel.tinyscope.mvp.fun.search.SearchModel;
import com.belrorel.tinyscope.mvp.fun.search.SearchPresenter;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiModel;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiPresenter;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetModel;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetPresenter;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraModel;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraPresenter;
import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraContract;
import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraModel;
import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraPresenter;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.mvp.user.UserModel;
import com.belrorel.tinyscope.mvp.user.UserPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * No constructor takes zero arguments and every provider is an instance method. Dagger cannot
 * create this module itself, so the component must be given an instance built with the right view.
 * Nothing here is scoped, so each injection point asking for a model or presenter gets a fresh
 * object.
 */
@Module
public class ApiModule {
    /**
     * Passed as the first argument to every BuglyManager.LogD call below. The second argument is a
     * per-provider label, so calls from different providers can be told apart.
     */
    private static final String TAG = "ApiModule";

    /**
     * Set only by the ComContract.View constructor. Read only by providerComPresenter; it stays
     * null in a module built for any other contract.
     */
    private ComContract.View comView;
    /**
     * One overload like this exists per View interface. If an object implements two of these
     * interfaces, the call is ambiguous at compile time. A cast then picks the overload, and with
     * it which single field gets set.
     */
    public ApiModule(ComContract.View comView) {
        this.comView = comView;
    }
    /**
     * Has no dependencies and reads no view field, so it works in every module instance. Main,
     * Login, HomeFm, MeFm, MeInfo, Card, MediaUpload and search presenters each receive their own
     * ComModel through this method.
     */
    @Provides
    ComContract.Model providerComModel() {
        return new ComModel();
    }
    /**
     * The UserContract.Model argument comes from providerUserModel below. comView is non-null only
     * when the module was built with a ComContract.View.
     */
    @Provides
    ComContract.Presenter providerComPresenter(ComContract.Model comModel,UserContract.Model userModel) {
        return new ComPresenter(comView, comModel,userModel);
    }

    /**
     * Read only by providerFirmwarePresenter; it stays null unless the firmware constructor was
     * used.
     */
    private FirmwareContract.View firmwareView;
    public ApiModule(FirmwareContract.View firmwareView) {
        this.firmwareView = firmwareView;
    }
    /**
     * Returns a new FirmwareModel on each request and takes no view, so it has no ordering
     * requirements.
     */
    @Provides
    FirmwareContract.Model providerFirmwareModel() {
        return new FirmwareModel();
    }
    /**
     * The model argument is resolved through providerFirmwareModel. The view comes from the field
     * set in the constructor above.
     */
    @Provides
    FirmwareContract.Presenter providerFirmwarePresenter(FirmwareContract.Model firmwareModel) {
        return new FirmwarePresenter(firmwareView, firmwareModel);
    }

    /**
     * Read only by providerMainActPresenter.
     */
    private MainActContract.View mainActView;
    public ApiModule(MainActContract.View mainActView) {
        this.mainActView = mainActView;
    }
    /**
     * Logs a label through BuglyManager.LogD and then builds the model. The same
     * log-then-construct pattern repeats in every provider from here to the end of the file.
     */
    @Provides
    MainActContract.Model providerMainActModel() {
        BuglyManager.LogD(TAG, "MainActModel");
        return new MainActModel();
    }
    /**
     * Takes two models from two different providers: its own MainActModel and a ComModel from
     * providerComModel. The presenter gets them in that order, after the view.
     */
    @Provides
    MainActContract.Presenter providerMainActPresenter(MainActContract.Model mainActModel,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "MainActPresenter");
        return new MainActPresenter(mainActView, mainActModel,comModel);
    }

    /**
     * Read only by providerLoginPresenter.
     */
    private LoginContract.View loginView;
    public ApiModule(LoginContract.View loginView) {
        this.loginView = loginView;
    }
    @Provides
    LoginContract.Model providerLoginModel() {
        BuglyManager.LogD(TAG, "LoginModel");
        return new LoginModel();
    }
    /**
     * Like the main screen, the login presenter gets a ComContract.Model alongside its own model.
     * Each injection gets separate instances, because neither provider is scoped.
     */
    @Provides
    LoginContract.Presenter providerLoginPresenter(LoginContract.Model loginModel,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "LoginPresenter");
        return new LoginPresenter(loginView, loginModel,comModel);
    }

    /**
     * Read only by providerUserPresenter.
     */
    private UserContract.View userView;
    public ApiModule(UserContract.View userView) {
        this.userView = userView;
    }
    /**
     * UserContract.Model is the most widely shared model here. Com, Community, Tweet, HomeFm,
     * MeFm, both home-search fragments, CardMe, CardVisitor, Comment and PrivateMessage presenters
     * all take it. Changing what this returns affects every one of them.
     */
    @Provides
    UserContract.Model providerUserModel() {
        BuglyManager.LogD(TAG, "UserModel");
        return new UserModel();
    }
    /**
     * Uses only its own model; userView must have been supplied for the presenter to get a
     * non-null view.
     */
    @Provides
    UserContract.Presenter providerUserPresenter(UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "UserPresenter");
        return new UserPresenter(userView, userModel);
    }

    /**
     * Read only by providerFollowPresenter.
     */
    private FollowContract.View followView;
    public ApiModule(FollowContract.View followView) {
        this.followView = followView;
    }
    /**
     * The declared return type is FollowContract.Model but the object built is a UserModel. This
     * compiles only while UserModel implements FollowContract.Model, so removing that interface
     * from UserModel breaks this provider.
     */
    @Provides
    FollowContract.Model providerFollowModel() {
        BuglyManager.LogD(TAG, "UserModel");
        return new UserModel();
    }
    /**
     * The model argument is the UserModel instance returned by providerFollowModel, typed as
     * FollowContract.Model.
     */
    @Provides
    FollowContract.Presenter providerFollowPresenter(FollowContract.Model followModel) {
        BuglyManager.LogD(TAG, "FollowPresenter");
        return new FollowPresenter(followView, followModel);
    }

    /**
     * Read only by providerFeedbackPresenter.
     */
    private FeedbackContract.View feedbackView;
    public ApiModule(FeedbackContract.View feedbackView) {
        this.feedbackView = feedbackView;
    }
    /**
     * The feedback contract is also served by a UserModel. UserModel must therefore implement
     * FeedbackContract.Model as well as the user and follow model contracts.
     */
    @Provides
    FeedbackContract.Model providerFeedbackModel() {
        BuglyManager.LogD(TAG, "UserModel");
        return new UserModel();
    }
    /**
     * Receives the UserModel from providerFeedbackModel through the FeedbackContract.Model
     * binding, not through the UserContract.Model binding.
     */
    @Provides
    FeedbackContract.Presenter providerFeedbackPresenter(FeedbackContract.Model feedbackModel) {
        BuglyManager.LogD(TAG, "FeedbackPresenter");
        return new FeedbackPresenter(feedbackView, feedbackModel);
    }

    /**
     * Read only by providerCameraPresenter.
     */
    private CameraContract.View cameraView;
    public ApiModule(CameraContract.View cameraView) {
        this.cameraView = cameraView;
    }

    /**
     * Builds a CameraModel with no arguments; the camera view is not passed to the model, only to
     * the presenter.
     */
    @Provides
    CameraContract.Model providerCameraModel() {
        BuglyManager.LogD(TAG, "CameraModel");
        return new CameraModel();
    }

    /**
     * Two-argument presenter: the view from the field and the model from providerCameraModel.
     */
    @Provides
    CameraContract.Presenter providerCameraPresenter(CameraContract.Model cameraModel) {

        BuglyManager.LogD(TAG, "CameraPresenter");
        return new CameraPresenter(cameraView, cameraModel);
    }

    /**
     * Read only by providerUsbCameraPresenter.
     */
    private UsbCameraContract.View usbCameraView;
    public ApiModule(UsbCameraContract.View usbCameraView) {
        this.usbCameraView = usbCameraView;
    }
    /**
     * Plain constructor call; the USB camera model gets no view or context from this module.
     */
    @Provides
    UsbCameraContract.Model providerUsbCameraModel() {
        BuglyManager.LogD(TAG, "UsbCameraModel");
        return new UsbCameraModel();
    }
    /**
     * The parameter name differs in case from the field name. Dagger matches by type, so the
     * parameter name has no effect on injection.
     */
    @Provides
    UsbCameraContract.Presenter providerUsbCameraPresenter(UsbCameraContract.Model usbcameraModel) {
        BuglyManager.LogD(TAG, "UsbCameraPresenter");
        return new UsbCameraPresenter(usbCameraView, usbcameraModel);
    }

    /**
     * Read only by providerWifiCameraPresenter.
     */
    private WifiCameraContract.View wifiCameraView;
    public ApiModule(WifiCameraContract.View wifiCameraView) {
        this.wifiCameraView = wifiCameraView;
    }

    /**
     * Builds a WifiCameraModel with no arguments, like the other camera models.
     */
    @Provides
    WifiCameraContract.Model providerWifiCameraModel() {
        BuglyManager.LogD(TAG, "WifiCameraModel");
        return new WifiCameraModel();
    }
    /**
     * Pairs the wifi camera view with the model from providerWifiCameraModel.
     */
    @Provides
    WifiCameraContract.Presenter providerWifiCameraPresenter(WifiCameraContract.Model wificameraModel) {
        BuglyManager.LogD(TAG, "WifiCameraPresenter");
        return new WifiCameraPresenter(wifiCameraView, wificameraModel);
    }

    /**
     * Read only by providerMLCameraPresenter.
     */
    private MlCameraContract.View mlCameraView;
    public ApiModule(MlCameraContract.View mlCameraView) {
        this.mlCameraView = mlCameraView;
    }

    /**
     * The method name spells ML in capitals while the types use Ml. Dagger binds by return type,
     * so only MlCameraContract.Model matters here.
     */
    @Provides
    MlCameraContract.Model providerMLCameraModel() {
        BuglyManager.LogD(TAG, "MLCameraModel");
        return new MlCameraModel();
    }

    /**
     * The parameter is named cameraModel but is typed MlCameraContract.Model. It is filled by
     * providerMLCameraModel, not by providerCameraModel.
     */
    @Provides
    MlCameraContract.Presenter providerMLCameraPresenter(MlCameraContract.Model cameraModel) {
        BuglyManager.LogD(TAG, "MLCameraPresenter");
        return new MlCameraPresenter(mlCameraView, cameraModel);
    }

    /**
     * Read only by providerPlanetCameraPresenter.
     */
    private PlanetCameraContract.View planetCameraView;
    public ApiModule(PlanetCameraContract.View planetCameraView) {
        this.planetCameraView = planetCameraView;
    }

    /**
     * Builds a PlanetCameraModel with no arguments.
     */
    @Provides
    PlanetCameraContract.Model providerPlanetCameraModel() {
        BuglyManager.LogD(TAG, "PlanetCameraModel");
        return new PlanetCameraModel();
    }
    /**
     * Pairs the planet camera view with the model from providerPlanetCameraModel.
     */
    @Provides
    PlanetCameraContract.Presenter providerPlanetCameraPresenter(PlanetCameraContract.Model planetcameraModel) {
        BuglyManager.LogD(TAG, "PlanetCameraPresenter");
        return new PlanetCameraPresenter(planetCameraView, planetcameraModel);
    }

    /**
     * Read by both album providers. The model provider needs it as well as the presenter provider.
     */
    private AlbumContract.View albumView;
    public ApiModule(AlbumContract.View albumView) {
        this.albumView = albumView;
    }
    /**
     * One of two model providers that depend on the view. The stored view must be an Activity at
     * run time: a Fragment or other non-Activity implementing AlbumContract.View throws
     * ClassCastException here. If the field is null, the cast passes and AlbumModel receives null.
     */
    @Provides
    AlbumContract.Model providerAlbumModel() {
        BuglyManager.LogD(TAG, "AlbumModel");
        return new AlbumModel((Activity) albumView);
    }
    /**
     * By the time this runs, Dagger has already built the model above with the same albumView cast
     * to an Activity.
     */
    @Provides
    AlbumContract.Presenter providerAlbumPresenter(AlbumContract.Model albumModel) {
        BuglyManager.LogD(TAG, "AlbumPresenter");
        return new AlbumPresenter(albumView, albumModel);
    }

    /**
     * Read by both preview providers, including the model provider below.
     */
    private PreviewContract.View previewView ;
    public ApiModule(PreviewContract.View previewView) {
        this.previewView = previewView;
    }
    /**
     * Reuses AlbumModel for the preview contract, so AlbumModel must implement
     * PreviewContract.Model too. As with the album, previewView must be an Activity, or the cast
     * throws ClassCastException.
     */
    @Provides
    PreviewContract.Model providerPreviewModel() {
        BuglyManager.LogD(TAG, "AlbumModel");
        return new AlbumModel((Activity) previewView);
    }

    /**
     * The presenter gets an AlbumModel typed as PreviewContract.Model, built from the same
     * previewView it receives.
     */
    @Provides
    PreviewContract.Presenter providerPreviewPresenter(PreviewContract.Model previewModel) {
        BuglyManager.LogD(TAG, "PreviewPresenter");
        return new PreviewPresenter(previewView, previewModel);
    }

    /**
     * Read only by providerCommunityPresenter.
     */
    private CommunityContract.View communityView;
    public ApiModule(CommunityContract.View communityView) {
        this.communityView = communityView;
    }
    /**
     * Takes no view, so the comment screen's presenter can also request CommunityContract.Model
     * from a module built for its own view.
     */
    @Provides
    CommunityContract.Model providerCommunityModel() {
        BuglyManager.LogD(TAG, "CommunityModel");
        return new CommunityModel();
    }
    /**
     * Needs three models, resolved from three providers: its own, providerUserModel and
     * providerComModel. Their order in the presenter constructor is community, user, then com.
     */
    @Provides
    CommunityContract.Presenter providerCommunityPresenter(CommunityContract.Model communityModel,UserContract.Model userModel,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "CommunityPresenter");
        return new CommunityPresenter(communityView, communityModel,userModel,comModel);
    }

    /**
     * Read only by providerTweetPresenter.
     */
    private TweetContract.View tweetView;
    public ApiModule(TweetContract.View tweetView) {
        this.tweetView = tweetView;
    }
    /**
     * Also injected into the comment presenter; it works there because it reads no view field.
     */
    @Provides
    TweetContract.Model providerTweetModel() {
        BuglyManager.LogD(TAG, "TweetModel");
        return new TweetModel();
    }
    /**
     * Adds the shared user model after the tweet model.
     */
    @Provides
    TweetContract.Presenter providerTweetPresenter(TweetContract.Model tweetModel,UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "TweetPresenter");
        return new TweetPresenter(tweetView, tweetModel,userModel);
    }

    /**
     * Read only by providerMessagePresenter.
     */
    private MessageContract.View messageView;
    public ApiModule(MessageContract.View messageView) {
        this.messageView = messageView;
    }
    /**
     * MessageModel backs two contracts: this one and MessageFmContract.Model further down.
     */
    @Provides
    MessageContract.Model providerMessageModel() {
        BuglyManager.LogD(TAG, "MessageModel");
        return new MessageModel();
    }
    /**
     * Single-model presenter wired to messageView.
     */
    @Provides
    MessageContract.Presenter providerMessagePresenter(MessageContract.Model messageModel) {
        BuglyManager.LogD(TAG, "MessagePresenter");
        return new MessagePresenter(messageView, messageModel);
    }

    /**
     * Read only by providerSearchPresenter.
     */
    private SearchContract.View searchView;
    public ApiModule(SearchContract.View searchView) {
        this.searchView = searchView;
    }
    /**
     * Also feeds CommunitySearchResultActPresenter, which requests SearchContract.Model as its
     * second model.
     */
    @Provides
    SearchContract.Model providerSearchModel() {
        BuglyManager.LogD(TAG, "SearchModel");
        return new SearchModel();
    }
    /**
     * Pairs searchView with the model from providerSearchModel.
     */
    @Provides
    SearchContract.Presenter providerSearchPresenter(SearchContract.Model model) {
        BuglyManager.LogD(TAG, "SearchPresenter");
        return new SearchPresenter(searchView, model);
    }

    /**
     * Read only by providerHomeFmPresenter.
     */
    private HomeFmContract.View homeFmView;
    public ApiModule(HomeFmContract.View homeFmView) {
        this.homeFmView = homeFmView;
    }
    /**
     * Builds a HomeFmModel with no arguments.
     */
    @Provides
    HomeFmContract.Model providerHomeFmModel() {
        BuglyManager.LogD(TAG, "HomeFmModel");
        return new HomeFmModel();
    }
    /**
     * Parameter order is own model, then user, then com. It differs from MeFmPresenter below,
     * where com comes before user.
     */
    @Provides
    HomeFmContract.Presenter providerHomeFmPresenter(HomeFmContract.Model model,UserContract.Model userModel,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "HomeFmPresenter");
        return new HomeFmPresenter(homeFmView, model,userModel,comModel);
    }

    /**
     * Read only by providerCommunityFmPresenter.
     */
    private CommunityFmContract.View communityFmView;
    public ApiModule(CommunityFmContract.View communityFmView) {
        this.communityFmView = communityFmView;
    }
    /**
     * Builds a CommunityFmModel with no arguments.
     */
    @Provides
    CommunityFmContract.Model providerCommunityFmModel() {
        BuglyManager.LogD(TAG, "CommunityFmModel");
        return new CommunityFmModel();
    }
    /**
     * Uses only its own model, unlike the community presenter, which also takes user and com
     * models.
     */
    @Provides
    CommunityFmContract.Presenter providerCommunityFmPresenter(CommunityFmContract.Model model) {
        BuglyManager.LogD(TAG, "CommunityFmPresenter");
        return new CommunityFmPresenter(communityFmView, model);
    }

    /**
     * Read only by providerMessageFmPresenter.
     */
    private MessageFmContract.View messageFmView;
    public ApiModule(MessageFmContract.View messageFmView) {
        this.messageFmView = messageFmView;
    }
    /**
     * Returns a MessageModel typed as MessageFmContract.Model, so MessageModel must implement both
     * message contracts. The fragment and the message screen get separate instances.
     */
    @Provides
    MessageFmContract.Model providerMessageFmModel() {
        BuglyManager.LogD(TAG, "MessageModel");
        return new MessageModel();
    }
    /**
     * The model here is the MessageModel from providerMessageFmModel, not the one from
     * providerMessageModel.
     */
    @Provides
    MessageFmContract.Presenter providerMessageFmPresenter(MessageFmContract.Model messageModel) {
        BuglyManager.LogD(TAG, "MessageFmPresenter");
        return new MessageFmPresenter(messageFmView, messageModel);
    }

    /**
     * Read only by providerMeFmPresenter.
     */
    private MeFmContract.View meFmView;
    public ApiModule(MeFmContract.View meFmView) {
        this.meFmView = meFmView;
    }
    /**
     * Builds a MeFmModel with no arguments.
     */
    @Provides
    MeFmContract.Model providerMeFmModel() {
        BuglyManager.LogD(TAG, "MeFmModel");
        return new MeFmModel();
    }
    /**
     * Takes com before user, which is the reverse of the HomeFm order. Swapping these arguments in
     * the constructor call would not compile unless the presenter's parameter types allowed it.
     */
    @Provides
    MeFmContract.Presenter providerMeFmPresenter(MeFmContract.Model meFmModel,ComContract.Model comModel,UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "MeFmPresenter");
        return new MeFmPresenter(meFmView, meFmModel,comModel,userModel);
    }

    /**
     * Read only by providerHomeSearchComplexFmPresenter.
     */
    private HomeSearchComplexFmContract.View homeSearchComplexFmView;
    public ApiModule(HomeSearchComplexFmContract.View homeSearchComplexFmView) {
        this.homeSearchComplexFmView = homeSearchComplexFmView;
    }
    /**
     * Builds a HomeSearchComplexFmModel with no arguments.
     */
    @Provides
    HomeSearchComplexFmContract.Model providerHomeSearchComplexFmModel() {
        BuglyManager.LogD(TAG, "HomeSearchComplexFmModel");
        return new HomeSearchComplexFmModel();
    }
    /**
     * Depends on SlideWikiContract.Model, which comes from providerSlideWikiActModel near the end
     * of the file. Changing that provider changes what both home-search fragment presenters
     * receive.
     */
    @Provides
    HomeSearchComplexFmContract.Presenter providerHomeSearchComplexFmPresenter(HomeSearchComplexFmContract.Model homeSearchComplexFmModel,SlideWikiContract.Model slideWikiModel,UserContract.Model userModel,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "HomeSearchComplexFmPresenter");
        return new HomeSearchComplexFmPresenter(homeSearchComplexFmView, homeSearchComplexFmModel,slideWikiModel,userModel,comModel);
    }

    /**
     * Read only by providerHomeSearchSectionFmPresenter.
     */
    private HomeSearchSectionFmContract.View homeSearchSectionFmView;
    public ApiModule(HomeSearchSectionFmContract.View homeSearchSectionFmView) {
        this.homeSearchSectionFmView = homeSearchSectionFmView;
    }
    /**
     * Builds a HomeSearchSectionFmModel with no arguments.
     */
    @Provides
    HomeSearchSectionFmContract.Model providerHomeSearchSectionFmModel() {
        BuglyManager.LogD(TAG, "HomeSearchSectionFmModel");
        return new HomeSearchSectionFmModel();
    }
    /**
     * Takes the same extra models, in the same order, as the complex search presenter: slide wiki,
     * user, then com.
     */
    @Provides
    HomeSearchSectionFmContract.Presenter providerHomeSearchSectionFmPresenter(HomeSearchSectionFmContract.Model homeSearchSectionFmModel, SlideWikiContract.Model slideWikiModel, UserContract.Model userModel, ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "HomeSearchSectionFmPresenter");
        return new HomeSearchSectionFmPresenter(homeSearchSectionFmView, homeSearchSectionFmModel,slideWikiModel,userModel,comModel);
    }

    /**
     * Read only by providerUpdateAppActPresenter.
     */
    private UpdateAppActContract.View updateAppActView;
    public ApiModule(UpdateAppActContract.View updateAppActView) {
        this.updateAppActView = updateAppActView;
    }

    /**
     * Builds an UpdateAppActModel with no arguments.
     */
    @Provides
    UpdateAppActContract.Model providerUpdateAppActModel() {
        BuglyManager.LogD(TAG, "UpdateAppActModel");
        return new UpdateAppActModel();
    }
    /**
     * Pairs the update view with the model from providerUpdateAppActModel.
     */
    @Provides
    UpdateAppActContract.Presenter providerUpdateAppActPresenter(UpdateAppActContract.Model updateAppActModel) {
        BuglyManager.LogD(TAG, "UpdateAppActPresenter");
        return new UpdateAppActPresenter(updateAppActView, updateAppActModel);
    }

    /**
     * Read only by providerComWebActPresenter.
     */
    private ComWebActContract.View comWebActView;
    public ApiModule(ComWebActContract.View comWebActView) {
        this.comWebActView = comWebActView;
    }
    /**
     * Builds a ComWebActModel; it is distinct from ComModel and from the ComContract.Model
     * binding.
     */
    @Provides
    ComWebActContract.Model providerComWebActModel() {
        BuglyManager.LogD(TAG, "ComWebActModel");
        return new ComWebActModel();
    }
    /**
     * Pairs the web view with the model from providerComWebActModel.
     */
    @Provides
    ComWebActContract.Presenter providerComWebActPresenter(ComWebActContract.Model comWebActModel) {
        BuglyManager.LogD(TAG, "ComWebActPresenter");
        return new ComWebActPresenter(comWebActView, comWebActModel);
    }

    /**
     * Read only by providerMeInfoActPresenter.
     */
    private MeInfoActContract.View meInfoActView;
    public ApiModule(MeInfoActContract.View meInfoActView) {
        this.meInfoActView = meInfoActView;
    }

    /**
     * MeInfoModel also backs the register and card-me contracts below. It must implement all three
     * model interfaces for this file to compile.
     */
    @Provides
    MeInfoActContract.Model providerMeInfoActModel() {
        BuglyManager.LogD(TAG, "MeInfoModel");
        return new MeInfoModel();
    }
    /**
     * Adds the shared com model after its own model.
     */
    @Provides
    MeInfoActContract.Presenter providerMeInfoActPresenter(MeInfoActContract.Model model,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "MeInfoActPresenter");
        return new MeInfoActPresenter(meInfoActView, model,comModel);
    }

    /**
     * Read only by providerMeInfoRegisterActPresenter.
     */
    private MeInfoRegisterActContract.View meInfoRegisterActView;
    public ApiModule(MeInfoRegisterActContract.View meInfoRegisterActView) {
        this.meInfoRegisterActView = meInfoRegisterActView;
    }

    /**
     * Returns a MeInfoModel under the register contract's model type.
     */
    @Provides
    MeInfoRegisterActContract.Model providerMeInfoRegisterActModel() {
        BuglyManager.LogD(TAG, "MeInfoModel");
        return new MeInfoModel();
    }
    /**
     * Same shape as the MeInfoAct presenter: view, own model, com model.
     */
    @Provides
    MeInfoRegisterActContract.Presenter providerMeInfoRegisterActPresenter(MeInfoRegisterActContract.Model model,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "MeInfoRegisterActPresenter");
        return new MeInfoRegisterActPresenter(meInfoRegisterActView, model,comModel);
    }

    /**
     * Read only by providerCardMeActPresenter.
     */
    private CardMeActContract.View cardMeActView;
    public ApiModule(CardMeActContract.View cardMeActView) {this.cardMeActView = cardMeActView;}
    /**
     * A third use of MeInfoModel, here typed as CardMeActContract.Model.
     */
    @Provides
    CardMeActContract.Model providerCardMeActModel() {
        BuglyManager.LogD(TAG, "MeInfoModel");
        return new MeInfoModel();
    }
    /**
     * Takes com before user, matching the MeFm and CardVisitor order.
     */
    @Provides
    CardMeActContract.Presenter providerCardMeActPresenter(CardMeActContract.Model model,ComContract.Model comModel,UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "CardMeActPresenter");
        return new CardMeActPresenter(cardMeActView, model,comModel,userModel);
    }

    /**
     * Read only by providerCardVisitorActPresenter.
     */
    private CardVisitorActContract.View cardVisitorActView;
    public ApiModule(CardVisitorActContract.View cardVisitorActView) {this.cardVisitorActView = cardVisitorActView;}
    /**
     * Builds a CardVisitorActModel, whereas the card-me screen uses MeInfoModel.
     */
    @Provides
    CardVisitorActContract.Model providerCardVisitorActModel() {
        BuglyManager.LogD(TAG, "CardVisitorActModel");
        return new CardVisitorActModel();
    }
    /**
     * Same argument order as the card-me presenter: own model, com, then user.
     */
    @Provides
    CardVisitorActContract.Presenter providerCardVisitorActPresenter(CardVisitorActContract.Model model,ComContract.Model comModel,UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "CardVisitorActPresenter");
        return new CardVisitorActPresenter(cardVisitorActView, model,comModel,userModel);
    }

    /**
     * Read only by providerMediaUploadActPresenter.
     */
    private MediaUploadActContract.View mediaUploadActView;
    public ApiModule(MediaUploadActContract.View mediaUploadActView) {this.mediaUploadActView = mediaUploadActView;}
    /**
     * Builds a MediaUploadActModel with no arguments.
     */
    @Provides
    MediaUploadActContract.Model providerMediaUploadActModel() {
        BuglyManager.LogD(TAG, "MediaUploadActModel");
        return new MediaUploadActModel();
    }
    /**
     * Adds only the com model after its own model.
     */
    @Provides
    MediaUploadActContract.Presenter providerMediaUploadActPresenter(MediaUploadActContract.Model model,ComContract.Model comModel) {
        BuglyManager.LogD(TAG, "MediaUploadActPresenter");
        return new MediaUploadActPresenter(mediaUploadActView, model, comModel);
    }

    /**
     * Read only by providerCommentActPresenter.
     */
    private CommentActContract.View commentActView;
    public ApiModule(CommentActContract.View commentActView) {this.commentActView = commentActView;}
    /**
     * Builds a CommentActModel with no arguments.
     */
    @Provides
    CommentActContract.Model providerCommentActModel() {
        BuglyManager.LogD(TAG, "CommentActModel");
        return new CommentActModel();
    }
    /**
     * Borrows the community and tweet models from their providers above. This works in a module
     * built for a comment view, because those providers never touch communityView or tweetView.
     */
    @Provides
    CommentActContract.Presenter providerCommentActPresenter(CommentActContract.Model model,CommunityContract.Model communityModel,TweetContract.Model tweetModel,UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "CommentActPresenter");
        return new CommentActPresenter(commentActView, model, communityModel, tweetModel, userModel);
    }

    /**
     * Read only by providerPrivateMessageActPresenter.
     */
    private PrivateMessageActContract.View privateMessageActView;
    public ApiModule(PrivateMessageActContract.View privateMessageActView) {this.privateMessageActView = privateMessageActView;}
    /**
     * Builds a PrivateMessageActModel with no arguments.
     */
    @Provides
    PrivateMessageActContract.Model providerPrivateMessageActModel() {
        BuglyManager.LogD(TAG, "PrivateMessageActModel");
        return new PrivateMessageActModel();
    }
    /**
     * Pairs its own model with the shared user model.
     */
    @Provides
    PrivateMessageActContract.Presenter providerPrivateMessageActPresenter(PrivateMessageActContract.Model model,UserContract.Model userModel) {
        BuglyManager.LogD(TAG, "PrivateMessageActPresenter");
        return new PrivateMessageActPresenter(privateMessageActView, model, userModel);
    }

    /**
     * Read only by providerSlideWikiActPresenter.
     */
    private SlideWikiContract.View slideWikiActView;
    public ApiModule(SlideWikiContract.View slideWikiActView) {this.slideWikiActView = slideWikiActView;}
    /**
     * The sole binding for SlideWikiContract.Model. It serves this presenter and both home-search
     * fragment presenters, and reads no view field.
     */
    @Provides
    SlideWikiContract.Model providerSlideWikiActModel() {
        BuglyManager.LogD(TAG, "SlideWikiModel");
        return new SlideWikiModel();
    }
    /**
     * Pairs slideWikiActView with the model from providerSlideWikiActModel.
     */
    @Provides
    SlideWikiContract.Presenter providerSlideWikiActPresenter(SlideWikiContract.Model model) {
        BuglyManager.LogD(TAG, "SlideWikiPresenter");
        return new SlideWikiPresenter(slideWikiActView, model);
    }

    /**
     * Read only by providerHomeSearchResultActPresenter.
     */
    private HomeSearchResultActContract.View homeSearchResultActView;
    public ApiModule(HomeSearchResultActContract.View homeSearchResultActView) {this.homeSearchResultActView = homeSearchResultActView;}
    /**
     * Builds a HomeSearchResultActModel with no arguments.
     */
    @Provides
    HomeSearchResultActContract.Model providerHomeSearchResultActModel() {
        BuglyManager.LogD(TAG, "HomeSearchResultActModel");
        return new HomeSearchResultActModel();
    }
    /**
     * Pairs the search-result view with its own model only.
     */
    @Provides
    HomeSearchResultActContract.Presenter providerHomeSearchResultActPresenter(HomeSearchResultActContract.Model model) {
        BuglyManager.LogD(TAG, "HomeSearchResultActPresenter");
        return new HomeSearchResultActPresenter(homeSearchResultActView, model);
    }

    /**
     * Read only by providerCommunitySearchResultActPresenter.
     */
    private CommunitySearchResultActContract.View communitySearchResultActView;
    public ApiModule(CommunitySearchResultActContract.View communitySearchResultActView) {this.communitySearchResultActView = communitySearchResultActView;}
    /**
     * Builds a CommunitySearchResultActModel with no arguments.
     */
    @Provides
    CommunitySearchResultActContract.Model providerCommunitySearchResultActModel() {
        BuglyManager.LogD(TAG, "CommunitySearchResultActModel");
        return new CommunitySearchResultActModel();
    }
    /**
     * The second model comes from providerSearchModel, so search and community-search results
     * share the SearchModel class.
     */
    @Provides
    CommunitySearchResultActContract.Presenter providerCommunitySearchResultActPresenter(CommunitySearchResultActContract.Model model,SearchContract.Model searchModel) {
        BuglyManager.LogD(TAG, "CommunitySearchResultActPresenter");
        return new CommunitySearchResultActPresenter(communitySearchResultActView, model,searchModel);
    }

    /**
     * Read only by provideUsbStartupActPresenter.
     */
    private UsbStartupActContract.View usbStartupActView;
    public ApiModule(UsbStartupActContract.View usbStartupActView) {this.usbStartupActView = usbStartupActView;}
    /**
     * These methods use the prefix provide instead of provider. Dagger ignores method names, so
     * this binding behaves like the others.
     */
    @Provides
    UsbStartupActContract.Model provideUsbStartupActModel() {
        BuglyManager.LogD(TAG, "UsbStartupActModel");
        return new UsbStartupActModel();
    }
    /**
     * The last single-model presenter; usbStartupActView must be the view this module was built
     * with for the presenter to get a non-null view.
     */
    @Provides
    UsbStartupActContract.Presenter provideUsbStartupActPresenter(UsbStartupActContract.Model model) {
        BuglyManager.LogD(TAG, "UsbStartupActPresenter");
        return new UsbStartupActPresenter(usbStartupActView, model);
    }
}
