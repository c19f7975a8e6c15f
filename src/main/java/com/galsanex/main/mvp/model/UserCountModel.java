/*
 * Declares one no-argument void request with no direct return value.
 */
package com.galsanex.main.mvp.model;

public interface UserCountModel {
    void getUserCountData();
}
