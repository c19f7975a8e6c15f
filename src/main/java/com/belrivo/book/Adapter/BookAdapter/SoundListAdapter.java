/*
 * Lists the reading voices for the listen feature and highlights the chosen one. The selection is
 * a speaker value held in the adapter; selectSpeaker stores it and redraws, and convert compares
 * it with each Speaker's value while displaying that Speaker's name.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.galsanex.main.R;

import java.util.List;

/**
 * 有声朗读发音人列表
 */

public class SoundListAdapter extends BaseQuickAdapter<MainHandlerConstant.Speaker, BaseViewHolder> {


    /**
     * Holds a Speaker value, not a display name; the convert parameter of the same name shadows
     * it, hence this.speaker there.
     */
    private String speaker;

    public SoundListAdapter(){
        super(R.layout.item_book_listen_chapter_list);
    }

    public SoundListAdapter(List<MainHandlerConstant.Speaker> data) {
        super(R.layout.item_book_listen_chapter_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainHandlerConstant.Speaker speaker) {


        TextView tvTocItem = holder.getView(R.id.tvTocItem);
        tvTocItem.setText(speaker.getSpeaker());

        // Selected row gets the primary colour and a leading reading icon; other rows reset colour
        // and drawables so a recycled row loses the highlight.
        if (TextUtils.equals(this.speaker, speaker.getValue())) {
            tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tvTocItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_read_reading, 0, 0, 0);
        } else {
            tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.chapter_content_text_1));
            tvTocItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void selectSpeaker(String speaker){
        this.speaker = speaker;
        notifyDataSetChanged();
    }


}
