/*
 * Empty class with no fields or methods; it carries only its type.
 */
package com.belrivo.book.mvp.bean;

public class MessageData
{
}
