/*
 * Binds the four text views of a coin-package row into CoinProductAdapter.ViewHolder and nulls
 * them again in unbind. Each field is found by resource id through ButterKnife's required-view
 * lookup, then castView converts it, with its target type inferred from the field being assigned,
 * so no explicit casts appear.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class CoinProductAdapter$ViewHolder$$ViewBinder<T extends CoinProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.product_title, "field 'productName'");
        target.productName = finder.castView(view, R.id.product_title, "field 'productName'");
        view = finder.findRequiredView(source, R.id.product_title_sum, "field 'productNameSum'");
        target.productNameSum = finder.castView(view, R.id.product_title_sum, "field 'productNameSum'");
        view = finder.findRequiredView(source, R.id.product_sum, "field 'productSum'");
        target.productSum = finder.castView(view, R.id.product_sum, "field 'productSum'");
        view = finder.findRequiredView(source, R.id.product_give, "field 'productGive'");
        target.productGive = finder.castView(view, R.id.product_give, "field 'productGive'");
    }

    /**
     * Clears the four fields so the holder releases its row views.
     */
    @Override
    public void unbind(T target) {
        target.productName = null;
        target.productNameSum = null;
        target.productSum = null;
        target.productGive = null;
    }
}
