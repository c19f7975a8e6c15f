/*
 * Five page modes as plain constants with no fields or behaviour.
 */
package com.belrivo.book.readveiw.page;

public enum PageMode{
    SIMULATION,
    COVER,
    SLIDE,
    NONE,
    SCROLL;
}
