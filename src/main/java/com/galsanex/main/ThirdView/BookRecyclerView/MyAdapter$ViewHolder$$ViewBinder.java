/*
 * Connects the eight views of one shelf list row to the fields of MyAdapter.ViewHolder. bind finds
 * each required view by id in source and casts it into the field named in its description. unbind
 * sets all eight back to null. No listeners are added here; the adapter sets click handling while
 * binding rows. The holder's constructor calls ButterKnife.bind, so the fields are filled before
 * onBindViewHolder uses them.
 */
package com.galsanex.main.ThirdView.BookRecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class MyAdapter$ViewHolder$$ViewBinder<T extends MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view passed to ButterKnife.bind. A missing id throws, and the description
    // names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // Field names differ from the ids here: tv_chapter_info fills tv_reading, and chapter_number
    // fills tv_chapter_num.
    view = finder.findRequiredView(source, R.id.tv_chapter_info, "field 'tv_reading'");
    target.tv_reading = finder.castView(view, R.id.tv_chapter_info, "field 'tv_reading'");
    view = finder.findRequiredView(source, R.id.chapter_number, "field 'tv_chapter_num'");
    target.tv_chapter_num = finder.castView(view, R.id.chapter_number, "field 'tv_chapter_num'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // delete_icon fills deleteLog, and content_view further down fills contentAllView.
    view = finder.findRequiredView(source, R.id.delete_icon, "field 'deleteLog'");
    target.deleteLog = finder.castView(view, R.id.delete_icon, "field 'deleteLog'");
    view = finder.findRequiredView(source, R.id.jump_icon, "field 'jumpIcon'");
    target.jumpIcon = finder.castView(view, R.id.jump_icon, "field 'jumpIcon'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentAllView'");
    target.contentAllView = finder.castView(view, R.id.content_view, "field 'contentAllView'");
  }

  /**
   * Every field assigned in bind is cleared, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_reading = null;
    target.tv_chapter_num = null;
    target.img = null;
    target.deleteLog = null;
    target.jumpIcon = null;
    target.ll_item = null;
    target.contentAllView = null;
  }
}
