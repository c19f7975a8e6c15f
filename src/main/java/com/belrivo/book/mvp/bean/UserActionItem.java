/*
 * Holds one entry of a mixed list whose kind is given by category: a book, a folder, a picture or
 * a function tile. The base class keeps the fields of every kind side by side. The folder, picture
 * and function subclasses set category in their constructors and change how getCover picks an
 * image. getShelfBook and getShelfFoler copy the book or folder fields into new ShelfBook and
 * ShelfFolder objects, so callers fill the matching fields first and convert afterwards.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class UserActionItem implements Serializable {
	/**
	 * Values for category. A plain UserActionItem never assigns category, so it stays at the int
	 * default 0, which equals ITEM_CATEGORY_BOOK.
	 */
	public static final int ITEM_CATEGORY_BOOK = 0;
	public static final int ITEM_CATEGORY_FOLDER = 1;
	public static final int ITEM_CATEGORY_PIC = 2;

	/**
	 * FUNC sits apart from the 0 to 2 range of the other kinds; FUNCTION_ADD is a value for
	 * functionid, not for category.
	 */
	public static final int ITEM_CATEGORY_FUNC = 10;
	public static final int FUNCTION_ADD = 1;

	protected int category;
	protected String path;
	protected String picUrl;
	protected Long id;
	protected Long topicId;
	protected Long picid;
	protected Long userId;
	protected Long userdirid;
	protected int functionid;

	protected String dirname;
	protected String fpic1;
	protected String fpic2;
	protected String fpic3;
	protected String fpic4;
	protected String fpic5;

	protected String bookid;
	protected String unionid;
	protected String bookname;
	protected String authorname;
	protected String bookpic;
	protected String bookUrl;

	protected String contenttype;



	protected int sort;

	public int getCategory() {
		return category;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	
	
	public String getContenttype() {
		return contenttype;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	public void setCategory(int category) {
		this.category = category;
	}
	
	/**
	 * The base cover is just picUrl, with no fallback; the folder, picture and function subclasses
	 * override this.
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

	public Long getTopicId() {
		return topicId;
	}

	public void setTopicId(Long topicId) {
		this.topicId = topicId;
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

	public int getFunctionid() {
		return functionid;
	}

	public void setFunctionid(int functionid) {
		this.functionid = functionid;
	}

	/**
	 * Builds a new ShelfBook from the seven book fields only; id, topicId, sort and category are
	 * not carried over, and each field is passed on as it stands, null included.
	 */
	public ShelfBook getShelfBook() {
		ShelfBook shelfBook = new ShelfBook();
		shelfBook.setBookid(getBookid());
		shelfBook.setContenttype(getContenttype());
		shelfBook.setUnionid(getUnionid());
		shelfBook.setBookname(getBookname());
		shelfBook.setAuthorname(getAuthorname());
		shelfBook.setBookpic(getBookpic());
		shelfBook.setBookUrl(getBookUrl());
		
		return shelfBook;
	}

	/**
	 * Builds a new ShelfFolder, mapping fpic1 to fpic5 onto pic1 to pic5 in order, along with
	 * userId, userdirid and dirname; each call returns a separate object, so reassigning this
	 * item's fields later does not change it.
	 */
	public ShelfFolder getShelfFoler() {
		ShelfFolder shelfFolder = new ShelfFolder();
		shelfFolder.setUserId(getUserId());
		shelfFolder.setUserdirid(getUserdirid());
		shelfFolder.setDirname(getDirname());
		shelfFolder.setPic1(getFpic1());
		shelfFolder.setPic2(getFpic2());
		shelfFolder.setPic3(getFpic3());
		shelfFolder.setPic4(getFpic4());
		shelfFolder.setPic5(getFpic5());
		return shelfFolder;
	}

}
