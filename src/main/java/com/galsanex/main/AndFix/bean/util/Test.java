/*
 * Declares an empty public class with no fields or methods.
 */
package com.galsanex.main.AndFix.bean.util;

public class Test {
}
