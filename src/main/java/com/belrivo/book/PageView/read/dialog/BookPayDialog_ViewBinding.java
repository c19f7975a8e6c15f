/*
 * Binds a BookPayDialog's views to its fields and routes clicks on its back, close and bay_book
 * views to its onViewClicked. unbind reverses the binding. Only the constructor that takes an
 * explicit root view exists here, so the caller picks where lookups start. The three clickable
 * views are also kept in private fields so their listeners can be removed later. Calling unbind
 * twice throws.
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

public class BookPayDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog. It is null only after unbind, and that null is what stops a second unbind.
     */
    private BookPayDialog target;

    /**
     * Saved back button view, separate from target's field, for detaching its listener in unbind.
     */
    private View view2131296340;

    private View view2131296472;

    private View view2131296353;

    @UiThread
    public BookPayDialog_ViewBinding(final BookPayDialog target, View source) {
        // Every lookup searches under source, so source must already contain all fifteen ids or
        // construction throws partway.
        this.target = target;

        View view;
        // Throws if back_btn is missing. The message text names the field and method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
        target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        view2131296340 = view;
        // Debounced: a click arriving before the previous one's re-enable has run is dropped
        // rather than calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only views are found and type-checked in one call, with no listener.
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
        // Third clickable view. It shares onViewClicked with the back and close buttons, so that
        // method must switch on the view id.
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
        BookPayDialog target = this.target;
        // A second unbind throws instead of hitting null saved views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, marking the binding as cleared before any field is touched.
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

        // Removing listeners releases their captured reference to target.
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
