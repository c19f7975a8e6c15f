/*
 * Serializable, cloneable holder for one user's profile as the server reports it: identity, login
 * type, contact and third-party account fields, nicknames, location, status and VIP expiry. Fields
 * are plain values with accessors. userId, logintype, intro and province are also public, so they
 * can be read or written directly, bypassing the accessors. clone() makes a field-by-field copy.
 * Every field is a String, int or Integer, so a copy shares no mutable state with the original.
 */
package com.belrivo.book.net.entity;

import java.io.Serializable;

/**
 * The user as the server knows it (login reply, profile edits, third-party binding).
 */
public class UserInfo implements Serializable, Cloneable {
    public String userId;
    /**
     * A primitive int, so it reads 0 when never set; 0 cannot be told apart from an explicit 0.
     */
    private int sex;
    private String deviceid;
    public String logintype;
    private String mobile;
    private String passwd;
    private String unionid;
    private String openid;
    private String nick;
    private String headImg;
    private String qq;
    private String qqnick;
    private String wxnick;
    private String birthday;
    public String intro;
    public String province;
    private String city;
    private String country;
    /**
     * Also a primitive int and defaults to 0; only the server's meaning gives the value sense.
     */
    private int status;
    /**
     * Boxed Integer, unlike sex and status, so an absent value stays null. Unboxing getUtype()
     * into an int would throw NullPointerException in that case.
     */
    private Integer utype;
    private String vipexpired;

    /**
     * A field-by-field copy, for editing the profile without touching the logged-in user.
     */
    @Override
    public Object clone() {
        // Object.clone copies each field's reference or value. Strings and the Integer are
        // immutable, so editing the copy through its setters never changes the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() does not throw here. The catch only
            // turns the checked exception into an unchecked one.
            throw new AssertionError(e);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getLogintype() {
        return logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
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

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqnick() {
        return qqnick;
    }

    public void setQqnick(String qqnick) {
        this.qqnick = qqnick;
    }

    public String getWxnick() {
        return wxnick;
    }

    public void setWxnick(String wxnick) {
        this.wxnick = wxnick;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getUtype() {
        return utype;
    }

    public String getVipexpired() {
        return vipexpired;
    }

    public void setVipexpired(String vipexpired) {
        this.vipexpired = vipexpired;
    }
}
