package com.zenrarex.rehwasi.data.models;

/**
 * The session's authorization: the scheme ("Bearer") and the token the server issued.
 */
public class AccessToken {

    private final String type;
    private String token;

    public AccessToken(String type, String token) {
        this.type = type;
        this.token = token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The scheme, sent first in the Authorization header. */
    public String getType() {
        return type;
    }

    /** The token itself. */
    public String getToken() {
        return token;
    }
}
