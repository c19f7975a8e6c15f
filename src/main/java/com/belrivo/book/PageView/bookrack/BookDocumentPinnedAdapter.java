/*
 * ListView adapter that turns book documents into rows for a pinned-section list, where each row
 * is a PinnedItem of type data or section. setBookDocuments builds the rows, either flat or
 * grouped under headers for today, the last week, the last month and older, and numbers every row
 * with its list and section position. getView draws both kinds of row from one layout by switching
 * which half is visible, and section rows are the pinned ones. Clicks go through onItemClick,
 * which opens books already on the shelf and otherwise toggles the document's check flag.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.document.BookDocument;
import com.belrivo.framework.utils.FormatUtils;
import com.belrivo.framework.widget.PinnedSectionListView;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class BookDocumentPinnedAdapter extends ArrayAdapter<BookDocumentPinnedAdapter.PinnedItem> implements PinnedSectionListView.PinnedSectionListAdapter,
        BookDocumentAdapter {
    
    public BookDocumentPinnedAdapter(Context context, int layout, int viewId) {
        super(context, layout, viewId);
    }
    
    public void onItemClick(PinnedItem item) {
        // Section headers do nothing when clicked.
        if (item.type == PinnedItem.ITEM_TYPE_SECTION) {
            return;
        }
        
        BookDocument document = (BookDocument) item.data;
        // A document already on the shelf opens in the reader instead of being checked.
        if(document.getCollBookBean()!=null){
        	UiKitUtil.startUUBookReadActivity(getContext(), document.getCollBookBean(), 0);
            return;
        }
        
        // Other documents flip between 0 and 1, and the redraw updates the checkbox image.
        if (document.getChecked() == 0) {
            document.setChecked(1);
        } else {
            document.setChecked(0);
        }
        notifyDataSetChanged();
    }
    
    @Override
    public void setBookDocuments(List<BookDocument> documents, boolean isSection) {
    	List<PinnedItem> pinnedItemList = new ArrayList<PinnedItem>();
    	
    	try {
    		//如果是按时间排序，那么可以区分：一天，一周，一月，其他到达的分区
            List<PinnedItem> pinnedItemTodayList = new ArrayList<PinnedItem>();
            List<PinnedItem> pinnedItemWeekList = new ArrayList<PinnedItem>();
            List<PinnedItem> pinnedItemMonthList = new ArrayList<PinnedItem>();
            List<PinnedItem> pinnedItemOtherList = new ArrayList<PinnedItem>();
            List<PinnedItem> pinnedItemDataList = new ArrayList<PinnedItem>();
            int curSectionPos = 0;
            int curListPos = 0;
            
            // Flat mode: every document becomes a data row in section 0, with list positions 0, 1,
            // 2 and so on, in input order.
            if (!isSection) {
	            //直接平铺数据模式
	            for (BookDocument document : documents) {
	                PinnedItem pinnedItem = new  PinnedItem<BookDocument>(PinnedItem.ITEM_TYPE_DATA, document);
	                pinnedItem.sectionPosition = curSectionPos;
	                pinnedItem.listPosition = curListPos;
	                pinnedItemDataList.add(pinnedItem);
	                curListPos++;
	            }
	            addAll(pinnedItemDataList);
	            return;
            }
            
    		//当前设备的时间
            long seconds = FormatUtils.stringToDate(FormatUtils.getCurrentDateTime("yyyy-MM-dd"),"yyyy-MM-dd").getTime() / 1000;
            long secsDay = 24 * 60 * 60;
            long secsLastWeek = seconds - secsDay * 7;
            long secsLastMonth = seconds - secsDay * 30;
            for (BookDocument document : documents) {
                PinnedItem pinnedItem = new  PinnedItem<BookDocument>(PinnedItem.ITEM_TYPE_DATA, document);
                // Document dates are read as seconds and compared with the limits from newest
                // down, so each document lands in the first bucket it reaches. Example: with
                // midnight at S, a date of S minus 3 days is below S but at least S minus 604800,
                // so it goes to the week bucket; S minus 10 days falls through to the month
                // bucket, which reaches back 2592000 seconds.
                long date = Long.valueOf(document.getDate()).longValue();
                if (date >= seconds) {
                	//今天的时间
                	pinnedItemTodayList.add(pinnedItem);
                } else if (date >= secsLastWeek) {
                	//最近一周时间
                	pinnedItemWeekList.add(pinnedItem);
                } else if (date >= secsLastMonth) {
                	//最近一月时间
                	pinnedItemMonthList.add(pinnedItem);
                } else {
                	//更早时间
                	pinnedItemOtherList.add(pinnedItem);
                }
            }
            // Each non-empty bucket adds a header and then its items. List positions run on across
            // all buckets, and the section position goes up only for headers that are actually
            // added. Example: 2 items today, none this week and 3 this month give the today header
            // at 0, items at 1 and 2 in section 0, the month header at 3 and items at 4 to 6 in
            // section 1.
            if (pinnedItemTodayList.size() > 0) {
                PinnedItem pinnedItemSection = new  PinnedItem<String>(PinnedItem.ITEM_TYPE_SECTION, "一天以内");
                pinnedItemSection.sectionPosition = curSectionPos;
                pinnedItemSection.listPosition = curListPos;
                pinnedItemList.add(pinnedItemSection);
                curListPos++;
                
                for (PinnedItem item : pinnedItemTodayList) {
                    item.listPosition = curListPos;
                    curListPos++;
                    item.sectionPosition = curSectionPos;
                }
                pinnedItemList.addAll(pinnedItemTodayList);
                curSectionPos++;
            }
            
            if (pinnedItemWeekList.size() > 0) {
                PinnedItem pinnedItemSection = new  PinnedItem<String>(PinnedItem.ITEM_TYPE_SECTION, "一周以内");
                pinnedItemSection.sectionPosition = curSectionPos;
                pinnedItemSection.listPosition = curListPos;
                curListPos++;
                pinnedItemList.add(pinnedItemSection);
                
                for (PinnedItem item : pinnedItemWeekList) {
                    item.listPosition = curListPos;
                    curListPos++;
                    item.sectionPosition = curSectionPos;
                }
                pinnedItemList.addAll(pinnedItemWeekList);
                curSectionPos++;
            }
            if (pinnedItemMonthList.size() > 0) {
                PinnedItem pinnedItemSection = new  PinnedItem<String>(PinnedItem.ITEM_TYPE_SECTION, "一月以内");
                pinnedItemSection.sectionPosition = curSectionPos;
                pinnedItemSection.listPosition = curListPos;
                curListPos++;
                pinnedItemList.add(pinnedItemSection);
                
                for (PinnedItem item : pinnedItemMonthList) {
                    item.listPosition = curListPos;
                    curListPos++;
                    item.sectionPosition = curSectionPos;
                }
                pinnedItemList.addAll(pinnedItemMonthList);
                curSectionPos++;
            }
            if (pinnedItemOtherList.size() > 0) {
                PinnedItem pinnedItemSection = new  PinnedItem<String>(PinnedItem.ITEM_TYPE_SECTION, "一月以前");
                pinnedItemSection.sectionPosition = curSectionPos;
                pinnedItemSection.listPosition = curListPos;
                curListPos++;
                pinnedItemList.add(pinnedItemSection);
                
                for (PinnedItem item : pinnedItemOtherList) {
                    item.listPosition = curListPos;
                    curListPos++;
                    item.sectionPosition = curSectionPos;
                }
                pinnedItemList.addAll(pinnedItemOtherList);
                curSectionPos++;
            }
            if (pinnedItemDataList.size() > 0) {
                PinnedItem pinnedItemSection = new  PinnedItem<String>(PinnedItem.ITEM_TYPE_SECTION, "一天以内");
                pinnedItemSection.sectionPosition = curSectionPos;
                pinnedItemSection.listPosition = curListPos;
                pinnedItemList.add(pinnedItemSection);
                curListPos++;
                
                for (PinnedItem item : pinnedItemTodayList) {
                    item.listPosition = curListPos;
                    curListPos++;
                    item.sectionPosition = curSectionPos;
                }
                pinnedItemList.addAll(pinnedItemDataList);
            }
            // All rows are added in one call at the end, so an exception earlier in this block,
            // such as from a non-numeric date, is swallowed and no rows are added.
            addAll(pinnedItemList);
        } catch (Exception e) {
        }
        
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter reuses or inflates the row and writes the item's toString into item_name;
        // getDataView then replaces that text with the title.
        View view = super.getView(position, convertView, parent);
        LinearLayout sectionLayout = (LinearLayout) view.findViewById(R.id.item_section_layout);
        RelativeLayout dataLayout = (RelativeLayout) view.findViewById(R.id.item_data_layout);
        
        PinnedItem item = getItem(position);
        // One layout holds both a section part and a data part, and only the part matching the row
        // type is shown.
        if (item.type == PinnedItem.ITEM_TYPE_SECTION) {
            sectionLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            return getSectionView(view, item);
        } else {
            sectionLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            return getDataView(view, item);
        }
    }
    
    private View getDataView(View convertView, PinnedItem<BookDocument> item) {
        TextView itemName = (TextView) convertView.findViewById(R.id.item_name);
        ImageView itemIcon = (ImageView) convertView.findViewById(R.id.item_icon);
        TextView itemButton = (TextView) convertView.findViewById(R.id.item_selected);
        ImageView itemCheckbox = (ImageView) convertView.findViewById(R.id.item_checkbox);
        
        TextView itemSize = (TextView) convertView.findViewById(R.id.item_size);
        TextView itemType = (TextView) convertView.findViewById(R.id.item_type);
        TextView itemDate = (TextView) convertView.findViewById(R.id.item_date);
        
        BookDocument document = item.data;
        
        // The raw date and size strings are set first so they stay visible if the parsing below
        // fails.
        itemName.setText(document.title);
        itemDate.setText(document.date);
        itemType.setText(document.getFileType());
        itemSize.setText(document.dataSize);
        
        // If dataSize or date is not a number, the rest of this block is skipped, so the checkbox
        // and label keep whatever state the reused view last had.
        try{
        	// dataSize is read as a byte count and shown in whole units by integer division:
        	// 3500000 gives 3417 and then 3Mb, 5000 gives 4Kb, and 1024 is not above the limit, so
        	// it shows 1024B.
        	Integer f=Integer.valueOf(document.dataSize);
        	if(f>(1024*1024)){
        		itemSize.setText(((f/1024)/1024)+"Mb");
        	}else if(f>1024){
        		itemSize.setText((f/1024)+"Kb");
        	}else{
        		itemSize.setText(f+"B");
        	}
        	
        	// date holds seconds, which are converted to milliseconds for formatting.
        	itemDate.setText(FormatUtils.longToString(Long.valueOf(document.date)*1000, "yyyy-MM-dd"));
        	
            if (document.getChecked() == 0) {
                itemCheckbox.setImageResource(R.drawable.button_check_default);
            } else {
                itemCheckbox.setImageResource(R.drawable.button_check_selected);
            }
            
            // Books already on the shelf show a disabled grey label in place of the checkbox.
            if(document.getCollBookBean()!=null){
            	itemButton.setVisibility(View.VISIBLE);
            	itemCheckbox.setVisibility(View.GONE);
            	
            	itemButton.setTextColor(getContext().getResources().getColor(R.color.read_theme_gray));
            	itemButton.setEnabled(false);
            	itemButton.setText(getContext().getResources().getString(R.string.book_read_join_yes));
            }else{
            	itemButton.setVisibility(View.GONE);
            	itemCheckbox.setVisibility(View.VISIBLE);
            }
            
        }catch(Exception e) {
        }
        
        return convertView;
    }
    
    private View getSectionView(View convertView, PinnedItem<String> item) {
        TextView section = (TextView) convertView.findViewById(R.id.item_section);
        section.setText(item.data);
        return convertView;
    }
    
    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type: 0 for data and 1 for section, matching the count
        // of 2 below.
        return getItem(position).type;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only section headers, type 1, stick to the top while scrolling.
        return viewType == 1;
    }
    
    /**
     * One list row: data is a BookDocument for data rows or the header text for section rows.
     * sectionPosition is the index of the row's section among the added headers, and listPosition
     * is its index in the whole list.
     */
    static class PinnedItem<T> {
        public final T data;
        public final int type;
        public int sectionPosition;
        public int listPosition;
        
        public static final int ITEM_TYPE_DATA = 0;
        public static final int ITEM_TYPE_SECTION = 1;
        
        public PinnedItem(int type,  T dataText) {
            this.type = type;
            this.data = dataText;
        }
    }
}
