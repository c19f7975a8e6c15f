/*
 * Shows past search terms as rows of the item_seach_history layout. The last position is reserved
 * for a delete control, and every other position shows its entry's name. The adapter keeps the
 * caller's list reference, so the row count follows that list.
 */
package com.galsanex.main.Adapter.SearchAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.HistorySearch;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {


    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<HistorySearch> datas;

    public SearchHistoryAdapter(List<HistorySearch> datas,Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_seach_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            // The last row shows the delete control instead of a search term
            if(position == datas.size()-1){
                // The last element's name is never displayed. With three entries, positions 0 and
                // 1 show names and position 2 shows only the delete control. A one-entry list
                // shows just the delete control.
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.searchTagView.setVisibility(View.GONE);
            }else {
                // Both visibilities are set on every bind because a holder that last showed the
                // delete row may be reused for a name row.
                holder.deleteView.setVisibility(View.GONE);
                holder.searchTagView.setVisibility(View.VISIBLE);
                holder.searchTagView.setText(datas.get(position).getName());
            }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView searchTagView ;
        TextView deleteView ;

        public ViewHolder(View itemView) {
            super(itemView);
            searchTagView = (TextView) itemView.findViewById(R.id.search_text);
            deleteView = (TextView) itemView.findViewById(R.id.delete_tag);

        }
    }
}
