/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as handed to the refresh / load-more callbacks. */
public interface RefreshLayout {
}
