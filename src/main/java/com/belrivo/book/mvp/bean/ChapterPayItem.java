/*
 * A chargeable chapter item: id, name, title, two integer fee amounts and a discount intro text.
 */
package com.belrivo.book.mvp.bean;

public class ChapterPayItem {
    private String id;
    private String name;
    private String title;
    /**
     * realFee and totalFee have getters only, and nothing in this class relates one fee to the
     * other.
     */
    private int realFee;
    private int totalFee;
    private String discountIntro;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRealFee() {
        return realFee;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getDiscountIntro() {
        return discountIntro;
    }

    public void setDiscountIntro(String discountIntro) {
        this.discountIntro = discountIntro;
    }
}
