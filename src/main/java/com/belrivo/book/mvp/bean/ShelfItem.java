/*
 * Contract for shelf entries covering check-state queries and changes, access to checked books,
 * books and child items, and int-valued hasLocalBook and isFolder.
 */
package com.belrivo.book.mvp.bean;

import java.util.List;

public interface ShelfItem {
    boolean isChecked();

    boolean isCheckedAll();

    String getName();

    void checkedAll();

    void cleanChecked();

    void removeChecked();

    List<ShelfBook> getCheckedBooks();

    List<ShelfItem> getChildrens();

    List<ShelfBook> getBooks();

    int hasLocalBook();

    int isFolder();

    String getLastUpTime();
}
