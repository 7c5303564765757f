/*
 * Empty model for the camera screen, with no state or operations.
 */
package com.belrorel.tinyscope.mvp.fun.camera;

public class CameraModel implements CameraContract.Model {


    public CameraModel() {

    }

}
