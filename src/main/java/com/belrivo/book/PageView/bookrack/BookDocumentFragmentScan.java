/*
 * Document list fed by a device scan for .epub and .txt files. The first requestData starts a
 * BookDocumentScannerTask. Its onLoaded callback marks books already on the shelf, keeps the full
 * result in mBookAllDocuments and shows a copy with date sections. Later requests redisplay the
 * current list without scanning again.
 */
package com.belrivo.book.PageView.bookrack;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.belrivo.book.document.BookDocument;
import com.belrivo.book.document.BookDocumentScannerTask;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class BookDocumentFragmentScan extends BookDocumentFragment {
    private static final String TAG = BookDocumentFragmentScan.class.getName();
    
    public BookDocumentFragmentScan(Activity context, View rootView) {
        super(context, rootView);
    }
    
    @Override
	public ArrayAdapter getAdapter() {
        final BookDocumentPinnedAdapter adapter=new BookDocumentPinnedAdapter(mContext,R.layout.item_book_document, R.id.item_name);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mAdapter is read at click time, after the constructor has stored the adapter
                // returned here.
                BookDocumentPinnedAdapter.PinnedItem item = (BookDocumentPinnedAdapter.PinnedItem) mAdapter.getItem(position);
                adapter.onItemClick(item);
                
                // Notify after each click so the host can refresh anything that depends on the
                // checked rows.
                if (mListener != null) {
                    mListener.onDataChanged(mFragment);
                }
            }
        });
        return adapter;
    }

    
    @Override
	protected void requestData() {
    	if (mBookDocuments == null) {
			// Scan book documents.
    		scanDocs();
		} else {
			setBookDocuments(mBookDocuments, true);
		}
    	
    }

	private void scanDocs() {
        BookDocumentScannerTask.DocumentListener docListener = new BookDocumentScannerTask.DocumentListener() {
            @Override
            public void onLoaded(List<BookDocument> documents) {
                for (int i = 0; i < documents.size(); i++) {
                    Log.d(TAG, documents.get(i).title + ":" + documents.get(i).path + ":" + documents.get(i).mimeType);
                    
                    // When used from the bookshelf, each found file is looked up by path in the
                    // local book store. The result is attached as its CollBookBean, which the
                    // adapter uses to show the file as already added instead of checkable, and the
                    // check flag is reset to 0.
                    if(isBookShelfFlag()){
                    	CollBookBean localbook = BookRepository.getInstance().getCollBookLocal(documents.get(i).path);
                    	documents.get(i).setCollBookBean(localbook);
                    	
                    	documents.get(i).setChecked(0);
                    }
                }
                
                mBookAllDocuments=documents;
                
                // The shown list is a separate copy because filtering clears and refills
                // mBookDocuments; sharing one list would also empty mBookAllDocuments.
                List<BookDocument> newDoc=new ArrayList<BookDocument>();
                newDoc.addAll(documents);
                
                setBookDocuments(newDoc, true);
            }
        };
        String[] keywords = {""};
        BookDocumentScannerTask task = new BookDocumentScannerTask(mContext, docListener, 1024);
        task.setFilterFileTypes(new String[]{".epub", ".txt"});
        task.setFilterKeyWords(keywords);
        task.execute();
    }
}
