package com.belrivo.book.PageView.BookView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivo.framework.view.ExpandableTextView;
import com.belrivo.framework.widget.DrawableCenterButton;
import com.galsanex.main.R;

public class BookDetailViewActivity_ViewBinding implements Unbinder {
  private BookDetailViewActivity target;

  private View view2131296341;

  private View view2131297500;

  private View view2131297501;

  private View view2131297502;

  private View view2131297503;

  private View view2131297504;

  private View view2131297505;

  @UiThread
  public BookDetailViewActivity_ViewBinding(BookDetailViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailViewActivity_ViewBinding(final BookDetailViewActivity target, View source) {
    this.target = target;

    View view;
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mBookDetailBg = Utils.findRequiredViewAsType(source, R.id.book_detail_bg, "field 'mBookDetailBg'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'mIvBookCover'", ImageView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'mTvBookAuthor'", TextView.class);
    target.mTvBookIntro = Utils.findRequiredViewAsType(source, R.id.tv_book_intro, "field 'mTvBookIntro'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.new_chapter_name, "field 'mNewChapterName' and method 'onClick'");
    target.mNewChapterName = Utils.castView(view, R.id.new_chapter_name, "field 'mNewChapterName'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewChapterTime = Utils.findRequiredViewAsType(source, R.id.new_chapter_time, "field 'mNewChapterTime'", TextView.class);
    target.mTvChapterCount = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'mTvChapterCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnJoinCollection, "field 'mBtnJoinCollection' and method 'onClick'");
    target.mBtnJoinCollection = Utils.castView(view, R.id.btnJoinCollection, "field 'mBtnJoinCollection'", DrawableCenterButton.class);
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDownloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'mDownloadBtn'", DrawableCenterButton.class);
    target.mChapterRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_recyclerView, "field 'mChapterRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnRead, "field 'mBtnRead' and method 'onClick'");
    target.mBtnRead = Utils.castView(view, R.id.btnRead, "field 'mBtnRead'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'back_icon' and method 'onClick'");
    target.back_icon = Utils.castView(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'share_icon' and method 'onClick'");
    target.share_icon = Utils.castView(view, R.id.share_icon, "field 'share_icon'", ImageView.class);
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.user_vip_logo = Utils.findRequiredViewAsType(source, R.id.user_vip_logo, "field 'user_vip_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order, "field 'mtVOrderView' and method 'onClick'");
    target.mtVOrderView = Utils.castView(view, R.id.order, "field 'mtVOrderView'", TextView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item_banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'item_banner'", FrameLayout.class);
    target.mTag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'mTag1'", TextView.class);
    target.mTag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'mTag2'", TextView.class);
    target.mTag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'mTag3'", TextView.class);
    target.mTag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'mTag4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_full_chapter, "method 'onClick'");
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mCollapsingToolbar = null;
    target.mBookDetailBg = null;
    target.mToolbar = null;
    target.mIvBookCover = null;
    target.mTvBookName = null;
    target.mTvBookAuthor = null;
    target.mTvBookIntro = null;
    target.mNewChapterName = null;
    target.mNewChapterTime = null;
    target.mTvChapterCount = null;
    target.mBtnJoinCollection = null;
    target.mDownloadBtn = null;
    target.mChapterRecyclerView = null;
    target.mBtnRead = null;
    target.mRecommendRecyclerView = null;
    target.back_icon = null;
    target.share_icon = null;
    target.toolbar_title = null;
    target.user_vip_logo = null;
    target.mtVOrderView = null;
    target.item_banner = null;
    target.mTag1 = null;
    target.mTag2 = null;
    target.mTag3 = null;
    target.mTag4 = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
  }
}
