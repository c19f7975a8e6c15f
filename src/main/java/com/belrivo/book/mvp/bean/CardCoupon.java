/*
 * Card coupon with an amount, a code, an expiry string, an intro, an integer status and a URL.
 */
package com.belrivo.book.mvp.bean;

public class CardCoupon {
    private int amount;
    /**
     * code has only a getter, so it cannot be changed through this class's methods; the other
     * fields all have setters.
     */
    private String code;
    private String expiretime;
    private String intro;
    private int status;
    private String url;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
