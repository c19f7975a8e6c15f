/*
 * Declares four public string constants that other code reads statically; the class holds no state
 * or behaviour of its own.
 */
package com.galsanex.main.AndFix.bean.util;

public class SPConst {
    public static final String SP_NAME = "app";
    public static final String PATH_INFO = "hiApk";
    public static final String URL_PREFIX = "http://pan.baidu.com/s/example";
    public static final String IsHavePathDownLoad = "IsHavePathDownLoad";
}
