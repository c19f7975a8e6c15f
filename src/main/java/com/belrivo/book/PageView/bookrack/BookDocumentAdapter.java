/*
 * Contract for list adapters that take book documents, shown either flat or split into sections.
 */
package com.belrivo.book.PageView.bookrack;

import com.belrivo.book.document.BookDocument;

import java.util.List;

public interface BookDocumentAdapter {
	/**
	 * @param isSection 是否插入分区
	 */
	public void setBookDocuments(List<BookDocument> documents, boolean isSection);
}
