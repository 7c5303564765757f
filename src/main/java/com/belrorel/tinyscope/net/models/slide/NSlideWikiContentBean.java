package com.belrorel.tinyscope.net.models.slide;

/**
 * A slide wiki entry; the app reads none of its fields.
 */
public class NSlideWikiContentBean {
}
