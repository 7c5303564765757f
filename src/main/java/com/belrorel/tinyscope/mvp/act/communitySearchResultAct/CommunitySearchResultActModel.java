package com.belrorel.tinyscope.mvp.act.communitySearchResultAct;

/**
 * Holds no state: the history goes through the shared search model.
 */
public class CommunitySearchResultActModel implements CommunitySearchResultActContract.Model {
}
