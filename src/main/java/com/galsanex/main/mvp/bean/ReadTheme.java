/*
 * Holds a single int, theme, in a public field and has no methods.
 */
package com.galsanex.main.mvp.bean;

public class ReadTheme {
    public int theme;
}
