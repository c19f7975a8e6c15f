/*
 * Carries cmdType, sdkkappid, sdkplaceid and bookId as public, mutable fields filled by the only
 * constructor.
 */
package com.belrivo.book.mvp.bean;

public class AdEventData {
    public String cmdType;
    public String sdkkappid;
    public String sdkplaceid;
    public String bookId;

    public AdEventData(String cmdType, String sdkkappid, String sdkplaceid, String bookId) {
        this.cmdType = cmdType;
        this.sdkkappid = sdkkappid;
        this.sdkplaceid = sdkplaceid;
        this.bookId = bookId;
    }
}
