/*
 * Folder entry: the constructor fixes category to ITEM_CATEGORY_FOLDER, and the cover is taken
 * from the first usable folder picture.
 */
package com.belrivo.book.mvp.bean;

import com.belrivo.framework.utils.StringUtils;

//书架夹
public class UserActionItemFolder extends UserActionItem {
	public UserActionItemFolder() {
		category = UserActionItem.ITEM_CATEGORY_FOLDER;
	}

	/**
	 * Checks fpic1, then fpic2, then fpic3, and returns the first one that StringUtils.isEmpty
	 * does not reject; fpic4 and fpic5 are never looked at, and if all three fail the result is
	 * null rather than the base picUrl.
	 */
	@Override
	public String getCover() {
		if (!StringUtils.isEmpty(fpic1)) {
			return fpic1;
		} else if (!StringUtils.isEmpty(fpic2)) {
			return fpic2;
		} else if (!StringUtils.isEmpty(fpic3)) {
			return fpic3;
		} else {
			return null;
		}

	}
	
	@Override
	public Long getUserdirid() {
		return userdirid;
	}

	@Override
	public void setUserdirid(Long userdirid) {
		this.userdirid = userdirid;
	}

	@Override
	public String getDirname() {
		return dirname;
	}

	@Override
	public void setDirname(String dirname) {
		this.dirname = dirname;
	}

	@Override
	public Long getUserId() {
		return userId;
	}

	@Override
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String getFpic1() {
		return fpic1;
	}

	@Override
	public void setFpic1(String fpic1) {
		this.fpic1 = fpic1;
	}

	@Override
	public String getFpic2() {
		return fpic2;
	}

	@Override
	public void setFpic2(String fpic2) {
		this.fpic2 = fpic2;
	}

	@Override
	public String getFpic3() {
		return fpic3;
	}

	@Override
	public void setFpic3(String fpic3) {
		this.fpic3 = fpic3;
	}
	
}
