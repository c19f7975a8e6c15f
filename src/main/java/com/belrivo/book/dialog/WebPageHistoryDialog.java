/*
 * Shows one book's browsing history as a full-width dialog along the bottom edge, with rows
 * grouped under date headers, multi-select checkboxes, a select-all toggle and a delete action.
 * onCreate sets up the window, then initData loads the history from HistoryPageRepository into
 * mPages and hands it to the adapter, which flattens it into header items and data items. The
 * adapter's data items point at the same bean objects as mPages, so a checkbox flipped in a row
 * changes the flags that getCheckedRows and isAllChecked read. After each change, updateTopBarUI
 * recomputes the count title, the delete button's enabled state and the select-all icon from those
 * flags.
 */
package com.belrivo.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivo.book.greendaot.bean.HistoryPageBean;
import com.belrivo.book.greendaot.local.HistoryPageRepository;
import com.belrivo.framework.utils.FormatUtils;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.widget.PinnedSectionListView;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WebPageHistoryDialog extends Dialog {

    private Context context;
    private String mBookId;//书籍id
    private OnHistoryItemClickListener onItemClickListener;

    /**
     * Holds the same bean objects that the adapter's data rows point to, so checked flags set
     * through either side are seen by both; it stays null until initData loads it.
     */
    private List<HistoryPageBean> mPages;//历史记录集合
    private WebPageHistoryPinnedAdapter webPageHistoryPinnedAdapter;

    /**
     * Nothing is loaded here; the history is read in onCreate through initData, so the book id and
     * the listener must be set before the dialog is shown.
     */
    public WebPageHistoryDialog(Context context, String bookId, OnHistoryItemClickListener onItemClickListener) {
        super(context, R.style.DefaultDialog_Fullscreen);

        this.mBookId = bookId;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_webpage_history);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initLayoutParams();
        initData();
    }

    /**
     * Full width, content height and bottom gravity make the dialog sit as a sheet along the
     * bottom of the screen.
     */
    private void initLayoutParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Wires up the top bar, loads the history and fills the list; all of the click handlers reuse
     * the three top bar views found here.
     */
    public void initData() {

        ListView listView = (ListView) findViewById(R.id.section_list_view);
        final ImageView iv_check_icon = (ImageView) findViewById(R.id.iv_check_icon);
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        final TextView tv_delete = (TextView) findViewById(R.id.tv_delete);

        //删除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRows returns null only before mPages is loaded; an empty list just
                // skips the loop.
                List<HistoryPageBean> bookrecords = getCheckedRows();
                if (bookrecords == null) {
                    return;
                }
                // The loop runs over a separate list, so removing from mPages inside it does not
                // disturb the iteration; each row is deleted from storage and from the in-memory
                // list.
                for (HistoryPageBean record : bookrecords) {
                    HistoryPageRepository.getInstance().deleteHistory(record);
                    mPages.remove(record);
                }
                // Rebuilding regroups the remaining rows, so a date header drops out once all of
                // its rows are deleted.
                webPageHistoryPinnedAdapter.setHistoryBeansDay(mPages, true);
                updateTopBarUI(tv_title, tv_delete, iv_check_icon);
            }
        });
        //全选
        iv_check_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works as a toggle: when every row is checked, all are cleared, otherwise all are
                // set; with no rows, nothing changes.
                if (isAllChecked()) {
                    setCheckedAll(0);
                } else {
                    setCheckedAll(1);
                }
                // The flags are changed on the beans directly, so the adapter only needs a redraw,
                // not a rebuild.
                webPageHistoryPinnedAdapter.notifyDataSetChanged();
                updateTopBarUI(tv_title, tv_delete, iv_check_icon);
            }
        });

        // This runs before mPages is loaded, so it shows the idle state: title hidden, delete
        // disabled, select-all unchecked.
        updateTopBarUI(tv_title, tv_delete, iv_check_icon);
        mPages = HistoryPageRepository.getInstance().getHistoryList(mBookId);
        webPageHistoryPinnedAdapter = new WebPageHistoryPinnedAdapter(context, R.layout.item_webpage_history, R.id.item_name, new OnChildClickListener() {
            @Override
            public void onClick(final WebPageHistoryPinnedAdapter.PinnedItem<HistoryPageBean> item, int id) {
                // The adapter has already flipped the row's flag; only the top bar count and icons
                // need refreshing here.
                if (id == R.id.item_checkbox) {
                    updateTopBarUI(tv_title, tv_delete, iv_check_icon);
                } else if (id == R.id.item_forward) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(item.data);
                    }
                    // The dialog closes after a forward click whether or not a listener is set.
                    dismiss();
                }
            }
        });
        listView.setAdapter(webPageHistoryPinnedAdapter);

        webPageHistoryPinnedAdapter.setHistoryBeansDay(mPages, true);
    }

    /**
     * 是否全部选中
     */
    private boolean isAllChecked() {
        // An empty or missing list counts as not all checked, so the select-all icon stays
        // unchecked and a select-all click tries to set the rows rather than clear them.
        if (mPages == null || mPages.size() <= 0) {
            return false;
        }
        for (HistoryPageBean bean : mPages) {
            if (bean.getChecked() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 选中的行
     */
    private List<HistoryPageBean> getCheckedRows() {
        if (mPages == null) {
            return null;
        }
        List<HistoryPageBean> checkedData = new ArrayList<HistoryPageBean>();
        for (HistoryPageBean bean : mPages) {
            // Only the value 1 counts as checked here, while isAllChecked treats any non-zero
            // value as checked.
            if (bean.getChecked() == 1) {
                checkedData.add(bean);
            }
        }
        return checkedData;
    }

    /**
     * 全选
     */
    private boolean setCheckedAll(int checked) {
        // Returns false and changes nothing when there are no rows; the only caller ignores the
        // result.
        if (mPages == null || mPages.size() <= 0) {
            return false;
        }
        for (HistoryPageBean bean : mPages) {
            bean.setChecked(checked);
        }
        return true;
    }

    /**
     * 更新UI
     */
    private void updateTopBarUI(TextView tv_title, TextView tv_delete, ImageView iv_check_icon) {

        // Example: with 3 of 5 rows checked, the title shows the count 3, delete is enabled and
        // the select-all icon is unselected; with 5 of 5 checked, the icon switches to selected.
        List<HistoryPageBean> checkedData = getCheckedRows();
        if (checkedData != null && checkedData.size() > 0) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("已选择" + checkedData.size() + "项");
            tv_delete.setEnabled(true);
        } else {
            tv_title.setVisibility(View.GONE);
            tv_delete.setEnabled(false);
        }
        if (isAllChecked()) {
            iv_check_icon.setImageResource(R.mipmap.guide_check_selected);
        } else {
            iv_check_icon.setImageResource(R.mipmap.guide_check_unselect);
        }
    }

    public interface OnHistoryItemClickListener {
        void onClick(HistoryPageBean historyPageBean);
    }

    /**
     * Turns the history beans into one list that mixes date header items with data items, both
     * drawn from the item_webpage_history layout; row clicks are reported back through
     * childClickListener.
     */
    public static class WebPageHistoryPinnedAdapter extends ArrayAdapter<WebPageHistoryPinnedAdapter.PinnedItem>
            implements PinnedSectionListView.PinnedSectionListAdapter {

        private OnChildClickListener childClickListener;

        public WebPageHistoryPinnedAdapter(Context context, int resource, int textViewResourceId, OnChildClickListener childClickListener) {
            super(context, resource, textViewResourceId);
            this.childClickListener = childClickListener;
        }

        /**
         * 按日期分组生成列表项
         */
        public void setHistoryBeansDay(List<HistoryPageBean> historyPageBeans, boolean update) {

            // The input must be ordered so that rows from the same day sit next to each other,
            // because a header is added whenever the formatted date differs from the previous one.
            // Example: days A, A, B give header A (list 0, section 0), two rows (list 1 and 2),
            // header B (list 3, section 1) and one row (list 4).
            this.clear();
            List<PinnedItem> itemList = new ArrayList<>();
            int sectionPosition = 0;
            int listPosition = 0;
            PinnedItem section = null;
            try {
                for (HistoryPageBean bookRecord : historyPageBeans) {
                    // Times are stored in seconds and scaled to milliseconds for formatting; the
                    // day string serves as both the group key and the header text.
                    String sectionString = StringUtils.dateConvert(bookRecord.getTime() * 1000, "yyyy年MM月dd日");
                    if (section == null || !((String) section.data).equals(sectionString)) {
                        section = new PinnedItem(PinnedItem.ITEM_TYPE_SECTION, sectionString);
                        section.sectionPosition = sectionPosition;
                        sectionPosition++;
                        section.listPosition = listPosition;
                        listPosition++;
                        itemList.add(section);
                    }

                    PinnedItem item = new PinnedItem(PinnedItem.ITEM_TYPE_DATA, bookRecord);
                    item.sectionPosition = section.sectionPosition;
                    item.listPosition = listPosition;
                    listPosition++;
                    itemList.add(item);
                }
                // Items are added in one call, and only after the whole list is built; if anything
                // throws, the adapter stays cleared and the list shows empty.
                this.addAll(itemList);
            } catch (Exception e) {
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ArrayAdapter inflates or reuses the row and fills item_name with the item's
            // toString; both row kinds share this layout, and the visibility toggles below choose
            // which half is shown.
            View view = super.getView(position, convertView, parent);

            LinearLayout item_section_layout = (LinearLayout) view.findViewById(R.id.item_section_layout);
            RelativeLayout item_data_layout = (RelativeLayout) view.findViewById(R.id.item_data_layout);
            PinnedItem item = getItem(position);
            if (item.type == PinnedItem.ITEM_TYPE_SECTION) {
                item_section_layout.setVisibility(View.VISIBLE);
                item_data_layout.setVisibility(View.GONE);
                return getSectionView(view, item);   //分组
            }
            item_section_layout.setVisibility(View.GONE);
            item_data_layout.setVisibility(View.VISIBLE);
            return getDataView(view, item);
        }

        private View getDataView(View view, final PinnedItem<HistoryPageBean> item) {

            TextView item_name = (TextView) view.findViewById(R.id.item_name);
            ImageView item_forward = (ImageView) view.findViewById(R.id.item_forward);
            TextView item_time = (TextView) view.findViewById(R.id.item_time);
            ImageView item_checkbox = (ImageView) view.findViewById(R.id.item_checkbox);

            final HistoryPageBean data = item.data;
            item_name.setText(data.getTitle());

            // Rows show only the time of day, because the header above carries the date.
            item_time.setText(FormatUtils.longToString(data.getTime() * 1000, "HH:mm"));
            if (data.getChecked() == 0) {
                item_checkbox.setImageResource(R.drawable.button_check_default);
            } else {
                item_checkbox.setImageResource(R.drawable.button_check_selected);
            }
            item_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.type == PinnedItem.ITEM_TYPE_SECTION) {
                        return;
                    }
                    HistoryPageBean record = item.data;
                    // Flips the flag on the shared bean, then redraws and lets the dialog refresh
                    // its top bar.
                    if (record.getChecked() == 0) {
                        record.setChecked(1);
                    } else {
                        record.setChecked(0);
                    }
                    notifyDataSetChanged();
                    if (childClickListener != null) {
                        childClickListener.onClick(item, R.id.item_checkbox);
                    }
                }
            });
            item_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Forward clicks are only passed on; the dialog decides what to do with them
                    // and closes itself.
                    if (childClickListener != null) {
                        childClickListener.onClick(item, R.id.item_forward);
                    }
                }
            });
            return view;
        }

        private View getSectionView(View view, PinnedItem<String> item) {

            TextView item_section = (TextView) view.findViewById(R.id.item_section);
            item_section.setText(item.data);
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for data rows and 1 for headers, the two values that getViewTypeCount
            // allows, so ListView only recycles a row into a row of the same kind.
            PinnedItem item = getItem(position);
            return item.type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            return position == PinnedItem.ITEM_TYPE_SECTION;
        }

        /**
         * data holds the day string for headers and the HistoryPageBean for data rows;
         * listPosition is the index in the flat list, and sectionPosition is the index of the day
         * group the item belongs to.
         */
        static class PinnedItem<T> {

            public static final int ITEM_TYPE_SECTION = 1;
            public static final int ITEM_TYPE_DATA = 0;

            public int listPosition;
            public int sectionPosition;
            public final int type;
            public final T data;

            public PinnedItem(int type, T data) {
                this.type = type;
                this.data = data;
            }
        }
    }

    public interface OnChildClickListener {

        /**
         * id is the id of the view that was clicked, either R.id.item_checkbox or
         * R.id.item_forward.
         */
        void onClick(WebPageHistoryPinnedAdapter.PinnedItem<HistoryPageBean> item, int id);
    }

}
