package com.belrorel.tinyscope.net.models.slide;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * The wiki entry recognised from an uploaded picture.
 */
public class NSlideRecognizeBean extends NBaseBean {

    private NSlideWikiContentBean data;

    public NSlideWikiContentBean getData() {
        return data;
    }

}
