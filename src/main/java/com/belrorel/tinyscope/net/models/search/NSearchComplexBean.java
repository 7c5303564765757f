package com.belrorel.tinyscope.net.models.search;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Answer of the combined search; the app reads only code and message.
 */
public class NSearchComplexBean extends NBaseBean {
}
