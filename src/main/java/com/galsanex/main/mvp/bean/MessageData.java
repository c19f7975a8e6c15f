/*
 * An empty class with no fields or methods of its own.
 */
package com.galsanex.main.mvp.bean;

public class MessageData {
}
