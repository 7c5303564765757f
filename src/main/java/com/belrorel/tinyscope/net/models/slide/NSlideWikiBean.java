/*
 * Carries an NSlideWikiContentBean directly as data, with no inner wrapper, and data may be null.
 */
package com.belrorel.tinyscope.net.models.slide;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * One slide's wiki entry.
 */
public class NSlideWikiBean extends NBaseBean {

    private NSlideWikiContentBean data;

    public NSlideWikiContentBean getData() {
        return data;
    }

}
