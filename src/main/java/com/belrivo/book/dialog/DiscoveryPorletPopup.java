/*
 * Controls a tab-management panel that lives inside a LinearLayout owned by the host; show and
 * dismiss only toggle that layout's visibility. Two flow lists split the tabs: "my" tabs, backed
 * directly by the caller's list, and recommended tabs, fetched from the presenter. Tapping an item
 * moves it between the lists. Its status is set to 1 or 0 and saved through DiscoveryRepository,
 * the recommended list is fetched again, and an event with the current list is posted.
 * mAddedTagsMap, keyed by tab id, prevents the same tab from being added twice.
 */
package com.belrivo.book.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.discovery.DiscoveryPorletTagAdapter;
import com.belrivo.book.event.IBusDiscoveryPorletEvent;
import com.belrivo.book.greendaot.local.DiscoveryRepository;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.mvp.present.DiscoveryPresent;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.view.FlowLayoutManager;
import com.galsanex.main.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryPorletPopup {
    private LinearLayout mRootLayout;
    private Context context;
    private Map<Long, TabFragment> mAddedTagsMap = new LinkedHashMap<>();
    /**
     * The caller's own list is changed in place, so the caller sees every add and remove.
     */
    List<TabFragment> mPorlets;
    DiscoveryPorletTagAdapter myPorletAdapter;
    DiscoveryPorletTagAdapter recommendPorletAdapter;
    RecyclerView my_recyclerView;
    RecyclerView recommend_recyclerView;
    LinearLayout layout_porlet_manager_outside;

    public DiscoveryPorletPopup(Context context, LinearLayout layout, DiscoveryPresent present, List<TabFragment> porlets) {
        this.context = context;
        this.mRootLayout = layout;
        this.mPorlets = porlets;
        // Views are looked up before initTags and initData because initData wires them.
        my_recyclerView = mRootLayout.findViewById(R.id.my_recyclerView);
        recommend_recyclerView = mRootLayout.findViewById(R.id.recommend_recyclerView);
        layout_porlet_manager_outside = mRootLayout.findViewById(R.id.layout_porlet_manager_outside);
        initTags();
        initData(present);
    }

    public void show() {
        mRootLayout.setVisibility(View.VISIBLE);
    }

    private void initData(DiscoveryPresent present) {
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consume clicks so they don't reach the views underneath
            }
        });

        my_recyclerView.setLayoutManager(new FlowLayoutManager());
        FlowLayoutManager.SpacesItemDecoration decoration = new FlowLayoutManager.SpacesItemDecoration(0, 0, 0);
        my_recyclerView.addItemDecoration(decoration);
        myPorletAdapter = new DiscoveryPorletTagAdapter(R.layout.item_bookrack_selected_tag);
        myPorletAdapter.setNewData(mPorlets);
        my_recyclerView.setAdapter(myPorletAdapter);
        my_recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tab by id from the map and by equality from the list. It then marks
                // the tab status 0, saves it, and reloads the recommended list from the presenter.
                // recommendPorletAdapter is assigned later in this method, before any tap can
                // arrive.
                TabFragment tag = myPorletAdapter.getData().get(position);
                mAddedTagsMap.remove(tag.getId());
                mPorlets.remove(tag);
                tag.setStatus(0);
                DiscoveryRepository.getInstance().updateTabFragment(tag);
                myPorletAdapter.notifyDataSetChanged();
                recommendPorletAdapter.setNewData(present.getRecommendPorlets());
                recommendPorletAdapter.notifyDataSetChanged();

                // Event id 0 carries the updated list to subscribers.
                IBusDiscoveryPorletEvent event = new IBusDiscoveryPorletEvent(0);
                event.setPorlets(mPorlets);
                BusProvider.getEventBus3().post(event);
            }
        });


        recommend_recyclerView.setLayoutManager(new FlowLayoutManager());
        FlowLayoutManager.SpacesItemDecoration decoration1 = new FlowLayoutManager.SpacesItemDecoration(0, 0, 0);
        recommend_recyclerView.addItemDecoration(decoration1);
        recommendPorletAdapter = new DiscoveryPorletTagAdapter(R.layout.item_bookrack_unselect_tag);
        recommendPorletAdapter.setNewData(present.getRecommendPorlets());
        recommend_recyclerView.setAdapter(recommendPorletAdapter);
        recommend_recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabFragment tag = recommendPorletAdapter.getData().get(position);
                // A tab already in "my" list is ignored. Otherwise it is appended, marked status
                // 1, saved, and the recommended list is fetched again.
                if (mAddedTagsMap.get(tag.getId()) != null) {
                    return;
                }
                mAddedTagsMap.put(tag.getId(), tag);
                mPorlets.add(tag);
                tag.setStatus(1);
                DiscoveryRepository.getInstance().updateTabFragment(tag);
                myPorletAdapter.notifyDataSetChanged();
                recommendPorletAdapter.setNewData(present.getRecommendPorlets());
                recommendPorletAdapter.notifyDataSetChanged();

                IBusDiscoveryPorletEvent event = new IBusDiscoveryPorletEvent(0);
                event.setPorlets(mPorlets);
                BusProvider.getEventBus3().post(event);
            }
        });


        // Tapping the outside area hides the panel; the root listener above absorbs taps
        // elsewhere.
        layout_porlet_manager_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Seeds the id map from the incoming list so that later duplicate checks match what is already
     * shown.
     */
    private void initTags() {
        mAddedTagsMap.clear();
        if (mPorlets != null && mPorlets.size() > 0) {
            for (TabFragment tabFragment : mPorlets) {
                mAddedTagsMap.put(tabFragment.getId(), tabFragment);
            }
        }
    }

    /**
     * Only hides the layout; adapters and listeners stay in place for the next show.
     */
    public void dismiss() {
        mRootLayout.setVisibility(View.GONE);
    }

}
