/*
 * Lists book search results in a RecyclerView using the item_seach_book layout. Each row shows the
 * book name, author, category, up to two tags and a cover loaded through Glide with
 * GlideRequestOptionsUtil.optionsDisk. Holders are reused, so every bind resets the tag views
 * before filling them. The adapter keeps the caller's list reference, so the row count follows
 * that list.
 */
package com.galsanex.main.Adapter.SearchAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.SearchBook;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<SearchBook> datas;

    public SearchAdapter(List<SearchBook> datas,Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_seach_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(datas.get(position).getBookname());
        holder.descView.setText(datas.get(position).getAuthorname());
        // Both tag views are hidden first because holders are recycled. Without this, a row with
        // no tags would show the previous row's tags.
        holder.type1View.setVisibility(View.GONE);
        holder.type2View.setVisibility(View.GONE);
        holder.resourceView.setText(datas.get(position).getCategory());

        // Show at most the first two comma-separated tags
        if(!TextUtils.isEmpty(datas.get(position).getTag())){
            // Example: "fantasy,magic,war" splits into three parts. "fantasy" goes to type1View
            // and "magic" to type2View, and "war" is ignored. A single tag such as "fantasy" shows
            // only type1View.
            String[] tag = datas.get(position).getTag().split(",");
            for(int i=0;i<tag.length;i++){
                if(i==0){
                    holder.type1View.setVisibility(View.VISIBLE);
                    holder.type1View.setText(tag[0]);
                }
                else if(i==1){
                    holder.type2View.setVisibility(View.VISIBLE);
                    holder.type2View.setText(tag[1]);
                }
            }
        }

        // The title is written again from the same getBookname value set above, so the row ends
        // with the same text.
        holder.titleView.setText(datas.get(position).getBookname());

        // With no cover URL, the image view is cleared.
        if(!TextUtils.isEmpty(datas.get(position).getBookpic())){
            Glide.with(mContext).load(datas.get(position).getBookpic()) .apply(GlideRequestOptionsUtil.optionsDisk).into(holder.bookIcon);
        } else {
            // Clearing also cancels a pending load for this view, so a cover from a recycled row
            // does not appear late.
            Glide.with(mContext).clear(holder.bookIcon);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The views are found once per holder with findViewById and cast to their widget types.
     * Binding then only sets text, visibility and images.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView ;
        TextView descView ;
        ImageView bookIcon ;
        TextView type1View ;
        TextView type2View ;
        TextView resourceView ;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.book_name);
            descView = (TextView) itemView.findViewById(R.id.book_author);
            resourceView = (TextView) itemView.findViewById(R.id.book_src);
            type1View = (TextView) itemView.findViewById(R.id.book_type1);
            type2View = (TextView) itemView.findViewById(R.id.book_type2);
            bookIcon = (ImageView) itemView.findViewById(R.id.Book_icon);

        }
    }
}
