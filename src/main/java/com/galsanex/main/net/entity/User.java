/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.galsanex.main.net.entity;

public class User {
}
