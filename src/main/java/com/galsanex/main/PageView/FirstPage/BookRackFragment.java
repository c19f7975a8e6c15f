/*
 * Shows the user's bookshelf in a three-column grid and lets the user open, delete and reorder
 * books. Data comes from BookRackPresenter, which calls back into loadBookShelf and
 * onSuccessRegister. Before loading, initData makes sure a stored user exists and otherwise
 * registers the device first. The list bookData is shared with MyAdapter and always ends with a
 * placeholder ShelfBook flagged lastBook, which is why the handlers compare positions with
 * size()-1 and size()-2. Moves and deletes are reported to the presenter as BookAct records.
 * onCreateView must bind the views and create the presenter before initView wires up the listeners
 * that use both.
 */
package com.galsanex.main.PageView.FirstPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.PageView.BookView.ReadActivity;
import com.galsanex.main.PageView.SearchActivity;
import com.galsanex.main.PageView.UserRegisterViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.MyAdapter;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.ThirdView.BookRecyclerView.SwipeRecyclerView;
import com.galsanex.main.ThirdView.Permission.PermissionUtils;
import com.galsanex.main.mvp.DWeatherActivity;
import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.Recommend;
import com.galsanex.main.mvp.bean.ShelfBook;
import com.galsanex.main.mvp.bean.SubEvent;
import com.galsanex.main.mvp.presenter.BookRackPresenter;
import com.galsanex.main.mvp.presenter.Impl.BookRackPresenterImpl;
import com.galsanex.main.mvp.view.BookRackView;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.util.DeviceUtils;
import com.galsanex.main.util.LoginUtil.LoginUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookRackFragment extends Fragment implements BookRackView {
    private Context mContext;

    @Bind(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    /**
     * MyAdapter holds this same list object, so it is only ever changed in place (clear, add,
     * swap, remove) and then followed by an adapter notify.
     */
    private List<ShelfBook> bookData = new ArrayList<>();
    private MyAdapter myAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * oldPosition is set when a long press starts a drag, and newPosition is set when the drag
     * ends in clearView. Together they make up the "Move" record.
     */
    private int oldPosition;
    private int newPosition;
    private int index;


    @Bind(R.id.profile_image)
    ImageView userIcon;

    //编辑书支配器
    @Bind(R.id.manager_shelf_img)
    ImageView editView;


    //编辑视图
    @Bind(R.id.separate_view)
    LinearLayout managerPView;

    @Bind(R.id.manger_text)
    TextView managerText;

    private Recommend.RecommendBooks recommendBooks;

    @Bind(R.id.manager_shelf)
    LinearLayout separateView;
    private BookRackPresenter bookRackPresenter;

    /**
     * When null, no user has been loaded or registered; the profile_image click then opens the
     * register screen instead of the drawer.
     */
    private UserInfo userInfo = null;

    private View rootView;

    /**
     * 权限赋予结果接收
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        // Only request code 2, the one readPhoneState uses, acts on a grant: it registers the
        // device UUID, and only if that UUID is non-empty. All other codes are ignored.
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 2:
                    String IMEI = DeviceUtils.getMyUUID();
                    if (!TextUtils.isEmpty(IMEI)) bookRackPresenter.registerPhone(IMEI);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The parameter is stored in the arguments bundle under the key "agrs1".
     */
    public static BookRackFragment newInstance(String param1) {
        BookRackFragment fragment = new BookRackFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_bookrack, container, false);

        // Binding must come first because initView uses mRecyclerView and the other bound views.
        // The presenter is created before initView because the adapter and touch callbacks call
        // it.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        bookRackPresenter = new BookRackPresenterImpl(this);

        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so any code that touches them must not run
        // between onDestroyView and the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is loaded here only while the fragment is marked visible to the user; onResume
        // calls initData regardless.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    /**
     * Replaces the whole list and appends the placeholder entry. For example, 4 books give a size
     * of 5: indices 0–3 are books and index 4 is the placeholder.
     */
    @Override
    public void loadBookShelf(List<ShelfBook> bookList) {
        bookData.clear();
        bookData.addAll(bookList);
        ShelfBook lastBook = new ShelfBook();
        lastBook.setLastBook(true);
        bookData.add(lastBook);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessEvent() {
    }

    /**
     * Stores the new user, persists it through LoginUtil, then requests the shelf. This completes
     * the register-then-load chain that initData starts.
     */
    @Override
    public void onSuccessRegister(UserInfo myuserInfo) {
        if (userInfo != null) {
            userInfo = null;
            userInfo = myuserInfo;
        } else {
            userInfo = myuserInfo;
        }
        LoginUtil.getInstance().loginUserInfo(myuserInfo, getActivity().getApplicationContext());
        bookRackPresenter.getBookRackData();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    // 打开页面加载数据
    private void initData() {
        // With a stored user the shelf is fetched directly. Otherwise the device id is read and
        // the device is registered, and the fetch happens later in onSuccessRegister.
        userInfo = LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());
        if (userInfo != null) {
            bookRackPresenter.getBookRackData();
        } else {
            String myDeviceId = DeviceUtils.getMyDeviceId(getActivity().getApplicationContext());
            userInfo = LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());
            // Registration is skipped when the device id is empty, so in that case no shelf is
            // ever requested from here.
            if (userInfo == null && !TextUtils.isEmpty(myDeviceId)) bookRackPresenter.registerPhone(myDeviceId);
        }
    }


    /************************
     * 权限检测
     *
     ************************/
    private void initPermition() {
        readExternalStorage();
        writeExternalStorage();
    }

    public void showCamera(View view) {
        PermissionUtils.requestPermission(getActivity(), 4, mPermissionGrant);
    }


    public void getAccounts(View view) {
        PermissionUtils.requestPermission(getActivity(), 1, mPermissionGrant);
    }

    public void callPhone() {
        PermissionUtils.requestPermission(getActivity(), 3, mPermissionGrant);
    }

    public void readPhoneState() {
        PermissionUtils.requestPermission(getActivity(), 2, mPermissionGrant);
    }

    public void accessFineLocation() {
        PermissionUtils.requestPermission(getActivity(), 5, mPermissionGrant);
    }

    public void accessCoarseLocation() {
        PermissionUtils.requestPermission(getActivity(), 6, mPermissionGrant);
    }

    public void readExternalStorage() {
        PermissionUtils.requestPermission(getActivity(), 7, mPermissionGrant);
    }

    public void writeExternalStorage() {
        PermissionUtils.requestPermission(getActivity(), 8, mPermissionGrant);
    }

    public void recordAudio() {
        PermissionUtils.requestPermission(getActivity(), 0, mPermissionGrant);
    }


    /**
     * A single handler serves all four clickable views, and the branch is chosen by view id.
     */
    @OnClick({R.id.search_user_top, R.id.profile_image, R.id.manager_shelf, R.id.manager_shelf_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // 打开搜索页面
            case R.id.search_user_top:
                startActivity(new Intent(getActivity(), SearchActivity.class));

                break;
            // 打开侧滑导航栏或者跳转到登录页面
            case R.id.profile_image:
                // The drawer is opened indirectly by posting a SubEvent on the default EventBus,
                // for whichever subscriber handles "open_drawer".
                if (userInfo != null) {
                    EventBus.getDefault().post(new SubEvent(0, "open_drawer"));
                } else {
                    startActivity(new Intent(getActivity(), UserRegisterViewActivity.class));
                }
                break;
            // 开启编辑状态
            case R.id.manager_shelf_img:
                startEditBookRack();
                break;
            case R.id.manager_shelf:
                showMangerView();
                break;
            default:
                break;
        }

    }

    /**
     * Toggles the manager panel between VISIBLE and GONE.
     */
    private void showMangerView() {
        if (managerPView.getVisibility() == View.VISIBLE) {
            managerPView.setVisibility(View.GONE);
        } else {
            managerPView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles delete mode for the whole adapter. A full refresh is needed because every visible
     * cell must redraw its delete control.
     */
    private void startEditBookRack() {
        if (myAdapter.isShowDelete()) {
            myAdapter.setShowDelete(false);
        } else {
            myAdapter.setShowDelete(true);
        }
        myAdapter.notifyDataSetChanged();
    }

    // 初始化控件
    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        myAdapter = new MyAdapter(bookData, mContext);
        mRecyclerView.setAdapter(myAdapter);
        // Long press is the only way a drag starts, because isLongPressDragEnabled returns false.
        // mItemTouchHelper is assigned further down in this method, before any touch can arrive.
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            // 点击事件
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            // 长按事件
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Ignores the placeholder. With size 5, a long press at position 4 returns without
                // dragging.
                if (vh.getLayoutPosition() >= bookData.size() - 1) return;
                oldPosition = vh.getLayoutPosition();
                // 开启拖拽
                mItemTouchHelper.startDrag(vh);
                // 获取系统震动服务
                Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(70);//震动70毫秒
            }
        });


        /**
         * 实现拖拽效果
         */
        mItemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {

                    /*****************
                     * 1. 设置拖拽方向
                     * 2. 设置滑动方向
                     ****************/
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                        // 拖拽的方向
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            // flag如果值是0，相当于这个功能被关闭
                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
                            // Grid layouts allow dragging in all four directions. Swipe flags are
                            // 0, so onSwiped is never triggered.
                            return makeMovementFlags(dragFlags, 0);
                        } else {
                            final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                            return makeMovementFlags(dragFlag, 0);
                        }
                    }

                    //数据交换
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                        // 当拖拽一个item的时候，其他item将会呈现什么变化
                        int fromposition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();
                        // A book cannot be dropped onto the placeholder, so the placeholder always
                        // stays last.
                        if (toPosition >= bookData.size() - 1) return false;
                        // Adjacent swaps carry the dragged book to its target and shift the books
                        // in between by one. For example, moving from 1 to 3 does swap(1,2) then
                        // swap(2,3): the book ends at 3, and the books formerly at 2 and 3 move to
                        // 1 and 2.
                        if (fromposition < toPosition) {
                            for (int i = fromposition; i < toPosition; i++) {
                                Collections.swap(bookData, i, i + 1);
                            }
                        } else {
                            for (int i = fromposition; i > toPosition; i--) {
                                Collections.swap(bookData, i, i - 1);
                            }
                        }
                        // notifyItemMoved animates only the moved cell, unlike the full refresh
                        // used elsewhere.
                        myAdapter.notifyItemMoved(fromposition, toPosition);

                        return true;
                    }


                    @Override
                    public boolean isLongPressDragEnabled() {
                        // 是否开启长按操作， 控制拖拽
                        return false;
                    }


                    /********************************
                     * 在拖拽item的时候执行
                     *******************************/
                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);

                        // Resets the cell background to color 0, which is fully transparent.
                        viewHolder.itemView.setBackgroundColor(0);

                        // Runs whenever a drag ends, so a "Move" is sent even if the book was
                        // dropped back where it started (old equals new).
                        newPosition = viewHolder.getLayoutPosition();

                        // 提交移动记录
                        BookAct bookAct = new BookAct();
                        bookAct.setOldPosition(oldPosition);
                        bookAct.setNewPosition(newPosition);
                        bookAct.setType("Move");
                        bookRackPresenter.updateBookRack(bookAct);
                        // After any drag the adapter enters delete mode and the manager panel is
                        // hidden.
                        setDeleteView(true);

                    }

                    // 滑动事件处理
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                    }

                });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // 设置item点击事件
        myAdapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to size-2 are real books. The ShelfBook fields are copied into a
                // Recommend.RecommendBooks so that ReadActivity can open the book.
                if (position <= bookData.size() - 2) {
                    recommendBooks = null;
                    ShelfBook book = bookData.get(position);
                    recommendBooks = new Recommend.RecommendBooks();
                    recommendBooks.title = book.getBookname();
                    recommendBooks._id = book.getBookid();
                    recommendBooks.lastChapter = book.getChaptername();
                    recommendBooks.updated = book.getLastTime();
                    Intent intent = new Intent(mContext, DWeatherActivity.class);
                    ReadActivity.startActivity(mContext, recommendBooks, false);
                } else if (position <= bookData.size() - 1) {
                    // The placeholder calls setSelectedPosition on the host. The cast requires
                    // that this fragment is hosted by a HomePageActivity.
                    if (getActivity() != null)
                        ((HomePageActivity) getActivity()).setSelectedPosition();
                }
            }
        });


        // 设置删除按钮点击事件
        myAdapter.setOnDeleteClickListener(new MyAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The book id is read and reported before the entry is removed, because after
                // remove(position) the index points at a different entry.
                if (position <= bookData.size() - 2) {
                    BookAct bookAct = new BookAct();
                    bookAct.setType("Delete");
                    bookAct.setBookId(bookData.get(position).getBookid());
                    bookRackPresenter.updateBookRack(bookAct);

                    bookData.remove(position);
                    myAdapter.notifyDataSetChanged();
                } else if (position <= bookData.size() - 1) {
                    if (getActivity() != null)
                        ((HomePageActivity) getActivity()).setSelectedPosition();
                }
            }
        });

        // The shelf starts outside delete mode.
        myAdapter.setShowDelete(false);
    }


    /**
     * 设置删除的视图
     */
    public void setDeleteView(boolean isOK) {
        // Turns adapter delete mode on or off according to isOK and redraws all cells. The manager
        // panel is hidden in both cases.
        myAdapter.setShowDelete(isOK);
        myAdapter.notifyDataSetChanged();

        managerPView.setVisibility(View.GONE);
    }


    /**
     * 是否处于编辑状态
     */
    public boolean getdeleteView() {

        // True when the adapter is in delete mode or when the manager panel is currently visible.
        boolean isOK = false;
        if (myAdapter.isShowDelete()) isOK = true;
        if (!isOK && separateView != null)
            isOK = managerPView.getVisibility() == View.VISIBLE ? true : false;
        return isOK;
    }


    /**
     * 设置删除的视图
     */
    public void setDeleteItemView(boolean isOK) {
        // Clears the per-book delete flag on every entry, including the placeholder, then redraws
        // and hides the manager panel.
        for (int i = 0; i < bookData.size(); i++) {
            if (bookData.get(i).isShowDelete()) bookData.get(i).setShowDelete(false);
        }
        myAdapter.notifyDataSetChanged();

        managerPView.setVisibility(View.GONE);
    }

    /**
     * 是否有单项处于删除状态
     */
    public boolean getdeleteitemView() {

        boolean isOK = false;
        // True when the adapter reports an item in delete state, or otherwise when the manager
        // panel is visible.
        if (myAdapter.isShowDeleteItem()) isOK = true;
        if (!isOK && separateView != null)
            isOK = managerPView.getVisibility() == View.VISIBLE ? true : false;
        return isOK;
    }


    @Override
    public void onResume() {
        super.onResume();
        // With an empty list and a stored user, the shelf is requested here. initData, which runs
        // next, also requests it when a user is stored.
        if (bookData.size() <= 0) {
            userInfo = LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());
            if (userInfo != null) bookRackPresenter.getBookRackData();
        }
        initData();
    }
}
