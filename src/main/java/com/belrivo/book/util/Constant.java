/*
 * Holds shared preference keys, date and time format patterns, and cache directory paths for book
 * data.
 */
package com.belrivo.book.util;

import java.io.File;

public class Constant {

    public static final String ISNIGHT = "isNight";
    public static final String FLIP_STYLE = "flipStyle";


    /**
     * 格式化相关
     */
    public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_FILE_DATE = "yyyy-MM-dd";

    /**
     * 本地数据
     */
    public static String DIR_NAME = "UUBook";
    /**
     * These paths are built once, when the class loads, from FileUtils.getCachePath(); changing
     * PATH_DATA later does not update PATH_TXT or PATH_EPUB.
     */
    public static String PATH_DATA = FileUtils.getCachePath() + "/cache";
    public static String PATH_TXT = PATH_DATA + "/book/";
    public static String PATH_EPUB = PATH_DATA + "/epub";
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;

}
