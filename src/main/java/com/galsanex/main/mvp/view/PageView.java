/*
 * A single callback, showURL, whose only argument is a string named html.
 */
package com.galsanex.main.mvp.view;

public interface PageView {
   void showURL(String html);
}
