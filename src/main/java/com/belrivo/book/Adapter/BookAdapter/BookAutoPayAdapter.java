/*
 * Binds each AutoPayBookInfo to a row with the book's name and an on/off switch icon chosen from
 * its auto-pay flag. The switch is registered as a child click target, so taps on it go to the
 * host list.
 */
package com.belrivo.book.Adapter.BookAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.AutoPayBookInfo;
import com.galsanex.main.R;

public class BookAutoPayAdapter extends BaseQuickAdapter<AutoPayBookInfo,BaseViewHolder>{


    public BookAutoPayAdapter(){
        super(R.layout.item_auto_pay_list);

    }
    @Override
    protected void convert(BaseViewHolder helper, AutoPayBookInfo item) {

        helper.setText(R.id.book_name,item.getBookInfo()!=null?item.getBookInfo().getBookname():null);
        // Only "0" and "1" change the icon. Any other value leaves whatever image the recycled row
        // showed last.
        if("0".equals(item.getAutoPay())){
            helper.setImageResource(R.id.switch_button,R.mipmap.off_setting);
        }else if("1".equals(item.getAutoPay())){
            helper.setImageResource(R.id.switch_button,R.mipmap.on_setting);
        }
        helper.addOnClickListener(R.id.switch_button);
    }
}
