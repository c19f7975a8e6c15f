/*
 * Lets the user check categories in a three-level tree, shown as three lists, and then uploads the
 * tree. initData wires the three adapters and asks the presenter for the user's categories.
 * showCategorys fills level 1 and preselects its first entry. Picking an item loads its children
 * into the next level and redraws the levels above. The toolbar action unchecks everything, and
 * the finish button uploads mCategorys, closing the screen only after success.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivo.book.Adapter.UserAdapter.UserCustomizeBookType1Adapter;
import com.belrivo.book.Adapter.UserAdapter.UserCustomizeBookType2Adapter;
import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.mvp.present.UserCustomizeBookPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * 用户自定义书籍
 */

public class UserCustomizeBookActivity extends ToolbarActivity<UserCustomizeBookPresent> {

    @BindView(R.id.rv_type1)
    RecyclerView rv_type1;
    @BindView(R.id.rv_type2)
    RecyclerView rv_type2;
    @BindView(R.id.rv_type3)
    RecyclerView rv_type3;
    @BindView(R.id.layout_type3)
    LinearLayout layout_type3;
    @BindView(R.id.tv_finish_btn)
    TextView tv_finish_btn;

    /**
     * Levels 2 and 3 share one adapter class and differ only in the constructor flag.
     */
    UserCustomizeBookType1Adapter mAdatper1;
    UserCustomizeBookType2Adapter mAdatper2, mAdatper3;

    /**
     * Root list of the tree; the lower levels are fed sublists of it, and the finish button
     * uploads it whole.
     */
    List<Category> mCategorys;

    public void showErrorMsg(NetError error) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getIntent();


        mAdatper1 = new UserCustomizeBookType1Adapter();

        // Its checkbox does what a row click does but passes true to onClickItem; it reads
        // mAdatper3, which is assigned just below, before any callback can run.
        mAdatper2 = new UserCustomizeBookType2Adapter(true) {
            @Override
            public void onCheckBox(View view, Category category) {
                mAdatper2.onClickItem(category, true);

                mAdatper3.setNewData(category.getCategories());
                mAdatper3.notifyDataSetChanged();

                mAdatper1.notifyDataSetChanged();
                // Level 3 is shown for any non-null child list, even an empty one.
                if (category.getCategories() == null) {
                    layout_type3.setVisibility(View.GONE);
                } else {
                    layout_type3.setVisibility(View.VISIBLE);
                }
            }
        };
        // In level 3 the checkbox and a row click both call onClickItem with true; only a row
        // click also redraws the levels above.
        mAdatper3 = new UserCustomizeBookType2Adapter(false) {
            @Override
            public void onCheckBox(View view, Category category) {
                mAdatper3.onClickItem(category, true);
            }
        };

        // showCategorys may fill level 3 without touching this visibility.
        layout_type3.setVisibility(View.GONE);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two views.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_type1.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_type2.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_type3.setLayoutManager(linearLayoutManager3);

        rv_type1.setAdapter(mAdatper1);
        rv_type2.setAdapter(mAdatper2);
        rv_type3.setAdapter(mAdatper3);

        // Choosing a top-level item loads its children into level 2. Level 3 is hidden until a
        // level-2 choice.
        mAdatper1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = (Category) adapter.getItem(position);

                mAdatper1.onClickItem(category);

                // Replacing level 2 leaves level 3 holding the previous children, which is why it
                // is hidden here.
                mAdatper2.setNewData(category.getCategories());
                mAdatper2.notifyDataSetChanged();
                layout_type3.setVisibility(View.GONE);
            }
        });
        mAdatper2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = (Category) adapter.getItem(position);

                mAdatper2.onClickItem(category, false);

                mAdatper3.setNewData(category.getCategories());
                mAdatper3.notifyDataSetChanged();

                mAdatper1.notifyDataSetChanged();
                if (category.getCategories() == null) {
                    layout_type3.setVisibility(View.GONE);
                } else {
                    layout_type3.setVisibility(View.VISIBLE);
                }
            }
        });

        mAdatper3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = (Category) adapter.getItem(position);

                mAdatper3.onClickItem(category, true);
                mAdatper2.notifyDataSetChanged();
                mAdatper1.notifyDataSetChanged();
            }
        });

        // Categories are requested for the logged-in user's id.
        getP().getCategorys(LoginUtil.getInstance().getUserLongId());

    }

    /**
     * 刷新 data
     */

    public void showCategorys(List<Category> data) {
        // Expects a non-null list. Level 2 gets the first root's children, and level 3 gets the
        // children of its first child when one exists. With roots [A, B] and A holding [A1, A2],
        // level 2 shows A1 and A2, and level 3 shows A1's children.
        mCategorys = data;
        mAdatper1.setNewData(data);
        if (data.size() > 0) {
            mAdatper1.onClickItem(data.get(0));
            if (data.get(0).getCategories() != null && data.get(0).getCategories().size() > 0) {
                mAdatper3.setNewData(data.get(0).getCategories().get(0).getCategories());
            }
            mAdatper2.setNewData(data.get(0).getCategories());
        }
        mAdatper1.notifyDataSetChanged();
        mAdatper2.notifyDataSetChanged();
        mAdatper3.notifyDataSetChanged();
    }

    private void clearCategoryChecked() {
        // Calls setUnChecked on each top-level item and redraws all three levels; before
        // categories load, it does nothing.
        if (mCategorys != null) {
            for (Category item : mCategorys) {
                item.setUnChecked();
            }
            mAdatper1.notifyDataSetChanged();
            mAdatper2.notifyDataSetChanged();
            mAdatper3.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Reuses menu_main's settings item as the clear action by giving it a new title.
        menu.findItem(R.id.action_settings).setTitle("清空");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Consumes the clear action; other items go to the base class.
        if (id == R.id.action_settings) {
            clearCategoryChecked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_finish_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_finish_btn) {
            // Uploads the whole tree; the screen finishes only on success and stays open with a
            // toast on error.
            getP().uploadUserCustomizeCategorys(mCategorys, new UserCustomizeBookPresent.UploadUserCustomizeCategoryCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }
                @Override
                public void onError(NetError error) {
                    ToastUtils.show(context, "网络错误稍后重试！");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_customize_book;
    }

    @Override
    public UserCustomizeBookPresent newP() {
        return new UserCustomizeBookPresent();
    }



    @Override
    public String getPageName() {
        return PageName.USER_CUSTOMIZE_BOOK.getValue();
    }
}
