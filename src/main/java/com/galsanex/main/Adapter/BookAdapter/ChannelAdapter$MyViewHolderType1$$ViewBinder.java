/*
 * Connects the type 1 row holder of ChannelAdapter, the three-book style, to the views in its
 * layout. ButterKnife.bind in the holder constructor invokes bind with the row view as source.
 * Each id is found, cast to the field's declared type and assigned directly to the holder field.
 * unbind clears all twenty-three fields. Each of the three book slots contributes seven views
 * (container, cover, name, author, two tags and the intro text), plus the title and the more
 * control. This mirrors MyViewHolderType1's @Bind annotations.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;

/**
 * Writes the holder's fields directly, so those fields must stay package-visible. T may be the
 * holder or a subclass of it.
 */
public class ChannelAdapter$MyViewHolderType1$$ViewBinder<T extends ChannelAdapter.MyViewHolderType1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one id on its own, so the order of lookups does not change the
   * result. Any required id absent from the row view fails the whole bind, and the quoted string
   * names the field in that failure.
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
    // Tag views for slot one. onBindViewHolder sets their visibility for every book, so both must
    // exist in the layout even when a book has no tags.
    view = finder.findRequiredView(source, R.id.book1_tag1, "field 'book1tag1'");
    target.book1tag1 = finder.castView(view, R.id.book1_tag1, "field 'book1tag1'");
    view = finder.findRequiredView(source, R.id.book1_tag2, "field 'book1tag2'");
    target.book1tag2 = finder.castView(view, R.id.book1_tag2, "field 'book1tag2'");
    // book1_sum receives the first book's trimmed intro in onBindViewHolder.
    view = finder.findRequiredView(source, R.id.book1_sum, "field 'book1sum'");
    target.book1sum = finder.castView(view, R.id.book1_sum, "field 'book1sum'");
    view = finder.findRequiredView(source, R.id.book2_f, "field 'book2View'");
    target.book2View = finder.castView(view, R.id.book2_f, "field 'book2View'");
    view = finder.findRequiredView(source, R.id.book2_pic, "field 'book2Icon'");
    target.book2Icon = finder.castView(view, R.id.book2_pic, "field 'book2Icon'");
    view = finder.findRequiredView(source, R.id.book2_name, "field 'book2Name'");
    target.book2Name = finder.castView(view, R.id.book2_name, "field 'book2Name'");
    view = finder.findRequiredView(source, R.id.book2_author, "field 'book2author'");
    target.book2author = finder.castView(view, R.id.book2_author, "field 'book2author'");
    view = finder.findRequiredView(source, R.id.book2_tag1, "field 'book2tag1'");
    target.book2tag1 = finder.castView(view, R.id.book2_tag1, "field 'book2tag1'");
    view = finder.findRequiredView(source, R.id.book2_tag2, "field 'book2tag2'");
    target.book2tag2 = finder.castView(view, R.id.book2_tag2, "field 'book2tag2'");
    view = finder.findRequiredView(source, R.id.book2_sum, "field 'book2sum'");
    target.book2sum = finder.castView(view, R.id.book2_sum, "field 'book2sum'");
    view = finder.findRequiredView(source, R.id.book3_f, "field 'book3View'");
    target.book3View = finder.castView(view, R.id.book3_f, "field 'book3View'");
    view = finder.findRequiredView(source, R.id.book3_pic, "field 'book3Icon'");
    target.book3Icon = finder.castView(view, R.id.book3_pic, "field 'book3Icon'");
    view = finder.findRequiredView(source, R.id.book3_name, "field 'book3Name'");
    target.book3Name = finder.castView(view, R.id.book3_name, "field 'book3Name'");
    view = finder.findRequiredView(source, R.id.book3_author, "field 'book3author'");
    target.book3author = finder.castView(view, R.id.book3_author, "field 'book3author'");
    view = finder.findRequiredView(source, R.id.book3_tag1, "field 'book3tag1'");
    target.book3tag1 = finder.castView(view, R.id.book3_tag1, "field 'book3tag1'");
    view = finder.findRequiredView(source, R.id.book3_tag2, "field 'book3tag2'");
    target.book3tag2 = finder.castView(view, R.id.book3_tag2, "field 'book3tag2'");
    view = finder.findRequiredView(source, R.id.book3_sum, "field 'book3sum'");
    target.book3sum = finder.castView(view, R.id.book3_sum, "field 'book3sum'");
  }

  /**
   * Mirrors bind field for field, twenty-three in all. After this the holder holds no view
   * references until it is bound again.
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
    target.book2tag1 = null;
    target.book2tag2 = null;
    target.book2sum = null;
    target.book3View = null;
    target.book3Icon = null;
    target.book3Name = null;
    target.book3author = null;
    target.book3tag1 = null;
    target.book3tag2 = null;
    target.book3sum = null;
  }
}
