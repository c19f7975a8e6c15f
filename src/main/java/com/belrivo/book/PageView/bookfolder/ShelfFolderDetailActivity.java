/*
 * Shows one book folder: a header with cover, name, book count, tags and owner, then a Books page
 * and a Comments page. initData shows the folder from the "folder" extra at once if it has a name.
 * Otherwise it asks the presenter to look the folder up, by folder and user id, or by the
 * "dircode" string extra. showShelfFolderList and showErrorMsg handle that lookup and close the
 * screen on an empty result or an error. showFolder builds both fragments and the pager, and an
 * app bar listener forwards scroll offsets to each fragment once its view exists.
 */
package com.belrivo.book.PageView.bookfolder;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivo.book.Adapter.TabBarIndicatorFragmentAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.mvp.present.ShelfFolderDetailPresent;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 收藏夹（书单）详情：头部信息，下面是“书籍”和“评论”两页；评论页的输入键盘在本页布局里
 */

public class ShelfFolderDetailActivity extends BaseActivity<ShelfFolderDetailPresent> {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.iv_folder_cover)
    ImageView iv_folder_cover;
    @BindView(R.id.tv_folder_name)
    TextView tv_folder_name;
    @BindView(R.id.tv_folder_tags)
    TextView tv_folder_tags;
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ShelfFolder mFolder;
    private ShelfFolderBookFragment mBookFragment;
    private ShelfFolderCommentsFragment mCommentsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shelf_folder_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A folder with a name is taken as complete. A folder without one supplies only ids, and
        // with no folder extra at all the dircode is used.
        ShelfFolder folder = getIntent().getParcelableExtra("folder");
        // 从分享口令进入时只有 dircode，或只有用户 id 和收藏夹 id，先向服务器查询收藏夹
        if (folder != null && folder.getDirname() != null) {
            showFolder(folder);
        } else if (folder != null) {
            getP().getShelfFolderList(null, folder.getUserdirid(), folder.getUserId(), null);
        } else {
            getP().getShelfFolderList(getIntent().getStringExtra("dircode"), null, null, null);
        }
    }

    public void showShelfFolderList(List<ShelfFolder> folders) {
        // A null or empty result closes the screen after a toast. Otherwise only the first folder
        // is shown.
        if (folders == null || folders.isEmpty()) {
            showToast("收藏夹不存在");
            finish();
            return;
        }
        showFolder(folders.get(0));
    }

    public void showErrorMsg(NetError error) {
        showToast(R.string.data_error);
        finish();
    }

    private void showFolder(ShelfFolder folder) {
        mFolder = folder;
        mToolBarTitle.setText(folder.getDirname());
        tv_folder_name.setText(folder.getDirname());
        tv_nickname.setText(folder.getNick());
        // Example: 12 books with tags "a" and "b" gives "12本  a b". With null tags it gives just
        // "12本".
        tv_folder_tags.setText(folder.getBookNum() + "本" + (folder.getTags() == null ? "" : "  " + TextUtils.join(" ", folder.getTags())));
        Glide.with(this).load(folder.getPic1()).apply(GlideRequestOptionsUtil.optionsBook).into(iv_folder_cover);
        Glide.with(this).load(folder.getHeadImg()).apply(GlideRequestOptionsUtil.optionsUser).into(iv_user_icon);

        // The fragments are built from the resolved folder, so they see the same data as the
        // header.
        mBookFragment = ShelfFolderBookFragment.newInstance(folder);
        mCommentsFragment = ShelfFolderCommentsFragment.newInstance(folder);
        List<TabFragment> tabs = new ArrayList<>();
        TabFragment tab = new TabFragment();
        tab.setName("书籍");
        tab.setFragment(mBookFragment);
        tabs.add(tab);
        tab = new TabFragment();
        tab.setName("评论");
        tab.setFragment(mCommentsFragment);
        tabs.add(tab);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(new TabBarIndicatorFragmentAdapter(getSupportFragmentManager(), tabs) {
            // The tab items here use the user-space tab layout instead of the adapter's own.
            public int getItemLayoutId() {
                return R.layout.view_tab_user_space;
            }
        });
        // 头部收起时两页都关掉下拉刷新，以免和折叠抢手势
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // getRootView() is null until a fragment has created its view. Skipping it avoids
                // calling into a page that is not ready yet.
                if (mBookFragment.getRootView() != null) {
                    mBookFragment.appBarOnOffChanged(verticalOffset);
                }
                if (mCommentsFragment.getRootView() != null) {
                    mCommentsFragment.appBarOnOffChanged(verticalOffset);
                }
            }
        });
    }

    @OnClick({R.id.back_icon, R.id.iv_user_icon, R.id.tv_nickname})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.iv_user_icon:
            case R.id.tv_nickname:
                // mFolder stays null until a folder is shown, so taps on the owner during a lookup
                // do nothing.
                if (mFolder != null) {
                    UiKitUtil.startUserSpaceDetailActivity(context, mFolder.getUserId());
                }
                break;
        }
    }

    @Override
    public ShelfFolderDetailPresent newP() {
        return new ShelfFolderDetailPresent();
    }

    @Override
    public String getPageName() {
        return PageName.FOLDER_DETAIL.getValue();
    }
}
