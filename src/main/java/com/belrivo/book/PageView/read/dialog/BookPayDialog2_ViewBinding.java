/*
 * Connects a BookPayDialog2's views to its fields and sends clicks on three of them to its
 * onViewClicked, then undoes all of this in unbind. The one-argument constructor searches from the
 * dialog's window decor view. The two-argument constructor looks up each view by id under that
 * root and checks its type. It also keeps the three clickable views in private fields so unbind
 * can detach their listeners. unbind may run only once per binding, because a second call throws.
 */
package com.belrivo.book.PageView.read.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class BookPayDialog2_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. The constructor sets it and unbind clears it first, which is how a
     * repeated unbind is detected.
     */
    private BookPayDialog2 target;

    /**
     * Keeps the back button view for unbind, so its listener can still be removed after target's
     * field is nulled.
     */
    private View view2131296340;

    private View view2131296472;

    private View view2131296353;

    @UiThread
    public BookPayDialog2_ViewBinding(BookPayDialog2 target) {
        // The lookups below throw unless the layout holding these ids is already inside the
        // dialog's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookPayDialog2_ViewBinding(final BookPayDialog2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source. The text only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
        // castView checks the type separately and throws if the view is not an ImageView.
        target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        view2131296340 = view;
        // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the previous click, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call and attaches no listener.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
        target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStartChapterName = Utils.findRequiredViewAsType(source, R.id.start_chapter_name, "field 'mStartChapterName'", TextView.class);
        target.mPayChapterRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_chapter_recyclerView, "field 'mPayChapterRecyclerView'", RecyclerView.class);
        target.mPayFee = Utils.findRequiredViewAsType(source, R.id.pay_fee, "field 'mPayFee'", TextView.class);
        target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
        target.mAutoPay = Utils.findRequiredViewAsType(source, R.id.auto_pay, "field 'mAutoPay'", CheckBox.class);
        // The bay_book text view is the third and last view whose clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.bay_book, "field 'mBayBook' and method 'onViewClicked'");
        target.mBayBook = Utils.castView(view, R.id.bay_book, "field 'mBayBook'", TextView.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
        target.mCouponBtn = Utils.findRequiredViewAsType(source, R.id.coupon_btn, "field 'mCouponBtn'", TextView.class);
        target.mPayModeRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_mode_recyclerView, "field 'mPayModeRecyclerView'", RecyclerView.class);
        target.mPayProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_product_recyclerView, "field 'mPayProductRecyclerView'", RecyclerView.class);
        target.mRechargeLl = Utils.findRequiredViewAsType(source, R.id.recharge_ll, "field 'mRechargeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookPayDialog2 target = this.target;
        // Fails fast on a second call, since the saved views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws even if this one is interrupted.
        this.target = null;

        target.mBackBtn = null;
        target.mTitle = null;
        target.mCloseBtn = null;
        target.mStartChapterName = null;
        target.mPayChapterRecyclerView = null;
        target.mPayFee = null;
        target.mDiscount = null;
        target.mBalance = null;
        target.mAutoPay = null;
        target.mBayBook = null;
        target.mPayLl = null;
        target.mCouponBtn = null;
        target.mPayModeRecyclerView = null;
        target.mPayProductRecyclerView = null;
        target.mRechargeLl = null;

        // Detaching the listeners drops their reference to target, so the views no longer keep the
        // dialog alive.
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
