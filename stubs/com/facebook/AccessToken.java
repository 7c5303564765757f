/* Stand-in for the Facebook Login SDK (com.facebook), written from LoginPresenter's calls only. */
package com.facebook;

/** The signed-in account's token: a random token made on the phone, the account's id and name. */
public class AccessToken {
    private final String token;
    private final String userId;
    /** Read by GraphRequest, which answers with the account's profile. */
    final String name;

    public AccessToken(String token, String userId, String name) {
        this.token = token;
        this.userId = userId;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
