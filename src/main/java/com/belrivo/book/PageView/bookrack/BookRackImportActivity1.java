/*
 * After the user confirms, imports the documents chosen in the inherited selector screen by
 * running a BookDocumentImportTask on them. A non-cancelable loading dialog is shown for the
 * duration. When the task finishes, the dialog is closed and every checkbox in the scan fragment
 * is cleared.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Context;

import com.belrivo.book.document.BookDocument;
import com.belrivo.book.document.BookDocumentImportTask;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.galsanex.main.R;

import java.util.List;

public class BookRackImportActivity1 extends BookDocumentSelector {

    @Override
    protected String getSelectActionName() {
        return getResources().getString(R.string.book_shelf_import_btn);
    }

    @Override
    protected void onSelectAction(final List<BookDocument> items) {
        // Nothing starts until the user confirms, and cancelling leaves the selection unchanged.
        AlertPopDialog.alert(context,
                null,
                getResources().getString(R.string.book_shelf_import_alert),
                null,
                getResources().getString(R.string.book_shelf_import_confirm),
                getResources().getString(R.string.book_shelf_import_cancel),
                new AlertPopDialog.OnAlertDialogListener() {
                    @Override
                    public void onConfirm(Object o, boolean this_module_only) {
                        // items is the list passed to onSelectAction, captured by the anonymous
                        // listeners.
                        new BookDocumentImportTask(context, items, new BookDocumentImportTask.ImportListener() {
                            @Override
                            public void onPreExecute(Context context) {
                                mDialog = new DelayLoadDialog(context);
                                // Not cancelable, so the user cannot dismiss the dialog while the
                                // import is still running.
                                mDialog.setCancelable(false);
                                mDialog.show(getResources().getString(R.string.book_shelf_import_notify));
                            }

                            @Override
                            public void onPostExecute(Context context, List<CollBookBean> items) {
                                // Assumes onPreExecute ran first and set mDialog, otherwise
                                // dismiss would be called on a stale or null dialog.
                                mDialog.dismiss();
                                mFragementScan.setAllCheck(false);
                            }
                        }).execute();
                    }

                    @Override
                    public void onCancel(Object o) {
                    }
                });
    }
}
