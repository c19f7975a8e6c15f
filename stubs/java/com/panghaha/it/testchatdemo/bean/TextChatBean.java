// A small replacement of the chat module's TextChatBean, written from the app's calls.
package com.panghaha.it.testchatdemo.bean;

/** A chat message of text. */
public class TextChatBean extends ChatBean {
}
