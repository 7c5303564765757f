/* Stand-in for the LINE SDK (com.linecorp.linesdk), written from LoginPresenter's calls only. */
package com.linecorp.linesdk;

/** A permission the login asks for; the stand-in login gives the same profile whatever is asked. */
public final class Scope {
    public static final Scope PROFILE = new Scope();
    public static final Scope OPENID_CONNECT = new Scope();

    private Scope() {
    }
}
