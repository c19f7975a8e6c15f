/*
 * Searches the whole external storage tree on a background thread for files that pass the size,
 * extension and keyword filters. It builds a BookDocument for each match and returns the list to
 * the listener on the UI thread. Set the filters before execute, since the scan reads them while
 * it runs.
 */
package com.belrivo.book.document;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Walks the external storage for book files in the background and hands the matches to the
 * listener on the UI thread. Files smaller than minSize bytes are skipped.
 */
public class BookDocumentScannerTask extends AsyncTask<Void, Void, List<BookDocument>> {

    private Activity mActivity;
    private DocumentListener mListener;
    private long mMinSize;
    /**
     * An empty array means no filter of that kind, and the setters turn null into an empty array.
     */
    private String[] mFileTypes = new String[0];
    private String[] mKeyWords = new String[0];

    public BookDocumentScannerTask(Activity activity, DocumentListener listener, int minSize) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mMinSize = minSize;
    }

    public void setFilterFileTypes(String[] fileTypes) {
        this.mFileTypes = fileTypes == null ? new String[0] : fileTypes;
    }

    public void setFilterKeyWords(String[] keyWords) {
        this.mKeyWords = keyWords == null ? new String[0] : keyWords;
    }

    @Override
    protected List<BookDocument> doInBackground(Void... voids) {
        List<BookDocument> documents = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), documents);
        return documents;
    }

    private void scan(File dir, List<BookDocument> documents) {
        // listFiles gives null for a file that is not a directory or cannot be read, so such an
        // entry ends that branch with nothing added.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Checked before each entry so a cancel stops the walk soon; AsyncTask then calls
            // onCancelled instead of onPostExecute, so the partial list is not delivered.
            if (isCancelled()) {
                return;
            }
            if (file.isDirectory()) {
                // 跳过隐藏目录
                if (!file.getName().startsWith(".")) {
                    scan(file, documents);
                }
            } else if (file.length() >= mMinSize && accept(file.getName())) {
                String name = file.getName();
                // Only an .epub file, in any letter case, gets the epub type; every other match is
                // reported as text/plain whatever its extension.
                String mimeType = name.toLowerCase(Locale.getDefault()).endsWith(".epub") ? "application/epub+zip" : "text/plain";
                // Ids count from 1 in the order found, so the third match gets id 3.
                BookDocument document = new BookDocument(documents.size() + 1, name, file.getAbsolutePath(),
                        mimeType, String.valueOf(file.length()));
                // lastModified is in milliseconds, and dividing by 1000 gives whole seconds; for
                // example, 1500000000123 becomes 1500000000.
                document.setDate(String.valueOf(file.lastModified() / 1000));
                documents.add(document);
            }
        }
    }

    /**
     * Extensions match case-insensitively, but keywords match case-sensitively against the
     * original name. With types {".txt"} and keywords {"Ring"}, "The Rings.TXT" passes, while
     * "rings.txt" fails on the keyword. A null keyword accepts every name of a matching type.
     */
    private boolean accept(String name) {
        String lower = name.toLowerCase(Locale.getDefault());
        boolean typeMatch = mFileTypes.length == 0;
        for (String type : mFileTypes) {
            if (lower.endsWith(type.toLowerCase(Locale.getDefault()))) {
                typeMatch = true;
                break;
            }
        }
        if (!typeMatch) {
            return false;
        }
        if (mKeyWords.length == 0) {
            return true;
        }
        for (String keyWord : mKeyWords) {
            if (keyWord == null || name.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(List<BookDocument> documents) {
        // The list is delivered only when a listener is set and the activity is either absent or
        // not finishing.
        if (mListener != null && (mActivity == null || !mActivity.isFinishing())) {
            mListener.onLoaded(documents);
        }
    }

    public interface DocumentListener {
        void onLoaded(List<BookDocument> documents);
    }
}
