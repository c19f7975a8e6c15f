/*
 * Sends the documents checked in the inherited selector screen to the URL passed in the POST_URL
 * extra, after the user confirms. BookDocumentSendTask runs behind a non-cancelable loading
 * dialog, and the checks are cleared when it finishes. The shelf list is turned off before the
 * inherited setup runs.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belrivo.book.document.BookDocument;
import com.belrivo.book.document.BookDocumentSendTask;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.galsanex.main.R;

import java.util.List;

public class BookRackSendActivity extends BookDocumentSelector {
    /**
     * Intent extra key holding the destination URL; a missing extra leaves mSendUrl null.
     */
    public static final String POST_URL="POST_URL";

    private String mSendUrl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent=getIntent();
        // Read before super.onCreate, so the URL is already set if the inherited creation logic
        // triggers the select action.
        mSendUrl=intent.getStringExtra(POST_URL);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before super.initData so the flag is already in place when the inherited setup runs.
        mBookShelfFlag=false;//不加载书架
        super.initData(savedInstanceState);
    }

    @Override
    protected String getSelectActionName() {
        return getResources().getString(R.string.book_shelf_wifi_trans_btn);
    }

    @Override
    protected void onSelectAction(final List<BookDocument> items) {

        AlertPopDialog.alert(context,
                null,
                getResources().getString(R.string.book_shelf_trans_alert),
                null,
                getResources().getString(R.string.book_shelf_trans_confirm),
                getResources().getString(R.string.book_shelf_import_cancel),
                new AlertPopDialog.OnAlertDialogListener() {
                    @Override
                    public void onConfirm(Object o, boolean this_module_only) {
                        // Sends the rows checked in the scan fragment at the moment of
                        // confirmation, not the list passed into onSelectAction.
                        List<BookDocument> items=mFragementScan.getCheckedRows();
                        // mSendUrl goes to the task as the destination.
                        new BookDocumentSendTask(context, items, new BookDocumentSendTask.SendListener() {
                            @Override
                            public void onPreExecute(Context context) {
                                mDialog = new DelayLoadDialog(context);
                                mDialog.setCancelable(false);
                                mDialog.show(getResources().getString(R.string.book_shelf_send_notify));
                            }

                            @Override
                            public void onPostExecute(Context context, List<BookDocument> items) {
                                // Relies on onPreExecute having created mDialog before the task
                                // completes.
                                mDialog.dismiss();
                                mFragementScan.setAllCheck(false);
                            }
                        },mSendUrl).execute();
                    }

                    @Override
                    public void onCancel(Object o) {
                    }
                });

    }
}
