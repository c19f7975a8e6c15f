/*
 * Wires HomePageActivity's annotated fields and click handlers to the views of an inflated layout.
 * For each id, bind looks the view up through the Finder and casts it to the field's type. For ids
 * that also carry a click method, it attaches a DebouncingOnClickListener that passes the clicked
 * view to the target's onClick or onPay. unbind clears the nine view fields so the target no
 * longer holds them, but the click listeners attached during bind stay on their views.
 */
package com.galsanex.main.PageView.FirstPage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;

@SuppressWarnings("unchecked")
public class HomePageActivity$$ViewBinder<T extends com.galsanex.main.PageView.FirstPage.HomePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id cannot be found in source, and the quoted text names
        // the member so the failure points at the right field or method. The single local view is
        // reused for every lookup that follows.
        view = finder.findRequiredView(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
        target.bottomNavigationBar = finder.castView(view, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.drawer_layout_user, "field 'drawerLayouUser' and method 'onClick'");
        // drawer_layout_user both fills a field and takes clicks, so the same found view is cast
        // into drawerLayouUser and then given a listener.
        target.drawerLayouUser = finder.castView(view, R.id.drawer_layout_user, "field 'drawerLayouUser'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_name, "field 'usernName'");
        target.usernName = finder.castView(view, R.id.user_name, "field 'usernName'");
        view = finder.findRequiredView(source, R.id.user_profile_image, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_profile_image, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.user_desc, "field 'usernDesc'");
        target.usernDesc = finder.castView(view, R.id.user_desc, "field 'usernDesc'");
        view = finder.findRequiredView(source, R.id.coin_number, "field 'CoinNumber'");
        target.CoinNumber = finder.castView(view, R.id.coin_number, "field 'CoinNumber'");
        view = finder.findRequiredView(source, R.id.book_coupon, "field 'bookCoupon'");
        target.bookCoupon = finder.castView(view, R.id.book_coupon, "field 'bookCoupon'");
        // user_rechage is routed to onPay rather than onClick, so the recharge screen is opened
        // directly instead of going through onClick's id switch.
        view = finder.findRequiredView(source, R.id.user_rechage, "field 'tongban' and method 'onPay'");
        target.tongban = finder.castView(view, R.id.user_rechage, "field 'tongban'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPay(p0);
            }
        });
        // From here on each id is bound only for clicks. The view is never stored in a field, and
        // every listener calls the same target.onClick, which tells the views apart by their ids.
        view = finder.findRequiredView(source, R.id.close_drawer, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.history_view, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_message, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_info, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.count_info, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.problem_post, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_setting, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_change, "method 'onClick'");
                ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields assigned in bind are cleared. The click-only views were never stored,
        // and their listeners still reference target.
        target.bottomNavigationBar = null;
        target.drawerLayout = null;
        target.drawerLayouUser = null;
        target.usernName = null;
        target.userIcon = null;
        target.usernDesc = null;
        target.CoinNumber = null;
        target.bookCoupon = null;
        target.tongban = null;
    }
}
