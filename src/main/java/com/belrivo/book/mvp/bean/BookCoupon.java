/*
 * Coupon record with an integer amount and balance, plus two date values kept as strings.
 */
package com.belrivo.book.mvp.bean;

public class BookCoupon {
    private int amount;
    private int balance;
    /**
     * Dates are stored as raw text; this class does no parsing or comparison, so any of that must
     * happen where the values are used.
     */
    private String createdate;
    private String expiretime;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }
}
