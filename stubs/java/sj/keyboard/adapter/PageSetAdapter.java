// A small replacement of the emoticon keyboard library's PageSetAdapter, written from the app's calls.
package sj.keyboard.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;

/** The emoticon page of the keyboard: a grid of emoji with a delete key at the end. */
public class PageSetAdapter {

    private static final String DEL_KEY = "\u232B";

    private final List<EmojiBean> emoticons;
    private final EmoticonClickListener listener;
    private final int actionType;

    public PageSetAdapter(List<EmojiBean> emoticons, EmoticonClickListener listener, int actionType) {
        this.emoticons = emoticons == null ? new ArrayList<EmojiBean>() : emoticons;
        this.listener = listener;
        this.actionType = actionType;
    }

    /**
     * Builds a single page: an eight-column grid with the delete key as its last cell. The
     * library's PageSetAdapter is a PagerAdapter over sets of pages, so this stub has no paging
     * between them.
     */
    @SuppressWarnings("unchecked")
    public View createView(Context context) {
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        grid.setPadding(pad, pad, pad, pad);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emoticons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emoticons.size() ? emoticons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(22);
                cell.setText(position < emoticons.size() ? emoticons.get(position).emoji : DEL_KEY);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) return;
                if (position < emoticons.size()) {
                    listener.onEmoticonClick(emoticons.get(position), actionType, false);
                } else {
                    listener.onEmoticonClick(null, actionType, true);
                }
            }
        });
        return grid;
    }
}
