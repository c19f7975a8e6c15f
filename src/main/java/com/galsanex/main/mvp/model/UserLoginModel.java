/*
 * Mirrors the shape of BookRackModel's login and registerPhone: two void calls that each take one
 * string.
 */
package com.galsanex.main.mvp.model;

public interface UserLoginModel {
    void login(String userid);

    void registerDevice(String token);
}
