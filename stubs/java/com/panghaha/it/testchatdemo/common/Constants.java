// A small replacement of the chat module's Constants, written from the app's calls.
package com.panghaha.it.testchatdemo.common;

public class Constants {
    /** An emoticon that goes into the text. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A big picture emoticon, sent on its own as a picture. */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
