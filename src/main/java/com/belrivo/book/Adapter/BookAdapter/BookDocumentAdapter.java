/*
 * Binds each scanned BookDocument to a list row showing its name, type, readable size and date,
 * plus a button that imports it to the bookshelf. convert formats the size and date, then asks
 * BookRepository whether a local book already exists for the document's path. If one does, the
 * button is greyed and disabled; otherwise a click runs a BookDocumentImportTask for that one
 * document. The task's callbacks show a non-cancelable DelayLoadDialog during the import, then
 * mark the row as added and open the reader on the first imported book.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.document.BookDocument;
import com.belrivo.book.document.BookDocumentImportTask;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

import java.util.Collections;
import java.util.List;

public class BookDocumentAdapter extends BaseQuickAdapter<BookDocument, BaseViewHolder> {

    /**
     * Holds the dialog of the most recent import. Each onPreExecute replaces it and onPostExecute
     * dismisses whichever one is current.
     */
    private DelayLoadDialog mDialog;

    public BookDocumentAdapter() {
        super(R.layout.item_book_document);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BookDocument bookInfo) {
        // A new ViewHolder is built on every bind and only caches the row's view lookups.
        final ViewHolder viewHolder = new ViewHolder(holder);
        viewHolder.item_name.setText(bookInfo.title);
        viewHolder.item_date.setText(bookInfo.date);
        viewHolder.item_type.setText(bookInfo.getFileType());
        // Raw values are set first, so the row still shows them if the parsing below throws.
        viewHolder.item_size.setText(bookInfo.dataSize);
        try {
            // Sizes are in bytes and the thresholds are strict. 2,500,000 shows as 2Mb after two
            // integer divisions, 5,000 shows as 4Kb, and exactly 1,024 shows as 1024B.
            Integer integer = Integer.valueOf(bookInfo.dataSize);
            if (integer > 1024 * 1024) {
                viewHolder.item_size.setText(((integer / 1024 / 1024) + "Mb"));
            } else if (integer > 1024) {
                viewHolder.item_size.setText(((integer / 1024) + "Kb"));
            } else viewHolder.item_size.setText((integer + "B"));
            // date holds seconds, so it is multiplied by 1000 for the millisecond formatter. If
            // this parse fails, the size above is already formatted.
            String s = FormatUtils.longToString(Long.valueOf(bookInfo.date) * 1000, "yyyy-MM-dd");
            viewHolder.item_date.setText(s);
            // The lookup is by the document's file path.
            if (BookRepository.getInstance().getCollBookLocal(bookInfo.path)!=null) {
                viewHolder.item_selected.setTextColor(mContext.getResources().getColor(R.color.read_theme_gray));
                viewHolder.item_selected.setEnabled(false);
                viewHolder.item_selected.setText(mContext.getResources().getString(R.string.book_read_join_yes));
                return;
            }else{
                viewHolder.item_selected.setEnabled(true);
                viewHolder.item_selected.setTextColor(mContext.getResources().getColor(R.color.Blue));
                viewHolder.item_selected.setText(mContext.getResources().getString(R.string.book_shelf_import_btn));
                viewHolder.item_selected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The import gets a one-element list holding only this row's document.
                        BookDocumentImportTask bookDocumentImportTask = new BookDocumentImportTask(mContext, Collections.singletonList(bookInfo), new BookDocumentImportTask.ImportListener() {
                            @Override
                            public void onPreExecute(Context context) {
                                mDialog = new DelayLoadDialog(mContext);
                                mDialog.setCancelable(false);
                                mDialog.show();
                            }

                            @Override
                            public void onPostExecute(Context context, List<CollBookBean> localBooks) {
                                // A null or empty result still marks the row as added but opens no
                                // reader.
                                CollBookBean localBook = localBooks == null || localBooks.isEmpty() ? null : localBooks.get(0);
                                mDialog.dismiss();
                                viewHolder.item_selected.setText(mContext.getResources().getString(R.string.book_read_join_yes));
                                viewHolder.item_selected.setTextColor(mContext.getResources().getColor(R.color.read_theme_gray));
                                viewHolder.item_selected.setEnabled(false);
                                if(localBook!=null) {
                                    UiKitUtil.startReadActivity(mContext, localBook, 0, false);
                                }
                            }
                        });
                        bookDocumentImportTask.execute();
                    }
                });
            }
        } catch (Exception e) {
            // size or date not numeric: keep the raw values
        }
    }


    public class ViewHolder {
        TextView item_name;
        ImageView item_icon;
        TextView item_selected;
        TextView item_size;
        TextView item_type;
        TextView item_date;

        /**
         * Views are looked up by id in the item_book_document row layout.
         */
        public ViewHolder(BaseViewHolder holder) {
            item_name = holder.getView(R.id.item_name);
            item_icon = holder.getView(R.id.item_icon);
            item_selected = holder.getView(R.id.item_selected);
            item_size = holder.getView(R.id.item_size);
            item_type = holder.getView(R.id.item_type);
            item_date = holder.getView(R.id.item_date);
        }
    }
}
