package com.belrorel.tinyscope.net.models;

/**
 * Envelope of every backend response. code 0 means success; any other code is a failure whose
 * message is shown to the user.
 */
public class NBaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
