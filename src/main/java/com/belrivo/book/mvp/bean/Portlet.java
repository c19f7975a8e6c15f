package com.belrivo.book.mvp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of a store channel list: a portlet section (PortletGroup) or a single book (PortletBook).
 */
public abstract class Portlet implements MultiItemEntity, Serializable {
    public static final int ITEM_PORTLET = 1;
    public static final int ITEM_BOOK = 2;
}
