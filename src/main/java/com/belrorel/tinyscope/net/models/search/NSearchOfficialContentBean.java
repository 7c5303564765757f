package com.belrorel.tinyscope.net.models.search;

/**
 * An official post found by a search; the app reads none of its fields.
 */
public class NSearchOfficialContentBean {
}
