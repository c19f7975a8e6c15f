/*
 * Represents a shelf folder both as stored folder data and as a ShelfItem that groups ShelfBook
 * entries. The stored fields and the social fields (dirid, tags, counts, nick, headImg) sit side
 * by side, while the book list lives only in memory, filled by addBook or setBooks. Checking or
 * clearing the folder passes down to every book, and the folder reads as checked from its books
 * whenever it holds any, using its own flag only when empty. The Parcel pair writes and reads
 * every field in one order, books included, but not the checked flag.
 */
package com.belrivo.book.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shelf folder (收藏夹): stored locally by userdirid, uploaded with the shelf, and shown as a
 * shared folder in discovery. Its books are attached in memory when the shelf is grouped.
 */
public class ShelfFolder implements ShelfItem, Parcelable {
    private Long userdirid;
    /**
     * Kept apart from userdirid; it has no setter and is set here only by the copy constructor and
     * the parcel.
     */
    private Long dirid;
    private String dirname;
    private Long userId;
    private int sort;
    /**
     * A stored count; addBook, setBooks and removeChecked leave it as it was, so it need not equal
     * the size of books.
     */
    private int bookNum;
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    /*创建时间,秒*/
    private Long createdate;

    private List<String> tags;
    private int likeNum;
    private int commentNum;
    private int islike;
    private int subscribe;
    private String nick;
    private String headImg;
    /**
     * Null until addBook or setBooks; the ShelfItem methods other than getBooks treat null like an
     * empty list.
     */
    private List<ShelfBook> books;

    /** 空收藏夹的选中状态；有书时由书的选中状态决定 */
    private transient boolean checked;

    public ShelfFolder() {
        // Stamps the creation time in whole seconds, e.g. 12345678 ms becomes 12345; the other
        // constructors take createdate as given.
        this.createdate = System.currentTimeMillis() / 1000;
    }

    /**
     * Sets the stored fields only; dirid, tags, the counts, nick, headImg and books stay at their
     * defaults.
     */
    public ShelfFolder(Long userdirid, String dirname, Long userId, int sort, int bookNum, String pic1, String pic2,
                       String pic3, String pic4, String pic5, Long createdate) {
        this.userdirid = userdirid;
        this.dirname = dirname;
        this.userId = userId;
        this.sort = sort;
        this.bookNum = bookNum;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.pic5 = pic5;
        this.createdate = createdate;
    }

    public ShelfFolder(ShelfFolder folder) {
        // Copies every field except books and checked, so the copy starts empty and unselected;
        // tags is the same list object as in folder, not a copy.
        this(folder.userdirid, folder.dirname, folder.userId, folder.sort, folder.bookNum, folder.pic1, folder.pic2,
                folder.pic3, folder.pic4, folder.pic5, folder.createdate);
        this.dirid = folder.dirid;
        this.tags = folder.tags;
        this.likeNum = folder.likeNum;
        this.commentNum = folder.commentNum;
        this.islike = folder.islike;
        this.subscribe = folder.subscribe;
        this.nick = folder.nick;
        this.headImg = folder.headImg;
    }

    /**
     * Creates the list on first use and appends without checking for duplicates or updating
     * bookNum.
     */
    public void addBook(ShelfBook book) {
        if (books == null) {
            books = new ArrayList<>();
        }
        books.add(book);
    }

    /* ShelfItem */

