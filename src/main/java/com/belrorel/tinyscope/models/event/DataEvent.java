package com.belrorel.tinyscope.models.event;

import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.net.models.community.NPhotoContentBean;
import com.belrorel.tinyscope.net.models.community.NVideoContentBean;

import java.util.List;

/**
 * A ComEvent that also carries data. Receivers cast the data by the flag, so each flag must
 * always carry the same data type (the nested classes below, or a plain String/Integer/Boolean).
 */
public class DataEvent<T> extends ComEvent {

    private T data;

    public DataEvent(int flag, String message, T data) {
        super(flag, message);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * Flag 123: the signed-in user now follows (or no longer follows) userId.
     */
    public static class FollowChange {
        private String userId;
        private boolean isFollower;

        public FollowChange(String userId, boolean isFollower) {
            this.userId = userId;
            this.isFollower = isFollower;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isFollower() {
            return isFollower;
        }
    }

    /**
     * Flag 122: a work's detail was reloaded; type 0 carries the photo content, 1 the video one.
     */
    public static class UpdateCommunityWork {
        private int type;
        private NPhotoContentBean photoContent;
        private NVideoContentBean videoContent;

        public UpdateCommunityWork(NPhotoContentBean photoContent) {
            this.type = 0;
            this.photoContent = photoContent;
        }

        public UpdateCommunityWork(NVideoContentBean videoContent) {
            this.type = 1;
            this.videoContent = videoContent;
        }

        public int getType() {
            return type;
        }

        public NPhotoContentBean getPhotoContent() {
            return photoContent;
        }

        public NVideoContentBean getVideoContent() {
            return videoContent;
        }
    }

    /**
     * Flag 111: the community lists switch between linear and grid.
     */
    public static class ChangeCommunityLayout {
        private boolean isLinear;

        public ChangeCommunityLayout(boolean isLinear) {
            this.isLinear = isLinear;
        }

        public boolean isLinear() {
            return isLinear;
        }
    }

    /**
     * Flag 119: the media picked for a community upload; type 0 photo, 1 video.
     */
    public static class CommunityUploadMedia {
        private StorageMedia.Media media;
        private int type;

        public CommunityUploadMedia(StorageMedia.Media media, int type) {
            this.media = media;
            this.type = type;
        }

        public StorageMedia.Media getMedia() {
            return media;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Flag 120: the pictures picked for a feedback.
     */
    public static class FeedbackImages {
        private List<StorageMedia.Media> mediaList;

        public FeedbackImages(List<StorageMedia.Media> mediaList) {
            this.mediaList = mediaList;
        }

        public List<StorageMedia.Media> getMediaList() {
            return mediaList;
        }
    }

    /**
     * Flag 121: the pictures picked for a private message, and whether they go as originals.
     */
    public static class PrivateMessageImages {
        private List<StorageMedia.Media> mediaList;
        private boolean isArtworkMaster;

        public PrivateMessageImages(List<StorageMedia.Media> mediaList, boolean isArtworkMaster) {
            this.mediaList = mediaList;
            this.isArtworkMaster = isArtworkMaster;
        }

        public List<StorageMedia.Media> getMediaList() {
            return mediaList;
        }

        public boolean isArtworkMaster() {
            return isArtworkMaster;
        }
    }

    /**
     * Flag 114: the image at position of the preview pager changed.
     */
    public static class UpdateImage {
        private StorageMedia.Media media;
        private int position;

        public UpdateImage(StorageMedia.Media media, int position) {
            this.media = media;
            this.position = position;
        }

        public StorageMedia.Media getMedia() {
            return media;
        }

        public int getPosition() {
            return position;
        }
    }
}
