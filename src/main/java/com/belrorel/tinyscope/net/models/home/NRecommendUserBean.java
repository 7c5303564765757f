package com.belrorel.tinyscope.net.models.home;

/**
 * A recommended user of the home page; the app reads none of its fields.
 */
public class NRecommendUserBean {
}
