/*
 * Binds the XPresent base to BookRackTagFragment and declares no members of its own.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookrack.BookRackTagFragment;
import com.belrivo.framework.mvp.XPresent;

public class BookRackTagsPresent extends XPresent<BookRackTagFragment> {
}
