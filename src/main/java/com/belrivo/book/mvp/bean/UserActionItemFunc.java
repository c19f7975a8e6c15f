/*
 * Function tile with category ITEM_CATEGORY_FUNC; it has no image, so getCover returns an empty
 * string instead of picUrl.
 */
package com.belrivo.book.mvp.bean;

public class UserActionItemFunc extends UserActionItem {
	public UserActionItemFunc() {
		category = UserActionItem.ITEM_CATEGORY_FUNC;
	}

	@Override
	public int getFunctionid() {
		return functionid;
	}

	@Override
	public void setFunctionid(int functionid) {
		this.functionid = functionid;
	}

	@Override
	public String getCover() {
		return "";
	}

}
