/*
 * Connects the type 3 holder of ChannelAdapter, the six-book style, to its row layout.
 * ButterKnife.bind, called from the holder constructor, runs bind with the row view as source.
 * Every id is looked up as required, cast to the field's declared view class and assigned straight
 * into the holder. unbind sets the same thirty-two fields back to null. The first two slots bind
 * seven views each, including two tags and the intro text, and slots three to six bind four views
 * each. This list mirrors MyViewHolderType3's @Bind annotations.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;

/**
 * T is bounded by the holder so subclasses can reuse this binder. Because fields are assigned
 * directly, they cannot be private in the holder.
 */
public class ChannelAdapter$MyViewHolderType3$$ViewBinder<T extends ChannelAdapter.MyViewHolderType3> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must hold all thirty-two ids. This holds even though
   * onBindViewHolder may hide slots two to six for short book lists. Hiding there uses INVISIBLE,
   * so the views stay in the layout and remain findable here. A failed lookup or cast names the
   * quoted field.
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
    view = finder.findRequiredView(source, R.id.book1_tag1, "field 'book1tag1'");
    target.book1tag1 = finder.castView(view, R.id.book1_tag1, "field 'book1tag1'");
    view = finder.findRequiredView(source, R.id.book1_tag2, "field 'book1tag2'");
    target.book1tag2 = finder.castView(view, R.id.book1_tag2, "field 'book1tag2'");
    view = finder.findRequiredView(source, R.id.book1_sum, "field 'book1sum'");
    target.book1sum = finder.castView(view, R.id.book1_sum, "field 'book1sum'");
    // Slot two repeats slot one's seven lookups, including both tag views and the intro view,
    // because the adapter fills tags and intro for the first two slots of this style.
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
    // From slot three on, only the container, cover, name and author are bound.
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
    // book6_f is the last slot container. The adapter toggles its visibility by list size and
    // attaches the sixth click handler to it.
    view = finder.findRequiredView(source, R.id.book6_f, "field 'book6View'");
    target.book6View = finder.castView(view, R.id.book6_f, "field 'book6View'");
    view = finder.findRequiredView(source, R.id.book6_pic, "field 'book6Icon'");
    target.book6Icon = finder.castView(view, R.id.book6_pic, "field 'book6Icon'");
    view = finder.findRequiredView(source, R.id.book6_name, "field 'book6Name'");
    target.book6Name = finder.castView(view, R.id.book6_name, "field 'book6Name'");
    view = finder.findRequiredView(source, R.id.book6_author, "field 'book6author'");
    target.book6author = finder.castView(view, R.id.book6_author, "field 'book6author'");
  }

  /**
   * Releases all thirty-two view references in the same grouping bind used. No field of the holder
   * points at a view afterwards.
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
    target.book4View = null;
    target.book4Icon = null;
    target.book4Name = null;
    target.book4author = null;
    target.book5View = null;
    target.book5Icon = null;
    target.book5Name = null;
    target.book5author = null;
    target.book6View = null;
    target.book6Icon = null;
    target.book6Name = null;
    target.book6author = null;
  }
}
