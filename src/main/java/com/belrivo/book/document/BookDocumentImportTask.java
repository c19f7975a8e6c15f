/*
 * Imports one or more BookDocuments on a background thread through AsyncTask, telling the listener
 * before the work starts and handing it the results on the main thread afterwards. doInBackground
 * parses each document in order, adds the result (null when parsing fails) to the list and stores
 * it on the document. The path constructor wraps a single file into a document with the current
 * time as id, the file name as title, "text/plain" as type and "0" as size.
 */
package com.belrivo.book.document;

import android.content.Context;
import android.os.AsyncTask;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.framework.dialog.DelayLoadDialog;

import java.util.ArrayList;
import java.util.List;

public class BookDocumentImportTask extends AsyncTask<Void, Void, List<CollBookBean>> {

    private DelayLoadDialog dialog;
    private Context mContext;
    private List<BookDocument> bookInfos;
    private ImportListener mListener;

    public BookDocumentImportTask(Context context, List<BookDocument> bookInfos, ImportListener listener) {
        this.bookInfos = bookInfos;
        this.mListener = listener;
        this.mContext = context;
    }

    public BookDocumentImportTask(Context context, String path, ImportListener listener) {
        long id = System.currentTimeMillis();
        String title = getTitle(path);
        bookInfos = new ArrayList<>();
        bookInfos.add(new BookDocument(id, title, path, "text/plain", "0"));
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onPreExecute(mContext);
        }
    }

    @Override
    protected List<CollBookBean> doInBackground(Void... ps) {
        List<CollBookBean> collBookBeans = new ArrayList<>();
        try {
            // Results line up with bookInfos by index, including null entries; if parse throws,
            // the loop stops and the beans collected so far are returned.
            for (BookDocument doc : bookInfos) {
                CollBookBean collBookBean = BookDocumentAdapter.parse(mContext, doc);
                collBookBeans.add(collBookBean);
                doc.setCollBookBean(collBookBean);
            }
        } catch (Exception e) {

        }
        return collBookBeans;
    }

    @Override
    protected void onPostExecute(List<CollBookBean> collBookBeans) {

        if (mListener != null) {
            mListener.onPostExecute(mContext, collBookBeans);
        }
    }

    /**
     * Returns the part after the last slash, "/books/a.txt" gives "a.txt", or the whole path when
     * it has no slash; the extension is kept.
     */
    private String getTitle(String path) {

        int pos = path.lastIndexOf("/");
        if (pos < 0) {
            return path;
        }

        return path.substring(pos + 1);
    }

    public interface ImportListener {
        void onPreExecute(Context context);

        void onPostExecute(Context context, List<CollBookBean> collBookBeans);
    }
}
