/*
 * Base controller for a book document list: a subclass supplies the ListView adapter and the data
 * loading, and this class keeps the shown list, the check state and the empty, loading and content
 * views in step. loadData shows the loading view and calls requestData, which in the scan subclass
 * ends in setBookDocuments. That method switches between the empty and content views, hands the
 * list to the adapter and tells the listener. Filtering and sorting rewrite mBookDocuments in
 * place and pass it back through setBookDocuments, while mBookAllDocuments keeps the unfiltered
 * set that filters start from.
 */
package com.belrivo.book.PageView.bookrack;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrivo.book.document.BookDocument;
import com.belrivo.framework.utils.SortList;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BookDocumentFragment {
	
    protected Activity mContext;
    
    protected ListView mListView;
    
    protected ArrayAdapter mAdapter;
    
    //所有的扫描到的列表
    protected List<BookDocument> mBookAllDocuments;
    //显示的列表
    protected List<BookDocument> mBookDocuments;
    
    protected CustomXStateController mXStateController;
    
    /**
     * Self reference so that anonymous listeners in subclasses can pass this controller to the
     * listener.
     */
    protected BookDocumentFragment mFragment;
    
    protected BookDocumentListViewListener mListener;
    
    
    protected boolean mBookShelfFlag=true;//是不是书架调用的
    
    public static final int BOOK_SORT_DATE=0; //按时间排序
    public static final int BOOK_SORT_NAME=1; //按名字排序
    public static final int BOOK_SORT_SIZE=2; //按大小排序
    
    public BookDocumentFragment(Activity context, View rootView) {
        this.mContext = context;
        this.mListView = (ListView) rootView.findViewById(R.id.book_doc_list);
        // getAdapter runs while the object is still being built, so mContext and mListView are
        // assigned first for the subclass to use; mXStateController is not yet set at this point.
        this.mAdapter = getAdapter();
        this.mFragment = this;
        this.mXStateController = (CustomXStateController) rootView.findViewById(R.id.xStateController);
    }
    
    public abstract ArrayAdapter getAdapter();
    
    public boolean isBookShelfFlag() {
		return mBookShelfFlag;
	}

	public void setBookShelfFlag(boolean mBookShelfFlag) {
		this.mBookShelfFlag = mBookShelfFlag;
	}

	protected abstract void requestData();
    
    /**
     * The adapter is cleared first because the adapter's setBookDocuments only appends rows. The
     * cast requires the adapter to implement BookDocumentAdapter. The list is kept by reference,
     * so later filtering and sorting work on the same list the fragment holds.
     */
    public void setBookDocuments(List<BookDocument> documents, boolean isSection) {
        if (documents.size() == 0) {
            if (mXStateController != null) {
                mXStateController.showEmptyView();
            }
        } else {
            if (mXStateController != null) {
                mXStateController.showContentView();
            }
        }
        this.mBookDocuments = documents;
        mAdapter.clear();
        ((BookDocumentAdapter) mAdapter).setBookDocuments(mBookDocuments, isSection);
        if (mListener != null) {
            mListener.onDataChanged(this);
        }
    }
    
    public void loadData() {
        if (mXStateController != null) {
            mXStateController.showLoadingView();
        }
        requestData();
    }
    
    public void setOnListViewListener(final BookDocumentListViewListener l) {
        mListener = l;
    }
    
    /**
     * Returns null before any data has been set; otherwise returns a new list of the shown
     * documents whose checked flag is 1.
     */
    public List<BookDocument> getCheckedRows() {
        if (mBookDocuments == null) {
            return null;
        }
        List<BookDocument> selectedBookDocuments = new ArrayList<BookDocument>();
        for (BookDocument document : mBookDocuments) {
            if (document.getChecked() == 1) {
                selectedBookDocuments.add(document);
            }
        }
        return selectedBookDocuments;
    }
    
    /**
     * 设置是否全选
     */
    public void setAllCheck(boolean all){
    	if(all){
    		for (BookDocument document : mBookDocuments) {
    			if(document.getCollBookBean()==null){
    				document.setChecked(1);
    			}
    		}
    	}else{
    		for (BookDocument document : mBookDocuments) {
    			document.setChecked(0);
    		}
    	}
    	mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onDataChanged(this);
        }
    }
    
    /**
     * 当前是否全选状态
     */
    public boolean isAllChecked(){
    	List<BookDocument> cs = getCheckedRows();
    	if(cs==null || cs.size()<=0){
    		return false;
    	}
    	
    	if(mBookDocuments==null || mBookDocuments.size()<=0){
    		return false;
    	}
    	
    	if(cs.size()>=mBookDocuments.size()){
    		return true;
    	}
    	
    	int l=0;
		for (BookDocument document : mBookDocuments) {
			if(document.getCollBookBean()==null){
				l++;
			}
		}
    	
    	if(cs.size()>=l){
    		return true;
    	}
    	return false;
    }
    
    public List<BookDocument> getDocumentList() {
        return mBookDocuments;
    }
    
    /**
     * An empty keyword restores every scanned document. Otherwise only documents whose path
     * contains the keyword as a case-sensitive substring are kept. turnPage is passed on as the
     * section flag. Both lists must already be filled by a scan.
     */
    public void setFilterKeyWords(String keywords, boolean turnPage) {
    	if(StringUtils.isEmpty(keywords)){
    		mBookDocuments.clear();
    		mBookDocuments.addAll(mBookAllDocuments);
    		setBookDocuments(mBookDocuments, turnPage);
    	}else{
    		//根据关键字，重新筛选
    		mBookDocuments.clear();
    		for(BookDocument document : mBookAllDocuments){
    			if(document.path.contains(keywords)){
    				mBookDocuments.add(document);
    			}
    		}
    		setBookDocuments(mBookDocuments, turnPage);
    	}
    	
        if (mListener != null) {
            mListener.onDataChanged(this);
        }
    }
    
    /**
     * 设置排序方式
     */
    public void setSortMode(int sort) {
    	SortList<BookDocument> sortList=new SortList<BookDocument>();
    	if(sort==BookDocumentFragment.BOOK_SORT_DATE){
    		//时间排序，按最新时间在最上面排序
    		
    		sortList.Sort(mBookDocuments, "getDate", "desc", true);
    		setBookDocuments(mBookDocuments, true);
    	}else if(sort==BookDocumentFragment.BOOK_SORT_NAME){
    		sortList.Sort(mBookDocuments, "getTitle", "asc", false);
    		setBookDocuments(mBookDocuments, false);
    	}else if(sort==BookDocumentFragment.BOOK_SORT_SIZE){
    		
    		sortList.Sort(mBookDocuments, "getDataSize", "desc", true);
    		setBookDocuments(mBookDocuments, false);
    	}
    	
        if (mListener != null) {
            mListener.onDataChanged(this);
        }
    }
    
    public interface BookDocumentListViewListener {
        void onDataChanged(BookDocumentFragment fragment);
    }
}
