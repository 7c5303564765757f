/*
 * Event object that pairs an integer kind with a string payload. Callers pick one of the FLAG_
 * constants as the kind and put any extra text in message. Both fields can be changed after
 * construction through the setters.
 */
package com.belrorel.tinyscope.models.event;

/**
 * The flags are distinct ints covering 100 through 131, so a new flag needs an unused value such
 * as 132. Two flags sharing a value could not be told apart by getFlag().
 */
public class ComEvent {

    /**
     * This is the only constructor, so each event is created with both a flag and a message. The
     * message may be null, because nothing here checks it.
     */
    public ComEvent(int flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    //保存友盟DeviceToken
    public static final int FLAG_SAVE_UMENG_DEVICE_TOKEN = 106;
    //用户相关
        //切换用户
        public static final int FLAG_CHANGE_USER = 101;
        //切换用户信息
        public static final int FLAG_CHANGE_USER_INFO = 102;
    //统计设备信息
    public static final  int FLAG_STATISTICS_DEVICE_INFO = 103;

    //统计打开app
    public static final int FLAG_STATISTICS_OPEN_APP = 104;

    //统计下载app
    public static final int FLAG_STATISTICS_DOWNLOAD_APP = 105;

    //默认消息类型
    public static final int FLAG_MESSAGE_DEFAULT = 100;

    //社区页面切换布局
    public static final int FLAG_COMMUNITY_CHANGE_LAYOUT = 111;
    /**
     * 107 sits out of numeric order among the community flags. Flags are compared by value, so
     * their order in the source has no effect.
     */
    public static final int FLAG_TURN_PAGE_COMMUNITY_SELECTION = 107;
    //社区修改搜索关键字
    public static final int FLAG_COMMUNITY_SEARCH_CHANGE_KEYWORD = 108;
    //首页切换搜索列表界面
    public static final int FLAG_HOME_SEARCH_CHANGE_PAGE = 109;
    //首页修改搜索关键字
    public static final int FLAG_HOME_SEARCH_CHANGE_KEYWORD = 110;

    //上传作品
    public static final int FLAG_UPLOAD_CONTRIBUTION = 112;

    //删除作品
    public static final int FLAG_DELETE_CONTRIBUTION = 113;

    //修改浏览图片路径
    public static final int FLAG_UPDATE_VIEW_PAGER_IMAGE_PATH = 114;
    //照片预览全屏
    public static final int FLAG_PHOTO_PREVIEW_FULLSCREEN =  115;
    //请求未读消息
    public static final int FLAG_MESSAGE_REQUEST_UNREAD_MESSAGE = 116;
    //更新消息页面图标
    public static final int FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_ICON = 117;
    //更新消息页面列表
    public static final int FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_LIST = 118;

    //选择上传图片或者视频
    public static final int FLAG_COMMUNITY_UPLOAD_SELECT_MEDIA = 119;
    //选择意见反馈图片
    public static final int FLAG_FEEDBACK_SELECT_IMAGES = 120;
    //选择私信图片
    public static final int FLAG_PRIVATE_MESSAGE_SELECT_IMAGES = 121;
    //用户更新了作品列表
    public static final int FLAG_UPDATE_COMMUNITY_WORK = 122;
    //作品关注改变
    public static final int FLAG_FOLLOW_CHANGE = 123;

    //打开相册
    public static final int FLAG_MAIN_OPEN_ALBUM = 124;
    //首页Banner更新
    public static final int FLAG_HOME_BANNER_UPDATE = 125;
    //社区作品滚动到顶部
    public static final int FLAG_COMMUNITY_PAGE_SCROLL_TO_TOP = 126;
    //切换社区悬浮菜单开关状态
    public static final int FLAG_COMMUNITY_FAB_SWITCH_SHOW = 127;
    //改变社区悬浮菜单状态
    public static final int FLAG_COMMUNITY_FAB_SHOW_STATE_UPDATE = 128;
    //显示首页社区页面
    public static final int FLAG_HOME_COMMUNITY_PAGE = 129;
    //签到
    public static final int FLAG_SIGN_IN_TODAY = 130;

    //统计设备OTG信息
    public static final  int FLAG_STATISTICS_DEVICE_OTG_INFO = 131;

    //事件类型
    private int flag;
    //携带的信息
    private String message;

    /**
     * Returns whichever flag was last set, either by the constructor or by setFlag.
     */
    public int getFlag() {
        return flag;
    }

    /**
     * Any int is accepted, including values that match no FLAG_ constant.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Replaces the payload without checking it, so null is kept as given.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
