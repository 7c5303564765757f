/* Stand-in for the LINE SDK (com.linecorp.linesdk), written from LoginPresenter's calls only. */
package com.linecorp.linesdk;

/** Proof of a login, made on the phone; the app only checks that there is one. */
public final class LineCredential {
}
