/*
 * Shows related books in a RecyclerView. Each item shows a book's name, author and a Glide-loaded
 * cover, and is sized to a quarter of the screen width less 20dp. Screen metrics are read once in
 * the constructor and reused for every item created.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.RelationBook;

import java.util.List;

/**
 * 图书详情页底部相关书籍的recyclerView适配器
 */

public class RelativeBookAdapter extends
        RecyclerView.Adapter<RelativeBookAdapter.MyViewHolder> {
    private Context mContext;
    private List<RelationBook> mDatas;
    // 定义DisPlayMetrics 对象
    DisplayMetrics dm;

    /**
     * context must be an Activity, because the screen metrics are read here through its
     * WindowManager.
     */
    public RelativeBookAdapter(Context context, List<RelationBook> data) {
        mContext = context;
        mDatas = data;
        dm = new DisplayMetrics();
        // 取得窗口属性
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化view
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_portal_book_detail, parent, false);
        MyViewHolder myViewHolderw = new MyViewHolder(view);
        // 按屏幕宽度（减去20dp）四等分重新设置item宽度
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (dm.widthPixels - dip2px(20)) / 4,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // For example, a 1080px-wide screen at density 3 gives dip2px(20) = 60, so each item is
        // (1080 - 60) / 4 = 255px wide. Integer division drops any remainder.
        view.setLayoutParams(lp);
        return myViewHolderw;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RelationBook entity = mDatas.get(position);
            holder.productName.setText(entity.getBookname());
            holder.productPrice.setText(entity.getAuthorname());
            // Loads the cover with Glide's default options, since no request options are applied
            // here.
            Glide.with(mContext).load(entity.getBookpic()).into(holder.productImg);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.Book_icon)
        ImageView productImg;

        TextView productName;
        TextView productPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    // dp转px
    int dip2px(float dpValue) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel. For example, 5dp at density 1.5 is 7.5, and adding 0.5
        // gives 8.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
