package com.belrorel.tinyscope.net.models.search;

/**
 * A user found by a search; the app reads none of its fields.
 */
public class NSearchUserContentBean {
}
