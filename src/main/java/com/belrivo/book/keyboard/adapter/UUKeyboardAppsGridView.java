/*
 * Fills the inherited apps grid with three fixed entries (photo, camera and book rack) laid out in
 * four columns and served by UUKeyboardAppsAdapter. The adapter's tap handling is keyed by the
 * same drawable resources used here.
 */
package com.belrivo.book.keyboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

import com.panghaha.it.testchatdemo.common.AppBean;
import com.panghaha.it.testchatdemo.common.SimpleAppsGridView;
import com.galsanex.main.R;

import java.util.ArrayList;

public class UUKeyboardAppsGridView extends SimpleAppsGridView {

    public UUKeyboardAppsGridView(Context context) {
        super(context);
    }

    public UUKeyboardAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        GridView gvApps = (GridView) view.findViewById(R.id.gv_apps);

        // A transparent selector hides the highlight drawn behind a cell while it is pressed or
        // dragged.
        gvApps.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置拖动GridView的item时背景为透明
        gvApps.setNumColumns(4);
        ArrayList<AppBean> listdata = new ArrayList<AppBean>();
        listdata.add(new AppBean(R.drawable.icon_photo, "图片"));
        listdata.add(new AppBean(R.drawable.icon_camera, "拍照"));
        listdata.add(new AppBean(R.drawable.icon_file, "藏书楼"));
        gvApps.setAdapter(new UUKeyboardAppsAdapter(getContext(), listdata));
    }

}
