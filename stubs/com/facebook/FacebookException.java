/* Stand-in for the Facebook Login SDK (com.facebook), written from LoginPresenter's calls only. */
package com.facebook;

/** A failed login; the stand-in login never fails, it signs in or is cancelled. */
public class FacebookException extends RuntimeException {
}
