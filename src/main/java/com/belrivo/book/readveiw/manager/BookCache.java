/*
 * Defines the storage contract the reader uses to keep chapter text, cover images and temporary
 * image bytes per book and chapter, plus lookup, total size and deletion.
 */
package com.belrivo.book.readveiw.manager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;

public interface BookCache {
	/**
	 * The shown implementations return 0 on success and -1 when the write fails.
	 */
	public abstract int saveChapterInfo(String bookId, String chapterId,
			String chapterContent);

	public abstract boolean saveChapterInfoToTemp(String bookID, String offset,
			String offValue);

	public abstract String saveBookCoverImg(String bookId, String bookimgurl,
			byte[] data);

	public abstract BufferedReader getCacheChapterBufferedReader(String bookId,
			String chapterId) throws FileNotFoundException;

	public abstract boolean isChapterCached(String bookName, String chapterName);

	public abstract void clearCacheBookAll();

	public abstract long getCacheBookTotalSize();

	public abstract void deleteCacheBook(String bookName);

	public abstract void clearTempFile();

	public abstract String saveTempFile(String bookcoverimageUrl,
			byte[] bookImg);
}
