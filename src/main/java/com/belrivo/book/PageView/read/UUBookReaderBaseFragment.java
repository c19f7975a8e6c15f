/*
 * Declares abstract callbacks that each concrete reading fragment must implement; it adds no
 * fields or logic of its own and fixes BaseFragment's presenter type to BookReadPresent.
 */
package com.belrivo.book.PageView.read;

import android.support.annotation.NonNull;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.present.BookReadPresent;
import com.belrivo.framework.net.exception.NetError;

import java.util.List;

public abstract class UUBookReaderBaseFragment extends BaseFragment<BookReadPresent> {

   public abstract  boolean openShareDialog();
     public abstract void addShelfResult(boolean isSuccessed,boolean isAddType);
    public abstract void doDownloadSuccess(@NonNull CollBookBean collBookBean);
    public abstract void dokDownloadError() ;
    public abstract void showDownStatus() ;

    public abstract void showChapterList(List<Charpter> charpters,int index,String url,int count,boolean flag);
    public abstract void shareBookError(String content,String description);
    public abstract void finishPayChapter(@NonNull Charpter charpter, int status);
    public abstract void showChapterListError(NetError error);
    public abstract void errorChapter(@NonNull Charpter charpter, int status);
    public abstract void finishChapter(@NonNull Charpter charpter, int status);

}
