/*
 * Holds one entry tied to a comment, with the same book, folder and picture fields as
 * UserActionItem plus commentId. It has no function category, no constructor that sets category,
 * and no methods that build ShelfBook or ShelfFolder objects. It is a plain holder that is filled
 * and read through its getters and setters, and getCover gives back picUrl as is.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class UserCommentItem implements Serializable {
	/**
	 * Values for category. Only setCategory assigns it, so a new item reads as ITEM_CATEGORY_BOOK
	 * (0) until it is set.
	 */
	public static final int ITEM_CATEGORY_BOOK = 0;
	public static final int ITEM_CATEGORY_FOLDER = 1;
	public static final int ITEM_CATEGORY_PIC = 2;

	protected int category;
	protected String path;
	protected String picUrl;
	/**
	 * commentId and id are separate values with their own accessors; setting one leaves the other
	 * untouched.
	 */
	protected Long commentId;
	protected Long id;
	protected Long picid;
	protected Long userId;
	protected Long userdirid;

	/**
	 * Folder fields: dirname with up to five picture strings, fpic1 to fpic5, each stored and
	 * returned as given.
	 */
	protected String dirname;
	protected String fpic1;
	protected String fpic2;
	protected String fpic3;
	protected String fpic4;
	protected String fpic5;

	/**
	 * Book fields, all strings, including bookid, unlike the Long id and commentId.
	 */
	protected String bookid;
	protected String unionid;
	protected String bookname;
	protected String authorname;
	protected String bookpic;
	protected String bookUrl;

	protected String contenttype;



	/**
	 * sort is a plain int, so it reads 0 until setSort is called.
	 */
	protected int sort;

	
	
	public String getContenttype() {
		return contenttype;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	
	public Long getCommentId() {
		return commentId;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	public int getCategory() {
		return category;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setCategory(int category) {
		this.category = category;
	}
	
	/**
	 * Returns picUrl directly, with no fallback to path or to the folder pictures; a null picUrl
	 * stays null.
	 */
	public String getCover() {
		return picUrl ;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPicid() {
		return picid;
	}

	public void setPicid(Long picid) {
		this.picid = picid;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserdirid() {
		return userdirid;
	}

	public void setUserdirid(Long userdirid) {
		this.userdirid = userdirid;
	}

	public String getDirname() {
		return dirname;
	}

	public void setDirname(String dirname) {
		this.dirname = dirname;
	}

	public String getFpic1() {
		return fpic1;
	}

	public void setFpic1(String fpic1) {
		this.fpic1 = fpic1;
	}

	public String getFpic2() {
		return fpic2;
	}

	public void setFpic2(String fpic2) {
		this.fpic2 = fpic2;
	}

	public String getFpic3() {
		return fpic3;
	}

	public void setFpic3(String fpic3) {
		this.fpic3 = fpic3;
	}

	public String getFpic4() {
		return fpic4;
	}

	public void setFpic4(String fpic4) {
		this.fpic4 = fpic4;
	}

	public String getFpic5() {
		return fpic5;
	}

	public void setFpic5(String fpic5) {
		this.fpic5 = fpic5;
	}

	public String getBookid() {
		return bookid;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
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

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	

}
