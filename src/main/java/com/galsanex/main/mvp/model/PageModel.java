/*
 * Declares one void request for a page identified by a string id.
 */
package com.galsanex.main.mvp.model;

public interface PageModel {
    void getPage(String pageId);
}
