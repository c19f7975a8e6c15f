/*
 * Carries a user's two invite codes, the one they hand out and the one they have used, each read
 * and written through plain accessors.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class UserInviteInfo implements Serializable {
	private String inviteCode;// 我发出的邀请码
	private String usedInviteCode;// 我已经使用的邀请码

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getUsedInviteCode() {
		return usedInviteCode;
	}

	public void setUsedInviteCode(String usedInviteCode) {
		this.usedInviteCode = usedInviteCode;
	}
}
