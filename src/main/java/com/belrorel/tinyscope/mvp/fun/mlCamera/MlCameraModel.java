/*
 * A model with no members that fills the mlCamera contract's Model role, adding nothing to
 * BaseModel.
 */
package com.belrorel.tinyscope.mvp.fun.mlCamera;

public class MlCameraModel implements MlCameraContract.Model {
}
