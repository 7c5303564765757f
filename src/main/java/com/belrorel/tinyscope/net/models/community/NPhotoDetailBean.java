/*
 * Response bean for a photo detail request. Alongside the code and message inherited from
 * NBaseBean, its data holds an NPhotoContentBean and a list of NWorkLikeBean entries.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.List;

public class NPhotoDetailBean extends NBaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Plain holder with no validation; each field stays null until it is set.
     */
    public static class Data {

        private NPhotoContentBean content;
        private List<NWorkLikeBean> like;

        public NPhotoContentBean getContent() {
            return content;
        }

        public void setContent(NPhotoContentBean content) {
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
