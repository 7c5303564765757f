package com.belrorel.tinyscope.net.models.home;

/**
 * An official selection of the home page; the app reads none of its fields.
 */
public class NSelectionBean {
}
