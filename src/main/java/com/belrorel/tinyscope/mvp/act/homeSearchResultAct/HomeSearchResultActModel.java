package com.belrorel.tinyscope.mvp.act.homeSearchResultAct;

/**
 * Holds no state.
 */
public class HomeSearchResultActModel implements HomeSearchResultActContract.Model {
}
