/*
 * Describes a web page to open, with a page name, title, url and an int isSSO, and passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor both use the order
 * pageName, title, url, isSSO, and that order must stay identical in both for unparcelling to give
 * back the same values.
 */
package com.belrivo.book.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UUWebPage implements Parcelable {
    private String pageName;
    private String url;
    private String title;
    private int isSSO;

    /**
     * Argument order is title before url, unlike the field order; since both are Strings, swapping
     * them still compiles.
     */
    public UUWebPage(String pageName, String title, String url, int isSSO) {
        this.pageName = pageName;
        this.title = title;
        this.url = url;
        this.isSSO = isSSO;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsSSO() {
        return isSSO;
    }

    public void setIsSSO(int isSSO) {
        this.isSSO = isSSO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageName);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.isSSO);
    }

    /**
     * Reads in the write order; together with the four-argument constructor, these are the only
     * ways to build an instance, as there is no no-arg constructor.
     */
    protected UUWebPage(Parcel in) {
        this.pageName = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.isSSO = in.readInt();
    }

    public static final Parcelable.Creator<UUWebPage> CREATOR = new Parcelable.Creator<UUWebPage>() {
        @Override
        public UUWebPage createFromParcel(Parcel source) {
            return new UUWebPage(source);
        }

        @Override
        public UUWebPage[] newArray(int size) {
            return new UUWebPage[size];
        }
    };
}
