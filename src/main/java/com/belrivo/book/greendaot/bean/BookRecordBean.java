/*
 * Holds a reading position for one book, made of a book id, a chapter number and a page position,
 * and lets it cross Android Parcel boundaries. writeToParcel and the Parcel constructor form a
 * pair, and CREATOR calls that constructor to rebuild an instance.
 */
package com.belrivo.book.greendaot.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：保存书籍的ID以及读到的位置
 */
public class BookRecordBean implements Parcelable {
    /**
     * Book_ID
     */
    private String bookId;
    /**
     * Chapter
     */
    private int chapter;
    /**
     * PagePos
     */
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as string, int, int. The Parcel constructor reads them back in this same
        // order, so adding or reordering a field means changing both places.
        dest.writeString(this.bookId);
        dest.writeInt(this.chapter);
        dest.writeInt(this.pagePos);
    }

    public BookRecordBean() {
    }

    protected BookRecordBean(Parcel in) {
        this.bookId = in.readString();
        this.chapter = in.readInt();
        this.pagePos = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<BookRecordBean> CREATOR = new Parcelable.Creator<BookRecordBean>() {
        @Override
        public BookRecordBean createFromParcel(Parcel source) {
            return new BookRecordBean(source);
        }

        @Override
        public BookRecordBean[] newArray(int size) {
            return new BookRecordBean[size];
        }
    };

    public BookRecordBean(String bookId, int chapter, int pagePos) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.pagePos = pagePos;
    }

    @Override
    public String toString() {
        return "BookRecordBean{" +
                "bookId='" + bookId + '\'' +
                ", chapter=" + chapter +
                ", pagePos=" + pagePos +
                '}';
    }
}
