/*
 * A model with no members that fills the planet camera contract's Model role, adding nothing to
 * BaseModel.
 */
package com.belrorel.tinyscope.mvp.fun.planetCamera;

public class PlanetCameraModel implements PlanetCameraContract.Model {
}
