/*
 * Keeps the cache on disk, with each chapter stored as a text file named <chapter>.nb in a folder
 * per book under Constant.BOOK_CACHE_PATH, and temporary images kept in a temp subfolder there.
 * Writers get their File through getCacheChapterFile, while readers and existence checks build the
 * same path by hand and test exists(), so the two path schemes must stay identical. Deleting a
 * chapter, a book or the whole cache all goes through FileUtils.deleteFile on these paths.
 */
package com.belrivo.book.readveiw.manager;

import android.text.TextUtils;

import com.belrivo.book.readveiw.listener.util.FileUtil;
import com.belrivo.book.util.AppCacheUtil;
import com.belrivo.book.util.Constant;
import com.belrivo.book.util.FileUtils;
import com.belrivo.framework.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public class BookCacheFile implements BookCache {
	private static final String TAG = BookCacheFile.class.getName();

	@Override
	public int saveChapterInfo(String bookId, String chapterId,
			String chapterContent) {
		// Content is formatted before storage, so readers get the formatted text rather than what
		// the caller passed.
		chapterContent = FileUtil.formatChapterContent(chapterContent);
		File saveChapterFile = null;
		saveChapterFile = this.getCacheChapterFile(bookId, chapterId);
		BufferedWriter bufWriter = null;
		try {
			// FileWriter truncates the file, so saving a chapter again replaces its earlier text.
			bufWriter = new BufferedWriter(new FileWriter(saveChapterFile));
			bufWriter.write(chapterContent);
			bufWriter.flush();
			FileUtils.close(bufWriter);
			return 0;
		} catch (IOException e) {
			LogUtils.e(TAG, "[saveChapterInfo]->e=" + e);
			FileUtils.close(bufWriter);
			return -1;
		}
	}

	@Override
	public boolean saveChapterInfoToTemp(String bookId, String offset,
			String offValue) {
		// 先删除之前保存过的临时缓存章节
		deleteCacheChapter(bookId, offset + "_temp");
		offValue = FileUtil.formatChapterContent(offValue);
		Writer bufWriter = null;
		// The chapter is written first as <offset>_temp.nb and then renamed. For example, offset
		// 12 gives 12_temp.nb renamed to 12.nb, so isChapterCached sees the chapter only once the
		// write has finished.
		File saveChapterFile = this.getCacheChapterFile(bookId, offset
				+ "_temp");
		try {
			bufWriter = new BufferedWriter(new FileWriter(saveChapterFile));
			bufWriter.write(offValue);
			bufWriter.flush();
			FileUtils.close(bufWriter);
			File renameFile = new File(Constant.BOOK_CACHE_PATH + bookId
					+ File.separator + offset + ".nb");
			// The rename result is the return value. An IOException while writing returns false
			// and no rename is attempted.
			return saveChapterFile.renameTo(renameFile);
		} catch (IOException e) {
			LogUtils.e(TAG, "[saveChapterInfoToTemp]->e=" + e);
			FileUtils.close(bufWriter);
			return false;
		}
	}

	@Override
	public String saveBookCoverImg(String bookId, String bookImgUrl,
			byte[] bookImg) {
		OutputStream os = null;
		// The cover is stored in the book folder with bookImgUrl plus .nb as its file name. Its
		// absolute path is returned on success, and null when writing fails.
		File bookImgFile = this.getCacheChapterFile(bookId, bookImgUrl);
		try {
			// A cover saved again replaces the bytes already in the file.
			os = new FileOutputStream(bookImgFile);
			os.write(bookImg);
			os.flush();
			return bookImgFile.getAbsolutePath();
		} catch (IOException e) {
			LogUtils.e(TAG, "[saveBookCoverImg]->e=" + e);
		} finally {// 关闭io
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

	@Override
	public BufferedReader getCacheChapterBufferedReader(String bookName,
			String chapterName) throws FileNotFoundException {
		File saveChapter = new File(Constant.BOOK_CACHE_PATH + bookName
				+ File.separator + chapterName + ".nb");
		// A missing chapter yields null rather than an exception. The caller owns the returned
		// reader and must close it.
		if (!saveChapter.exists()) {
			return null;
		}

		FileReader fs = null;
		fs = new FileReader(saveChapter);
		return new BufferedReader(fs);

	}

	@Override
	public boolean isChapterCached(String bookName, String chapterName) {
		File cachedFile = new File(Constant.BOOK_CACHE_PATH + bookName
				+ File.separator + chapterName + ".nb");
		if (cachedFile.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * 获取章节文件
	 */
	private File getCacheChapterFile(String bookName, String chapterName) {
		File saveChapterFile = FileUtils.getFile(Constant.BOOK_CACHE_PATH
				+ bookName + File.separator + chapterName
				+ ".nb");
		return saveChapterFile;
	}

	@Override
	public void clearCacheBookAll() {
		FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
	}

	@Override
	public long getCacheBookTotalSize() {
		try {
			// Any failure is logged and reported as 0, the same value as an empty cache.
			return AppCacheUtil.getFolderSize(new File(
					Constant.BOOK_CACHE_PATH));
		} catch (Exception e) {
			LogUtils.e(TAG, "[getCacheBookTotalSize]->e=" + e);
		}
		return 0;
	}

	@Override
	public void deleteCacheBook(String bookName) {
		// Skipping empty or null names matters, because an empty name would make the path the
		// cache root and delete every book.
		if (TextUtils.isEmpty(bookName)) {
			return;
		}
		FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + bookName);

	}

	private void deleteCacheChapter(String bookName, String chapterName) {
		if (TextUtils.isEmpty(bookName) || TextUtils.isEmpty(chapterName)) {
			return;
		}
		FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + bookName
				+ File.separator + chapterName + ".nb");

	}

	@Override
	public void clearTempFile() {
		FileUtils.deleteFile(Constant.BOOK_CACHE_PATH
				+ "temp");
	}

	@Override
	public String saveTempFile(String imgname, byte[] data) {
		OutputStream os = null;
		File file = FileUtils.getFile(Constant.BOOK_CACHE_PATH
				+ "temp" + File.separator + imgname);
		try {
			// The file is opened in append mode, so writing a name that already exists adds the
			// bytes after the old ones until clearTempFile removes the temp folder.
			os = new FileOutputStream(file, true);
			os.write(data);
			os.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			LogUtils.e(TAG, "[saveTempFile]->e=" + e);
		} finally {// 关闭io
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

}
