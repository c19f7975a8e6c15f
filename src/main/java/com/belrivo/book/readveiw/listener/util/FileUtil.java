/*
 * Prepares on-disk resources for Baidu text-to-speech playback of book chapters and cleans and
 * splits chapter text for it. createTmpDir and makeDir find or create a working directory, and
 * copyFromAssets copies bundled assets into place. The format methods normalise line breaks, and
 * splitBagChapterContent turns text into numbered sentence bags for batch synthesis.
 */
package com.belrivo.book.readveiw.listener.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.belrivo.book.util.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {


    /**
     * Tries a baiduTTS folder under the book cache path first, then the app's external files dir,
     * and throws if neither exists or can be created.
     */
    public static String createTmpDir(Context context) {
        String sampleDir = Constant.BOOK_CACHE_PATH + "/" + "baiduTTS";
        if (!makeDir(sampleDir)) {
            sampleDir = context.getExternalFilesDir("baiduTTS").getAbsolutePath();
            if (!makeDir(sampleDir)) {
                throw new RuntimeException("create model resources dir failed :" + sampleDir);
            }
        }
        return sampleDir;
    }

    public static boolean fileCanRead(String file) {
        return new File(file).canRead();
    }

    /**
     * Returns true for an existing path even if it is a file rather than a directory.
     */
    public static boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    public static void copyFromAssets(AssetManager assetManager, String source, String dest,
                                      boolean isCover) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File file = new File(dest);
            // Copies when overwriting is requested or when dest is missing, so an existing file is
            // kept when isCover is false.
            if (isCover || (!isCover && !file.exists())) {
                is = assetManager.open(source);
                fos = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream, which ends the loop.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            }
        } finally {
            // Nested finally closes the input stream even if closing the output throws.
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }
    }

    /**
     * 格式化章节内容
     */
    public static String formatChapterContent(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // The replacement decodes to CR LF, so "a  \r\n\r\nb" becomes "a\r\nb".
        return content.replaceAll("\\s+\\r\\n+", "\\\r\\\n");
    }

    /**
     * 格式化章节内容
     */
    public static String formatReadChapterContent(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // Drops those whitespace-and-newline runs and every ASCII space.
        return content.replaceAll("\\s+\\r\\n+", "").replaceAll(" ", "");
    }

    /**
     * 分割章节内容
     */
    public static List<SpeechSynthesizeBag> splitBagChapterContent(@NonNull String content) {
        List<SpeechSynthesizeBag> bagList = new ArrayList<>();
        // Splits after Chinese or ASCII full stops, question marks and exclamation marks, dropping
        // the marks.
        String[] splitStr = content.split("[。.？?！!]");
        for (int i = 0; i < splitStr.length; i++) {
            String item = splitStr[i];
            if (item != null && item.trim().length() > 0) {
                SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
                speechSynthesizeBag.setText(item);
                // Ids are split indexes, so skipped blank pieces leave gaps: "你好。。再见" yields ids
                // "0" and "2".
                speechSynthesizeBag.setUtteranceId(String.valueOf(i));
                bagList.add(speechSynthesizeBag);
            }
        }
        return bagList;
    }
}
