package com.belrorel.tinyscope.mvp.act.mainAct;

import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.message.NMessageUnreadDataBean;

/**
 * 主页
 */
public interface MainActContract {

    interface Model extends BaseModel {
        /**
         * 是否存在未读消息 (message/unread)
         */
        void requestIsMessageUnread(OnLoadDataListener<Boolean> listener);

        /**
         * 各类未读消息数 (message/unread-list)
         */
        void requestMessageUnreadData(OnLoadDataListener<NMessageUnreadDataBean> listener);
    }

    interface View extends BaseView {
        /**
         * 未读标记已写入SP，刷新底部消息图标
         */
        void updateMessageIcon();

        /**
         * 开始下载新版本
         */
        void startUpdate(String downloadLink, boolean isForceUpdate);

        /**
         * 取消了强制更新
         */
        void forceUpdateCancel();

        /**
         * 浏览器下载
         */
        void browserDownload(String downloadLink);
    }

    interface Presenter extends BasePresenter {
        /**
         * Starts the repeating poll: statistics events until each is reported, and the unread state
         * while a user is logged in. stopPollingService ends it.
         */
        void startPollingService();

        void stopPollingService();

        /**
         * 检查更新；isAutoCheck为true时不显示加载框，也不提示"无需更新"
         */
        void checkUpdate(boolean isAutoCheck);

        /**
         * 检查登录是否失效
         */
        void loadLoginStatus();

        /**
         * 请求未读消息，结果写入SP并刷新图标
         */
        void requestIsMessageUnread();

        /**
         * 加载USB版本链接，isBrowserDownload为true时用浏览器下载
         */
        void loadUsbVersionLink(boolean isBrowserDownload);
    }

    /**
     * One bottom tab: its icon and label. The message tab also has notice icons, shown while
     * existMessageUnread is set.
     */
    class ItemGroup {
        private ImageView icon;
        private TextView name;
        private int selectedRes;
        private int unselectedRes;
        private int selectedNoticeRes;
        private int unselectedNoticeRes;
        private boolean existMessageUnread = false;

        public ItemGroup(ImageView icon, TextView name, int selectedRes, int unselectedRes) {
            this(icon, name, selectedRes, unselectedRes, selectedRes, unselectedRes);
        }

        public ItemGroup(ImageView icon, TextView name, int selectedRes, int unselectedRes, int selectedNoticeRes, int unselectedNoticeRes) {
            this.icon = icon;
            this.name = name;
            this.selectedRes = selectedRes;
            this.unselectedRes = unselectedRes;
            this.selectedNoticeRes = selectedNoticeRes;
            this.unselectedNoticeRes = unselectedNoticeRes;
        }

        /**
         * Stored only; the icon changes at the next setSelected.
         */
        public void setExistMessageUnread(boolean existMessageUnread) {
            this.existMessageUnread = existMessageUnread;
        }

        /**
         * The label's colour follows its selected state (colour state list in the layout).
         */
        public void setSelected(boolean selected) {
            if (existMessageUnread) {
                icon.setImageResource(selected ? selectedNoticeRes : unselectedNoticeRes);
            } else {
                icon.setImageResource(selected ? selectedRes : unselectedRes);
            }
            name.setSelected(selected);
        }
    }
}
