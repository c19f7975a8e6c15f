/*
 * Shows a list of Charpter entries in the single item_chapter_name layout, each row holding only
 * the chapter name. No click handling is set up here.
 */
package com.belrivo.book.Adapter.BookAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Charpter;
import com.galsanex.main.R;

public class BookChapterAdapter extends BaseQuickAdapter<Charpter,BaseViewHolder> {

    public BookChapterAdapter() {
        super(R.layout.item_chapter_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, Charpter item) {
        helper.setText(R.id.chapter_name, item.getChaptername());
    }
}
