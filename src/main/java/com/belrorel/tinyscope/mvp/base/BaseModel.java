/*
 * Empty marker interface that screen Model contracts extend, such as the update-app and USB ones.
 */
package com.belrorel.tinyscope.mvp.base;

public interface BaseModel {


}
