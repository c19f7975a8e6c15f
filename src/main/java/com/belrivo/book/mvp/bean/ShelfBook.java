/*
 * Represents a book both as a server shelf entry and as a ShelfItem in the shelf list. The
 * CollBookBean constructor and getCollBookBean move the stored fields across under different
 * names, the copy constructor duplicates them, and writeToParcel with the Parcel constructor pass
 * them on in one fixed order. The transient flags checked and lastBook live only in memory: none
 * of these paths carries them, so every new or rebuilt instance starts unchecked and not a
 * placeholder.
 */
package com.belrivo.book.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrivo.book.greendaot.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A book on the shelf: the server's shelf entry and the list item of the shelf screens. It carries
 * the fields of the stored CollBookBean under the server's names, so it converts both ways.
 */
public class ShelfBook implements ShelfItem, Parcelable {
    private String bookid;
    private String bookname;
    private String authorname;
    private String bookpic;
    private String intro;
    private String bookUrl;
    private String contenttype;
    private int userdirid;
    private String unionid;
    private String tags;
    private int isprivate;
    private String chaptername;
    private int chapterorder;
    /**
     * Like intro, sort, createdate, lastRead, updated and isUpdate, this field has no accessor; it
     * is set only by the constructors and the parcel and leaves through getCollBookBean.
     */
    private int charpterpos;
    private int sort;
    /**
     * Boxed so it can be null; getCollBookBean replaces a null with the current time in seconds,
     * and the parcel keeps null through writeValue and readValue.
     */
    private Long createdate;
    private String isCollection;
    private String lastRead;
    private String updated;
    private boolean isUpdate;

    /** 列表状态，不上传 */
    private transient boolean checked;
    /** 书架最后的"添加"占位项 */
    private transient boolean lastBook;

    /**
     * Leaves every field at its default: null strings and createdate, 0 ints, false booleans.
     */
    public ShelfBook() {
    }

    /**
     * Copies the stored fields from a CollBookBean, mapping title to bookname, author to
     * authorname, bookPic to bookpic and path to bookUrl; bean must not be null, and the list
     * flags stay false.
     */
    public ShelfBook(CollBookBean bean) {
        this.bookid = bean.getBookid();
        this.bookname = bean.getTitle();
        this.authorname = bean.getAuthor();
        this.bookpic = bean.getBookPic();
        this.intro = bean.getIntro();
        this.bookUrl = bean.getPath();
        this.contenttype = bean.getContenttype();
        this.userdirid = bean.getUserdirid();
        this.unionid = bean.getUnionid();
        this.tags = bean.getTags();
        this.isprivate = bean.getIsprivate();
        this.chaptername = bean.getChaptername();
        this.chapterorder = bean.getChapterorder();
        this.charpterpos = bean.getCharpterpos();
        this.sort = bean.getSort();
        this.createdate = bean.getCreatedate();
        this.isCollection = bean.getIsCollection();
        this.lastRead = bean.getLastRead();
        this.updated = bean.getUpdated();
        this.isUpdate = bean.getIsUpdate();
    }

    /**
     * The Strings and the boxed Long are immutable, so the two books never affect each other
     * through these fields; checked and lastBook start false in the copy.
     */
    public ShelfBook(ShelfBook book) {
        this.bookid = book.bookid;
        this.bookname = book.bookname;
        this.authorname = book.authorname;
        this.bookpic = book.bookpic;
        this.intro = book.intro;
        this.bookUrl = book.bookUrl;
        this.contenttype = book.contenttype;
        this.userdirid = book.userdirid;
        this.unionid = book.unionid;
        this.tags = book.tags;
        this.isprivate = book.isprivate;
        this.chaptername = book.chaptername;
        this.chapterorder = book.chapterorder;
        this.charpterpos = book.charpterpos;
        this.sort = book.sort;
        this.createdate = book.createdate;
        this.isCollection = book.isCollection;
        this.lastRead = book.lastRead;
        this.updated = book.updated;
        this.isUpdate = book.isUpdate;
    }

    /**
     * A new CollBookBean from the current fields, ready to be stored.
     */
    public CollBookBean getCollBookBean() {
        // Argument order must match CollBookBean's constructor exactly; with a null createdate the
        // bean gets the current time in whole seconds, e.g. 12345678 ms gives 12345. Each call
        // builds a new bean, so later edits to this book do not reach it.
        CollBookBean bean = new CollBookBean(bookid, bookname, authorname, intro, bookpic, isCollection, updated,
                lastRead, isUpdate, bookUrl, userdirid, unionid, chaptername, chapterorder, charpterpos, sort, tags,
                contenttype, isprivate, createdate == null ? System.currentTimeMillis() / 1000 : createdate);
        return bean;
    }

