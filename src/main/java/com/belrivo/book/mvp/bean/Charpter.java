/*
 * Holds one chapter of a book and can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor must list the same fields in the same order: chapterid, bookid,
 * chaptername, chapterorder, vip, fee, isRead, content, url. id is not in that list, so a chapter
 * rebuilt from a parcel has a null id; only the full constructor and setId set it.
 */
package com.belrivo.book.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Charpter implements Parcelable {
    /**
     * Boxed Long, null until set, and never written to a parcel.
     */
    private Long id;
    private String chapterid;
    private String bookid;
    private String chaptername;
    private int chapterorder;
    private String vip;
    private String fee;        //费用
    private String isRead;
    private String content;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public int getChapterorder() {
        return chapterorder;
    }

    public void setChapterorder(int chapterorder) {
        this.chapterorder = chapterorder;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * True only for the exact string "1"; null or any other value gives false.
     */
    public boolean isReadRecord() {
        return "1".equals(isRead);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position; a
     * mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapterid);
        dest.writeString(this.bookid);
        dest.writeString(this.chaptername);
        dest.writeInt(this.chapterorder);
        dest.writeString(this.vip);
        dest.writeString(this.fee);
        dest.writeString(this.isRead);
        // The last two fields are written through their getters, which return the fields
        // unchanged, so the output matches reading them directly.
        dest.writeString(this.getContent());
        dest.writeString(this.getUrl());
    }

    public Charpter() {
    }

    /**
     * Reads in the same order writeToParcel writes; id stays null.
     */
    protected Charpter(Parcel in) {
        this.chapterid = in.readString();
        this.bookid = in.readString();
        this.chaptername = in.readString();
        this.chapterorder = in.readInt();
        this.vip = in.readString();
        this.fee = in.readString();
        this.isRead = in.readString();
        this.content = in.readString();
        this.url = in.readString();
    }

    /**
     * The only constructor that sets id.
     */
    public Charpter(Long id, String chapterid, String bookid, String chaptername,
                    int chapterorder, String vip, String fee, String isRead,
                    String content, String url) {
        this.id = id;
        this.chapterid = chapterid;
        this.bookid = bookid;
        this.chaptername = chaptername;
        this.chapterorder = chapterorder;
        this.vip = vip;
        this.fee = fee;
        this.isRead = isRead;
        this.content = content;
        this.url = url;
    }

    /**
     * Used by Parcelable to rebuild chapters; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<Charpter> CREATOR = new Parcelable.Creator<Charpter>() {
        @Override
        public Charpter createFromParcel(Parcel source) {
            return new Charpter(source);
        }

        @Override
        public Charpter[] newArray(int size) {
            return new Charpter[size];
        }
    };

    /**
     * Includes the whole content string, so logging a chapter prints all its text; id is left out.
     */
    @Override
    public String toString() {
        return "Charpter{" +
                "chapterid='" + chapterid + '\'' +
                ", bookid='" + bookid + '\'' +
                ", chaptername='" + chaptername + '\'' +
                ", chapterorder=" + chapterorder +
                ", vip='" + vip + '\'' +
                ", fee='" + fee + '\'' +
                ", isRead='" + isRead + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
