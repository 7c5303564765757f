package com.belrorel.tinyscope.mvp.base;

/**
 * <li>标准的MVP模式</li>
 */
public interface BasePresenter {
}
