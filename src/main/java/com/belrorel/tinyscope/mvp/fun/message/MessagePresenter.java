/*
 * Drives the message screen by turning list, lookup, read and remove requests from the view into
 * model calls and routing the results back to view callbacks. The four list methods share one page
 * counter and one no-more flag, so paging continues from whichever list was last refreshed or
 * appended. Only findMessageSource uses the loading dialog, which is why the view is also held as
 * an Activity. The other listeners leave onLoadDataPre and onLoadDataDone empty.
 */
package com.belrorel.tinyscope.mvp.fun.message;

import android.app.Activity;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;

public class MessagePresenter implements
        MessageContract.Presenter {

    private MessageContract.Model model;
    private MessageContract.View view;
    private Activity mAct;
    /**
     * Page most recently requested, starting at 1; it is raised before an append request and
     * lowered again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Set once a page comes back empty; while it is set, appends are answered locally without a
     * request until a refresh clears it.
     */
    private boolean isNoMore = false;

    public MessagePresenter(MessageContract.View view, MessageContract.Model model) {
        this.view = view;
        this.model = model;
        // The view must be an Activity; any other View implementation makes this cast throw
        // ClassCastException.
        mAct = (Activity) view;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void listMessageAll(final boolean isAdd) {
        // Example: after a refresh currentPage is 1. An append moves it to 2 before the request,
        // and a failure puts it back to 1. An empty page 2 sets isNoMore, so the next append
        // returns the no-more message without calling the model.
        if (isAdd) {
            if (isNoMore) {
                view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else
                currentPage += 1;
        } else {
            // A refresh clears isNoMore first, so a list that previously ran out can be paged
            // again.
            isNoMore = false;
            currentPage = 1;
        }

        model.listMessageAll(currentPage, new OnLoadDataListener<NMessageListBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NMessageListBean data) {
                if (isAdd) {
                    // An empty appended page is shown as an error with the no-more text, and
                    // currentPage stays on that empty page.
                    if (data.getData().getList().size() == 0) {
                        isNoMore = true;
                        view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else
                        view.loadMessageListSuccess(data, true);
                } else {
                    // An empty first page still goes to the view as a success so it can show an
                    // empty list, but further appends are then blocked.
                    if (data.getData().getList().size() == 0) isNoMore = true;
                    view.loadMessageListSuccess(data, false);
                }
            }

            @Override
            public void onLoadDataError(String error) {
                // Undoing the increment lets the next append retry the same page; a refresh
                // already resets the page to 1, so it needs no undo.
                if (isAdd) currentPage -= 1;
                view.loadMessageListError(error, isAdd);
            }
        });
    }

    @Override
    public void listMessagePrivate(final boolean isAdd) {
        // Same paging rules as listMessageAll, applied to the private list with the shared counter
        // and flag.
        if (isAdd) {
            if (isNoMore) {
                view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else
                currentPage += 1;
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        model.listMessagePrivate(currentPage, new OnLoadDataListener<NMessageListBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NMessageListBean data) {
                if (isAdd) {
                    if (data.getData().getList().size() == 0) {
                        isNoMore = true;
                        view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else
                        view.loadMessageListSuccess(data, true);
                } else {
                    if (data.getData().getList().size() == 0) isNoMore = true;
                    view.loadMessageListSuccess(data, false);
                }
            }

            @Override
            public void onLoadDataError(String error) {
                if (isAdd) currentPage -= 1;
                view.loadMessageListError(error, isAdd);
            }
        });
    }

    @Override
    public void listMessageLike(final boolean isAdd) {
        // Same paging rules as listMessageAll, applied to the like list with the shared counter
        // and flag.
        if (isAdd) {
            if (isNoMore) {
                view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else
                currentPage += 1;
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        model.listMessageLike(currentPage, new OnLoadDataListener<NMessageListBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NMessageListBean data) {
                if (isAdd) {
                    if (data.getData().getList().size() == 0) {
                        isNoMore = true;
                        view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else
                        view.loadMessageListSuccess(data, true);
                } else {
                    if (data.getData().getList().size() == 0) isNoMore = true;
                    view.loadMessageListSuccess(data, false);
                }
            }

            @Override
            public void onLoadDataError(String error) {
                if (isAdd) currentPage -= 1;
                view.loadMessageListError(error, isAdd);
            }
        });
    }

    @Override
    public void listMessageComment(final boolean isAdd) {
        // Same paging rules as listMessageAll, applied to the comment list with the shared counter
        // and flag.
        if (isAdd) {
            if (isNoMore) {
                view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else
                currentPage += 1;
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        model.listMessageComment(currentPage, new OnLoadDataListener<NMessageListBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NMessageListBean data) {
                if (isAdd) {
                    if (data.getData().getList().size() == 0) {
                        isNoMore = true;
                        view.loadMessageListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else
                        view.loadMessageListSuccess(data, true);
                } else {
                    if (data.getData().getList().size() == 0) isNoMore = true;
                    view.loadMessageListSuccess(data, false);
                }
            }

            @Override
            public void onLoadDataError(String error) {
                if (isAdd) currentPage -= 1;
                view.loadMessageListError(error, isAdd);
            }
        });
    }

    @Override
    public void findMessageSource(final String messageId) {
        model.findMessageSource(messageId, new OnLoadDataListener<NMessageSourceBean>() {
            @Override
            public void onLoadDataPre() {
                // The dialog is tied to mAct, and these two hooks run only if the model's callback
                // invokes them.
                LoadingManager.getInstance().showDialog(mAct);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NMessageSourceBean data) {
                // The captured messageId is paired with the result so the view can relate it to
                // the request that produced it.
                view.findMessageSourceSuccess(messageId, data);
            }

            @Override
            public void onLoadDataError(String error) {
                view.findMessageSourceError(error);
            }
        });
    }

    @Override
    public void readMessage(final String messageId, int type) {
        model.readMessage(messageId, type, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                // The response body is dropped, and only the captured id reaches the view.
                view.readMessageSuccess(messageId);
            }

            @Override
            public void onLoadDataError(String error) {
                view.readMessageError(error);
            }
        });
    }

    @Override
    public void removeMessage(final String messageId, int type) {
        model.removeMessage(messageId, type, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                // As with readMessage, success reports the captured id, while type goes only to
                // the model.
                view.removeMessageSuccess(messageId);
            }

            @Override
            public void onLoadDataError(String error) {
                view.removeMessageError(error);
            }
        });
    }
}
