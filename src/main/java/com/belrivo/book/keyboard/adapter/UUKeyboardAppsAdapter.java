/*
 * Binds a list of AppBean entries to grid cells that show an icon and a name, and turns a tap into
 * an action chosen by the entry's icon resource. The photo and camera entries call
 * PhotoSelectorUtils with request code 10012, and the file entry opens the book-rack selector.
 * Each of these casts the context to Activity, so the adapter must be built with an Activity
 * context.
 */
package com.belrivo.book.keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivo.book.PageView.bookrack.BookRackSelectorActivity;
import com.belrivo.book.base.UiKitUtil;
import com.panghaha.it.testchatdemo.common.AppBean;
import com.panghaha.it.testchatdemo.common.PhotoSelectorUtils;
import com.galsanex.main.R;

import java.util.ArrayList;

public class UUKeyboardAppsAdapter extends BaseAdapter {
    private ArrayList<AppBean> mDdata = new ArrayList<AppBean>();
    private LayoutInflater inflater;

    private Context mContext;

    /**
     * The given list is kept as is rather than copied, so later changes to it are reflected here;
     * null leaves an empty list and a count of zero.
     */
    public UUKeyboardAppsAdapter(Context context, ArrayList<AppBean> list) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        if (list != null) {
            mDdata = list;
        }

    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {//view的复用在这里需要注意
        ViewHolder holder = null;

        // A new cell is inflated only when no recycled view is offered; the ViewHolder kept in the
        // tag avoids repeated findViewById calls on reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_app_userdef, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppBean appBean = mDdata.get(position);
        if (appBean != null) {
            holder.iv_icon.setBackgroundResource(appBean.getIcon());
            holder.tv_name.setText(appBean.getFuncName());
            // The listener is set on every bind, so a recycled cell runs the action of its current
            // entry rather than the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An icon that matches none of the three resources does nothing on tap.
                    if (appBean.getIcon() == R.drawable.icon_photo) {
                        PhotoSelectorUtils.choosePhoto((Activity) mContext, 10012, 1);
                    } else if (appBean.getIcon() == R.drawable.icon_camera) {
                        PhotoSelectorUtils.startCamera((Activity) mContext, 10012);
                    } else if (appBean.getIcon() == R.drawable.icon_file) {
                        UiKitUtil.startBookRackSelectorActivity((Activity) mContext, BookRackSelectorActivity.REQUEST_CODE_BOOK_SELECT);
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}
