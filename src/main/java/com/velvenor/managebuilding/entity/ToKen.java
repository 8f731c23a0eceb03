package com.velvenor.managebuilding.entity;

/**
 * Reply of the JWT token request.
 */
public class ToKen {
    private String token;

    public String getToken() {
        return token;
    }
}
