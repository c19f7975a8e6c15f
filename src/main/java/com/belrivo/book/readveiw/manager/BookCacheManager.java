package com.belrivo.book.readveiw.manager;

import android.Manifest;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.framework.utils.permission.PermissionsUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;

/**
 * Front for the file and memory caches; every call picks the backend anew from the storage
 * permission.
 */
public class BookCacheManager {
	private static final String TAG = BookCacheManager.class.getName();
	private static BookCacheManager manager;
	/**
	 * Static, so memory-cached chapters live for the whole process and are shared by all callers.
	 */
	private static BookCache cacheMemory = new BookCacheMemory();
	private static BookCache cacheFile = new BookCacheFile();

	/**
	 * 获取单例
	 * 
	 */
	public static BookCacheManager getInstance() {
		if (manager == null) {
			manager = new BookCacheManager();
		}

		return manager;
	}

	/**
	 * 获取当前缓存实例
	 */
	private BookCache getCurrentCache() {
		// Checked on every call, so granting or revoking storage permission switches backend
		// mid-session; chapters saved in one backend are not seen by the other.
		if (PermissionsUtil.hasPermission(BookApplication.getInstance()
				.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			return cacheFile;
		} else {
			return cacheMemory;
		}
	}

	/**
	 * 保存章节信息
	 * 
	 * @param bookId
	 *            书籍id
	 * @param chapterId
	 *            章节id
	 * @param chapterContent
	 *            章节内容
	 */
	public int saveChapterInfo(String bookId, String chapterId,
			String chapterContent) {
		// Returns 0 on success and -1 on a failed file write; the memory backend always returns 0.
		return getCurrentCache()
				.saveChapterInfo(bookId, chapterId, chapterContent);
	}

	/**
	 * 保存章节到本地临时文件，使用此方法缓存后，下次手动删除临时文件前，
	 * 可以通过{@link BookCacheManager#isChapterCached(String, String) isChapterCached}
	 * 方法判断临时文件是否存在来判断章节有没有被下载过
	 * 
	 * @param bookId
	 *            书籍ID
	 * @param offset
	 *            章节ID
	 * @param offValue
	 *            章节内容
	 * @return true：章节保存文件完成。false：章节保存文件失败。
	 */
	public boolean saveChapterInfoToTemp(String bookId, String offset,
			String offValue) {
		return getCurrentCache().saveChapterInfoToTemp(bookId, offset, offValue);
	}

	/**
	 * 保存书籍封面图片
	 * 
	 * @param bookId
	 *            书籍id
	 * @param bookimgurl
	 *            书籍地址
	 * @param bookImg
	 *            图片数据
	 */
	public String saveBookCoverImg(String bookId, String bookimgurl,
			byte[] bookImg) {
		// Always null while the memory backend is active.
		return getCurrentCache().saveBookCoverImg(bookId, bookimgurl, bookImg);
	}

	/**
	 * 获取已下载的章节阅读器缓冲区
	 * 
	 * @param bookName
	 *            书籍名
	 * @param chapterName
	 *            章节名
	 * @throws FileNotFoundException
	 */
	public BufferedReader getCacheChapterBufferedReader(String bookName,
			String chapterName) throws FileNotFoundException {
		return getCurrentCache().getCacheChapterBufferedReader(bookName,
				chapterName);
	}

	/**
	 * 判断章节是否已经被下载
	 * 
	 * @param bookName
	 *            书名
	 * @param chapterName
	 *            章节名
	 * @return true：文件存在。false：文件不存在。
	 */
	public boolean isChapterCached(String bookName, String chapterName) {
		return getCurrentCache().isChapterCached(bookName, chapterName);
	}

	/**
	 * 清理缓存书籍堆集合
	 */
	public void clearCacheBookAll() {
		getCurrentCache().clearCacheBookAll();
	}

	/**
	 * 获取缓存书籍总大小
	 */
	public long getCacheBookTotalSize() {
		// Always 0 while the memory backend is active.
		return getCurrentCache().getCacheBookTotalSize();
	}

	/**
	 * 删除缓存书籍
	 * 
	 * @param bookId
	 *            书籍Id
	 */
	public void deleteCacheBook(String bookId) {
		getCurrentCache().deleteCacheBook(bookId);
	}

	/**
	 * 清理临时文件缓存
	 */
	public void clearTempFile() {
		getCurrentCache().clearTempFile();
	}

	/**
	 * 保存临时文件
	 */
	public String saveTempFile(String imgname, byte[] data) {
		return getCurrentCache().saveTempFile(imgname, data);
	}
}
