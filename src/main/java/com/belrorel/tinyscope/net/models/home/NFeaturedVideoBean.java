package com.belrorel.tinyscope.net.models.home;

/**
 * A featured video of the home page; the app reads none of its fields.
 */
public class NFeaturedVideoBean {
}
