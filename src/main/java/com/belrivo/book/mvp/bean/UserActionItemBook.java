/*
 * A book item: the constructor sets the book category, and getCover returns bookpic.
 */
package com.belrivo.book.mvp.bean;

//书架书籍
public class UserActionItemBook extends UserActionItem {

	public UserActionItemBook() {
		category = UserActionItem.ITEM_CATEGORY_BOOK;
	}

	@Override
	public String getCover() {
		return bookpic;
	}
}
