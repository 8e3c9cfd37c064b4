package com.drarivan.live.app.login.model;

/**
 * Result of the SMS login: the user's id and the token later calls carry.
 */
public class LoginResult {
    /**
     * No setters. A value the answer lacks stays null.
     */
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
