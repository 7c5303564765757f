package com.belrorel.tinyscope.net.models.slide;

/**
 * A slide in a list; the app reads none of its fields.
 */
public class NSlideBean {
}
