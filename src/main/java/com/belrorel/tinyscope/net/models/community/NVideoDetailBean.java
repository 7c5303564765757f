/*
 * Mirrors the photo detail bean for video: data pairs an NVideoContentBean with a list of
 * NWorkLikeBean entries, on top of the code and message from NBaseBean.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.List;

public class NVideoDetailBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested class is named DataBean, not Data as in the photo bean, so code that uses both
     * types refers to different nested class names.
     */
    public static class DataBean {
        private NVideoContentBean content;
        private List<NWorkLikeBean> like;

        public NVideoContentBean getContent() {
            return content;
        }

        public void setContent(NVideoContentBean content) {
            this.content = content;
        }

        public List<NWorkLikeBean> getLike() {
            return like;
        }

        public void setLike(List<NWorkLikeBean> like) {
            this.like = like;
        }
    }

}
