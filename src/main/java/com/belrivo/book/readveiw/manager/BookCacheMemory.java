/*
 * Holds chapter text only in a HashMap on this instance, so it is lost with the object. Covers,
 * temp files and size are not kept, and those methods return null, nothing or 0.
 */
package com.belrivo.book.readveiw.manager;

import com.belrivo.book.readveiw.listener.util.FileUtil;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCacheMemory implements BookCache {
	private static final String TAG = BookCacheMemory.class.getName();
	/**
	 * Keys join book and chapter with a dot; for example, book b1 and chapter c7 give "b1.c7".
	 */
	private Map<String, String> localCaches = new HashMap<String, String>();

	@Override
	public int saveChapterInfo(String bookId, String chapterId,
			String chapterContent) {
		chapterContent = FileUtil.formatChapterContent(chapterContent);
		String id = bookId + "." + chapterId;
		localCaches.put(id, chapterContent);
		return 0;
	}

	@Override
	public boolean saveChapterInfoToTemp(String bookID, String offset,
			String offValue) {
		// There is no temp file or rename step here: the chapter is stored under offset directly
		// and the result is always true.
		saveChapterInfo(bookID, offset, offValue);
		return true;
	}

	@Override
	public String saveBookCoverImg(String bookId, String bookimgurl,
			byte[] bookImg) {
		return null;
	}

	@Override
	public BufferedReader getCacheChapterBufferedReader(String bookId,
			String chapterId) {
		String id = bookId + "." + chapterId;
		String chapterContent = localCaches.get(id);
		if (chapterContent == null) {
			return null;
		}

		StringReader stringReader = new StringReader(chapterContent);
		return new BufferedReader(stringReader);
	}

	@Override
	public boolean isChapterCached(String bookName, String chapterName) {
		String id = bookName + "." + chapterName;
		String chapterContent = localCaches.get(id);
		return (chapterContent != null);
	}

	@Override
	public void clearCacheBookAll() {
		localCaches.clear();
	}

	@Override
	public long getCacheBookTotalSize() {
		return 0l;
	}

	@Override
	public void deleteCacheBook(String bookName) {
		// Matching keys are gathered first and removed afterwards, since removing from the map
		// while iterating its keySet would throw ConcurrentModificationException. The prefix "b1."
		// matches "b1.c7" but not "b10.c7".
		List<String> idList = new ArrayList<String>();
		for (String id : localCaches.keySet()) {
			if (id.startsWith(bookName + ".")) {
				idList.add(id);
			}
		}

		for (String id : idList) {
			localCaches.remove(id);
		}
	}

	@Override
	public void clearTempFile() {
	}

	@Override
	public String saveTempFile(String bookcoverimageUrl, byte[] bookImg) {
		return null;
	}
}
