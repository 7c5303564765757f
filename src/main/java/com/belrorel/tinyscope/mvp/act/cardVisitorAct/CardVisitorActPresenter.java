/*
 * Loads a user's profile and then that user's works, looks up a play URL for video works, and
 * sends like, follow, blacklist and report requests through the three injected models. Each
 * request gets an OnLoadDataListener whose callbacks pass results or error messages on to the
 * view. The profile load and the works load share the view's loading indicator: it is shown before
 * the profile request and hidden only when the works request finishes or the profile request
 * fails. Blacklist, report and video lookups use the separate LoadingManager dialog instead, and
 * adding to the blacklist or reporting first asks the user through DialogManager.
 */
package com.belrorel.tinyscope.mvp.act.cardVisitorAct;

import android.app.Activity;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.dialog.BottomListDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class CardVisitorActPresenter implements CardVisitorActContract.Presenter {
  private Activity activity;
  private DialogManager dialogManager;
  private CardVisitorActContract.View actView;
  private CardVisitorActContract.Model actModel;
  private ComContract.Model comModel;
  private UserContract.Model userModel;

  public CardVisitorActPresenter(CardVisitorActContract.View actView,
      CardVisitorActContract.Model actModel,
      ComContract.Model comModel,
      UserContract.Model userModel) {
    this.actView = actView;
    this.actModel = actModel;
    this.comModel = comModel;
    this.userModel = userModel;
    // The view must itself be an Activity, or this cast throws ClassCastException; the activity
    // anchors DialogManager's dialogs and the LoadingManager dialog.
    this.activity = (Activity) actView;
    dialogManager = new DialogManager(activity);
  }

  /**
   * Its onLoadDataDone is empty so that the loading indicator stays shown while the chained works
   * request runs.
   */
  @Override public void loadUserInfoVisitor(final String userId) {
    actModel.loadUserInfoVisitor(userId, new OnLoadDataListener<NUserBean>() {
      @Override public void onLoadDataPre() {
        actView.showLoading(IApp.getResString(R.string.text_loading));
      }
      @Override public void onLoadDataSuccess(NUserBean bean) {
        // The works request starts before the profile reaches the view, so the indicator stays
        // shown until that request's onLoadDataDone.
        loadContributionVisitor(userId);
        actView.loadUserInfoVisitorSuccess(bean);
      }
      @Override public void onLoadDataError(String errorMsg) {
        // No works request follows a failure, so the indicator must be hidden here.
        actView.dismissLoading();
        actView.loadUserInfoVisitorError(errorMsg);
      }
      @Override public void onLoadDataDone() { }
    });
  }

  @Override public void loadContributionVisitor(String userId) {
    actModel.loadContributionVisitor(userId, new OnLoadDataListener<List<NWorkBean>>() {
      @Override public void onLoadDataPre() { }
      // Hides the indicator that loadUserInfoVisitor showed in its onLoadDataPre.
      @Override public void onLoadDataDone() {
        actView.dismissLoading();
      }
      @Override public void onLoadDataSuccess(List<NWorkBean> list) {
        handleContributionList(list);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.loadContributionVisitorError(errorMsg);
      }
    });
  }

  @Override public void findCommunityVideoUrl(String coverId, int contentType, final
  String videoTitle) {
    // Only video works are looked up; any other content type reports the generic load error at
    // once and sends no request.
    if (contentType != CommunityContract.CONTENT_TYPE_VIDEO) {
      actView.findCommunityVideoUrlError(IApp.getResString(R.string.error_load_data));
      return;
    }
    comModel.findCommunityVideoUrl(coverId, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
      @Override public void onLoadDataPre() {
        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_loading));
      }
      @Override public void onLoadDataDone() { LoadingManager.getInstance().dismissDialog(); }
      @Override public void onLoadDataSuccess(NFindVideoPlayUrlBean bean) {
        // videoTitle is not part of the response; it is handed back unchanged next to the URL.
        actView.findCommunityVideoUrlSuccess(bean.getData().getUrl(), videoTitle);
      }
      @Override public void onLoadDataError(String errMsg) {
        actView.findCommunityVideoUrlError(errMsg);
      }
    });
  }

  @Override public void likeWork(final String contentId, final int contentType) {
    userModel.likeCommunityWork(contentId, contentType, new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() { }
      @Override public void onLoadDataDone() { }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        // Echoes the id and type so the view can update the matching item.
        actView.likeWorkSuccess(contentId, contentType);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.likeWorkError(errorMsg);
      }
    });
  }

  @Override public void followAdd(String userId) {
    // Follow and unfollow requests show no loading indicator; only the result or error reaches the
    // view.
    userModel.followAdd(userId, new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() { }
      @Override public void onLoadDataDone() { }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        actView.followAddSuccess();
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.followAddError(errorMsg);
      }
    });
  }

  @Override public void followRemove(String userId) {
    userModel.followRemove(userId, new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() { }
      @Override public void onLoadDataDone() { }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        actView.followRemoveSuccess();
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.followRemoveError(errorMsg);
      }
    });
  }

  /**
   * isBlack is the current state. Example: isBlack true removes the user at once and reports
   * false; isBlack false shows a confirm dialog, adds on confirm and reports true, while cancel
   * sends nothing.
   */
  @Override public void blacklist(final String userId, final boolean isBlack) {
    OnLoadDataListener<NBaseBean> listener = new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() {
        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
      }
      @Override public void onLoadDataDone() { LoadingManager.getInstance().dismissDialog(); }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        // !isBlack is the user's state after the request succeeds.
        actView.blacklistSuccess(userId, !isBlack);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.blacklistError(errorMsg);
      }
    };
    if (isBlack) {
      userModel.blacklistRemove(userId, listener);
    } else {
      dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_blacklist_user),
          new TipDialog.OnClickListener() {
        @Override public void onConfirm() {
          userModel.blacklistAdd(userId, listener);
        }
        @Override public void onCancel() { }
      });
    }
  }

  @Override public void reportUser(final String userId) {
    dialogManager.showReportProblemDialog(new BottomListDialog.OnItemClickListener() {
      // The picked item's text is sent as the report reason; its position is not used.
      @Override public void onItemClicked(int position, String itemName) {
        userModel.reportUser(userId, itemName, new OnLoadDataListener<NBaseBean>() {
          @Override public void onLoadDataPre() {
            LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
          }
          @Override public void onLoadDataDone() { LoadingManager.getInstance().dismissDialog(); }
          @Override public void onLoadDataSuccess(NBaseBean bean) {
            actView.reportSuccess();
          }
          @Override public void onLoadDataError(String errorMsg) {
            actView.reportError(errorMsg);
          }
        });
      }
    });
  }

  /**
   * sourceList must not be null. Every item goes into workList. Type 0 is also added to photos and
   * type 1 to videos, while other types appear only in workList. For example, types [0, 1, 2] give
   * 3 works, 1 photo and 1 video, all in source order.
   */
  private void handleContributionList(List<NWorkBean> sourceList) {
    List<NWorkBean> workList = new ArrayList<>();
    List<NWorkBean> photoList = new ArrayList<>();
    List<NWorkBean> videoList = new ArrayList<>();
    for (int i = 0; i < sourceList.size(); i++) {
      NWorkBean bean = sourceList.get(i);
      workList.add(bean);
      switch (bean.getContentType()) {
        case CommunityContract.CONTENT_TYPE_PHOTO:
          photoList.add(bean);
          break;
        case CommunityContract.CONTENT_TYPE_VIDEO:
          videoList.add(bean);
          break;
      }
    }
    actView.loadContributionVisitorSuccess(workList, photoList, videoList);
  }
}
