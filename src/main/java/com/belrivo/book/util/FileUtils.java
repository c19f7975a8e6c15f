/*
 * File helpers for the book store: finding the app's data folder, creating, checking and deleting
 * files, splitting a path into name, extension and title, and guessing a text file's charset.
 * getFileType and getTitle both work on the last path segment from getFileName. getCharset first
 * looks for a byte order mark, then rewinds and scans the whole file with isUtf8.
 */
package com.belrivo.book.util;

import android.content.Context;

import com.belrivo.book.Application.BookApplication;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public class FileUtils {

    /**
     * 应用的数据目录（书籍缓存等放在这里，清除应用缓存时不受影响）
     */
    public static String getCachePath() {
        Context context = BookApplication.getInstance();
        // The external files dir is null when shared storage is unavailable, so the internal files
        // dir is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 获取文件，文件和上级目录不存在时创建
     */
    public static File getFile(String path) {
        File file = new File(path);
        try {
            // An existing file is returned untouched; on IOException the trace is printed and the
            // File is still returned, so callers cannot rely on it existing.
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean existFile(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    /**
     * Children go before the parent because File.delete cannot remove a non-empty folder; for a
     * plain file listFiles is null and it is deleted directly.
     */
    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件名（路径或网址的最后一段）
     */
    public static String getFileName(String path) {
        // With no slash, lastIndexOf gives -1 and the whole string is returned; "books/Tale.TXT"
        // gives "Tale.TXT".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 文件类型：小写的扩展名，带点，如 ".txt"；没有扩展名时为 ""
     */
    public static String getFileType(String path) {
        String name = getFileName(path);
        int pos = name.lastIndexOf('.');
        // "Tale.TXT" gives ".txt" and "README" gives "".
        return pos < 0 ? "" : name.substring(pos).toLowerCase(Locale.getDefault());
    }

    /**
     * 去掉扩展名的文件名，用作书名
     */
    public static String getTitle(String path) {
        String name = getFileName(path);
        int pos = name.lastIndexOf('.');
        // A dot at position 0, as in ".txt", keeps the whole name instead of giving an empty
        // title; "a.b.txt" gives "a.b".
        return pos <= 0 ? name : name.substring(0, pos);
    }

    /**
     * 判断文本文件的编码：有 BOM 时按 BOM，内容是合法 UTF-8 时为 UTF-8，否则为 GBK
     */
    public static String getCharset(String path) {
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            byte[] head = new byte[3];
            // The mark lets reset go back to the first byte after the BOM probe, so isUtf8 scans
            // from the start; a limit of 4 covers the 3 bytes read.
            in.mark(4);
            int len = in.read(head);
            if (len >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xFE) {
                return "UTF-16LE";
            }
            if (len >= 2 && (head[0] & 0xFF) == 0xFE && (head[1] & 0xFF) == 0xFF) {
                return "UTF-16BE";
            }
            if (len >= 3 && (head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB && (head[2] & 0xFF) == 0xBF) {
                return "UTF-8";
            }
            // No BOM was found. An empty file has no invalid bytes and is reported as UTF-8.
            in.reset();
            return isUtf8(in) ? "UTF-8" : "GBK";
        } catch (IOException e) {
            // This includes a missing file, since FileNotFoundException is an IOException.
            return "UTF-8";
        } finally {
            close(in);
        }
    }

    private static boolean isUtf8(BufferedInputStream in) throws IOException {
        int b;
        // follow counts the continuation bytes still owed by the current multi-byte sequence.
        int follow = 0;
        while ((b = in.read()) != -1) {
            if (follow > 0) {
                // Continuation bytes must have the form 10xxxxxx.
                if ((b & 0xC0) != 0x80) {
                    return false;
                }
                follow--;
            } else if (b >= 0xF8) {
                return false;
            } else if (b >= 0xF0) {
                follow = 3;
            } else if (b >= 0xE0) {
                follow = 2;
            } else if (b >= 0xC0) {
                follow = 1;
            } else if (b >= 0x80) {
                return false;
            }
        }
        return true;
    }
}
