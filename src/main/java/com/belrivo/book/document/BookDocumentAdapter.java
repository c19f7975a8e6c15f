/*
 * Turns a BookDocument into a stored CollBookBean. parse picks a subclass by file type: ".epub"
 * goes to the EPUB parser, and ".txt" or any other type goes to the plain-text parser. getBook
 * runs the steps both share around the subclass's parseDocument. It builds the bean with an id
 * hashed from the file's MD5, lets the subclass fill in the chapters, replaces any earlier record
 * and chapter list stored under that id, then writes each chapter's text to the chapter cache
 * before saving the chapter list.
 */
package com.belrivo.book.document;

import android.content.Context;
import android.util.Log;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.framework.utils.EncryptUtil;

import java.io.File;
import java.util.List;

public abstract class BookDocumentAdapter {

    private static final String TAG = BookDocumentAdapter.class.getName();

    protected Context mContext;

    public BookDocumentAdapter(Context context) {
        mContext = context;
    }

    public static CollBookBean parse(Context context, final BookDocument doc) {

        BookDocumentAdapter adapter;
        String fileType = doc.getFileType();

        if (fileType.equals(".txt")) {
            adapter = new BookDocumentAdapterTxt(context);
        } else if (fileType.equals(".epub")) {
            adapter = new BookDocumentAdapterEpub(context);
        } else {
            adapter = new BookDocumentAdapterTxt(context);
        }

        return adapter.getBook(doc);
    }

    protected CollBookBean getBook(BookDocument document) {

        CollBookBean collBookBean = null;
        try {
            File docFile = new File(document.path);
            collBookBean = new CollBookBean();
            // The id comes from the file's content, so importing the same file again gives the
            // same id, and the deletes below replace the earlier import instead of adding a copy.
            collBookBean.setBookid("" + EncryptUtil.hashValue(EncryptUtil.md5(docFile)));
            collBookBean.setTitle(document.title);
            collBookBean.setPath(document.path);
            collBookBean.setIsCollection("1");

            parseDocument(collBookBean, document, docFile);

            // A chapter count of zero or less means the subclass produced nothing usable, so null
            // is returned before anything is stored.
            if (collBookBean.getChapterCount() <= 0) {
                return null;
            }
            List<Charpter> charpters = collBookBean.getBookChapterList();
            //保存导入记录
            BookRepository.getInstance().deleteBookRecord(collBookBean.getBookid());
            BookRepository.getInstance().deleteChapterList(collBookBean.getBookid());
            BookRepository.getInstance().saveCollBook(collBookBean);
            // Each chapter's text goes to BookCacheManager and is then cleared from the bean, so
            // the chapter list saved afterwards does not carry it.
            for (int i = 0; i < collBookBean.getChapterCount(); i++) {
                BookCacheManager.getInstance().saveChapterInfo(collBookBean.getBookid(), charpters.get(i).getChapterid(), charpters.get(i).getContent());
                collBookBean.getBookChapters().get(i).setContent("");
            }
            BookRepository.getInstance().saveBookChapters(collBookBean.getBookChapterList());

        } catch (Exception e) {
            // Any failure, including a runtime exception thrown by the subclass, ends up here and
            // makes the import of this document return null.
            Log.i(TAG, "getBook->e=" + e);
            return null;
        }
        return collBookBean;
    }

    protected abstract void parseDocument(CollBookBean collBookBean, BookDocument document, File docFile);
}
