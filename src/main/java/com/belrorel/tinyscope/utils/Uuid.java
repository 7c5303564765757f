package com.belrorel.tinyscope.utils;

import java.util.UUID;

public class Uuid {

    /**
     * A random UUID without dashes, used for new file names and the install's device code.
     */
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
