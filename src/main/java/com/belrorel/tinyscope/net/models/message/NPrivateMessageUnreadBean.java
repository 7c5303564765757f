/*
 * Response bean holding a list of private messages, with an overload that stamps an avatar on each
 * message before returning the list.
 */
package com.belrorel.tinyscope.net.models.message;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.List;

public class NPrivateMessageUnreadBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<NPrivateMessageBean> list;

        public List<NPrivateMessageBean> getList() {
            return list;
        }

        /**
         * Changes every bean in place and returns the same list. A message whose sender id equals
         * the current MUser id gets that user's avatar; any other message gets otherAvatar. Both
         * the list and the user id must be non-null.
         */
        public List<NPrivateMessageBean> getList(String otherAvatar) {
            for (int i = 0; i < list.size(); i++) {
                NPrivateMessageBean bean = list.get(i);
                if (MUser.getInstance().getId().equals(bean.getUser_send_id())) {
                    bean.setAvatar(MUser.getInstance().getAvatar());
                } else {
                    bean.setAvatar(otherAvatar);
                }
            }
            return list;
        }

        public void setList(List<NPrivateMessageBean> list) {
            this.list = list;
        }
    }

}
