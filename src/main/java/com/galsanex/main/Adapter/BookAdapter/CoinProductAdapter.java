/*
 * Shows purchasable coin packages as item_pay_product rows in a RecyclerView. onBindViewHolder
 * turns each CoinProduct into a price label, a coin count formatted with the coin_number string
 * resource, an optional description and an optional award line. ViewHolder binds its four text
 * views through ButterKnife, and getItemCount treats a null list as empty.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.CoinProduct;
import com.galsanex.main.util.AmountUtils;

import java.util.List;

public class CoinProductAdapter extends RecyclerView.Adapter<CoinProductAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<CoinProduct> datalList;

    public CoinProductAdapter(List<CoinProduct> datas, Context context) {
        this.datalList = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_pay_product, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CoinProduct coinProduct = datalList.get(position);
        // The price is the text from AmountUtils.changeF2Y with "元" appended; any exception during
        // that conversion shows "0元" instead.
        String price = null;
        try {
            price = AmountUtils.changeF2Y(coinProduct.getPrice() + "") + "元";
        } catch (Exception e) {
            e.printStackTrace();
            price = "0元";
        }
        holder.productName.setText(price);
        holder.productNameSum.setText(mContext.getString(R.string.coin_number,coinProduct.getCoin()));

        // An empty description removes the line from the layout with GONE.
        if (!TextUtils.isEmpty(coinProduct.getDescs())) {
            holder.productSum.setText(coinProduct.getDescs());
            holder.productSum.setVisibility(View.VISIBLE);
        } else {
            holder.productSum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(coinProduct.getAward_desc())) {
            holder.productGive.setText(coinProduct.getAward_desc());
            holder.productGive.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the award line's space, so rows with and without an
            // award keep the same layout.
            holder.productGive.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return datalList != null ? datalList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_title)
        TextView productName;
        @Bind(R.id.product_title_sum)
        TextView productNameSum;
        @Bind(R.id.product_sum)
        TextView productSum;
        @Bind(R.id.product_give)
        TextView productGive;
        /**
         * Fields must not be private so the generated binder in this package can assign them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
