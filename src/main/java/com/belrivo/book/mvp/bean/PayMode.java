/*
 * Describes one payment mode by a name, a title and a discountIntro text; all three are plain
 * strings with setters and no checks, so any may be null.
 */
package com.belrivo.book.mvp.bean;

public class PayMode {
    private String name;
    private String title;
    private String discountIntro;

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

    public String getDiscountIntro() {
        return discountIntro;
    }

    public void setDiscountIntro(String discountIntro) {
        this.discountIntro = discountIntro;
    }
}
