/*
 * Stores and reads per-book files under Constant.BOOK_CACHE_PATH, with one directory per book id
 * and one ".nb" file per chapter or cover name. Chapter text goes through
 * FileUtil.formatChapterContent before it is written, either straight to the final file or to a
 * "_temp" file that is then renamed onto the final name. Readers get a BufferedReader, the whole
 * text, or an existence check, all built from the same path scheme. Cover images use that naming
 * too, are written as raw bytes and are read back by absolute path. Callers share one instance,
 * which getInstance creates on its first call.
 */
package com.belrivo.book.readveiw.manager;

import android.text.TextUtils;

import com.belrivo.book.readveiw.listener.util.FileUtil;
import com.belrivo.book.util.Constant;
import com.belrivo.book.util.FileUtils;
import com.belrivo.framework.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;

public class CacheManager {

	private static CacheManager manager;

	public static CacheManager getInstance() {
		if (manager == null) {
			manager = new CacheManager();
		}
		return manager;
	}

	/**
	 * Path is BOOK_CACHE_PATH + bookId + separator + name + ".nb", with nothing inserted between
	 * the constant and the id; book "12" and name "ch1" give BOOK_CACHE_PATH + "12/ch1.nb" where
	 * the separator is "/".
	 */
	public File getCacheChapterFile(String bookId, String name) {
		String path = Constant.BOOK_CACHE_PATH+bookId+ File.separator +name + ".nb";
		return FileUtils.getFile(path);
	}
	
	/**
	 * Overwrites any existing chapter file and returns it, or returns null when writing throws
	 * IOException.
	 */
	public File saveChapterInfo(String bookId, String chapterName, String content) {
		content = FileUtil.formatChapterContent(content);
		File file = CacheManager.getInstance().getCacheChapterFile(bookId, chapterName);
		Writer writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(file));
			writer.write(content);
			writer.flush();
			// The writer is closed here and again in the catch block, because there is no finally
			// block.
			FileUtils.close(writer);
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			FileUtils.close(writer);
			return null;
		}
	}

	/**
	 * 保存封面
	 */
	public String saveBookCoverImg(String bookId, String name, byte[] data) {
		// Covers share the chapter path scheme, so a cover name must not equal a chapter name of
		// the same book.
		File file = CacheManager.getInstance().getCacheChapterFile(bookId, name);
		OutputStream outputStream = null;
		try {
			// A cover saved again replaces the bytes the file already holds.
			outputStream = new FileOutputStream(file);
			outputStream.write(data);
			outputStream.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * 加载封面
	 */
	public byte[] getBookCoverImg(String absolutePath) {
		File file = new File(absolutePath);
		InputStream inputStream = null;
		byte[] data;
		try {
			inputStream = new FileInputStream(file);
			// The buffer is sized from available() and filled by a single read call.
			data = new byte[inputStream.available()];
			inputStream.read(data);
		} catch (IOException e) {
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
	return data;
	}

	/**
	 * Returns the result of renameTo, so true only when "<chapter>_temp.nb" was written and moved
	 * onto "<chapter>.nb"; chapter "5" writes 5_temp.nb, then renames it to 5.nb.
	 */
	public boolean saveChapterInfoToTemp(String bookId, String chapterName, String content) {
		// Removes any temp file left by an earlier attempt.
		getInstance().deleteCacheChapter(bookId,chapterName+"_temp");
		content = FileUtil.formatChapterContent(content);
		File file = CacheManager.getInstance().getCacheChapterFile(bookId, chapterName+"_temp");
		Writer writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(file));
			writer.write(content);
			writer.flush();
			FileUtils.close(writer);
			// If the rename fails, false is returned and the temp file stays on disk.
			return file.renameTo(new File(Constant.BOOK_CACHE_PATH+bookId+ File.separator +chapterName + ".nb"));
		} catch (IOException e) {
			e.printStackTrace();
			FileUtils.close(writer);
			return false;

		}
	}
	
	/**
	 * Returns null when the chapter is absent; otherwise the caller owns the reader and must close
	 * it.
	 */
	public BufferedReader getCacheChapterBufferedReader(String bookId, String name) throws FileNotFoundException {
		File chapterFile = new File(Constant.BOOK_CACHE_PATH+bookId+ File.separator +name + ".nb");
		if (!chapterFile.exists()) {
			return null;
		}
		FileReader fileReader = new FileReader(chapterFile);
		return new BufferedReader(fileReader);
	}
	
	public String getCacheChapterContent(String bookId, String name) {
		File chapterFile = new File(Constant.BOOK_CACHE_PATH+bookId+ File.separator +name + ".nb");
		if (!chapterFile.exists()) {
			return null;
		}
		long startT = System.currentTimeMillis();
		String con = null;
		FileInputStream fileInputStream = null;
		BufferedReader br = null;
		try {
			StringBuilder stringBuilder = new StringBuilder("");
			fileInputStream = new FileInputStream(chapterFile);
			br = new BufferedReader(new InputStreamReader(fileInputStream));
			String line = null;
			// readLine drops line terminators, so lines are joined with nothing between them: a
			// file "a\nb" yields "ab".
			while ((line = br.readLine()) != null) {
				stringBuilder.append(line);
			}
			con = stringBuilder.toString();
			FileUtils.close(br);
		} catch (IOException e) {
			e.printStackTrace();
			FileUtils.close(br);
			FileUtils.close(fileInputStream);
			con = null;
		}
		// Logs how many milliseconds the read took.
		LogUtils.d("getCacheChapterContent:  "+(System.currentTimeMillis() - startT));
		return con;
	}

	/**
	 * Checks only that the file exists, not its content.
	 */
	public boolean isChapterCached(String bookId, String name) {
		if (new File(Constant.BOOK_CACHE_PATH+bookId+ File.separator +name + ".nb").exists()) {
			return true;
		}
		return false;
	}

	/**
	 * 删除书籍缓存
	 */
	public void deleteCacheBook(String bookId) {
		// An empty id would make the path BOOK_CACHE_PATH itself and delete the whole cache root.
		if (TextUtils.isEmpty(bookId)) {
			return;
		}
		FileUtils.deleteFile(Constant.BOOK_CACHE_PATH+bookId);

	}

	/**
	 * 删除章节
	 */
	public void deleteCacheChapter(String bookId,String chapterName) {
		// Same guard as deleteCacheBook: with an empty id or name the built path no longer points
		// at a single chapter file.
		if (TextUtils.isEmpty(bookId)||TextUtils.isEmpty(chapterName)) {
			return;
		}
		FileUtils.deleteFile(Constant.BOOK_CACHE_PATH+bookId+ File.separator +chapterName + ".nb");
	}
}
