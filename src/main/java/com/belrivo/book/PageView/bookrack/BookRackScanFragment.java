/*
 * Lists local documents of the .epub and .txt types found by a BookDocumentScannerTask, filtered
 * by the current keywords. Each refresh or explicit scanDocs call starts a new task, and its
 * callback replaces the whole list. The hosting activity sets keywords through setKeyWords and
 * switches pull-to-refresh through appBarOnOffChanged.
 */
package com.belrivo.book.PageView.bookrack;

import android.os.Bundle;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookDocumentAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.document.BookDocument;
import com.belrivo.book.document.BookDocumentScannerTask;
import com.belrivo.book.util.PageEnum;

import java.util.List;

public class BookRackScanFragment extends ListFragment {
    private final static String TAG = BookRackScanFragment.class.getName();

    /**
     * Starts as a single empty keyword and is replaced by whatever array setKeyWords receives.
     */
    private String[] mKeyWords = {""};

    public static BookRackScanFragment newInstance() {
        BookRackScanFragment bookRackScanFragment = new BookRackScanFragment();
        Bundle docsBundle = new Bundle();
        bookRackScanFragment.setArguments(docsBundle);
        return bookRackScanFragment;
    }

    public void setKeyWords(String[] keyWords) {
        mKeyWords = keyWords;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void requestRefresh() {
        scanDocs();
    }

    @Override
    public void requestLoadMore() {
        // All results arrive in one scan, so there is never a further page to load.
        return;
    }

    public void scanDocs() {
        BookDocumentScannerTask.DocumentListener listener = new BookDocumentScannerTask.DocumentListener() {
            @Override
            public void onLoaded(List<BookDocument> bookDocuments) {
                for (int i = 0; i < bookDocuments.size(); i++) {
                    Log.d(TAG, bookDocuments.get(i).title + ":" + bookDocuments.get(i).path + ":" + bookDocuments.get(i).mimeType);
                }
                // The scan results replace the list contents rather than being appended to them.
                resetList(true, false, bookDocuments);
            }
        };

        BookDocumentScannerTask task = new BookDocumentScannerTask(context, listener, 1024);
        task.setFilterFileTypes(new String[]{".epub", ".txt"});
        // The keywords are read when the task is built, so a setKeyWords call after this line only
        // affects the next scan.
        task.setFilterKeyWords(mKeyWords);
        task.execute();
    }

    @Override
    public String getPageName() {
        return PageEnum.SCAN_FILES.getValue();
    }

    @Override
    public BaseQuickAdapter<BookDocument, BaseViewHolder> getBaseAdapter() {
        return new BookDocumentAdapter();
    }

    public void appBarOnOffChanged(int offset) {
        // Refresh is enabled only when the app bar is fully expanded (offset 0), so a pull-down
        // gesture first expands the bar; over-scroll stays off in both cases.
        if (Math.abs(offset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }
}
