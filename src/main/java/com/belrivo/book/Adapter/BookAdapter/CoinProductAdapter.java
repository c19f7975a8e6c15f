/*
 * Binds purchasable coin or membership products in one of three layouts, chosen by the layout id
 * given to the constructor. Prices pass as strings through AmountUtils.changeF2Y and then get the
 * currency unit string appended. The VIP layout also shows struck-through descs text and
 * highlights the product whose id matches mSelectedProduct. setSelectedProduct does not refresh
 * rows, so the caller must trigger a rebind for the highlight to move.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.CoinProduct;
import com.belrivo.book.util.AmountUtils;
import com.galsanex.main.R;

public class CoinProductAdapter extends BaseQuickAdapter<CoinProduct, BaseViewHolder> {

    /**
     * Compared by id during binding, so a different instance with the same id still counts as
     * selected.
     */
    private CoinProduct mSelectedProduct;

    public CoinProductAdapter() {
        super(R.layout.item_pay_product);
    }

    public CoinProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinProduct item) {
        if (mLayoutResId == R.layout.item_pay_product) {
            TextView tvGive = holder.getView(R.id.product_give);
            TextView tvProductTitle = holder.getView(R.id.product_title);
            TextView tvProductTitleSum = holder.getView(R.id.product_title_sum);
            TextView tvProductSum = holder.getView(R.id.product_sum);

            // INVISIBLE rather than GONE keeps the empty label's space, so rows with and without a
            // bonus keep the same layout.
            if (!TextUtils.isEmpty(item.getAward_desc())) {
                tvGive.setText(item.getAward_desc());
                tvGive.setVisibility(View.VISIBLE);
            } else {
                tvGive.setVisibility(View.INVISIBLE);
            }
            // The price is turned into a string before conversion, and the coin count fills the
            // coin_number format argument.
            tvProductTitle.setText(AmountUtils.changeF2Y("" + item.getPrice()) + mContext.getString(R.string.currency_unit));
            tvProductTitleSum.setText(mContext.getString(R.string.coin_number, item.getCoin()));//coin

            if (!TextUtils.isEmpty(item.getDescs())) {
                tvProductSum.setText(item.getDescs());
                tvProductSum.setVisibility(View.VISIBLE);
            } else {
                tvProductSum.setVisibility(View.INVISIBLE);
            }
        } else if (mLayoutResId == R.layout.item_pay_product_2) {
            TextView tvGive = holder.getView(R.id.product_give);
            TextView tvProductTitle = holder.getView(R.id.product_title);
            TextView tvProductTitleSum = holder.getView(R.id.product_title_sum);
            TextView tvProductSum = holder.getView(R.id.product_sum);

            // This layout shows special_desc in the bonus label instead of award_desc; the rest
            // matches the first layout.
            if (!TextUtils.isEmpty(item.getSpecial_desc())) {
                tvGive.setText(item.getSpecial_desc());
                tvGive.setVisibility(View.VISIBLE);
            } else {
                tvGive.setVisibility(View.INVISIBLE);
            }
            tvProductTitle.setText(AmountUtils.changeF2Y("" + item.getPrice()) + mContext.getString(R.string.currency_unit));
            tvProductTitleSum.setText(mContext.getString(R.string.coin_number, item.getCoin()));//coin

            if (!TextUtils.isEmpty(item.getDescs())) {
                tvProductSum.setText(item.getDescs());
                tvProductSum.setVisibility(View.VISIBLE);
            } else {
                tvProductSum.setVisibility(View.INVISIBLE);
            }
        } else if (mLayoutResId == R.layout.item_pay_product_vip) {
            LinearLayout mProductBgLayout = holder.getView(R.id.product_vip_bg);
            TextView tvGive = holder.getView(R.id.product_give);
            TextView tvProductTitle = holder.getView(R.id.product_title);
            TextView tvProductPrice = holder.getView(R.id.product_price);
            TextView tvProductPriceOrg = holder.getView(R.id.product_price_org);

            if (!TextUtils.isEmpty(item.getSpecial_desc())) {
                tvGive.setText(item.getSpecial_desc());
                tvGive.setVisibility(View.VISIBLE);
            } else {
                tvGive.setVisibility(View.INVISIBLE);
            }
            tvProductTitle.setText(item.getName());
            tvProductPrice.setText(AmountUtils.changeF2Y("" + item.getPrice()) + mContext.getString(R.string.currency_unit));
            // 原价
            tvProductPriceOrg.setText(item.getDescs());
            //添加删除线
            tvProductPriceOrg.setPaintFlags(tvProductPriceOrg.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Selection is applied on every bind so recycled rows drop a stale highlight.
            if (mSelectedProduct != null && mSelectedProduct.getId().equals(item.getId())) {
                mProductBgLayout.setSelected(true);
            } else {
                mProductBgLayout.setSelected(false);
            }

        }

    }

    public CoinProduct getSelectedProduct() {
        return mSelectedProduct;
    }

    /**
     * Only stores the product; rows change only when they are next bound.
     */
    public void setSelectedProduct(CoinProduct selectedProduct) {
        mSelectedProduct = selectedProduct;
    }
}
