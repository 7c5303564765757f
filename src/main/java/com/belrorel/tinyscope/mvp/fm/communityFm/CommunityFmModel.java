/*
 * Empty model for the community fragment contract; it has no fields.
 */
package com.belrorel.tinyscope.mvp.fm.communityFm;

public class CommunityFmModel implements CommunityFmContract.Model {

}
