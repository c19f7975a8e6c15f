/*
 * Shows a full-width bottom sheet that shares a UMWeb link to QQ, WeChat or WeChat Moments through
 * UMeng's ShareAction. It can also open a write screen for a book. Each share uses the caller's
 * UMShareListener when one was given, and otherwise uses the built-in listener that shows a toast
 * for success or failure. The write option is shown only when a CollBookBean was supplied. The
 * share and write buttons close the sheet only after setClickDimss(true); the cancel button always
 * closes it.
 */
package com.belrivo.book.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The context must be an Activity, because every share button casts it to one to build its
 * ShareAction.
 */
public class SharePopBottomDialog extends Dialog {

    private Context mContext;

    /**
     * The UMWeb passed by each constructor is the only media attached to the shares.
     */
    private UMWeb mUMweb = null;
    private CollBookBean mCollectBean;
    private UMShareListener mUMShareListener;
    /**
     * Defaults to false, so unless setClickDimss(true) is called, the sheet stays open after a
     * share or write tap.
     */
    private boolean isClickDimss;

    public SharePopBottomDialog(Context context, CollBookBean bean, UMWeb mUMweb, UMShareListener shareListener) {
        super(context, R.style.DefaultDialog_Fullscreen);
        this.mContext = context;
        this.mUMweb = mUMweb;
        this.mCollectBean = bean;
        this.mUMShareListener = shareListener;

    }


    /**
     * Leaves both the book and the listener null, so the write option is hidden and the built-in
     * toast listener handles results.
     */
    public SharePopBottomDialog(Context context, UMWeb mUMweb) {
        super(context, R.style.DefaultDialog_Fullscreen);
        this.mContext = context;
        this.mUMweb = mUMweb;

    }

    public SharePopBottomDialog(Context context,UMWeb mUMweb, UMShareListener listener) {
        super(context, R.style.DefaultDialog_Fullscreen);
        this.mContext = context;
        this.mUMweb = mUMweb;
        this.mUMShareListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_bottom_layout);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.share_parent_view);
        TextView mShareTitle = (TextView) findViewById(R.id.share_title);
        TextView mCancles = (TextView) findViewById(R.id.cancel_btn);
        ImageView mShareWX = (ImageView) findViewById(R.id.share_wx);
        ImageView mShareWXCircle = (ImageView) findViewById(R.id.share_wx_circle);
        ImageView mShareQQ = (ImageView) findViewById(R.id.share_qq);
        CircleImageView write_circlebtn = (CircleImageView) findViewById(R.id.share_write);
        LinearLayout write_bottom = (LinearLayout) findViewById(R.id.lay_share_write);
        // The write button can only be reached when a book exists, which keeps the ShelfBook built
        // from mCollectBean below from getting a null bean.
        if (mCollectBean == null)  write_bottom.setVisibility(View.GONE);

        mCancles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePopBottomDialog.this.dismiss();
            }
        });

        mShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener takes priority, and the built-in shareListener is the
                // fallback for constructors that supply none.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(mUMweb)
                        .setCallback(mUMShareListener == null ? shareListener : mUMShareListener)
                        .share();
                if(isClickDimss)SharePopBottomDialog.this.dismiss();
            }
        });

        mShareWXCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(mUMweb)
                        .setCallback(mUMShareListener == null ? shareListener : mUMShareListener)
                        .share();
                if(isClickDimss)SharePopBottomDialog.this.dismiss();
            }
        });

        mShareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(mUMweb)
                        .setCallback(mUMShareListener == null ? shareListener : mUMShareListener)
                        .share();
                if(isClickDimss)SharePopBottomDialog.this.dismiss();

            }
        });

        write_circlebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiKitUtil.startUserActionLogWriteActivity(mContext, new ShelfBook(mCollectBean));
                if (isClickDimss) SharePopBottomDialog.this.dismiss();
            }
        });

        initLayoutParams();
    }


    /**
     * Initialised with the instance, so it exists before any constructor body runs. It reads
     * mContext only when a callback fires.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast appends the throwable's message to its text.
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Stretches the window to the screen width, keeps its height to the content, and pins it to
     * the bottom edge, so it appears as a bottom sheet.
     */
    private void initLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void setClickDimss(boolean clickDimss) {
        isClickDimss = clickDimss;
    }
}
