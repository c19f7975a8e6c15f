/*
 * Holds one coin product offer: id, name, price and coin amount, all kept as strings, plus the
 * descs, award_desc and special_desc texts. Only id and name have setters, so the other five
 * fields are read-only from outside the class.
 */
package com.belrivo.book.mvp.bean;

public class CoinProduct {
    private String id;
    private String name;
    private String price;
    private String coin;
    private String descs;
    private String award_desc;
    private String special_desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public String getCoin() {
        return coin;
    }

    public String getDescs() {
        return descs;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getSpecial_desc() {
        return special_desc;
    }
}
