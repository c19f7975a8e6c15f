/*
 * Serializable bookmark holding a chapter, start and end positions, and a title; desc starts as an
 * empty string rather than null.
 */
package com.galsanex.main.mvp.bean;

import java.io.Serializable;

public class BookMark implements Serializable {
    public String title;

    public int chapter;

    public int startPos;

    public int endPos;

    public String desc = "";
}
