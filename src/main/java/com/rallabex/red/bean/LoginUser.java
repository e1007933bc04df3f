/*
 * Pairs a user profile with a token string.
 */
package com.rallabex.red.bean;

public class LoginUser {

    private UserBean user;
    private String token;

    public UserBean getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
