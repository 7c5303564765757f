package com.belrorel.tinyscope.base;

/**
 * Base of the activities that host BaseFragments: BaseFragment casts its host to this type. It
 * keeps everything BaseActivity does (layout, binding, event bus, language) and adds nothing.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
