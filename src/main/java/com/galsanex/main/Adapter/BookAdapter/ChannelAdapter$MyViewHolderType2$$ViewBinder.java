/*
 * Connects the type 2 holder of ChannelAdapter, the five-book style, to the views in its layout.
 * When the holder constructor calls ButterKnife.bind, bind resolves each id in the row view, casts
 * it to the field's type and stores it into the holder. unbind nulls the same twenty-five fields.
 * Only the first slot carries tag and intro views, so book1 binds seven views while books two to
 * five bind four each. This mirrors MyViewHolderType2's @Bind annotations.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;

/**
 * T is bounded by the holder, so subclasses share this binder. Direct field assignment requires
 * the holder's fields to be non-private.
 */
public class ChannelAdapter$MyViewHolderType2$$ViewBinder<T extends ChannelAdapter.MyViewHolderType2> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and a view of the wrong class makes castView fail.
   * Either error names the quoted field. The type 2 row layout therefore has to contain all
   * twenty-five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productName_Tv, "field 'businessName'");
    target.businessName = finder.castView(view, R.id.productName_Tv, "field 'businessName'");
    view = finder.findRequiredView(source, R.id.more_view, "field 'moreView'");
    target.moreView = finder.castView(view, R.id.more_view, "field 'moreView'");
    view = finder.findRequiredView(source, R.id.book1_f, "field 'book1View'");
    target.book1View = finder.castView(view, R.id.book1_f, "field 'book1View'");
    view = finder.findRequiredView(source, R.id.book1_pic, "field 'book1Icon'");
    target.book1Icon = finder.castView(view, R.id.book1_pic, "field 'book1Icon'");
    view = finder.findRequiredView(source, R.id.book1_name, "field 'book1Name'");
    target.book1Name = finder.castView(view, R.id.book1_name, "field 'book1Name'");
    view = finder.findRequiredView(source, R.id.book1_author, "field 'book1author'");
    target.book1author = finder.castView(view, R.id.book1_author, "field 'book1author'");
    // Tag and intro lookups exist only for the first slot in this style. Giving another slot tags
    // would need matching ids in the layout and matching fields in MyViewHolderType2.
    view = finder.findRequiredView(source, R.id.book1_tag1, "field 'book1tag1'");
    target.book1tag1 = finder.castView(view, R.id.book1_tag1, "field 'book1tag1'");
    view = finder.findRequiredView(source, R.id.book1_tag2, "field 'book1tag2'");
    target.book1tag2 = finder.castView(view, R.id.book1_tag2, "field 'book1tag2'");
    view = finder.findRequiredView(source, R.id.book1_sum, "field 'book1sum'");
    target.book1sum = finder.castView(view, R.id.book1_sum, "field 'book1sum'");
    // From book2 on, each slot binds just its container, cover, name and author.
    view = finder.findRequiredView(source, R.id.book2_f, "field 'book2View'");
    target.book2View = finder.castView(view, R.id.book2_f, "field 'book2View'");
    view = finder.findRequiredView(source, R.id.book2_pic, "field 'book2Icon'");
    target.book2Icon = finder.castView(view, R.id.book2_pic, "field 'book2Icon'");
    view = finder.findRequiredView(source, R.id.book2_name, "field 'book2Name'");
    target.book2Name = finder.castView(view, R.id.book2_name, "field 'book2Name'");
    view = finder.findRequiredView(source, R.id.book2_author, "field 'book2author'");
    target.book2author = finder.castView(view, R.id.book2_author, "field 'book2author'");
    view = finder.findRequiredView(source, R.id.book3_f, "field 'book3View'");
    target.book3View = finder.castView(view, R.id.book3_f, "field 'book3View'");
    view = finder.findRequiredView(source, R.id.book3_pic, "field 'book3Icon'");
    target.book3Icon = finder.castView(view, R.id.book3_pic, "field 'book3Icon'");
    view = finder.findRequiredView(source, R.id.book3_name, "field 'book3Name'");
    target.book3Name = finder.castView(view, R.id.book3_name, "field 'book3Name'");
    view = finder.findRequiredView(source, R.id.book3_author, "field 'book3author'");
    target.book3author = finder.castView(view, R.id.book3_author, "field 'book3author'");
    view = finder.findRequiredView(source, R.id.book4_f, "field 'book4View'");
    target.book4View = finder.castView(view, R.id.book4_f, "field 'book4View'");
    view = finder.findRequiredView(source, R.id.book4_pic, "field 'book4Icon'");
    target.book4Icon = finder.castView(view, R.id.book4_pic, "field 'book4Icon'");
    view = finder.findRequiredView(source, R.id.book4_name, "field 'book4Name'");
    target.book4Name = finder.castView(view, R.id.book4_name, "field 'book4Name'");
    view = finder.findRequiredView(source, R.id.book4_author, "field 'book4author'");
    target.book4author = finder.castView(view, R.id.book4_author, "field 'book4author'");
    view = finder.findRequiredView(source, R.id.book5_f, "field 'book5View'");
    target.book5View = finder.castView(view, R.id.book5_f, "field 'book5View'");
    view = finder.findRequiredView(source, R.id.book5_pic, "field 'book5Icon'");
    target.book5Icon = finder.castView(view, R.id.book5_pic, "field 'book5Icon'");
    view = finder.findRequiredView(source, R.id.book5_name, "field 'book5Name'");
    target.book5Name = finder.castView(view, R.id.book5_name, "field 'book5Name'");
    view = finder.findRequiredView(source, R.id.book5_author, "field 'book5author'");
    target.book5author = finder.castView(view, R.id.book5_author, "field 'book5author'");
  }

  /**
   * Clears each field bind assigned, one for one, twenty-five in all. The holder must be bound
   * again before use.
   */
  @Override public void unbind(T target) {
    target.businessName = null;
    target.moreView = null;
    target.book1View = null;
    target.book1Icon = null;
    target.book1Name = null;
    target.book1author = null;
    target.book1tag1 = null;
    target.book1tag2 = null;
    target.book1sum = null;
    target.book2View = null;
    target.book2Icon = null;
    target.book2Name = null;
    target.book2author = null;
    target.book3View = null;
    target.book3Icon = null;
    target.book3Name = null;
    target.book3author = null;
    target.book4View = null;
    target.book4Icon = null;
    target.book4Name = null;
    target.book4author = null;
    target.book5View = null;
    target.book5Icon = null;
    target.book5Name = null;
    target.book5author = null;
  }
}
