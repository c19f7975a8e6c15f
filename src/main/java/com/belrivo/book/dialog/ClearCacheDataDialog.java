/*
 * Shows a modal dialog that reports three cache sizes and clears whichever categories are ticked:
 * app cache, cached books, and browsing history. alert() is the only way to create it, and it
 * disables both back-press and outside-touch cancel. Each check image keeps its ticked state as a
 * Boolean in its view tag. The OK handler reads those tags and clears each ticked category, then
 * toasts and dismisses. Sizes are read once when the dialog is created.
 */
package com.belrivo.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.greendaot.local.HistoryPageRepository;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.util.AppCacheUtil;
import com.galsanex.main.R;

public class ClearCacheDataDialog extends Dialog {
    private Context mContext;

    /**
     * Back and outside taps cannot close the dialog; the user must press cancel or OK.
     */
    public static void alert(Context context) {
        ClearCacheDataDialog dialog = new ClearCacheDataDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Private, so every instance goes through alert() with its cancel settings.
     */
    private ClearCacheDataDialog(Context context) {
        super(context,R.style.AlertPopDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉Dialog中的Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear_cache_data_layout);
        initLayoutParams();
    }

    private void initLayoutParams() {
        // Centers the dialog at full opacity and then wires the views.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);

        final TextView cancelTv = (TextView) findViewById(R.id.alert_btn_cancel);
        final TextView okTv = (TextView) findViewById(R.id.alert_btn_ok);

        final ImageView iv_check_app = findViewById(R.id.iv_check_app);
        final ImageView iv_check_book = findViewById(R.id.iv_check_book);
        final ImageView iv_check_webview = findViewById(R.id.iv_check_webview);

        final TextView tv_size_app = findViewById(R.id.tv_size_app);
        final TextView tv_size_book = findViewById(R.id.tv_size_book);
        final TextView tv_size_webview = findViewById(R.id.tv_size_webview);
        // The history entry shows a record count, while the other two show formatted byte sizes.
        tv_size_webview.setText("["+ HistoryPageRepository.getInstance().countHistoryAll()+"记录]");
        tv_size_app.setText("["+AppCacheUtil.getTotalCacheSize(mContext)+"]");
        tv_size_book.setText("["+AppCacheUtil.getFormatSize(BookCacheManager.getInstance().getCacheBookTotalSize())+"]");

        iv_check_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag that was never set counts as unticked. The first tap turns null into
                // false, stores true and shows the selected image; the next tap stores false
                // again.
                Boolean check = (Boolean) iv_check_app.getTag();
                if (check == null) {
                    check = false;
                }
                view.setTag(!check);
                if (check) {
                    iv_check_app.setImageResource(R.mipmap.guide_check_unselect);
                }else {
                    iv_check_app.setImageResource(R.mipmap.guide_check_selected);
                }
            }
        });

        // Same toggle as above, for the cached-book option.
        iv_check_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean check = (Boolean) iv_check_book.getTag();
                if (check == null) {
                    check = false;
                }
                view.setTag(!check);
                if (check) {
                    iv_check_book.setImageResource(R.mipmap.guide_check_unselect);
                }else {
                    iv_check_book.setImageResource(R.mipmap.guide_check_selected);
                }
            }
        });

        // Same toggle as above, for the history option.
        iv_check_webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean check = (Boolean) iv_check_webview.getTag();
                if (check == null) {
                    check = false;
                }
                view.setTag(!check);
                if (check) {
                    iv_check_webview.setImageResource(R.mipmap.guide_check_unselect);
                }else {
                    iv_check_webview.setImageResource(R.mipmap.guide_check_selected);
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }

        });

        okTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A null tag means the box was never tapped, so it is treated as unticked.
                // Categories are cleared in this order: history; app cache plus temp files;
                // chapter lists plus cached books. The toast appears even if nothing was ticked.
                Boolean check = (Boolean) iv_check_webview.getTag();
                if (check!=null && check) {
                    HistoryPageRepository.getInstance().deleteHistoryAll();
                }

                check = (Boolean) iv_check_app.getTag();
                if (check!=null && check) {
                    AppCacheUtil.clearAllCache(mContext);
                    BookCacheManager.getInstance().clearTempFile();
                }

                check = (Boolean) iv_check_book.getTag();
                if (check!=null && check) {
                    BookRepository.getInstance().clearChapterList();
                    BookCacheManager.getInstance().clearCacheBookAll();
                }
                Toast.makeText(mContext,"清理完毕",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

    }

}
