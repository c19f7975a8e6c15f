/*
 * Holds a user's profile and counters, built around a userId given to the constructor. getVipLevel
 * works out VIP status from vipexpired and the current clock each time instead of storing it.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class UserInterest  implements Serializable{

	private Long userId;
	private int sex;
	private int level;
	private String intro;
	private Long vipexpired;

	private String nick;
	private String headImg;
	/**
	 * params is typed Object, so callers must cast whatever they read back.
	 */
	private Object params;
	private int subscribe;
	private int interestNum;
	private int fansNum;
	private int collectNum;

	/**
	 * Starts nick and headImg as empty strings, so they read non-null until a setter puts null in;
	 * intro and vipexpired start as null.
	 */
	public UserInterest(Long userId) {
		super();
		this.userId = userId;
		this.nick = "";
		this.setHeadImg("");
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Long getUserId() {
		return userId;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * vipexpired is compared in whole seconds. With vipexpired 1000 and the clock at 999500 ms,
	 * cTime is 999 and the result is 1. At 1000000 ms, cTime equals 1000 and the result is 0, as
	 * it is for a null vipexpired.
	 */
	public int getVipLevel() {
		if (vipexpired == null)
			return 0;

		Long cTime = System.currentTimeMillis() / 1000;
		if (vipexpired > cTime)
			return 1;
		else
			return 0;
	}

	public Long getVipexpired() {
		return vipexpired;
	}

	public void setVipexpired(Long vipexpired) {
		this.vipexpired = vipexpired;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Object getParams() {
		return params;
	}

	public void setParams(Object params) {
		this.params = params;
	}

	public int getInterestNum() {
		return interestNum;
	}

	public void setInterestNum(int interestNum) {
		this.interestNum = interestNum;
	}

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public int getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(int collectNum) {
		this.collectNum = collectNum;
	}

}
