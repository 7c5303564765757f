/*
 * Wraps a Retrofit ApiService behind a single shared instance, so screens can start HTTP calls
 * with plain arguments and get the outcome through a NetTaskCallBack. Each public request method
 * packs its arguments into maps and gets a fresh ApiService for a fixed base URL from
 * getApiService. It then passes the resulting Observable to subscribe, which calls onPre, runs the
 * call on a background thread and reports onDone on the main thread. The download path keeps its
 * own state in the info and service fields and uses a separate OkHttpClient whose DownloadUtils
 * interceptor receives this object as its progress listener. download sends a byte-range value
 * built from the bytes already counted, which lets pauseDownload and restartDownload continue a
 * transfer.
 */
package com.belrorel.tinyscope.net;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.utils.DownloadUtils;
import com.belrorel.tinyscope.utils.FileUtil;
import com.belrorel.tinyscope.utils.UriUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements DownloadUtils.DownloadProgressListener so the download client's interceptor can
 * report byte counts into progress further down.
 */
public class RetrofitManager implements DownloadUtils.DownloadProgressListener {
    /**
     * Created on the first getInstance call and never reset by this class, so every caller shares
     * it and its OkHttpClient.
     */
    private static RetrofitManager instances;
    /**
     * Used only by the download path: startDownload sets it against the download URL's host, and
     * restartDownload reuses it through download.
     */
    private ApiService service;
    /**
     * Shared by every non-download request, so the timeouts and the two interceptors set in the
     * constructor apply to all of them.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Value in seconds, used for connect, write and read timeouts on both the shared client and
     * the client built in startDownload.
     */
    private final int DEFAULT_TIMEOUT = 30;

