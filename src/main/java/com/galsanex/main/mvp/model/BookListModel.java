/*
 * Declares one parameterless void request, so any result must reach callers through some other
 * channel.
 */
package com.galsanex.main.mvp.model;

public interface BookListModel {
    void getPageBookList();
}
