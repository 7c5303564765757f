/*
 * Drives the message list screen by turning view requests into model calls, and model callbacks
 * into view updates. listMessageAll keeps a page number and an end-of-data flag across calls.
 * Because the page counter starts at 1, a refresh is what loads page one, and each append moves on
 * from there. findMessageSource and removeMessage show the shared loading dialog in onLoadDataPre
 * and close it in onLoadDataDone, and removeMessage first asks the user to confirm. A successful
 * read or remove posts an unread-message event before the view is told.
 */
package com.belrorel.tinyscope.mvp.fm.messageFm;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the paging state for the message list. currentPage points at the last page requested,
 * and is stepped back when an appended page fails to load.
 */
public class MessageFmPresenter implements MessageFmContract.Presenter {
    private MessageFmContract.View fmView;
    private MessageFmContract.Model fmModel;
    private Activity activity;
    private DialogManager dialogManager;

    private int currentPage = 1;
    /**
     * Set once a page comes back empty; it blocks further append requests until the next refresh
     * clears it.
     */
    private boolean isNoMore = false;

    public MessageFmPresenter(MessageFmContract.View fmView, MessageFmContract.Model fmModel) {
        this.fmView = fmView;
        this.fmModel = fmModel;
        // The view must be a Fragment or this cast throws ClassCastException; the activity is read
        // once here, so a fragment not yet attached gives a null activity.
        this.activity = ((Fragment) fmView).getActivity();
        this.dialogManager = new DialogManager(activity);
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void listMessageAll(boolean isAdd) {
        // Append path: after a refresh has loaded page 1, the first append asks for page 2 and the
        // next for page 3. While isNoMore is set, no request is made and the view gets the
        // no-more-data message instead.
        if (isAdd) {
            if (isNoMore) {
                fmView.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            }
            currentPage++;
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        fmModel.listMessageAll(currentPage, new OnLoadDataListener<NMessageListBean>() {
            @Override
            public void onLoadDataPre() {}

            @Override
            public void onLoadDataDone() {}

            @Override
            public void onLoadDataSuccess(NMessageListBean nBean) {
                // isAdd is the captured argument, so each callback acts in the mode its own
                // request was made in.
                if (isAdd) {
                    // An empty appended page marks the end, and it is reported through the error
                    // callback rather than as an empty success.
                    if (nBean.getData().getList().size() == 0) {
                        isNoMore = true;
                        fmView.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        fmView.loadMessageListSuccess(nBean, true);
                    }
                } else {
                    // An empty first page is still delivered as a success; it only sets isNoMore,
                    // so later appends are refused without a request.
                    if (nBean.getData().getList().size() == 0) {
                        isNoMore = true;
                    }
                    fmView.loadMessageListSuccess(nBean, false);
                }
            }

            @Override
            public void onLoadDataError(String error) {
                if (isAdd) {
                    // Example: the request for page 3 fails, so currentPage drops back to 2, and
                    // the next append asks for page 3 again.
                    currentPage--;
                }
                fmView.loadMessageListError(error, isAdd);
            }
        });
    }

    @Override
    public void findMessageSource(String messageId) {
        fmModel.findMessageSource(messageId, new OnLoadDataListener<NMessageSourceBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NMessageSourceBean nBean) {
                fmView.findMessageSourceSuccess(messageId, nBean);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.findMessageSourceError(error);
            }
        });
    }

    @Override
    public void readMessage(String messageId, int type) {
        fmModel.readMessage(messageId, type, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean nBean) {
                // Lets EventBus subscribers for this flag know a message was read, before the view
                // itself is notified.
                EventBus.getDefault().post(new ComEvent(
                        ComEvent.FLAG_MESSAGE_REQUEST_UNREAD_MESSAGE,
                        "request unread message"));
                fmView.readMessageSuccess(messageId);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.readMessageError(error);
            }
        });
    }

    @Override
    public void removeMessage(String messageId, int type) {
        // Nothing is sent until the user confirms; cancelling leaves both the message and the view
        // untouched.
        dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_delete_message),
                new TipDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                fmModel.removeMessage(messageId, type, new OnLoadDataListener<NBaseBean>() {
                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_deleting));
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean nBean) {
                        EventBus.getDefault().post(new ComEvent(
                                ComEvent.FLAG_MESSAGE_REQUEST_UNREAD_MESSAGE,
                                "request unread message"));
                        fmView.removeMessageSuccess(messageId);
                    }

                    @Override
                    public void onLoadDataError(String error) {
                        fmView.removeMessageError(error);
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        });

    }
}
