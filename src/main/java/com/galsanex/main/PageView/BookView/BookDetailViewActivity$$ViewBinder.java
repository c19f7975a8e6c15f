/*
 * Binds BookDetailViewActivity to its inflated layout for ButterKnife. bind looks up each view by
 * resource id in source and casts it into the matching package-private field of the target. It
 * also attaches click listeners that forward to the activity's onClick, onClickChapter,
 * onClickBook, onClickOther and onClickShare handlers. unbind later clears the fields that bind
 * filled. bind can only succeed once the layout holding every listed id has been set, because each
 * lookup is required.
 */
package com.galsanex.main.PageView.BookView;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;

/**
 * T is bounded by the activity class, so every field and handler used below must stay non-private
 * on that class for this binder to compile.
 */
public class BookDetailViewActivity$$ViewBinder<T extends com.galsanex.main.PageView.BookView.BookDetailViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works strictly in declaration order, so a missing id stops binding at that view and leaves the
   * fields after it unset. Each description string only labels the error raised when a lookup
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and castView fails
    // when the found view does not match the field's declared type; a layout change to a widget
    // class therefore surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parent_view, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.ivBookCover, "field 'bookCover'");
    target.bookCover = finder.castView(view, R.id.ivBookCover, "field 'bookCover'");
    view = finder.findRequiredView(source, R.id.tvBookListTitle, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.tvBookListTitle, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.tvLatelyUpdate, "field 'tag1View'");
    target.tag1View = finder.castView(view, R.id.tvLatelyUpdate, "field 'tag1View'");
    view = finder.findRequiredView(source, R.id.tvBookListAuthor, "field 'bookAuthor'");
    target.bookAuthor = finder.castView(view, R.id.tvBookListAuthor, "field 'bookAuthor'");
    view = finder.findRequiredView(source, R.id.tvCatgory, "field 'tag2View'");
    target.tag2View = finder.castView(view, R.id.tvCatgory, "field 'tag2View'");
    view = finder.findRequiredView(source, R.id.tvWordCount, "field 'tag3View'");
    target.tag3View = finder.castView(view, R.id.tvWordCount, "field 'tag3View'");
    view = finder.findRequiredView(source, R.id.tag4, "field 'tag4View'");
    target.tag4View = finder.castView(view, R.id.tag4, "field 'tag4View'");
    view = finder.findRequiredView(source, R.id.new_chapter_name, "field 'bookUpdateName'");
    target.bookUpdateName = finder.castView(view, R.id.new_chapter_name, "field 'bookUpdateName'");
    view = finder.findRequiredView(source, R.id.new_chapter_time, "field 'bookUpdateTime'");
    target.bookUpdateTime = finder.castView(view, R.id.new_chapter_time, "field 'bookUpdateTime'");
    view = finder.findRequiredView(source, R.id.bookintro, "field 'bookIntro'");
    target.bookIntro = finder.castView(view, R.id.bookintro, "field 'bookIntro'");
    view = finder.findRequiredView(source, R.id.tvHelpfulYes, "field 'bookChapterNumber'");
    target.bookChapterNumber = finder.castView(view, R.id.tvHelpfulYes, "field 'bookChapterNumber'");
    // This id carries both a field and a click method, so one lookup serves both: the field is
    // cast first and the same view then receives the listener.
    view = finder.findRequiredView(source, R.id.order, "field 'orderText' and method 'onClick'");
    target.orderText = finder.castView(view, R.id.order, "field 'orderText'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once. Each handler receives the clicked view and tells
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five chapter slots share one handler, onClickChapter, which maps each id to a slot
    // number and a list position.
    view = finder.findRequiredView(source, R.id.tvTocItem1, "field 'chapterText1' and method 'onClickChapter'");
    target.chapterText1 = finder.castView(view, R.id.tvTocItem1, "field 'chapterText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChapter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTocItem2, "field 'chapterText2' and method 'onClickChapter'");
    target.chapterText2 = finder.castView(view, R.id.tvTocItem2, "field 'chapterText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChapter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTocItem3, "field 'chapterText3' and method 'onClickChapter'");
    target.chapterText3 = finder.castView(view, R.id.tvTocItem3, "field 'chapterText3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChapter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTocItem4, "field 'chapterText4' and method 'onClickChapter'");
    target.chapterText4 = finder.castView(view, R.id.tvTocItem4, "field 'chapterText4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChapter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTocItem5, "field 'chapterText5' and method 'onClickChapter'");
    target.chapterText5 = finder.castView(view, R.id.tvTocItem5, "field 'chapterText5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChapter(p0);
      }
    });
    // relativeView wraps the four related-book cards, and the activity hides it as a whole when
    // too few related books arrive.
    view = finder.findRequiredView(source, R.id.relative_view, "field 'relativeView'");
    target.relativeView = finder.castView(view, R.id.relative_view, "field 'relativeView'");
    // The card containers book1_f to book4_f are the click targets; their name, picture and author
    // children are bound as fields only, so tapping anywhere on a card reaches onClickBook with
    // the container's id.
    view = finder.findRequiredView(source, R.id.book1_f, "field 'book1' and method 'onClickBook'");
    target.book1 = finder.castView(view, R.id.book1_f, "field 'book1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.book1_name, "field 'book1Name'");
    target.book1Name = finder.castView(view, R.id.book1_name, "field 'book1Name'");
    view = finder.findRequiredView(source, R.id.book1_pic, "field 'book1Pic'");
    target.book1Pic = finder.castView(view, R.id.book1_pic, "field 'book1Pic'");
    view = finder.findRequiredView(source, R.id.book1_author, "field 'book1Author'");
    target.book1Author = finder.castView(view, R.id.book1_author, "field 'book1Author'");
    view = finder.findRequiredView(source, R.id.book2_f, "field 'book2' and method 'onClickBook'");
    target.book2 = finder.castView(view, R.id.book2_f, "field 'book2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.book2_name, "field 'book2Name'");
    target.book2Name = finder.castView(view, R.id.book2_name, "field 'book2Name'");
    view = finder.findRequiredView(source, R.id.book2_pic, "field 'book2Pic'");
    target.book2Pic = finder.castView(view, R.id.book2_pic, "field 'book2Pic'");
    view = finder.findRequiredView(source, R.id.book2_author, "field 'book2Author'");
    target.book2Author = finder.castView(view, R.id.book2_author, "field 'book2Author'");
    view = finder.findRequiredView(source, R.id.book3_f, "field 'book3' and method 'onClickBook'");
    target.book3 = finder.castView(view, R.id.book3_f, "field 'book3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.book3_name, "field 'book3Name'");
    target.book3Name = finder.castView(view, R.id.book3_name, "field 'book3Name'");
    view = finder.findRequiredView(source, R.id.book3_pic, "field 'book3Pic'");
    target.book3Pic = finder.castView(view, R.id.book3_pic, "field 'book3Pic'");
    view = finder.findRequiredView(source, R.id.book3_author, "field 'book3Author'");
    target.book3Author = finder.castView(view, R.id.book3_author, "field 'book3Author'");
    view = finder.findRequiredView(source, R.id.book4_f, "field 'book4' and method 'onClickBook'");
    target.book4 = finder.castView(view, R.id.book4_f, "field 'book4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.book4_name, "field 'book4Name'");
    target.book4Name = finder.castView(view, R.id.book4_name, "field 'book4Name'");
    view = finder.findRequiredView(source, R.id.book4_pic, "field 'book4Pic'");
    target.book4Pic = finder.castView(view, R.id.book4_pic, "field 'book4Pic'");
    view = finder.findRequiredView(source, R.id.book4_author, "field 'book4Author'");
    target.book4Author = finder.castView(view, R.id.book4_author, "field 'book4Author'");
    // shareParent is both a field and a click target. The activity toggles its visibility to show
    // or hide the share panel.
    view = finder.findRequiredView(source, R.id.share_book_name, "field 'shareBookname'");
    target.shareBookname = finder.castView(view, R.id.share_book_name, "field 'shareBookname'");
    view = finder.findRequiredView(source, R.id.share_parent_view, "field 'shareParent' and method 'onClickShare'");
    target.shareParent = finder.castView(view, R.id.share_parent_view, "field 'shareParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    // From here on, views are bound for clicks only, so the activity holds no field for them and
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tvCommunity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnJoinCollection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRead, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTocItem6 is the sixth table-of-contents entry. It has no field and only opens the full
    // chapter list through onClickChapter.
    view = finder.findRequiredView(source, R.id.tvTocItem6, "method 'onClickChapter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChapter(p0);
      }
    });
    // back_icon is the only view wired to onClickOther.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClickOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOther(p0);
      }
    });
    // The close button, the platform buttons and share_icon all route to onClickShare, which
    // switches on the id to open or close the panel or start a share.
    view = finder.findRequiredView(source, R.id.delete_share_vew, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_frend, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wxin, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wb, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_icon, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. Listeners stay attached to the
   * views, and views bound only for clicks are not referenced here.
   */
  @Override public void unbind(T target) {
    target.parentView = null;
    target.bookCover = null;
    target.bookName = null;
    target.tag1View = null;
    target.bookAuthor = null;
    target.tag2View = null;
    target.tag3View = null;
    target.tag4View = null;
    target.bookUpdateName = null;
    target.bookUpdateTime = null;
    target.bookIntro = null;
    target.bookChapterNumber = null;
    target.orderText = null;
    target.chapterText1 = null;
    target.chapterText2 = null;
    target.chapterText3 = null;
    target.chapterText4 = null;
    target.chapterText5 = null;
    target.relativeView = null;
    target.book1 = null;
    target.book1Name = null;
    target.book1Pic = null;
    target.book1Author = null;
    target.book2 = null;
    target.book2Name = null;
    target.book2Pic = null;
    target.book2Author = null;
    target.book3 = null;
    target.book3Name = null;
    target.book3Pic = null;
    target.book3Author = null;
    target.book4 = null;
    target.book4Name = null;
    target.book4Pic = null;
    target.book4Author = null;
    target.shareBookname = null;
    target.shareParent = null;
  }
}
