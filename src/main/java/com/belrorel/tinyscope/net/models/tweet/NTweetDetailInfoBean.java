package com.belrorel.tinyscope.net.models.tweet;

/**
 * Head of an official post; type is the alignment given to every section, tag a comma list.
 */
public class NTweetDetailInfoBean {

    private String id;
    private String title;
    private String tag = "";
    private String created_at;
    private int readings;
    private int type;
    private boolean like;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getReadings() {
        return readings;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return like;
    }

}
