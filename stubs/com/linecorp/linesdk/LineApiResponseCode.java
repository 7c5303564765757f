/* Stand-in for the LINE SDK (com.linecorp.linesdk), written from LoginPresenter's calls only. */
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL
}
