package com.belrorel.tinyscope.net.models.tag;

/**
 * A work tag: id and name.
 */
public class NTagBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