    /**
     * Protected, so the instance normally comes from getInstance while a subclass can still
     * construct one. OkHttp runs application interceptors in the order they were added, so the
     * logging interceptor sees each request after BackendHostInterceptor has handled it. Logging
     * is off when IApp.isRelease() is true, and otherwise logs headers and full bodies.
     */
    protected RetrofitManager() {
        //创建 OKHttpClient
        mOkHttpClient = new OkHttpClient.Builder()
                //连接超时时间
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //写操作 超时时间
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //读操作 超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new BackendHostInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Every line of the HTTP trace goes to Logcat at info level under this one
                        // tag, so filtering on it shows requests and responses together.
                        Log.i("OkHttp===dev" + "=Message: ", message);
                    }
                }).setLevel(IApp.isRelease() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    /**
     * The overload every ordinary request method uses; it binds the service to the shared client
     * built in the constructor.
     */
    private ApiService getApiService(String baseUrl) {
        return getApiService(baseUrl, mOkHttpClient);
    }

    /**
     * Builds a new Retrofit and ApiService proxy on each call and caches nothing, so any base URL
     * can be targeted per request.
     */
    private ApiService getApiService(String baseUrl, OkHttpClient client) {
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build();
        // Retrofit tries converter factories in the order they were registered.
        // ScalarsConverterFactory therefore handles String and primitive types first, and every
        // other type falls through to Gson.
        return retrofit.create(ApiService.class);
    }

    /**
     * 添加线程管理并订阅
     *
     * @param observable
     * @param netTaskCallBack callBack
     */
    private void subscribe(Observable observable, final NetTaskCallBack netTaskCallBack) {
        // onPre runs synchronously on the caller's thread before the Observable is subscribed, so
        // anything it sets up on screen exists before a result can arrive.
        if (netTaskCallBack != null) {
            netTaskCallBack.onPre();
        }
        //完成Observable发送事件的转化
        //将Observable发送事件的线程切换为主线程，以在Subscriber消费事件时进行UI操作
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                //订阅
                .subscribe(new Observer() {
                    // The Disposable is not stored, so a started request cannot be cancelled from
                    // here. The call runs on a thread from Schedulers.newThread, and observeOn
                    // delivers the events below on the Android main thread.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Each emitted item is passed on as the result with a null error. Because the
                    // Observer is raw, the entity arrives as Object, and callers cast it to the
                    // type the ApiService method declares.
                    @Override
                    public void onNext(Object entity) {
                        if (netTaskCallBack != null) {
                            netTaskCallBack.onDone(entity, null);
                        }
                    }

                    // Any failure in the chain arrives here as a null result plus the Throwable,
                    // so onDone tells success from failure by checking its second argument.
                    @Override
                    public void onError(Throwable t) {
                        if (netTaskCallBack != null) {
                            netTaskCallBack.onDone(null, t);
                        }
                    }

                    // Completion is ignored; onDone is the only signal a callback gets from a
                    // request.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //================================= download ========================//

    private DownloadUtils.DownloadInfo info;
    /**
     * Handle of the running download chain. pauseDownload disposes it, and each download call
     * replaces it. The info field above holds the URL, save path, byte counts and service that
     * startDownload, download and progress share.
     */
    private Disposable downloadSubscription;

    /**
     * Requires startDownload to have filled info and service first; restartDownload depends on
     * that state. onPre is called on the caller's thread before the request starts.
     */
    private void download(final NetTaskCallBack callBack) {
        if (callBack != null) {
            callBack.onPre();
        }

        // The first argument is an HTTP byte range starting at the last recorded read length. With
        // getReadLength() at 4096 it is "bytes=4096-", and at 0 it is "bytes=0-", the whole
        // resource. The URL is passed with each call, and unsubscribeOn moves the teardown started
        // by pauseDownload onto an io thread.
        downloadSubscription = service.downloadApk(
                "bytes=" + info.getReadLength() + "-",
                info.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new DownloadUtils.RetryWhenNetworkException())
                .map(new Function<ResponseBody, DownloadUtils.DownloadInfo>() {
                    // Runs on the io thread chosen by subscribeOn: the body is written to the save
                    // path, with info handed to the writer, and the same info object becomes the
                    // result. map sits after retryWhen, so only errors from the request pass
                    // through DownloadUtils.RetryWhenNetworkException; a write failure is logged,
                    // rethrown and not retried.
                    @Override
                    public DownloadUtils.DownloadInfo apply(ResponseBody responseBody) throws Exception {
                        try {
                            FileUtil.writeCacheDownload(responseBody, new File
                                            (info.getSavePath()),
                                    info);
                        } catch (IOException e) {
                            Log.e("error：", e.toString());
                            throw e;
                        }
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // Receives the info object returned by map, on the main thread; with a null
                    // callback the result is simply dropped.
                    @Override
                    public void accept(Object downloadInfo) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onDone(downloadInfo, null);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the request, the retry policy or the file write all end here and
                    // reach the callback as a null result plus the Throwable.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onDone(null, throwable);
                    }
                });
    }

    //====================================================

    /**
     * 获取 RetrofitManager 实例
     *
     * @return RetrofitManager
     */
    public static RetrofitManager getInstance() {
        // The first call constructs the instance, which builds the shared OkHttpClient; later
        // calls return that same object.
        if (instances == null) {
            instances = new RetrofitManager();
        }
        return instances;
    }

    /**
     * Sends a single fixed "type" entry in a plain string map; how the map is encoded is decided
     * by the ApiService method.
     */
    public void loadLatestVersion(NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("type", "Android");

        subscribe(getApiService("https://api.vendor.example/").loadLatestVersion(map), netTaskCallBack);
    }

    /**
     * Text fields sent this way become RequestBody parts with the form-urlencoded media type, one
     * part per map key; many methods below build their non-file fields the same way.
     */
    public void checkSensitiveWord(String text, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("text", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        subscribe(getApiService("https://api.vendor.example/").checkSensitiveWord(map), netTaskCallBack);
    }

    /**
     * type is turned into its decimal text, so 2 is sent as "2", because this map holds only
     * strings.
     */
    public void sendSMS(String email, int type, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("email", email);
        map.put("type", type + "");


        subscribe(getApiService("https://api.vendor.example/").sendSMS(map), netTaskCallBack);
    }

    /**
     * Most read calls below have this shape: a string map whose "token" entry carries the session
     * token, passed as the only ApiService argument.
     */
    public void loadHomeData(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").loadHomeData(map), netTaskCallBack);
    }

    /**
     * Passes an empty map, so no parameters are added; loadFeaturedVideos below does the same.
     */
    public void loadOfficialSelections(NetTaskCallBack netTaskCallBack) {
        HashMap map = new HashMap<String, String>();
        subscribe(getApiService("https://api.vendor.example/").loadOfficialSelections(map), netTaskCallBack);
    }

    public void loadFeaturedVideos(NetTaskCallBack netTaskCallBack) {
        HashMap map = new HashMap<String, String>();
        subscribe(getApiService("https://api.vendor.example/").loadFeaturedVideos(map), netTaskCallBack);
    }

    /**
     * Only the token is sent; any filtering of the recommended users happens on the server.
     */
    public void loadRecommendUsers(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").loadRecommendUsers(map), netTaskCallBack);
    }

    /**
     * Calls the ApiService method named getBlacklist, which differs from this method's name.
     */
    public void loadBlacklist(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").getBlacklist(map), netTaskCallBack);
    }

    /**
     * Write calls use two maps: RequestBody parts for the payload, passed first, and a string map
     * holding only the token, passed second. blacklistRemove and many later methods repeat this
     * pattern.
     */
    public void blacklistAdd(String token, String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").blacklistAdd(map, map1), netTaskCallBack);
    }

    /**
     * Mirrors blacklistAdd with the same two maps; only the ApiService method differs.
     */
    public void blacklistRemove(String token, String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").blacklistRemove(map, map1), netTaskCallBack);
    }

    /**
     * Token only; the feedback is fetched for the user the token identifies.
     */
    public void loadFeedback(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").loadFeedback(map), netTaskCallBack);
    }

    /**
     * The text is sent under the key "feedback", not "content" as the comment and message methods
     * use.
     */
    public void sendFeedbackText(String token, String text, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("feedback", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").sendFeedbackText(map, map1), netTaskCallBack);
    }

    /**
     * The part body is built from the File. OkHttp reads the file only when the request is
     * written, so a missing or unreadable path shows up as an error through onDone, not here. The
     * Log.d line records whether the file existed at call time.
     */
    public void sendFeedbackPic(String token, String imagePath, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Log.d("img path", file.exists() + "<=====>" + imagePath);
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // When used as a multipart part name, the embedded quotes close name="image" and add a
        // filename attribute. A file a.jpg therefore yields name="image"; filename="a.jpg", which
        // lets the server see the original file name.
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").sendFeedbackPic(map, map1), netTaskCallBack);
    }

    /**
     * Sends the phone number under "mobile", together with the password and the verification token
     * and code.
     */
    public void phoneRegister(String username, String password, String verifyToken, String verifyCode, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", username);
        map.put("password", password);
        map.put("verifyToken", verifyToken);
        map.put("verifyCode", verifyCode);
        subscribe(getApiService("https://api.vendor.example/").registerMobile(map), netTaskCallBack);
    }

    /**
     * Same four fields as phoneRegister, with the address under "email" and the ApiService method
     * registerEmail.
     */
    public void emailRegister(String email, String password, String verifyToken, String verifyCode, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("email", email);
        map.put("password", password);
        map.put("verifyToken", verifyToken);
        map.put("verifyCode", verifyCode);
        subscribe(getApiService("https://api.vendor.example/").registerEmail(map), netTaskCallBack);
    }

    /**
     * The username is sent under "username" to the ApiService method loginMobile; emailLogin below
     * uses the key "email" instead.
     */
    public void login(String username, String password, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", username);
        map.put("password", password);
        subscribe(getApiService("https://api.vendor.example/").loginMobile(map), netTaskCallBack);
    }

    /**
     * Password login keyed by email, sent to the ApiService method loginEmail.
     */
    public void emailLogin(String email, String password, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("email", email);
        map.put("password", password);
        subscribe(getApiService("https://api.vendor.example/").loginEmail(map), netTaskCallBack);
    }

    /**
     * Code-based login: no password, only the number with the verification token and code.
     */
    public void verificationLogin(String phoneNumber, String verifyToken, String verifyCode, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNumber);
        map.put("verifyToken", verifyToken);
        map.put("verifyCode", verifyCode);
        subscribe(getApiService("https://api.vendor.example/").verificationLogin(map), netTaskCallBack);
    }

    /**
     * Same as verificationLogin, keyed by "email" instead of "mobile".
     */
    public void verificationLoginEmail(String email, String verifyToken, String verifyCode, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("email", email);
        map.put("verifyToken", verifyToken);
        map.put("verifyCode", verifyCode);
        subscribe(getApiService("https://api.vendor.example/").verificationLoginEmail(map), netTaskCallBack);
    }

    /**
     * Sends the new password together with the verification token and code; both forgot-password
     * methods send these four fields.
     */
    public void forgotPasswordLogin(String phoneNumber, String password, String verifyToken, String verifyCode, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNumber);
        map.put("password", password);
        map.put("verifyToken", verifyToken);
        map.put("verifyCode", verifyCode);
        subscribe(getApiService("https://api.vendor.example/").forgotPasswordLogin(map), netTaskCallBack);
    }

    /**
     * Email variant of forgotPasswordLogin; only the identity key and the ApiService method
     * differ.
     */
    public void forgotPasswordLoginEmail(String email, String password, String verifyToken, String verifyCode, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("email", email);
        map.put("password", password);
        map.put("verifyToken", verifyToken);
        map.put("verifyCode", verifyCode);
        subscribe(getApiService("https://api.vendor.example/").forgotPasswordLoginEmail(map), netTaskCallBack);
    }

    /**
     * The external sign-in methods here and below share userId, userName, gender and avatar. Two
     * of them also add an email field, and one of those adds accessToken and takes gender as an
     * int.
     */
    public void qqLogin(String userId, String userName, String gender, String avatar, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("gender", gender);
        map.put("avatar", avatar);
        subscribe(getApiService("https://api.vendor.example/").qqLogin(map), netTaskCallBack);
    }

    /**
     * This one-argument overload sends only a code, and to a different ApiService method than the
     * five-argument overload below.
     */
    public void wxLogin(String code, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        subscribe(getApiService("https://api.vendor.example/").wxLoginOld(map), netTaskCallBack);
    }

    /**
     * Overload with the shared four fields; callers choose between it and the code-only version by
     * which arguments they hold.
     */
    public void wxLogin(String userId, String userName, String gender, String avatar, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("gender", gender);
        map.put("avatar", avatar);
        subscribe(getApiService("https://api.vendor.example/").wxLogin(map), netTaskCallBack);
    }

    /**
     * Same four fields as the overload above, sent to its own ApiService method.
     */
    public void weiboLogin(String userId, String userName, String gender, String avatar, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("gender", gender);
        map.put("avatar", avatar);
        subscribe(getApiService("https://api.vendor.example/").weiboLogin(map), netTaskCallBack);
    }

    /**
     * Adds "email" to the four shared fields.
     */
    public void googleLogin(String userId, String userName, String gender, String avatar, String email, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("gender", gender);
        map.put("avatar", avatar);
        map.put("email", email);
        subscribe(getApiService("https://api.vendor.example/").googleLogin(map), netTaskCallBack);
    }

    /**
     * Same four fields again; only the ApiService method differs.
     */
    public void lineLogin(String userId, String userName, String gender, String avatar, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("gender", gender);
        map.put("avatar", avatar);
        subscribe(getApiService("https://api.vendor.example/").lineLogin(map), netTaskCallBack);
    }
    /**
     * gender arrives as an int and is sent as its decimal text, so 1 becomes "1"; accessToken and
     * email are added to the usual fields.
     */
    public void facebookLogin(String userId,String accessToken, String userName,String email,int gender, String avatar, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("userName", userName);
        map.put("email", email);
        map.put("gender", gender+"");
        map.put("avatar", avatar);
        subscribe(getApiService("https://api.vendor.example/").facebookLogin(map), netTaskCallBack);
    }

    /**
     * The same four fields sent to a general ApiService method, for sign-in sources without a
     * dedicated method here.
     */
    public void thirdPartyLogin(String userId, String userName, String gender, String avatar, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("gender", gender);
        map.put("avatar", avatar);
        subscribe(getApiService("https://api.vendor.example/").thirdPartyLogin(map), netTaskCallBack);
    }

    /**
     * Token only; the reply describes the login state the server holds for that token.
     */
    public void loadLoginStatus(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").loadLoginStatus(map), netTaskCallBack);
    }

    /**
     * Token only. Nothing is cleared locally here; callers handle local session state in onDone.
     */
    public void logout(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").logout(map), netTaskCallBack);
    }

    /**
     * Token only, for the signed-in user's own profile.
     */
    public void userInfo(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").userInfo(map), netTaskCallBack);
    }

    /**
     * Adds the target userId next to the token, for viewing someone else's profile.
     */
    public void userInfoVisitor(String token, String userId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userId", userId);

        subscribe(getApiService("https://api.vendor.example/").userInfoVisitor(map), netTaskCallBack);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null nickname, birthday or description is
     * sent as an empty string. Gender and profession go through string concatenation unchecked.
     * The description goes under the key "autograph".
     */
    public void updateProfile(String token, User user, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("nickname", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname()));
        map.put("birthday", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday()));
        map.put("gender", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), user.getGender() + ""));
        map.put("profession", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), user.getProfession() + ""));
        map.put("autograph", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), TextUtils.isEmpty(user.getDescription()) ? "" : user.getDescription()));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").updateProfile(map, map1), netTaskCallBack);
    }

    /**
     * Same image part construction as sendFeedbackPic; only the ApiService method differs.
     */
    public void uploadAvatar(String token, String imagePath, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Log.d("img path", file.exists() + "<=====>" + imagePath);
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").uploadAvatar(map, map1), netTaskCallBack);
    }

    /**
     * Same image part construction as uploadAvatar, sent to uploadCover.
     */
    public void uploadCover(String token, String imagePath, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Log.d("img path", file.exists() + "<=====>" + imagePath);
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").uploadCover(map, map1), netTaskCallBack);
    }

    /**
     * Pages of 20: the page number is sent as text, so page 3 gives "3" with pageSize "20"; this
     * class leaves it to the caller whether pages start at 0 or 1.
     */
    public void loadFansMe(String token, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").loadFansMe(map), netTaskCallBack);
    }

    /**
     * Calls the ApiService method loadFollowersMe with the same paging as loadFansMe.
     */
    public void loadFollowsMe(String token, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").loadFollowersMe(map), netTaskCallBack);
    }

    /**
     * Visitor variant: adds the target userId to the token and paging fields.
     */
    public void loadFansVisitor(String token, String userId, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userId", userId);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").loadFansVisitor(map), netTaskCallBack);
    }

    /**
     * Visitor follow list, sent to loadFollowersVisitor with 20 per page.
     */
    public void loadFollowsVisitor(String token, String userId, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userId", userId);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").loadFollowersVisitor(map), netTaskCallBack);
    }

    /**
     * The target userId goes as a form part and the token in the second map.
     */
    public void addFollow(String token, String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").addFollow(map, map1), netTaskCallBack);
    }

    /**
     * Same maps as addFollow, sent to removeFollow.
     */
    public void removeFollow(String token, String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").removeFollow(map, map1), netTaskCallBack);
    }

    /**
     * contentType is sent as decimal text next to the id and the report text; the other report
     * methods name the reported object by its own key.
     */
    public void reportProblemCommunityWork(String token, String contentId, int contentType, String content, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("contentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentId));
        map.put("contentType", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentType + ""));
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").reportProblemCommunityWork(map, map1), netTaskCallBack);
    }

    /**
     * Reports a tweet by "tweetId" with the report text under "content".
     */
    public void reportProblemTweet(String token, String tweetId, String content, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("tweetId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tweetId));
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").reportProblemTweet(map, map1), netTaskCallBack);
    }

    /**
     * Reports a comment by "commentId".
     */
    public void reportProblemComment(String token, String commentId, String content, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("commentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), commentId));
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").reportProblemComment(map, map1), netTaskCallBack);
    }

    /**
     * Reports a user by "userId".
     */
    public void reportProblemUser(String token, String userId, String content, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").reportProblemUser(map, map1), netTaskCallBack);
    }

    /**
     * Token only; the full tag list comes back in one reply, with no paging.
     */
    public void loadAllTag(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").loadAllTag(map), netTaskCallBack);
    }

    /**
     * The tag is sent as a single form part.
     */
    public void addTag(String token, String tag, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("tag", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tag));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").addTag(map, map1), netTaskCallBack);
    }

    /**
     * Same shape as addTag, sent to removeTag.
     */
    public void removeTag(String token, String tag, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("tag", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tag));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").removeTag(map, map1), netTaskCallBack);
    }

    /**
     * Image upload with "title" and "tag" parts next to the image part, all in the first map.
     */
    public void uploadCommunityImg(String token, String imagePath, String title, String tag, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Map<String, RequestBody> map = new HashMap<>();

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        map.put("title", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), title));
        map.put("tag", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tag));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").uploadImg(map, map1), netTaskCallBack);
    }
    /**
     * Uri overload: the bytes come from UriUtil.uriToInputStream through this package's own
     * RequestBody.create, written in full because okhttp3.RequestBody already holds the simple
     * name. The filename attribute comes from UriUtil.getFileRealNameFromUri, and both overloads
     * call the same uploadImg.
     */
    public void uploadCommunityImg(String token, Uri imgUri, String title, String tag, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();

        RequestBody requestBody = com.belrorel.tinyscope.net.RequestBody.create(MediaType.parse("image/*"), UriUtil.uriToInputStream(imgUri));
        map.put("image\"; filename=\"" + UriUtil.getFileRealNameFromUri(imgUri), requestBody);
        map.put("title", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), title));
        map.put("tag", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tag));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").uploadImg(map, map1), netTaskCallBack);
    }

    /**
     * Builds a FORM multipart with one part named "file" from the stream and returns its parts
     * list, for ApiService methods that take a list of parts.
     */
    public static List<MultipartBody.Part> getFileBody(FileInputStream inputStream, String fileName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody file = com.belrorel.tinyscope.net.RequestBody.create(MediaType.parse("image/*"),  inputStream);
        builder.addFormDataPart("file", fileName,  file);
        return builder.build().parts();
    }

    /**
     * Like the File upload above, but the second text part is "type" instead of "tag", sent to
     * uploadImgEventSkin.
     */
    public void uploadEventSkinImg(String token, String imagePath, String title, String type, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Map<String, RequestBody> map = new HashMap<>();

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        map.put("title", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), title));
        map.put("type", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), type));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").uploadImgEventSkin(map, map1), netTaskCallBack);
    }

    /**
     * Sends only a title, with the token in the second map.
     */
    public void generateUploadInfoBean(String token, String title, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("title", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), title));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").generateUploadInfoBean(map, map1), netTaskCallBack);
    }

    /**
     * Adds the file name under "filename" next to the title.
     */
    public void generateUploadVideoBean(String token, String title, String fileName, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("title", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), title));
        map.put("filename", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), fileName));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").generateUploadVideoBean(map, map1), netTaskCallBack);
    }

    /**
     * Registers a video from its title, video id and tag, sent to the ApiService method
     * createVideo.
     */
    public void createVideoNew(String token, String title, String videoId, String tag, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("title", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), title));
        map.put("aliyunVideoId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), videoId));
        map.put("tag", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tag));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").createVideo(map, map1), netTaskCallBack);
    }

    /**
     * The cursor argument is sent under "title", with pages of 20.
     */
    public void listCommunityWork(String token, String cursor, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("title", cursor);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listWork(map), netTaskCallBack);
    }

    /**
     * Fixed page "0" and pageSize "999" ask for the whole list in one call;
     * listCommunityWorkVisitor and loadCommunityWorkCommentDetail use the same pair.
     */
    public void listCommunityWorkMine(String token, String cursor, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("title", cursor);
        map.put("page", "0");
        map.put("pageSize", "999");
        subscribe(getApiService("https://api.vendor.example/").listWorkMine(map), netTaskCallBack);
    }

    /**
     * Visitor variant of the single-call list, adding userId.
     */
    public void listCommunityWorkVisitor(String token, String userId, String cursor, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userId", userId);
        map.put("title", cursor);
        map.put("page", "0");
        map.put("pageSize", "999");
        subscribe(getApiService("https://api.vendor.example/").listWorkVisitor(map), netTaskCallBack);
    }

    /**
     * Same paged shape as listCommunityWork, sent to listWorkFollower.
     */
    public void listCommunityWorkFollower(String token, String cursor, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("title", cursor);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listWorkFollower(map), netTaskCallBack);
    }

    /**
     * Same paged shape, sent to listWorkSelection.
     */
    public void listCommunityWorkSelection(String token, String cursor, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("title", cursor);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listWorkSelection(map), netTaskCallBack);
    }

    /**
     * Sends contentType as the fixed text "0"; loadCommunityWorkDetailVideo below is identical
     * except for "1" and its ApiService method.
     */
    public void loadCommunityWorkDetailPhoto(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("contentId", objectId);
        map.put("contentType", "0");
        subscribe(getApiService("https://api.vendor.example/").loadWorkDetailPhoto(map), netTaskCallBack);
    }

    public void loadCommunityWorkDetailVideo(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("contentId", objectId);
        map.put("contentType", "1");
        subscribe(getApiService("https://api.vendor.example/").loadWorkDetailVideo(map), netTaskCallBack);
    }

    /**
     * "size" is fixed at "5", limiting how many comments the request asks for.
     */
    public void listCommunityWorkComment(String token, String objectId, int contentType, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("contentType", contentType + "");
        map.put("contentId", objectId);
        map.put("size", "5");
        subscribe(getApiService("https://api.vendor.example/").listWorkComment(map), netTaskCallBack);
    }

    /**
     * One call with page "0" and pageSize "999" for all replies to a comment.
     */
    public void loadCommunityWorkCommentDetail(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("commentId", objectId);
        map.put("page", "0");
        map.put("pageSize", "999");
        subscribe(getApiService("https://api.vendor.example/").loadWorkCommentDetail(map), netTaskCallBack);
    }

    /**
     * Token and content id only.
     */
    public void findCommunityVideoUrl(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("contentId", objectId);
        subscribe(getApiService("https://api.vendor.example/").findCommunityVideoUrl(map), netTaskCallBack);
    }

    /**
     * contentType is sent as text next to the id.
     */
    public void loadWorkNoPassReason(String token, String contentId, int contentType, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("contentType", "" + contentType);
        map.put("contentId", contentId);
        subscribe(getApiService("https://api.vendor.example/").loadWorkNoPassReason(map), netTaskCallBack);
    }

    /**
     * Unlike the community lists, this sends page "1" with pageSize "999"; the cursor again goes
     * under "title".
     */
    public void listTweets(String token, String cursor, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("title", cursor);
        map.put("page", "1");
        map.put("pageSize", "999");
        subscribe(getApiService("https://api.vendor.example/").listTweets(map), netTaskCallBack);
    }

    /**
     * Token and tweetId only.
     */
    public void loadTweetDetail(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("tweetId", objectId);
        subscribe(getApiService("https://api.vendor.example/").loadTweetDetail(map), netTaskCallBack);

    }

    /**
     * Asks for "size" "5", the same limit as listCommunityWorkComment.
     */
    public void listTweetComments(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("tweetId", objectId);
        map.put("size", "5");
        subscribe(getApiService("https://api.vendor.example/").listTweetComments(map), netTaskCallBack);
    }

    /**
     * Page "1" with pageSize "999", matching listTweets rather than the community detail call.
     */
    public void loadTweetCommentDetail(String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("commentId", objectId);
        map.put("page", "1");
        map.put("pageSize", "999");
        subscribe(getApiService("https://api.vendor.example/").loadTweetCommentDetail(map), netTaskCallBack);
    }


    /**
     * Token and tweetId only.
     */
    public void findTweetVideoUrl( String token, String objectId, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("tweetId", objectId);
        subscribe(getApiService("https://api.vendor.example/").findTweetVideoUrl(map), netTaskCallBack);
    }

    /**
     * The maps are declared with Object values but filled with RequestBody parts; the token
     * travels in the map named header.
     */
    public void removeWork( String token, String contentId, int contentType, NetTaskCallBack netTaskCallBack) {
        Map params = new HashMap<String, Object>();
        params.put("contentType", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentType + ""));
        params.put("contentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentId));
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").removeWork(params, header), netTaskCallBack);
    }

    /**
     * Same two fields as removeWork, in a typed RequestBody map.
     */
    public void likeWork(String token,String contentId, int contentType, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("contentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentId));
        params.put("contentType", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentType + ""));
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").likeWork(params, header), netTaskCallBack);
    }

    /**
     * Tweets are liked by "tweetId" alone, with no content type.
     */
    public void likeTweet(String token,String objectId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("tweetId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), objectId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").likeTweet(map, map1), netTaskCallBack);
    }

    /**
     * The int type is sent as decimal text next to commentId.
     */
    public void likeComment( String token, String commentId, int type, NetTaskCallBack netTaskCallBack) {
        Map params = new HashMap<String, Object>();
        params.put("commentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), commentId));
        params.put("type", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), type + ""));
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").likeComment(params, header), netTaskCallBack);
    }

    /**
     * The comment text goes under "content" with the target id and its content type.
     */
    public void commentWork(String token, String text, String objectId, int contentType, NetTaskCallBack netTaskCallBack) {
        Map params = new HashMap<String, Object>();
        params.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        params.put("contentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), objectId));
        params.put("contentType", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), contentType + ""));
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").commentWork(params, header), netTaskCallBack);
    }

    /**
     * Replying to a comment sends the text and "commentId", with no content type.
     */
    public void commentWorkComment(String token, String text, String commentId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        map.put("commentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), commentId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").commentWorkComment(map, map1), netTaskCallBack);
    }

    /**
     * Tweet comments send "tweetId" in place of contentId and contentType.
     */
    public void commentTweet(String token, String text, String objectId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        map.put("tweetId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), objectId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").commentTweet(map, map1), netTaskCallBack);
    }

    /**
     * The objectId parameter is sent under "commentId".
     */
    public void commentTweetComment(String token, String text, String objectId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        map.put("commentId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), objectId));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").commentTweetComment(map, map1), netTaskCallBack);
    }

    /**
     * Token only; the reply only tells whether unread messages exist.
     */
    public void requestIsMessageUnreadExist(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").requestIsUnreadMessageExist(map), netTaskCallBack);
    }

    /**
     * Token only, fetching the unread message data itself.
     */
    public void requestMessageUnreadData(String token, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").requestUnreadMessageData(map), netTaskCallBack);
    }

    /**
     * Message lists use pages of 20, like the follow lists.
     */
    public void listMessageAll(String token, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listMessageAll(map), netTaskCallBack);
    }

    /**
     * Same paging, sent to listMessagePrivate.
     */
    public void listMessagePrivate(String token, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listMessagePrivate(map), netTaskCallBack);
    }

    /**
     * Same paging, sent to listMessageLike.
     */
    public void listMessageLike(String token, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listMessageLike(map), netTaskCallBack);
    }

    /**
     * Same paging, sent to listMessageComment.
     */
    public void listMessageComment(String token, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").listMessageComment(map), netTaskCallBack);
    }

    /**
     * For a String id the concatenation keeps the value, but a null id is sent as the text "null".
     */
    public void findMessageSource(String token,String id, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("messageId", id + "");
        subscribe(getApiService("https://api.vendor.example/").findMessageSource(map), netTaskCallBack);
    }

    /**
     * Same as findMessageSource, keyed by "commentId".
     */
    public void findCommentSource(String token,String id, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("commentId", id + "");
        subscribe(getApiService("https://api.vendor.example/").findCommentSource(map), netTaskCallBack);
    }

    /**
     * The message id and its type are sent as form parts; removeMessage below sends the same
     * fields.
     */
    public void readMessage(String token,String id, int type, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("messageId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), id));
        map.put("type", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), type + ""));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").readMessage(map, map1), netTaskCallBack);
    }

    /**
     * Same fields as readMessage, sent to removeMessage.
     */
    public void removeMessage(String token,String id, int type, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("messageId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), id));
        map.put("type", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), type + ""));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").removeMessage(map, map1), netTaskCallBack);
    }

    /**
     * "type" is always sent as "1", so callers supply only the two tokens.
     */
    public void saveUmengDeviceToken(String token,String deviceToken, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("deviceToken", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), deviceToken));
        map.put("type", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), 1 + ""));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").saveUmengDeviceToken(map, map1), netTaskCallBack);
    }

    /**
     * A plain string map with the token and the other user's id, for messages already read.
     */
    public void loadPrivateMessageRead(String token,String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userId", userId);
        subscribe(getApiService("https://api.vendor.example/").loadPrivateMessageRead(map), netTaskCallBack);
    }

    /**
     * Same map as loadPrivateMessageRead, sent to loadPrivateMessageUnRead.
     */
    public void loadPrivateMessageUnread(String token, String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userId", userId);
        subscribe(getApiService("https://api.vendor.example/").loadPrivateMessageUnRead(map), netTaskCallBack);
    }

    /**
     * Recipient under "userId" and the text under "content".
     */
    public void sendPrivateMessageText(String token, String userId, String text, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        map.put("content", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text));
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").sendPrivateMessageText(map, map1), netTaskCallBack);
    }

    /**
     * Puts a "userId" part next to the image part built the same way as the other image uploads.
     */
    public void sendPrivateMessagePic(String token, String userId, String imagePath, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Log.d("img path", file.exists() + "<=====>" + imagePath);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);
        subscribe(getApiService("https://api.vendor.example/").sendPrivateMessagePic(map, map1), netTaskCallBack);
    }

    /**
     * Same image part construction as uploadAvatar, sent to uploadSlidePic.
     */
    public void uploadSlidePic(String token, String imagePath, NetTaskCallBack netTaskCallBack) {
        File file = new File(imagePath);
        Log.d("img path", file.exists() + "<=====>" + imagePath);
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        map.put("image\"; filename=\"" + file.getName(), requestBody);
        Map map1 = new HashMap<String, String>();
        map1.put("token", token);

        subscribe(getApiService("https://api.vendor.example/").uploadSlidePic(map, map1), netTaskCallBack);

    }

    /**
     * The imagePath argument is sent under "url".
     */
    public void recognizeSlideUrl(String token, String imagePath, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("url", imagePath);
        subscribe(getApiService("https://api.vendor.example/").recognizeSlideUrl(map), netTaskCallBack);
    }

    /**
     * The name argument is sent under "slideId".
     */
    public void loadSlideWiki(String token, String name, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("slideId", name);
        subscribe(getApiService("https://api.vendor.example/").loadSlideWiki(map), netTaskCallBack);
    }

    /**
     * This list uses pages of 12, not 20, with the search text under "keyword".
     */
    public void listSlideWiki(String token, String cursor, int page, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("keyword", cursor);
        map.put("page", "" + page);
        map.put("pageSize", "12");
        subscribe(getApiService("https://api.vendor.example/").listSlideWiki(map), netTaskCallBack);
    }

    /**
     * No token is sent. The parameter named security goes under "brand", deviceName under "model"
     * and androidId under "code".
     */
    public void saveDeviceInfo(String androidId, String security, String deviceName, String systemVersion, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("code", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), androidId));
        map.put("brand", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), security));
        map.put("model", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), deviceName));
        map.put("version", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), systemVersion));
        subscribe(getApiService("https://api.vendor.example/").saveDeviceInfo(map), netTaskCallBack);
    }

    /**
     * channel and download are ints sent as decimal text.
     */
    public void notifyDownloadApp(String androidId, String version, int channel, int download, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("code", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), androidId));
        map.put("version", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), version));
        map.put("channel", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), channel + ""));
        map.put("download", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), download + ""));
        subscribe(getApiService("https://api.vendor.example/").notifyDownloadApp(map), netTaskCallBack);
    }

    /**
     * No token; the user id travels as a normal form part.
     */
    public void notifyOpenAppModule(String androidId, String name, String userId, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("code", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), androidId));
        map.put("name", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), name));
        map.put("userId", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId));
        subscribe(getApiService("https://api.vendor.example/").notifyOpenAppModule(map), netTaskCallBack);
    }

    /**
     * The boolean becomes "1" for true and "0" for false under "otg".
     */
    public void saveDeviceOtgInfo(String security, String deviceName, boolean result, NetTaskCallBack netTaskCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("brand", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), security));
        map.put("model", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), deviceName));
        map.put("otg", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), result ? "1" : "0"));
        subscribe(getApiService("https://api.vendor.example/").saveDeviceOtgInfo(map), netTaskCallBack);
    }

    /**
     * A single unpaged search sent under "keyword"; the four methods below page the same keyword
     * 20 at a time.
     */
    public void searchHomeComplex(String token, String searchContent, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("keyword", searchContent);
        subscribe(getApiService("https://api.vendor.example/").searchHomeComplex(map), netTaskCallBack);
    }

    /**
     * Search with the page sent as text and pageSize "20".
     */
    public void searchHomeOfficial(String token, String text, int currentPage, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("keyword", text);
        map.put("page", currentPage + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").searchHomeOfficial(map), netTaskCallBack);
    }

    /**
     * Same paging, sent to searchHomeCommunity.
     */
    public void searchHomeCommunity( String token,String text, int currentPage, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("keyword", text);
        map.put("page", currentPage + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").searchHomeCommunity(map), netTaskCallBack);
    }

    /**
     * Same paging, sent to searchHomeSlide.
     */
    public void searchHomeSlide( String token,String text, int currentPage, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("keyword", text);
        map.put("page", currentPage + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").searchHomeSlide(map), netTaskCallBack);
    }

    /**
     * Same paging, sent to searchHomeUser.
     */
    public void searchHomeUser(String token, String text, int currentPage, NetTaskCallBack netTaskCallBack) {
        Map map = new HashMap<String, String>();
        map.put("token", token);
        map.put("keyword", text);
        map.put("page", currentPage + "");
        map.put("pageSize", "20");
        subscribe(getApiService("https://api.vendor.example/").searchHomeUser(map), netTaskCallBack);
    }

    /**
     * The only request on a different base URL, and it passes no parameters; it still goes through
     * the shared client.
     */
    public void gainAppPage(NetTaskCallBack netTaskCallBack) {
        subscribe(getApiService("https://app.hicloud.com/").gainLatestVersion(), netTaskCallBack);
    }

    /**
     * 开始下载
     *
     * @param url          下载地址
     * @param fileName     文件名称
     * @param callBack
     */
    public void startDownload(String url, String fileName, final NetTaskCallBack callBack) {
        // A new info object is made on every call, so the byte counts and content length of an
        // earlier download are dropped. The file goes in the app's external Downloads folder under
        // the given name.
        info = new DownloadUtils.DownloadInfo();
        File apk = new File(IApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Log.e("RotrofitManager", "startDownload: " + apk.getAbsolutePath());
        info.setSavePath(apk.getAbsolutePath());
        info.setUrl(url);
        // 创建 OKHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                // 连接超时时间
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                // 写操作 超时时间
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //读操作 超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new BackendHostInterceptor())
                .addInterceptor(new DownloadUtils.DownloadInterceptor(this))
                .build();
        // The download client has no logging interceptor and adds
        // DownloadUtils.DownloadInterceptor with this object as listener. A new service is built
        // on that client from getBaseUrl(url) whenever either service reference is missing;
        // otherwise the service held by info is reused.
        if (service == null || info.getService() == null) {
            service = getApiService(getBaseUrl(url), client);
            info.setService(service);
        } else {
            service = info.getService();
        }
        // A NullPointerException thrown while download sets up the chain is reported to the
        // callback as a failure instead of reaching the caller.
        try {
            download(callBack);
        } catch (NullPointerException e) {
            callBack.onDone(null, e);
        }
    }

    /**
     * Disposing stops the transfer; info keeps the last read length that progress recorded, which
     * the next download call turns into its range start.
     */
    public void pauseDownload() {
        if (downloadSubscription != null) {
            downloadSubscription.dispose();
        }
    }

    /**
     * Reuses the info and service from the last startDownload and starts a new chain at the stored
     * read length; it needs startDownload to have run at least once.
     */
    public void restartDownload(NetTaskCallBack iNetTaskCallBack) {
        download(iNetTaskCallBack);
    }

    /**
     * 通过  url 得到 baseUrl
     *
     * @param url url
     * @return baseUrl
     */
    public static String getBaseUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }

    /**
     * Called by the download interceptor on the network thread. It keeps info's totals up to date
     * and then hops to the main thread for the listener.
     */
    @Override
    public void progress(long read, final long contentLength, boolean done) {
        Log.d("download progress : ", "read = " + read + "，contentLength = " + contentLength);
        // On a resumed request the server reports only the remaining length, so the stored full
        // length is larger and the gap is added back. With a stored total of 10000 and a reported
        // 6000, read 500 becomes 4500. When the stored length is not larger, the reported length
        // is taken as the new total.
        if (info.getContentLength() > contentLength) {
            read = read + (info.getContentLength() - contentLength);
        } else {
            info.setContentLength(contentLength);
        }
        final long finalRead = read;
        final long total = info.getContentLength();
        info.setReadLength(finalRead);
        // A one-item Observable observed on AndroidSchedulers.mainThread() is the hop that lets
        // progressChanged touch views.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The total > 0 check avoids dividing by zero before any length is known,
                        // and no listener means nothing is reported.
                        if (progressObserver != null && total > 0) {
                            // Multiplying in long before dividing keeps precision: 4500 of 10000
                            // gives 450000 / 10000 = 45 percent.
                            int p = (int) ((finalRead * 100) / total);
                            progressObserver.progressChanged(p);
                        }
                    }
                });
    }

    /**
     * Replaces any earlier listener; passing null stops progress reports without touching the
     * download.
     */
    public void setProgressListener(ProgressListener listener) {
        progressObserver = listener;
    }

    /**
     * Returns whatever setProgressListener stored last, possibly null.
     */
    public ProgressListener getProgressListener() {
        return progressObserver;
    }

    /**
     * Read only on the main thread inside progress; set through setProgressListener.
     */
    private ProgressListener progressObserver;

    /**
     * Receives whole percentages computed in progress, such as 45 for 4500 of 10000 bytes.
     */
    public interface ProgressListener {
        void progressChanged(int progress);
    }
}
