// A small replacement of the chat module's ChatBean, written from the app's calls (its fields are the chat wire fields).
package com.panghaha.it.testchatdemo.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/** One chat message, as sent to and read from the server. */
public class ChatBean implements Serializable {

    /** The message type of a chat between two users; the session list shows only these. */
    public static final int MSG_TYPE_CHAT = 11;

    private Long id;
    private Long sender;
    private String senderName;
    private String senderHeadImg;
    private Long recipient;
    private String recipientName;
    private String content;
    private Long creatime;
    private int msgType = MSG_TYPE_CHAT;
    /** A picture taken on this device; kept here only, never sent. */
    private transient Bitmap bitmap;

    public Long getId() {
        return id;
    }

    public Long getSender() {
        return sender;
    }

    public void setSender(Long sender) {
        this.sender = sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderHeadImg() {
        return senderHeadImg;
    }

    public Long getRecipient() {
        return recipient;
    }

    public void setRecipient(Long recipient) {
        this.recipient = recipient;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreatime() {
        return creatime;
    }

    public void setCreatime(Long creatime) {
        this.creatime = creatime;
    }

    public int getMsgType() {
        return msgType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
