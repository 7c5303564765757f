package com.belrorel.tinyscope.net;

import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.comment.NCommentSourceBean;
import com.belrorel.tinyscope.net.models.community.NPhotoDetailBean;
import com.belrorel.tinyscope.net.models.community.NVideoDetailBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentListBean;
import com.belrorel.tinyscope.net.models.community.NWorkListBean;
import com.belrorel.tinyscope.net.models.community.NWorkNoPassReasonBean;
import com.belrorel.tinyscope.net.models.home.NGetFeaturedVideosBean;
import com.belrorel.tinyscope.net.models.home.NGetRecommendUsersBean;
import com.belrorel.tinyscope.net.models.home.NGetSelectionsBean;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;
import com.belrorel.tinyscope.net.models.home.NHomeDataBean;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.login.NSendSMSBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;
import com.belrorel.tinyscope.net.models.message.NMessageUnreadBean;
import com.belrorel.tinyscope.net.models.message.NMessageUnreadDataBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageReadBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageUnreadBean;
import com.belrorel.tinyscope.net.models.search.NSearchCommunityBean;
import com.belrorel.tinyscope.net.models.search.NSearchComplexBean;
import com.belrorel.tinyscope.net.models.search.NSearchOfficialBean;
import com.belrorel.tinyscope.net.models.search.NSearchSlideBean;
import com.belrorel.tinyscope.net.models.search.NSearchUserBean;
import com.belrorel.tinyscope.net.models.slide.NSlideListBean;
import com.belrorel.tinyscope.net.models.slide.NSlideRecognizeBean;
import com.belrorel.tinyscope.net.models.slide.NSlideUploadBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiBean;
import com.belrorel.tinyscope.net.models.tag.NTagListBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentListBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetDetailBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetListBean;
import com.belrorel.tinyscope.net.models.upload.NGenerateUploadInfoBean;
import com.belrorel.tinyscope.net.models.upload.NGenerateUploadVideoBean;
import com.belrorel.tinyscope.net.models.upload.NUploadImgBean;
import com.belrorel.tinyscope.net.models.user.NFanListBean;
import com.belrorel.tinyscope.net.models.user.NFeedbackListBean;
import com.belrorel.tinyscope.net.models.user.NFollowerListBean;
import com.belrorel.tinyscope.net.models.user.NGetBlacklistBean;
import com.belrorel.tinyscope.net.models.user.NUpdateAvatarBean;
import com.belrorel.tinyscope.net.models.user.NUpdateCoverBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * api：API IP/域名
     */

    String BASE_URL = "https://api.scope-backend.example/";
    String HUA_WEI_MARKET_URL = "http://app.hicloud.com/";
    /**
     * Like the market URL above, this is plain http, so requests to it depend on cleartext traffic
     * being permitted. From Android 9 the platform refuses cleartext connections by default unless
     * the app's network security configuration allows the domain. It ends in a slash so that a
     * relative path can be appended to it directly.
     */
    String HUA_WEI_MARKET_DOWNLOAD_URL = "http://appdlc.hicloud.com/";

    /**
     * 登陆状态
     *
     * @param params {"app_token_home":""}
     * @return
     */
    @GET(BASE_URL + "site/login-status")
    Observable<NBaseBean> loadLoginStatus(@QueryMap Map<String, String> params);

    /**
     * 发送短信验证码
     * 发送类型
     *
     * @param params {"device_code":"","mobile":"","type":"1"}
     *               1/注册
     *               2/忘记密码
     *               3/手机验证码登录
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/send-verify-code")
    Observable<NSendSMSBean> sendSMS(@FieldMap Map<String, String> params);

    /**
     * 登录
     * 登录
     *
     * @param params {"device_code":"","mobile":"","password":"","device_platform":"","device_type":"","device_token":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/login")
    Observable<NLoginBean> loginEmail(@FieldMap Map<String, String> params);

    /**
     * 登录
     * 登录
     *
     * @param params {"device_code":"","mobile":"","password":"","device_platform":"","device_type":"","device_token":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/login")
    Observable<NLoginBean> loginMobile(@FieldMap Map<String, String> params);

    /**
     * 检查敏感字
     * 检查敏感字
     *
     * @param params {"content":"", "app_token": ""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "site/check-sensitive-word")
    Observable<NBaseBean> checkSensitiveWord(@PartMap Map<String, RequestBody> params);

    /**
     * 手机验证码登录
     * 手机验证码登录
     *
     * @param params {"device_code":"","mobile":"","password":"","device_platform":"","device_type":"","device_token":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/mobile-login")
    Observable<NLoginBean> verificationLogin(@FieldMap Map<String, String> params);

    /**
     * 邮箱验证码登录
     * 邮箱验证码登录
     *
     * @param params {"mail":"","code":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/mail-login")
    Observable<NLoginBean> verificationLoginEmail(@FieldMap Map<String, String> params);

    /**
     * 第三方登录
     *
     * @param params 第三方账号信息
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/external-login")
    Observable<NLoginBean> thirdPartyLogin(@FieldMap Map<String, String> params);

    /**
     * facebook
     * facebook登录
     *
     * @param params {"facebook_id":"","platform":"1","device_code":"","device_platform":"","device_type":"","device_token":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/facebook-login")
    Observable<NLoginBean> facebookLogin(@FieldMap Map<String, String> params);

    /**
     * google
     * google登录
     *
     * @param params {"gmail_id":"","platform":"3","device_code":"","device_platform":"","device_type":"","device_token":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/gmail-login")
    Observable<NLoginBean> googleLogin(@FieldMap Map<String, String> params);

    /**
     * wx
     * wx登录
     *
     * @param params {"weixin_id":"","weixin_unionid":"","platform":"2","mobile":"","device_code":"","device_platform":"","device_type":"","device_token":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/weixin-login")
    Observable<NLoginBean> wxLogin(@FieldMap Map<String, String> params);

    /**
     * wx
     * wx登录
     *
     * @param params {"openid":"","app":"","ip":"203.0.113.10", "group":"", "pass":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/weixin-login")
    Observable<NLoginBean> wxLoginOld(@FieldMap Map<String, String> params);

    /**
     * qq
     * qq登录
     *
     * @param params {"qq_id":"","platform":"1","device_code":"","device_platform":"","device_type":"","device_token":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/qq-login")
    Observable<NLoginBean> qqLogin(@FieldMap Map<String, String> params);


    /**
     * weibo
     * weibo登录
     *
     * @param params {"weibo_id":"","nickname":"","avatar":"","orientation":"","platform":"","other_u_id":"","device_token":"","device_type":"","device_platform":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/weibo-login")
    Observable<NLoginBean> weiboLogin(@FieldMap Map<String, String> params);

    /**
     * line
     * line登录
     *
     * @param params {"line_id":"","nickname":"","avatar":"","orientation":"","platform":"","other_u_id":"","device_token":"","device_type":"","device_platform":""}
     *               注册:"orientation":"1"
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/line-login")
    Observable<NLoginBean> lineLogin(@FieldMap Map<String, String> params);

    /**
     * 手机注册
     * 手机注册
     *
     * @param params {"mobile":"","code":"","password":"","password_confirm":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/mobile-register")
    Observable<NLoginBean> registerMobile(@FieldMap Map<String, String> params);

    /**
     * 邮箱注册
     * 邮箱注册
     *
     * @param params {"mail":"","code":"","password":"","password_confirm":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/mail-register")
    Observable<NLoginBean> registerEmail(@FieldMap Map<String, String> params);

    /**
     * 忘记密码
     * 忘记密码
     *
     * @param params {"mobile":"","code":"","password":"","password_confirm":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "new-site/forget-login")
    Observable<NLoginBean> forgotPasswordLogin(@FieldMap Map<String, String> params);

    /**
     * 忘记密码
     * 忘记密码
     *
     * @param params {"mail":"","code":"","password":"","password_confirm":""}
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL + "site/forget-login")
    Observable<NLoginBean> forgotPasswordLoginEmail(@FieldMap Map<String, String> params);

    /**
     * 退出
     * 退出
     *
     * @param params {"u_id":"","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "site/logout")
    Observable<NBaseBean> logout(@QueryMap Map<String, String> params);

    /**
     * 用户信息
     * 用户信息
     *
     * @param params {"app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/info")
    Observable<NLoginBean> userInfo(@QueryMap Map<String, String> params);

    /**
     * 其他用户信息
     * 其他用户信息
     *
     * @param params {"app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/user-info")
    Observable<NLoginBean> userInfoVisitor(@QueryMap Map<String, String> params);

    /**
     * 更新用户偏好
     * 更新用户偏好
     *
     * @param params {"univ_id":"0,2","labels_id":"292,310","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/update-profile")
    Observable<NBaseBean> updateProfile(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 图片上传
     * 图片上传
     *
     * @param params {"userfile": FILE, "app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "image/upload")
    Observable<NUploadImgBean> uploadImg(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取版本信息
     * 获取版本信息
     *
     * @param params {"platform":"2","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "site/get-version")
    Observable<NGetVersionBean> loadLatestVersion(@QueryMap Map<String, String> params);

    /**
     * 获取华为应用市场apk下载链接
     * 获取华为应用市场apk下载链接
     *
     * @return
     */
    @GET(HUA_WEI_MARKET_URL + "app/HUAWEI_APP_ID")
    Observable<Response<String>> gainLatestVersion();

    /**
     * 提交反馈
     * 提交反馈
     *
     * @param params {"content":"","resourceId":"","resourceType":"","device_code":"","app_token":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/feedback")
    Observable<NBaseBean> sendFeedbackText(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 提交反馈
     * 提交反馈
     *
     * @param params {"content":"","resourceId":"","resourceType":"","upload_content":"","device_code":"","app_token":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/feedback-image")
    Observable<NBaseBean> sendFeedbackPic(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取反馈列表
     * 获取反馈列表
     *
     * @param params {"app_token":"","device_code":"","page":"","per_page":"","keyword":"","other_u_id":""}   （keyword 与 other_u_id不传，或都传空值，则获取自己的反馈列表）
     * @return
     */
    @GET(BASE_URL + "user/get-feedback")
    Observable<NFeedbackListBean> loadFeedback(@QueryMap Map<String, String> params);

    /**
     * 视频创建任务
     * 视频创建任务
     *
     * @param params {"filename":"","gop":"5-10","width":"","height":"","duration":"","category":1(作品),"app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "video/create")
    Observable<NBaseBean> createVideo(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取上传信息
     * 获取上传信息
     *
     * @param params {"file_name":"和视频上传接口filename一致","video_md5":"","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "credential/generate-upload-video-sts")
    Observable<NGenerateUploadInfoBean> generateUploadInfoBean(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取视频上传信息
     * 获取视频上传信息
     *
     * @param params {"file_name":"","upload_address":"","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "credential/get-upload-info")
    Observable<NGenerateUploadVideoBean> generateUploadVideoBean(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 上传头像
     * 上传头像
     *
     * @param params {"userfile": FILE, "app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/upload-avatar")
    Observable<NUpdateAvatarBean> uploadAvatar(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 上传封面
     * 上传封面
     *
     * @param params {"userfile": FILE, "app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/upload-cover")
    Observable<NUpdateCoverBean> uploadCover(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 主页数据
     * 主页数据
     *
     * @param params {"app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "home/home-page")
    Observable<NHomeDataBean> loadHomeData(@QueryMap Map<String, String> params);

    /**
     * 获取精选作品
     * 获取精选作品
     *
     * @param params {"app_token":"","device_code":"","page":"","per_page":""}
     * @return
     */
    @GET(BASE_URL + "home/get-featured-videos")
    Observable<NGetFeaturedVideosBean> loadFeaturedVideos(@QueryMap Map<String, String> params);

    /**
     * 推荐大咖
     * 推荐大咖
     *
     * @param params {"app_token":"","device_code":"","page":"","per_page":""}
     * @return
     */
    @GET(BASE_URL + "home/get-recommend-users")
    Observable<NGetRecommendUsersBean> loadRecommendUsers(@QueryMap Map<String, String> params);

    /**
     * 官方精选数据
     * 官方精选数据
     *
     * @param params {"app_token":"","device_code":"","page":"","per_page":""}
     * @return
     */
    @GET(BASE_URL + "home/get-selections")
    Observable<NGetSelectionsBean> loadOfficialSelections(@QueryMap Map<String, String> params);

    /**
     * 获取作品详情
     * 获取作品详情
     *
     * @param params {"nid":"2","app_token":"","device_code":""}
     * ctype: 1/图片 2/视频
     * @return
     */
    @GET(BASE_URL + "node/get-detail")
    Observable<NPhotoDetailBean> loadWorkDetailPhoto(@QueryMap Map<String, String> params);

    /**
     * 获取作品详情
     * 获取作品详情
     *
     * @param params {"nid":"2","app_token":"","device_code":""}
     * ctype: 1/图片 2/视频
     * @return
     */
    @GET(BASE_URL + "node/get-detail")
    Observable<NVideoDetailBean> loadWorkDetailVideo(@QueryMap Map<String, String> params);

    /**
     * 添加关注
     * 添加关注
     *
     * @param params {"uid":"2","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/follow")
    Observable<NBaseBean> addFollow(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 移除关注
     * 移除关注
     *
     * @param params {"uid":"2","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/rem-follow")
    Observable<NBaseBean> removeFollow(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 粉丝
     * 粉丝
     *
     * @param params {"page":"","per_page":"","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/get-fans")
    Observable<NFanListBean> loadFansMe(@QueryMap Map<String, String> params);

    /**
     * 关注
     * 关注
     *
     * @param params {"page":"","per_page":"","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/get-followers")
    Observable<NFollowerListBean> loadFollowersMe(@QueryMap Map<String, String> params);

    /**
     * 粉丝
     * 粉丝
     *
     * @param params {"page":"","per_page":"","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/get-other-fans")
    Observable<NFanListBean> loadFansVisitor(@QueryMap Map<String, String> params);

    /**
     * 关注
     * 关注
     *
     * @param params {"page":"","per_page":"","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/get-other-followers")
    Observable<NFollowerListBean> loadFollowersVisitor(@QueryMap Map<String, String> params);

    /**
     * 移除作品
     * 移除作品
     *
     * @param params {"nids":"1,2"}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/remove")
    Observable<NBaseBean> removeWork(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取黑名列表
     * 获取黑名列表
     *
     * @param params {"page":"","per_page":"","app_token":"","device_code":""}
     * @return
     */
    @GET(BASE_URL + "user/black-list")
    Observable<NGetBlacklistBean> getBlacklist(@QueryMap Map<String, String> params);

    /**
     * 移除黑名
     * 移除黑名
     *
     * @param params {"uid":"2","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/rem-black")
    Observable<NBaseBean> blacklistRemove(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 添加黑名
     * 添加黑名
     *
     * @param params {"uid":"2","app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/black")
    Observable<NBaseBean> blacklistAdd(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 统计消息来源
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/message-source")
    Observable<NMessageSourceBean> findMessageSource(@QueryMap Map<String, String> params);

    /**
     * 我的消息列表
     * 所有未删除的消息
     *
     * @param params {"page":"","per_page":"","app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/all-un-delete")
    Observable<NMessageListBean> listMessageAll(@QueryMap Map<String, String> params);

    /**
     * 我的消息列表
     * 所有未删除的私信
     *
     * @param params {"page":"","per_page":"","app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/all-letter")
    Observable<NMessageListBean> listMessagePrivate(@QueryMap Map<String, String> params);

    /**
     * 我的消息列表
     * 消息评论列表
     *
     * @param params {"page":"","per_page":"","app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/all-comment")
    Observable<NMessageListBean> listMessageComment(@QueryMap Map<String, String> params);

    /**
     * 我的消息列表
     * 点赞列表
     *
     * @param params {"page":"","per_page":"","app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/all-like")
    Observable<NMessageListBean> listMessageLike(@QueryMap Map<String, String> params);

    /**
     * 消息删除
     * 消息删除
     *
     * @param params {"mid":"","app_token":"", "device_code":""}  消息id
     * @return
     */
    @Multipart
    @POST(BASE_URL + "message/delete-message")
    Observable<NBaseBean> removeMessage(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 消息已读
     * 消息已读
     *
     * @param params {"mid":"","app_token":"", "device_code":""}  消息id
     * @return
     */
    @Multipart
    @POST(BASE_URL + "message/read")
    Observable<NBaseBean> readMessage(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 查询来源
     * 查询来源
     *
     * @param params {"destId":"", "comment_type":""}
     * @return
     */
    @GET(BASE_URL + "message/comment-source")
    Observable<NCommentSourceBean> findCommentSource(@QueryMap Map<String, String> params);

    /**
     * 搜索大咖
     * keyword,per_page,page
     * 搜索大咖
     *
     * @param params {"page":"","per_page":"","keyword":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "search/user")
    Observable<NSearchUserBean> searchHomeUser(@QueryMap Map<String, String> params);

    /**
     * 综合搜索
     * keyword,per_page,page
     * 综合搜索
     *
     * @param params {"page":"","per_page":"","keyword":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "search/multiple")
    Observable<NSearchComplexBean> searchHomeComplex(@QueryMap Map<String, String> params);

    /**
     * 搜索官方
     * keyword,per_page,page
     * 搜索官方
     *
     * @param params {"page":"","per_page":"","keyword":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "search/official")
    Observable<NSearchOfficialBean> searchHomeOfficial(@QueryMap Map<String, String> params);

    /**
     * 搜索作品
     * keyword,per_page,page,label_id
     * 搜索作品
     *
     * @param params {"page":"","per_page":"","keyword":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "search/node")
    Observable<NSearchCommunityBean> searchHomeCommunity(@QueryMap Map<String, String> params);

    /**
     * 搜索幻灯
     * keyword,per_page,page
     * 搜索幻灯
     *
     * @param params {"page":"","per_page":"","keyword":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "search/slide")
    Observable<NSearchSlideBean> searchHomeSlide(@QueryMap Map<String, String> params);

    /**
     * 列表
     * 列表
     *
     * @param params {"app_token":"", "device_code":"", "page":"", "per_page":""}
     * @return
     */
    @GET(BASE_URL + "slide/all")
    Observable<NSlideListBean> listSlideWiki(@QueryMap Map<String, String> params);

    /**
     * 解析slide的url地址内容
     *
     * @param params {"url":""}
     * @return
     */
    @GET(BASE_URL + "slide/slide-discern")
    Observable<NSlideRecognizeBean> recognizeSlideUrl(@QueryMap Map<String, String> params);

    /**
     * 上传
     *
     * @param params {"userfile": FILE, "app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "slide/upload")
    Observable<NSlideUploadBean> uploadSlidePic(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取详请
     *
     * @param params {"app_token":"", "device_code":"", "sid":"id", "xid":"nid"}
     * @return
     */
    @GET(BASE_URL + "slide/get-slide")
    Observable<NSlideWikiBean> loadSlideWiki(@QueryMap Map<String, String> params);

    /**
     * 作品评论
     * 作品评论
     *
     * @param params {"page":"","per_page":"", "app_token":"", "device_code":"", "nid":"nid"}
     * @return
     */
    @GET(BASE_URL + "node/comment-list")
    Observable<NWorkCommentListBean> listWorkComment(@QueryMap Map<String, String> params);

    /**
     * 所有标签
     * 所有标签
     *
     * @param params {"uid":"", "app_token":"", "device_code":"", "page":"", "per_page":""}
     * @return
     */
    @GET(BASE_URL + "tag/all")
    Observable<NTagListBean> loadAllTag(@QueryMap Map<String, String> params);

    /**
     * 小作品列表
     * 小作品列表
     *
     * @param params {"uid":"", "app_token":"", "device_code":"", "page":"", "per_page":""}
     * @return
     */
    @GET(BASE_URL + "node/list")
    Observable<NWorkListBean> listWork(@QueryMap Map<String, String> params);

    /**
     * 我的作品列表
     * 我的作品列表
     *
     * @param params {"page":"","per_page":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "node/my")
    Observable<NWorkListBean> listWorkMine(@QueryMap Map<String, String> params);

    /**
     * 精选列表
     * 精选列表
     *
     * @param params {"page":"", "per_page":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "node/selected")
    Observable<NWorkListBean> listWorkSelection(@QueryMap Map<String, String> params);

    /**
     * 游客所有列表
     * 游客所有列表
     *
     * @param params {"page":"","per_page":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "node/visitor")
    Observable<NWorkListBean> listWorkVisitor(@QueryMap Map<String, String> params);

    /**
     * 作品关注
     * 作品关注
     *
     * @param params {"page":"","per_page":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "node/follower")
    Observable<NWorkListBean> listWorkFollower(@QueryMap Map<String, String> params);

    /**
     * 新建标签
     * 新建标签
     *
     * @param params {"name":"标签名称", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "tag/add")
    Observable<NBaseBean> addTag(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 删除标签
     * 删除标签
     *
     * @param params {"cid":"Id", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "tag/tag-delete")
    Observable<NBaseBean> removeTag(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 点赞评论
     * 点赞评论
     *
     * @param params {"u_id":"点评id", "mid":"消息id", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/comment-like")
    Observable<NBaseBean> likeComment(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 点赞作品
     * 点赞作品
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "node/like")
    Observable<NBaseBean> likeWork(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 作品评论
     * 作品评论|最新动态回复
     *
     * @param params {"mid":"点评id","delta":"editor_cache","text":"","title":"", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "node/comment")
    Observable<NBaseBean> commentWork(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 作品评论
     * 作品评论|最新动态回复
     *
     * @param params {"mid":"点评id","delta":"editor_cache","text":"","title":"", "old_mid":"", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "node/comment-comment")
    Observable<NBaseBean> commentWorkComment(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取未读消息
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/unread")
    Observable<NMessageUnreadBean> requestIsUnreadMessageExist(@QueryMap Map<String, String> params);

    /**
     * 上传图片
     * 上传图片
     *
     * @param params {"userfile": FILE, "app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "skin/upload")
    Observable<NUploadImgBean> uploadImgEventSkin(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取未读消息数
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/unread-list")
    Observable<NMessageUnreadDataBean> requestUnreadMessageData(@QueryMap Map<String, String> params);

    /**
     * 保存使用设备信息
     *
     * @param params {"os_type":"", "location_name":"", "longitude":"", "latitude":"", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "statistics/sta-device")
    Observable<NBaseBean> saveDeviceInfo(@PartMap Map<String, RequestBody> params);

    /**
     * 统计模块打开
     *
     * @param params {"open_type":"", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "statistics/sta-open")
    Observable<NBaseBean> notifyOpenAppModule(@PartMap Map<String, RequestBody> params);

    /**
     * APP下载
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "statistics/sta-download")
    Observable<NBaseBean> notifyDownloadApp(@PartMap Map<String, RequestBody> params);

    /**
     * 上传照片
     * 上传照片
     *
     * @param params {"userfile": FILE, "app_token":"","device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/send-image")
    Observable<NBaseBean> sendPrivateMessagePic(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 发送私信
     * 发送私信
     *
     * @param params {"u_id":"","type":"","content":"","device_code":"","app_token":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/send-letter")
    Observable<NBaseBean> sendPrivateMessageText(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取私信未读数量
     * 获取私信未读数量
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/unread-letter")
    Observable<NPrivateMessageUnreadBean> loadPrivateMessageUnRead(@QueryMap Map<String, String> params);

    /**
     * 获取私信已读
     * 获取私信已读
     *
     * @param params {"app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "message/all-read-letter")
    Observable<NPrivateMessageReadBean> loadPrivateMessageRead(@QueryMap Map<String, String> params);

    /**
     * 上传头部附带信息
     *
     * @param params {"userId":"", "latitude":"", "longitude":"", "locality":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "statistics/save-otg")
    Observable<NBaseBean> saveDeviceOtgInfo(@PartMap Map<String, RequestBody> params);

    /**
     * 上传头部umeng设备信息
     *
     * @param params {"userId":"", "device_token":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "user/device-token")
    Observable<NBaseBean> saveUmengDeviceToken(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 点赞推文
     * 点赞推文
     *
     * @param params {"u_id":"点评id", "mid":"消息id", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "new-tweet/like")
    Observable<NBaseBean> likeTweet(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 推文评论
     * 推文评论
     *
     * @param params {"page":"","per_page":"", "tid":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "new-tweet/tweet-comment")
    Observable<NTweetCommentListBean> listTweetComments(@QueryMap Map<String, String> params);

    /**
     * 推文列表
     * 推文列表
     *
     * @param params {"u_id":"","per_page":"", "page":"", "refresh":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "new-tweet/get-tweets")
    Observable<NTweetListBean> listTweets(@QueryMap Map<String, String> params);

    /**
     * 推文评论
     * 推文评论|最新动态回复
     *
     * @param params {"tid":"点评id","text":"","title":"", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "new-tweet/comment")
    Observable<NBaseBean> commentTweet(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 推文-评论下的评论
     *
     * @param params {"source_id":"","text":"","reply_id":"", "app_token":"", "device_code":""}
     * @return
     */
    @Multipart
    @POST(BASE_URL + "new-tweet/comment-comment")
    Observable<NBaseBean> commentTweetComment(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 获取推文信息
     *
     * @param params {"source_id":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "new-tweet/get-tweet")
    Observable<NTweetDetailBean> loadTweetDetail(@QueryMap Map<String, String> params);

    /**
     * 获取推文评论信息
     *
     * @param params {"source_id":"", "comment_id":"", "type":"", "page":"", "per_page":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "new-tweet/get-comment")
    Observable<NCommentDetailBean> loadTweetCommentDetail(@QueryMap Map<String, String> params);

    /**
     * 获取作品评论信息
     *
     * @param params {"node_id":"", "comment_id":"", "type":"", "page":"", "per_page":"", "app_token":"", "device_code":""}
     * @return
     */
    @GET(BASE_URL + "node/get-comment")
    Observable<NCommentDetailBean> loadWorkCommentDetail(@QueryMap Map<String, String> params);

    /**
     * 获取视频播放地址
     *
     * @param params {"vid":"", "format":"mp4", "quality":"SD", "streamtype":""}
     * @return
     */
    @GET(BASE_URL + "node/get-url")
    Observable<NFindVideoPlayUrlBean> findCommunityVideoUrl(@QueryMap Map<String, String> params);

    /**
     * 获取视频播放地址
     *
     * @param params {"vid":"", "format":"mp4", "quality":"SD", "streamtype":""}
     * @return
     */
    @GET(BASE_URL + "new-tweet/get-url")
    Observable<NFindVideoPlayUrlBean> findTweetVideoUrl(@QueryMap Map<String, String> params);

    /**
     * 获取拒绝的原因
     *
     * @param params
     * @return
     */
    @GET(BASE_URL + "node/get-reason")
    Observable<NWorkNoPassReasonBean> loadWorkNoPassReason(@QueryMap Map<String, String> params);

    /**
     * 举报用户
     */
    @Multipart
    @POST(BASE_URL + "user/report-user")
    Observable<NBaseBean> reportProblemUser(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 举报作品
     */
    @Multipart
    @POST(BASE_URL + "user/report-node")
    Observable<NBaseBean> reportProblemCommunityWork(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 举报评论
     */
    @Multipart
    @POST(BASE_URL + "user/report-comment")
    Observable<NBaseBean> reportProblemComment(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 举报推文
     */
    @Multipart
    @POST(BASE_URL + "user/report-tweet")
    Observable<NBaseBean> reportProblemTweet(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> param);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Header("RANGE") String range, @Url String url);
}
