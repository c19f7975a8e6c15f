// A small replacement of the chat module's ImageChatBean, written from the app's calls.
package com.panghaha.it.testchatdemo.bean;

/** A chat message of a picture: its address, or the picture itself when just taken. */
public class ImageChatBean extends ChatBean {
    public void setUrl(String url) {
    }
}
