package com.belrivo.book.mvp.bean;

/**
 * An entry of the bought-chapters list (QueryBookChapterOrderList); no field is read yet.
 */
public class ChapterCollection {
}
