/*
 * Splits a plain-text file into fixed-size chapters numbered from 1 and named from a string
 * resource template. The charset comes from FileUtils, and the file is read line by line. Lines
 * longer than 512 characters are cut into 512-character pieces. Each piece or line is appended
 * with a leading "\n". Once the buffer exceeds 2048 characters, a chapter is emitted and the
 * buffer starts over.
 */
package com.belrivo.book.document;

import android.content.Context;
import android.util.Log;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.util.FileUtils;
import com.galsanex.main.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class BookDocumentAdapterTxt extends BookDocumentAdapter {

    private static final String TAG = BookDocumentAdapterTxt.class.getName();
    private static final int MAX_CHARPTER_CONTENT_SIZE = 2048;
    private static final int MAX_LINE_SIZE = 512;

    public BookDocumentAdapterTxt(Context context) {
        super(context);
    }

    @Override
    public void parseDocument(CollBookBean collBookBean, BookDocument document, File docFile) {

        FileInputStream fileStream = null;
        try {
            List<Charpter> charpters = new ArrayList<>();
            Integer charpterId = 1;
            //设置编码格式
            String charsetName = FileUtils.getCharset(document.path);
            fileStream = new FileInputStream(docFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charsetName));
            String line;
            String content = "";
            while ((line = reader.readLine()) != null) {

                // Example: a 1300-character line adds two 512-character pieces (buffer 1026 with
                // the newlines), and the 276-character rest is appended after the loop, giving
                // 1303, still under the limit.
                while (line.length() > MAX_LINE_SIZE) {
                    content += "\n" + line.substring(0, MAX_LINE_SIZE);
                    line = line.substring(MAX_LINE_SIZE);
                    // The size is checked after appending, so one chapter can reach 2048 + 513 =
                    // 2561 characters.
                    if (content.length() > MAX_CHARPTER_CONTENT_SIZE) {
                        charpters.add(parseCharpter(collBookBean, charpterId, content));
                        charpterId++;
                        content = "";
                    }
                }

                content += "\n" + line;
                if (content.length() > MAX_CHARPTER_CONTENT_SIZE) {
                    charpters.add(parseCharpter(collBookBean, charpterId, content));
                    charpterId++;
                    content = "";
                }
            }
            // Whatever is left becomes the last chapter; an empty file produces an empty chapter
            // list.
            if (content.length() > 0) {
                charpters.add(parseCharpter(collBookBean, charpterId, content));
            }
            collBookBean.setBookChapters(charpters);
            collBookBean.setUnionid("LT--" + collBookBean.getBookid());
            collBookBean.setContenttype("LT");

        } catch (IOException e) {
            Log.i(TAG, "getBook->e=" + e);
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    Log.i(TAG, "getBook->close e=" + e);
                }
            }
        }
    }

    private Charpter parseCharpter(CollBookBean collBookBean, int id, String content) {

        Charpter charpter = new Charpter();
        charpter.setBookid(collBookBean.getBookid());
        charpter.setChapterid("" + id);
        charpter.setChapterorder(id);
        // The template is formatted with the chapter number, so it needs a matching integer
        // placeholder, and mContext must not be null.
        charpter.setChaptername(String.format(mContext.getResources().getString(R.string.book_charpter_name_tpl), id));
        charpter.setFee("0");
        charpter.setIsRead("0");
        charpter.setVip("0");
        charpter.setContent(content);
        return charpter;
    }

}