    /**
     * The constants are the receivers of equals, so a null contenttype gives false instead of
     * throwing.
     */
    public boolean isLocal() {
        return CollBookBean.BOOK_CONTENT_TYPE_LOCAL_TXT.equals(contenttype)
                || CollBookBean.BOOK_CONTENT_TYPE_LOCAL_EPUB.equals(contenttype);
    }

    public boolean isLastBook() {
        return lastBook;
    }

    public void setLastBook(boolean lastBook) {
        this.lastBook = lastBook;
    }

    /* ShelfItem */

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isCheckedAll() {
        // A single book has no children, so isChecked and isCheckedAll both return the one flag.
        return checked;
    }

    @Override
    public String getName() {
        return bookname;
    }

    @Override
    public void checkedAll() {
        checked = true;
    }

    @Override
    public void cleanChecked() {
        checked = false;
    }

    @Override
    public void removeChecked() {
        // A book cannot take itself out of any list, so this only clears its flag;
        // ShelfFolder.removeChecked does the dropping.
        checked = false;
    }

    @Override
    public List<ShelfBook> getCheckedBooks() {
        // Returns a new list with this book when checked and an empty one otherwise; never null.
        List<ShelfBook> books = new ArrayList<>();
        if (checked) {
            books.add(this);
        }
        return books;
    }

    @Override
    public List<ShelfItem> getChildrens() {
        // Returns null, while ShelfFolder returns a list that is at least empty, so code walking
        // ShelfItem children must null-check when the item is a book.
        return null;
    }

    @Override
    public List<ShelfBook> getBooks() {
        // A fresh one-element list on each call, so adding to or removing from it changes no shelf
        // state.
        List<ShelfBook> books = new ArrayList<>();
        books.add(this);
        return books;
    }

    @Override
    public int hasLocalBook() {
        // 1 for a local TXT or EPUB content type and 0 otherwise, as the int the ShelfItem
        // contract asks for.
        return isLocal() ? 1 : 0;
    }

    @Override
    public int isFolder() {
        // Always 0 for a book; ShelfFolder answers 1.
        return 0;
    }

    @Override
    public String getLastUpTime() {
        // Maps a null lastRead to "", so ShelfFolder.getLastUpTime can compare the values without
        // a null check.
        return lastRead == null ? "" : lastRead;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getBookpic() {
        return bookpic;
    }

    public void setBookpic(String bookpic) {
        this.bookpic = bookpic;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public int getUserdirid() {
        return userdirid;
    }

    public void setUserdirid(int userdirid) {
        this.userdirid = userdirid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getIsprivate() {
        return isprivate;
    }

    public void setIsprivate(int isprivate) {
        this.isprivate = isprivate;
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

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in ShelfBook(Parcel) field by field; one swap shifts
        // every later value. checked and lastBook are not written, so an unparceled book is
        // unchecked.
        dest.writeString(bookid);
        dest.writeString(bookname);
        dest.writeString(authorname);
        dest.writeString(bookpic);
        dest.writeString(intro);
        dest.writeString(bookUrl);
        dest.writeString(contenttype);
        dest.writeInt(userdirid);
        dest.writeString(unionid);
        dest.writeString(tags);
        dest.writeInt(isprivate);
        dest.writeString(chaptername);
        dest.writeInt(chapterorder);
        dest.writeInt(charpterpos);
        dest.writeInt(sort);
        // writeValue tags the type and keeps a null, unlike writeLong, which is why createdate
        // stays a boxed Long on both ends.
        dest.writeValue(createdate);
        dest.writeString(isCollection);
        dest.writeString(lastRead);
        dest.writeString(updated);
        // The boolean goes out as byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(isUpdate ? (byte) 1 : (byte) 0);
    }

    protected ShelfBook(Parcel in) {
        bookid = in.readString();
        bookname = in.readString();
        authorname = in.readString();
        bookpic = in.readString();
        intro = in.readString();
        bookUrl = in.readString();
        contenttype = in.readString();
        userdirid = in.readInt();
        unionid = in.readString();
        tags = in.readString();
        isprivate = in.readInt();
        chaptername = in.readString();
        chapterorder = in.readInt();
        charpterpos = in.readInt();
        sort = in.readInt();
        // readValue needs a class loader to resolve the tagged type; the cast back to Long accepts
        // null.
        createdate = (Long) in.readValue(Long.class.getClassLoader());
        isCollection = in.readString();
        lastRead = in.readString();
        updated = in.readString();
        isUpdate = in.readByte() != 0;
    }

    /**
     * Required by Parcelable to rebuild instances; ShelfFolder also passes it to
     * createTypedArrayList to read its books.
     */
    public static final Creator<ShelfBook> CREATOR = new Creator<ShelfBook>() {
        @Override
        public ShelfBook createFromParcel(Parcel source) {
            return new ShelfBook(source);
        }

        @Override
        public ShelfBook[] newArray(int size) {
            return new ShelfBook[size];
        }
    };
}
