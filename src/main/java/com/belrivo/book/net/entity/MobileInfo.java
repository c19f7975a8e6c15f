package com.belrivo.book.net.entity;

/**
 * Device details that the login and device-register requests can carry; the app sends none yet.
 */
public class MobileInfo {
}
