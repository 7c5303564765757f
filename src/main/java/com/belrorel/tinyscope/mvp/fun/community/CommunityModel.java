/*
 * Implements the community Model by sending each request through the RetrofitManager singleton,
 * passing the current user token read from MUser at call time. Every method wraps the caller's
 * listener in an MvpCallBack whose DataCallback forwards the decoded response. List methods unwrap
 * the response envelope with getData().getList(), so the listener receives only the bean list.
 * Detail methods hand the whole bean on. The listener goes to the builder too, and the class keeps
 * no state or cache between calls.
 */
package com.belrorel.tinyscope.mvp.fun.community;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.community.NPhotoDetailBean;
import com.belrorel.tinyscope.net.models.community.NVideoDetailBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentListBean;
import com.belrorel.tinyscope.net.models.community.NWorkListBean;

import java.util.List;

public class CommunityModel implements CommunityContract.Model{
    /**
     * The token is read per request, so a change of user between calls is picked up. Keyword and
     * page go to the server unchanged, with no range check on page.
     */
    @Override
    public void listWork(String keyword, int page, final OnLoadDataListener<List<NWorkBean>> listener) {
        RetrofitManager.getInstance().listCommunityWork(
                MUser.getInstance().getToken(),
                keyword,
                page,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
                    @Override
                    public void onResult(NWorkListBean data) {
                        // Unwraps two levels of the NWorkListBean response so the listener sees
                        // just the List<NWorkBean>.
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                }).build()
        );
    }

    /**
     * No page argument exists here, so the request carries only the token and keyword.
     */
    @Override
    public void listWorkMine(String keyword, final OnLoadDataListener<List<NWorkBean>> listener) {
        RetrofitManager.getInstance().listCommunityWorkMine(
                MUser.getInstance().getToken(),
                keyword,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
                    @Override
                    public void onResult(NWorkListBean data) {
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                }).build()
        );
    }

    /**
     * userId goes between token and keyword; the argument order has to match RetrofitManager's
     * listCommunityWorkVisitor signature.
     */
    @Override
    public void listWorkVisitor(String userId, String keyword, final OnLoadDataListener<List<NWorkBean>> listener){
        RetrofitManager.getInstance().listCommunityWorkVisitor(
                MUser.getInstance().getToken(),
                userId,
                keyword,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
                    @Override
                    public void onResult(NWorkListBean data) {
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                }).build()
        );
    }

    /**
     * Same shape as listWork; only the endpoint called differs.
     */
    @Override
    public void listWorkFollower(String keyword, int page, final OnLoadDataListener<List<NWorkBean>> listener){
        RetrofitManager.getInstance().listCommunityWorkFollower(
                MUser.getInstance().getToken(),
                keyword,
                page,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
                    @Override
                    public void onResult(NWorkListBean data) {
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                }).build()
        );
    }

    /**
     * Same shape as listWork and listWorkFollower, but calls the selection endpoint.
     */
    @Override
    public void listWorkSelection(String keyword, int page, final OnLoadDataListener<List<NWorkBean>> listener){
        RetrofitManager.getInstance().listCommunityWorkSelection(
                MUser.getInstance().getToken(),
                keyword,
                page,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
                    @Override
                    public void onResult(NWorkListBean data) {
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                }).build()
        );
    }

    /**
     * Unlike the list calls, the decoded NPhotoDetailBean goes to the listener whole, with no
     * unwrapping.
     */
    @Override
    public void loadWorkDetailPhoto(String workId, final OnLoadDataListener<NPhotoDetailBean> listener){
        RetrofitManager.getInstance().loadCommunityWorkDetailPhoto(
                MUser.getInstance().getToken(),
                workId,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NPhotoDetailBean>() {
                    @Override
                    public void onResult(NPhotoDetailBean data) {
                        listener.onLoadDataSuccess(data);
                    }
                }).build()
        );
    }

    /**
     * Passes the decoded NVideoDetailBean through unchanged, as the photo detail call does.
     */
    @Override
    public void loadWorkDetailVideo(String workId, final OnLoadDataListener<NVideoDetailBean> listener){
        RetrofitManager.getInstance().loadCommunityWorkDetailVideo(
                MUser.getInstance().getToken(),
                workId,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NVideoDetailBean>() {
                    @Override
                    public void onResult(NVideoDetailBean data) {
                        listener.onLoadDataSuccess(data);
                    }
                }).build()
        );
    }

    /**
     * The response type is NWorkCommentListBean, unwrapped with getData().getList() into the
     * List<NWorkCommentBean> the listener expects.
     */
    @Override
    public void listWorkComment(String workId, int page, final OnLoadDataListener<List<NWorkCommentBean>> listener) {
        RetrofitManager.getInstance().listCommunityWorkComment(
                MUser.getInstance().getToken(),
                workId,
                page,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkCommentListBean>() {
                    @Override
                    public void onResult(NWorkCommentListBean data) {
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                }).build()
        );
    }

    /**
     * Fetches one comment by id and passes the whole NCommentDetailBean to the listener.
     */
    @Override
    public void loadWorkCommentDetail(String commentId, final OnLoadDataListener<NCommentDetailBean> listener) {
        RetrofitManager.getInstance().loadCommunityWorkCommentDetail(
                MUser.getInstance().getToken(),
                commentId,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NCommentDetailBean>() {
                    @Override
                    public void onResult(NCommentDetailBean data) {
                        listener.onLoadDataSuccess(data);
                    }
                }).build()
        );
    }
}
