/*
 * Empty model implementing the sample contract; it adds no behavior.
 */
package com.belrorel.tinyscope.mvp;

public class SampleModel implements SampleContract.Model {}
