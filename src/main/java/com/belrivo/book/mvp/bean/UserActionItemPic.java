/*
 * Picture entry whose constructor sets category to ITEM_CATEGORY_PIC and whose cover prefers
 * picUrl over the local path.
 */
package com.belrivo.book.mvp.bean;

import android.net.Uri;

import com.belrivo.framework.utils.StringUtils;

import java.io.File;

//书架图片
public class UserActionItemPic extends UserActionItem {

	public UserActionItemPic() {
		category = UserActionItem.ITEM_CATEGORY_PIC;
	}

	/**
	 * When picUrl is empty, the path is turned into a file URI string, so path must then be
	 * non-null, because new File(null) throws NullPointerException.
	 */
	@Override
	public String getCover() {
		if (StringUtils.isEmpty(picUrl))
			return Uri.fromFile(new File(getPath())).toString();
		else
			return picUrl;
	}

	@Override
	public String getPicUrl() {
		return picUrl;
	}

	@Override
	public Long getPicid() {
		return picid;
	}

	@Override
	public void setPicid(Long picid) {
		this.picid = picid;
	}

	@Override
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String path) {
		this.path = path;
	}

}
