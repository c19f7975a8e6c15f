/*
 * Declares one void request keyed by a user id string.
 */
package com.galsanex.main.mvp.model;

public interface UserMessageListModel {
    void getMessageList(String userid);
}
