/*
 * Carries one int theme in a public field, which defaults to 0.
 */
package com.belrivo.book.mvp.bean;

public class ReadTheme {
    public int theme;
}
