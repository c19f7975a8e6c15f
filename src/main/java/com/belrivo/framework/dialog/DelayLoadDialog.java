/*
 * Loading dialog built on ProgressDialog, with a custom animated indicator and optional text.
 * onCreate sizes it from the screen width and applies any text set earlier. show(String) records
 * the text and shows the dialog, and show and dismiss also start and stop the indicator animation
 * while discarding any exception.
 */
package com.belrivo.framework.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.wm_framework.R;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StringUtils;
import com.wang.avi.AVLoadingIndicatorView;

/*
* 加载等待框
*
* */
public class DelayLoadDialog extends ProgressDialog {

    AVLoadingIndicatorView mLoadingView;
    String mLoadingText;

    public DelayLoadDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_delay_loading);

        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lay = this.getWindow().getAttributes();
        // Height is a third and width half of the screen width, e.g. a screen 1080 px wide gives
        // 540 by 360.
        lay.height = ScreenUtils.getScreenWidth() / 3;
        lay.width = ScreenUtils.getScreenWidth() / 2;
        lay.gravity = Gravity.CENTER;
        getWindow().setAttributes(lay);

        mLoadingView = (AVLoadingIndicatorView) findViewById(R.id.avi_loading);
        TextView mLoadingTextTextView = (TextView) findViewById(R.id.tv_loading);
        // Applied here on first creation; later show(text) calls update the label in show(String).
        if (!StringUtils.isEmpty(mLoadingText)) {
            mLoadingTextTextView.setText(mLoadingText);
        }
    }

    /**
     * 显示加载等待框
     *
     * @param loadingText 显示的等待文字
     */
    public void show(String loadingText) {
        mLoadingText = loadingText;
        show();
        // mLoadingView is null until the first onCreate, which has already applied the text; after
        // that the label is set here. Empty text leaves the previous label showing.
        if (mLoadingView != null && !StringUtils.isEmpty(mLoadingText)) {
            ((TextView) findViewById(R.id.tv_loading)).setText(mLoadingText);
        }
    }

    @Override
    public void show() {
        // Any exception from showing or animating is caught and dropped, so the caller sees no
        // error.
        try {
            super.show();
            if (mLoadingView != null) {
                mLoadingView.smoothToShow();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (mLoadingView != null) {
                mLoadingView.smoothToHide();
            }
        } catch (Exception e) {
        }
    }
}
