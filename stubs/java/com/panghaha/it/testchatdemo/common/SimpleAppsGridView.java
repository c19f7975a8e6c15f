// A small replacement of the chat module's SimpleAppsGridView, written from the app's calls.
package com.panghaha.it.testchatdemo.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.galsanex.main.R;

/** The keyboard's function panel: a grid (id gv_apps) that init() fills. */
public class SimpleAppsGridView extends RelativeLayout {

    protected View view;

    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView grid = new GridView(context);
        grid.setId(R.id.gv_apps);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        view = grid;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    /** Fills the grid; subclasses give it their entries. */
    protected void init() {
    }
}
