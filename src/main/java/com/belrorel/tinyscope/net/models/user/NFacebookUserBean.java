/*
 * Mirrors the Graph answer's nesting, so the picture address sits at picture.data.url.
 */
package com.belrorel.tinyscope.net.models.user;

/**
 * The Facebook Graph answer for id,name,email,gender,picture (not a backend bean).
 */
public class NFacebookUserBean {

    private String id;
    private String name;
    private String email;
    private String gender;
    private Picture picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public Picture getPicture() {
        return picture;
    }

    /**
     * Reaching the url takes getPicture().getData().getUrl(); either of the first two steps
     * returns null when that object is missing from the answer, so check each level.
     */
    public static class Picture {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

}
