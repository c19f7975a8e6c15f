// A small replacement of the ConvenientBanner library's OnItemClickListener, written from the app's calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
