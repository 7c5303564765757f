package com.belrorel.tinyscope.net.models.tweet;

/**
 * An official post in a list; the app reads none of its fields.
 */
public class NTweetBean {
}