    @Override
    public boolean isChecked() {
        // With books, the folder reads as checked when at least one book is; e.g. books [checked,
        // unchecked] give true here but false from isCheckedAll.
        if (books == null || books.isEmpty()) {
            return checked;
        }
        for (ShelfBook book : books) {
            if (book.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCheckedAll() {
        // An empty folder falls back to its own flag; otherwise every book must be checked.
        if (books == null || books.isEmpty()) {
            return checked;
        }
        for (ShelfBook book : books) {
            if (!book.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        return dirname;
    }

    @Override
    public void checkedAll() {
        // Sets the folder flag too, so an empty folder reads as checked; each book is then checked
        // through its own checkedAll.
        checked = true;
        if (books != null) {
            for (ShelfBook book : books) {
                book.checkedAll();
            }
        }
    }

    @Override
    public void cleanChecked() {
        checked = false;
        if (books != null) {
            for (ShelfBook book : books) {
                book.cleanChecked();
            }
        }
    }

    /**
     * Drops the checked books from the folder; the folder itself stays.
     */
    @Override
    public void removeChecked() {
        // Clears the folder's own flag first so an empty folder is no longer selected.
        checked = false;
        if (books != null) {
            // Builds a new list instead of removing during the loop, which would throw
            // ConcurrentModificationException; e.g. three books with two checked leave one.
            // Dropped books keep checked set, and a caller holding the old list from getBooks
            // still sees all three.
            List<ShelfBook> left = new ArrayList<>();
            for (ShelfBook book : books) {
                if (!book.isChecked()) {
                    left.add(book);
                }
            }
            books = left;
        }
    }

    @Override
    public List<ShelfBook> getCheckedBooks() {
        // A new list, empty when there are no books or none is checked, never null.
        List<ShelfBook> checkedBooks = new ArrayList<>();
        if (books != null) {
            for (ShelfBook book : books) {
                if (book.isChecked()) {
                    checkedBooks.add(book);
                }
            }
        }
        return checkedBooks;
    }

    @Override
    public List<ShelfItem> getChildrens() {
        // Copies books into a new ShelfItem list, never null, unlike ShelfBook.getChildrens which
        // returns null.
        List<ShelfItem> items = new ArrayList<>();
        if (books != null) {
            items.addAll(books);
        }
        return items;
    }

    @Override
    public List<ShelfBook> getBooks() {
        // Returns the internal list itself, possibly null; edits through it change this folder,
        // unlike ShelfBook.getBooks which builds a new list.
        return books;
    }

    public void setBooks(List<ShelfBook> books) {
        this.books = books;
    }

    @Override
    public int hasLocalBook() {
        if (books != null) {
            // Stops at the first local book and returns 1; 0 when there are no books.
            for (ShelfBook book : books) {
                if (book.isLocal()) {
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public int isFolder() {
        return 1;
    }

    /**
     * The latest read time among the folder's books, "" when none was read.
     */
    @Override
    public String getLastUpTime() {
        String last = "";
        if (books != null) {
            for (ShelfBook book : books) {
                // Compares the strings lexicographically, with ShelfBook mapping a null lastRead
                // to "", so the result is the latest only when all values share one fixed-width
                // format; e.g. "0905" beats "0830".
                if (book.getLastUpTime().compareTo(last) > 0) {
                    last = book.getLastUpTime();
                }
            }
        }
        return last;
    }

    public Long getUserdirid() {
        return userdirid;
    }

    public void setUserdirid(Long userdirid) {
        this.userdirid = userdirid;
    }

    public Long getDirid() {
        return dirid;
    }

    public String getDirname() {
        return dirname;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public Long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Long createdate) {
        this.createdate = createdate;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Longs go through writeValue so nulls survive; the order here must match
        // ShelfFolder(Parcel) field by field.
        dest.writeValue(userdirid);
        dest.writeValue(dirid);
        dest.writeString(dirname);
        dest.writeValue(userId);
        dest.writeInt(sort);
        dest.writeInt(bookNum);
        dest.writeString(pic1);
        dest.writeString(pic2);
        dest.writeString(pic3);
        dest.writeString(pic4);
        dest.writeString(pic5);
        dest.writeValue(createdate);
        // writeStringList and createStringArrayList both handle a null list, so null tags come
        // back as null.
        dest.writeStringList(tags);
        dest.writeInt(likeNum);
        dest.writeInt(commentNum);
        dest.writeInt(islike);
        dest.writeInt(subscribe);
        dest.writeString(nick);
        dest.writeString(headImg);
        // Each ShelfBook is written through its own writeToParcel, so book checked flags are lost
        // too; a null list comes back null.
        dest.writeTypedList(books);
    }

    protected ShelfFolder(Parcel in) {
        userdirid = (Long) in.readValue(Long.class.getClassLoader());
        dirid = (Long) in.readValue(Long.class.getClassLoader());
        dirname = in.readString();
        userId = (Long) in.readValue(Long.class.getClassLoader());
        sort = in.readInt();
        bookNum = in.readInt();
        pic1 = in.readString();
        pic2 = in.readString();
        pic3 = in.readString();
        pic4 = in.readString();
        pic5 = in.readString();
        createdate = (Long) in.readValue(Long.class.getClassLoader());
        tags = in.createStringArrayList();
        likeNum = in.readInt();
        commentNum = in.readInt();
        islike = in.readInt();
        subscribe = in.readInt();
        nick = in.readString();
        headImg = in.readString();
        // Rebuilds each book with ShelfBook.CREATOR, matching writeTypedList above.
        books = in.createTypedArrayList(ShelfBook.CREATOR);
    }

    /**
     * Required by Parcelable to rebuild folders from a Parcel.
     */
    public static final Creator<ShelfFolder> CREATOR = new Creator<ShelfFolder>() {
        @Override
        public ShelfFolder createFromParcel(Parcel source) {
            return new ShelfFolder(source);
        }

        @Override
        public ShelfFolder[] newArray(int size) {
            return new ShelfFolder[size];
        }
    };
}
