/*
 * Feeds a RecyclerView with one row per Portlet, each row showing the portlet name, a more control
 * and a fixed set of book slots. getItemViewType turns the portlet's styleid into one of four view
 * types. onCreateViewHolder inflates the matching item_portal_type layout and wraps it in a holder
 * whose constructor binds its views through ButterKnife. onBindViewHolder then fills covers
 * through Glide, plus names, authors and, for some slots, a trimmed intro and up to two
 * comma-separated tags. Clicks on the more control and on each book slot go to an
 * OnRecyclerViewListener with the row position. They are wired only if that listener was set
 * before the row was bound.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.List;

/**
 * Works with the base ViewHolder type so one adapter can return four unrelated holder classes.
 * onBindViewHolder tells them apart with instanceof.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used both to inflate row layouts and as the context of every Glide request.
     */
    private Context mContext;
    /**
     * Stored as the caller's own list, not a copy. Item count and each row's data read it on
     * demand, so edits to that list appear only after the RecyclerView is notified of them.
     */
    private List<Portlet> mData;

    /**
     * Null until setOnRecyclerViewListener is called. While it is null, onBindViewHolder attaches
     * no click handlers at all.
     */
    private OnRecyclerViewListener listener;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. No code here
     * reassigns them, so each styleid maps to the same type for the adapter's lifetime. Type 0 is
     * also the fallback for unknown styles.
     */
    private int typeHorizontal = 0;//横的广告
    private int typeVertical = 1;//竖的广告
    /**
     * Type 2 inflates item_portal_type2, the five-book row, and type 3 inflates item_portal_type3,
     * the six-book row.
     */
    private int typeHorV1 = 2;
    private int typeHorV2 = 3;


    /**
     * Nothing is inflated here; rows are created only when the RecyclerView asks for them. A null
     * list is handled only by getItemCount, which then reports zero rows.
     */
    public ChannelAdapter(Context context, List<Portlet> datas){
        mContext = context;
        mData = datas;

    }

    /**
     * Rows already bound keep their click state, because handlers are attached during
     * onBindViewHolder. A listener set later reaches a row only once that row is bound again, for
     * example after notifyDataSetChanged.
     */
    public void setOnRecyclerViewListener(OnRecyclerViewListener mItemListener){
        this.listener = mItemListener;
    }

    /**
     * Maps styleid strings to view types: "0" to 0, "1" to 1, "2" to 2, "3" to 3. Any other
     * string, such as "4" or "", maps to 0, so that row uses the four-book layout. equals is
     * called on getStyleid(), so every portlet needs a non-null styleid.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getStyleid().equals("0") ? typeHorizontal : mData.get(position).getStyleid().equals("1") ? typeVertical : mData.get(position).getStyleid().equals("2") ? typeHorV1 : mData.get(position).getStyleid().equals("3") ? typeHorV2 : typeHorizontal;
    }

    /**
     * Chooses the layout and holder purely from viewType. The holder constructor binds every
     * required view at once, so each layout must contain all ids its holder declares.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == typeHorizontal) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_portal_type0, parent, false);
            holder = new MyViewHolderType0(view);
        } else if(viewType == typeVertical) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_portal_type1, parent, false);
            holder = new MyViewHolderType1(view);
        } else if(viewType == typeHorV1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_portal_type2, parent, false);
            holder = new MyViewHolderType2(view);
        } else if(viewType == typeHorV2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_portal_type3, parent, false);
            holder = new MyViewHolderType3(view);
        }else  {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_portal_type0, parent, false);
            holder = new MyViewHolderType0(view);
        }

        return holder;
    }

    /**
     * Fills exactly one of four branches, chosen by the holder's class, which follows from the
     * view type picked for this position. Holders are reused between rows, so branches that hide
     * or show views set visibility in both directions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is the adapter position at bind time. The click handlers below capture this
        // value and this entity, so they report the row as it was when bound.
        final Portlet entity = mData.get(position);


        if (holder instanceof  MyViewHolderType0) {
            MyViewHolderType0 myHolder = (MyViewHolderType0) holder;

            // The header text is the portlet's own name, not data from any book.
            myHolder.businessName.setText(entity.getName());  //名称

            // Indexes 0 to 3 are read with no size check, so a portlet of this style needs a
            // non-null getBooks() with at least four entries. A null entry leaves its slot
            // unfilled.
            if (entity.getBooks().get(0)!=null){

                final PortletBook bookInfo =entity.getBooks().get(0);
                // Only the first cover is loaded with GlideRequestOptionsUtil.optionsBook. Covers
                // two to four load with Glide's default options.
                Glide.with(mContext).load(bookInfo.getBookpic()).apply(GlideRequestOptionsUtil.optionsBook).into(myHolder.book1Icon);
                myHolder.book1Name.setText(bookInfo.getBookname());

                myHolder.book1author.setText(bookInfo.getAuthorname());
            }

            if (entity.getBooks().get(1)!=null){

                final PortletBook bookInfo =entity.getBooks().get(1);
                Glide.with(mContext ).load(bookInfo.getBookpic()).into(myHolder.book2Icon);
                myHolder.book2Name.setText(bookInfo.getBookname());
                myHolder.book2author.setText(bookInfo.getAuthorname());
            }

            if (entity.getBooks().get(2)!=null){
                final PortletBook bookInfo =entity.getBooks().get(2);

                Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book3Icon);
                myHolder.book3Name.setText(bookInfo.getBookname());
                myHolder.book3author.setText(bookInfo.getAuthorname());
            }

            if (entity.getBooks().get(3)!=null){

                final PortletBook bookInfo =entity.getBooks().get(3);
                Glide.with(mContext ).load(bookInfo.getBookpic()).into(myHolder.book4Icon);
                myHolder.book4Name.setText(bookInfo.getBookname());
                myHolder.book4author.setText(bookInfo.getAuthorname());

            }

            // All click handlers are attached only when a listener exists. Each anonymous handler
            // keeps references to position, entity and, for book slots, the chosen PortletBook.
            if(listener != null){
                myHolder.moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the portlet's own id, not a book id, along with the row position.
                        listener.onMoreClick(v,position,entity.getId());
                    }
                });

                // Each slot's handler reports its zero-based index as childPosition, together with
                // that book's id. The first on-screen slot, book1View, is index 0. The handler is
                // set on the slot container, so taps on its cover or text reach it.
                if (entity.getBooks().get(0)!=null) {

                    final PortletBook bookInfo =entity.getBooks().get(0);
                    myHolder.book1View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 0, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(1)!=null){
                    final PortletBook bookInfo =entity.getBooks().get(1);
                    myHolder.book2View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 1, bookInfo.getBookid());
                        }
                    });
                }

                if (entity.getBooks().get(2)!=null){
                    final PortletBook bookInfo =entity.getBooks().get(2);
                    myHolder.book3View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v,position,2,bookInfo.getBookid());
                        }
                    });
                }

                if (entity.getBooks().get(3)!=null){
                    final PortletBook bookInfo =entity.getBooks().get(3);
                    myHolder.book4View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v,position,3,bookInfo.getBookid());
                        }
                    });
                }


            }

        }

        // Three-book style: each slot also gets a trimmed intro and up to two tags.
        if (holder instanceof MyViewHolderType1) {
            MyViewHolderType1 myHolder = (MyViewHolderType1) holder;
            myHolder.businessName.setText(entity.getName());  //名称

            // Book reads are guarded by a null and empty check on getBooks(). Past that check,
            // indexes 1 and 2 are read directly, so this style expects at least three entries.
            if (entity.getBooks()!=null && entity.getBooks().size()>0) {

                if (entity.getBooks().get(0) != null) {

                    final PortletBook bookInfo = entity.getBooks().get(0);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book1Icon);

                    myHolder.book1Name.setText(bookInfo.getBookname());

                    myHolder.book1author.setText(bookInfo.getAuthorname());
                    // trim() needs a non-null intro. Leading and trailing whitespace is removed
                    // before display.
                    myHolder.book1sum.setText(bookInfo.getIntro().trim());

                    //书籍标签
                    if (!TextUtils.isEmpty(bookInfo.getTag())) {
                        // Reached only for a non-empty tag string; TextUtils.isEmpty is true for
                        // both null and "".
                        String str = bookInfo.getTag();

                        // split drops trailing empty strings. "fantasy,romance,drama" gives three
                        // pieces, of which only the first two are shown. "fantasy," gives one
                        // piece. "," gives an empty array, which takes the branch that hides both
                        // tags.
                        String[] numberArray = str.split(",");

                        if (numberArray != null && numberArray.length != 0) {

                            // Both tag views get an explicit visibility in every case because
                            // holders are reused. Without that, a tag hidden for one book would
                            // stay hidden when the holder later shows a book with two tags.
                            if (numberArray.length ==1){
                                myHolder.book1tag2.setVisibility(View.GONE);
                                myHolder.book1tag1.setVisibility(View.VISIBLE);
                                myHolder.book1tag1.setText(numberArray[0]);
                            }else {
                                myHolder.book1tag1.setVisibility(View.VISIBLE);
                                myHolder.book1tag2.setVisibility(View.VISIBLE);
                                myHolder.book1tag1.setText(numberArray[0]);
                                myHolder.book1tag2.setText(numberArray[1]);

                            }


                        } else {
                            // Empty split result, as from "," or ",,": nothing to show, so both
                            // tags are hidden.
                            myHolder.book1tag1.setVisibility(View.GONE);
                            myHolder.book1tag2.setVisibility(View.GONE);
                        }
                    } else {

                        // No tag string at all, so both tag views are hidden.
                        myHolder.book1tag1.setVisibility(View.GONE);
                        myHolder.book1tag2.setVisibility(View.GONE);
                    }

                }

                // The second slot follows the same fill and tag rules as the first, writing into
                // the book2 views.
                if (entity.getBooks().get(1) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(1);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book2Icon);
                    myHolder.book2Name.setText(bookInfo.getBookname());

                    myHolder.book2author.setText(bookInfo.getAuthorname());
                    myHolder.book2sum.setText(bookInfo.getIntro().trim());

                    //书籍标签
                    if (!TextUtils.isEmpty(bookInfo.getTag())) {
                        String str = bookInfo.getTag();

                        String[] numberArray = str.split(",");

                        if (numberArray != null && numberArray.length != 0) {
                            if (numberArray.length ==1){
                                myHolder.book2tag2.setVisibility(View.GONE);
                                myHolder.book2tag1.setVisibility(View.VISIBLE);
                                myHolder.book2tag1.setText(numberArray[0]);
                            }else {
                                myHolder.book2tag1.setVisibility(View.VISIBLE);
                                myHolder.book2tag2.setVisibility(View.VISIBLE);
                                myHolder.book2tag1.setText(numberArray[0]);
                                myHolder.book2tag2.setText(numberArray[1]);

                            }

                        } else {
                            myHolder.book2tag1.setVisibility(View.GONE);
                            myHolder.book2tag2.setVisibility(View.GONE);
                        }
                    } else {

                        myHolder.book2tag1.setVisibility(View.GONE);
                        myHolder.book2tag2.setVisibility(View.GONE);
                    }
                }

                // The third slot applies the same rules to the book3 views.
                if (entity.getBooks().get(2) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(2);

                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book3Icon);
                    myHolder.book3Name.setText(bookInfo.getBookname());
                    myHolder.book3author.setText(bookInfo.getAuthorname());
                    myHolder.book3sum.setText(bookInfo.getIntro().trim());

                    //书籍标签
                    if (!TextUtils.isEmpty(bookInfo.getTag())) {
                        String str = bookInfo.getTag();

                        String[] numberArray = str.split(",");

                        if (numberArray != null && numberArray.length != 0) {

                            if (numberArray.length ==1){
                                myHolder.book3tag2.setVisibility(View.GONE);
                                myHolder.book3tag1.setVisibility(View.VISIBLE);
                                myHolder.book3tag1.setText(numberArray[0]);
                            }else {
                                myHolder.book3tag1.setVisibility(View.VISIBLE);
                                myHolder.book3tag2.setVisibility(View.VISIBLE);
                                myHolder.book3tag1.setText(numberArray[0]);
                                myHolder.book3tag2.setText(numberArray[1]);

                            }

                        } else {
                            myHolder.book3tag1.setVisibility(View.GONE);
                            myHolder.book3tag2.setVisibility(View.GONE);
                        }
                    } else {

                        myHolder.book3tag1.setVisibility(View.GONE);
                        myHolder.book3tag2.setVisibility(View.GONE);
                    }

                }
            }

            // Runs whether or not the list check above passed. Like the fill code, it reads
            // indexes 0 to 2 directly.
            if(listener != null){

                myHolder.moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(v,position,entity.getId());
                    }
                });
                // childPosition 0, 1 and 2 correspond to the book1, book2 and book3 slots.
                if (entity.getBooks().get(0) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(0);

                    myHolder.book1View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 0, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(1) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(1);

                    myHolder.book2View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 1, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(2) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(2);

                    myHolder.book3View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 2, bookInfo.getBookid());
                        }
                    });
                }

            }
        }

        // Five-book style. Only the first slot shows intro and tags; slots two to five show cover,
        // name and author. This matches the fields MyViewHolderType2 declares.
        if (holder instanceof MyViewHolderType2) {
            MyViewHolderType2 myHolder = (MyViewHolderType2) holder;
            myHolder.businessName.setText(entity.getName());  //名称

            // Once the list is non-empty, indexes 0 to 4 are read directly, so this style expects
            // at least five entries.
            if (entity.getBooks()!=null && entity.getBooks().size()>0) {

                // The first slot uses the same intro trimming and tag parsing as the three-book
                // style, writing into the book1 views.
                if (entity.getBooks().get(0) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(0);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book1Icon);
                    myHolder.book1Name.setText(bookInfo.getBookname());

                    myHolder.book1author.setText(bookInfo.getAuthorname());
                    myHolder.book1sum.setText(bookInfo.getIntro().trim());

                    //书籍标签
                    if (!TextUtils.isEmpty(bookInfo.getTag())) {
                        String str = bookInfo.getTag();

                        String[] numberArray = str.split(",");

                        if (numberArray != null && numberArray.length != 0) {

                            if (numberArray.length ==1){
                                myHolder.book1tag2.setVisibility(View.GONE);
                                myHolder.book1tag1.setVisibility(View.VISIBLE);
                                myHolder.book1tag1.setText(numberArray[0]);
                            }else {
                                myHolder.book1tag1.setVisibility(View.VISIBLE);
                                myHolder.book1tag2.setVisibility(View.VISIBLE);
                                myHolder.book1tag1.setText(numberArray[0]);
                                myHolder.book1tag2.setText(numberArray[1]);

                            }


                        } else {
                            myHolder.book1tag1.setVisibility(View.GONE);
                            myHolder.book1tag2.setVisibility(View.GONE);
                        }
                    } else {

                        myHolder.book1tag1.setVisibility(View.GONE);
                        myHolder.book1tag2.setVisibility(View.GONE);
                    }
                }
                // Slots two to five skip intro and tags because MyViewHolderType2 has no such
                // views for them.
                if (entity.getBooks().get(1) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(1);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book2Icon);
                    myHolder.book2Name.setText(bookInfo.getBookname());

                    myHolder.book2author.setText(bookInfo.getAuthorname());

                }

                if (entity.getBooks().get(2) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(2);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book3Icon);
                    myHolder.book3Name.setText(bookInfo.getBookname());
                    myHolder.book3author.setText(bookInfo.getAuthorname());

                }

                if (entity.getBooks().get(3) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(3);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book4Icon);
                    myHolder.book4Name.setText(bookInfo.getBookname());
                    myHolder.book4author.setText(bookInfo.getAuthorname());

                }

                if (entity.getBooks().get(4) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(4);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book5Icon);
                    myHolder.book5Name.setText(bookInfo.getBookname());
                    myHolder.book5author.setText(bookInfo.getAuthorname());

                }
            }

            // Handlers for five slots report childPosition 0 to 4. Each reads its index without a
            // size check.
            if(listener != null){

                myHolder.moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(v,position,entity.getId());
                    }
                });
                // childPosition 0 with the first book's id.
                if (entity.getBooks().get(0) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(0);

                    myHolder.book1View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 0, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(1) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(1);

                    myHolder.book2View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 1, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(2) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(2);

                    myHolder.book3View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 2, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(3) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(3);

                    myHolder.book4View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 3, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().get(4) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(4);

                    myHolder.book5View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 4, bookInfo.getBookid());
                        }
                    });
                }

            }
        }

        // Six-book style: the first two slots have intro and tags, slots three to six only cover,
        // name and author.
        if (holder instanceof MyViewHolderType3) {
            MyViewHolderType3 myHolder = (MyViewHolderType3) holder;
            myHolder.businessName.setText(entity.getName());  //名称

            // Unlike the other styles, each index past 0 is checked against size(), so a list of
            // one to six entries fills only that many slots and hides the others.
            if (entity.getBooks()!=null && entity.getBooks().size()>0) {

                // Slot one has no size check beyond the non-empty test above. Unlike the later
                // slots, its visibility is never changed here.
                if (entity.getBooks().get(0) != null) {

                    final PortletBook bookInfo = entity.getBooks().get(0);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book1Icon);

                    myHolder.book1Name.setText(bookInfo.getBookname());

                    myHolder.book1author.setText(bookInfo.getAuthorname());
                    myHolder.book1sum.setText(bookInfo.getIntro().trim());

                    //书籍标签
                    if (!TextUtils.isEmpty(bookInfo.getTag())) {
                        String str = bookInfo.getTag();

                        String[] numberArray = str.split(",");

                        if (numberArray != null && numberArray.length != 0) {

                            if (numberArray.length ==1){
                                myHolder.book1tag2.setVisibility(View.GONE);
                                myHolder.book1tag1.setVisibility(View.VISIBLE);
                                myHolder.book1tag1.setText(numberArray[0]);
                            }else {
                                myHolder.book1tag1.setVisibility(View.VISIBLE);
                                myHolder.book1tag2.setVisibility(View.VISIBLE);
                                myHolder.book1tag1.setText(numberArray[0]);
                                myHolder.book1tag2.setText(numberArray[1]);

                            }


                        } else {
                            myHolder.book1tag1.setVisibility(View.GONE);
                            myHolder.book1tag2.setVisibility(View.GONE);
                        }
                    } else {

                        myHolder.book1tag1.setVisibility(View.GONE);
                        myHolder.book1tag2.setVisibility(View.GONE);
                    }

                }


                // A slot is set VISIBLE again whenever it has a book, because a reused holder may
                // have hidden it while showing a shorter list.
                if (entity.getBooks().size()>1 && entity.getBooks().get(1) != null) {
                    myHolder.book2View.setVisibility(View.VISIBLE);
                    final PortletBook bookInfo = entity.getBooks().get(1);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book2Icon);
                    myHolder.book2Name.setText(bookInfo.getBookname());

                    myHolder.book2author.setText(bookInfo.getAuthorname());
                    myHolder.book2sum.setText(bookInfo.getIntro().trim());

                    //书籍标签
                    if (!TextUtils.isEmpty(bookInfo.getTag())) {
                        String str = bookInfo.getTag();

                        String[] numberArray = str.split(",");

                        if (numberArray != null && numberArray.length != 0) {
                            if (numberArray.length ==1){
                                myHolder.book2tag2.setVisibility(View.GONE);
                                myHolder.book2tag1.setVisibility(View.VISIBLE);
                                myHolder.book2tag1.setText(numberArray[0]);
                            }else {
                                myHolder.book2tag1.setVisibility(View.VISIBLE);
                                myHolder.book2tag2.setVisibility(View.VISIBLE);
                                myHolder.book2tag1.setText(numberArray[0]);
                                myHolder.book2tag2.setText(numberArray[1]);

                            }

                        } else {
                            myHolder.book2tag1.setVisibility(View.GONE);
                            myHolder.book2tag2.setVisibility(View.GONE);
                        }
                    } else {

                        myHolder.book2tag1.setVisibility(View.GONE);
                        myHolder.book2tag2.setVisibility(View.GONE);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space, so the remaining slots
                    // hold their places. Example: with three books, slots one to three are filled
                    // and slots four to six stay as blank space.
                    myHolder.book2View.setVisibility(View.INVISIBLE);
                }
                if (entity.getBooks().size()>1 && entity.getBooks().get(1) != null) {
                    final PortletBook bookInfo = entity.getBooks().get(1);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book2Icon);
                    myHolder.book2Name.setText(bookInfo.getBookname());
                    myHolder.book2author.setText(bookInfo.getAuthorname());

                }

                // Slots three to six follow the same show-or-hide rule, without intro or tags.
                if (entity.getBooks().size()>2 && entity.getBooks().get(2) != null) {
                    myHolder.book3View.setVisibility(View.VISIBLE);
                    final PortletBook bookInfo = entity.getBooks().get(2);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book3Icon);
                    myHolder.book3Name.setText(bookInfo.getBookname());
                    myHolder.book3author.setText(bookInfo.getAuthorname());

                } else {
                    myHolder.book3View.setVisibility(View.INVISIBLE);
                }

                if (entity.getBooks().size()>3 && entity.getBooks().get(3) != null) {
                    myHolder.book4View.setVisibility(View.VISIBLE);
                    final PortletBook bookInfo = entity.getBooks().get(3);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book4Icon);
                    myHolder.book4Name.setText(bookInfo.getBookname());
                    myHolder.book4author.setText(bookInfo.getAuthorname());

                } else {
                    myHolder.book4View.setVisibility(View.INVISIBLE);
                }

                if (entity.getBooks().size()>4 && entity.getBooks().get(4) != null) {
                    myHolder.book5View.setVisibility(View.VISIBLE);
                    final PortletBook bookInfo = entity.getBooks().get(4);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book5Icon);
                    myHolder.book5Name.setText(bookInfo.getBookname());
                    myHolder.book5author.setText(bookInfo.getAuthorname());

                } else {
                    myHolder.book5View.setVisibility(View.INVISIBLE);
                }

                if (entity.getBooks().size()>5 && entity.getBooks().get(5) != null) {
                    myHolder.book6View.setVisibility(View.VISIBLE);
                    final PortletBook bookInfo = entity.getBooks().get(5);
                    Glide.with(mContext).load(bookInfo.getBookpic()).into(myHolder.book6Icon);
                    myHolder.book6Name.setText(bookInfo.getBookname());
                    myHolder.book6author.setText(bookInfo.getAuthorname());

                } else {
                    myHolder.book6View.setVisibility(View.INVISIBLE);
                }
            }

            // Click wiring repeats the size checks, so during this bind only slots that received a
            // book get a handler.
            if(listener != null){

                myHolder.moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(v,position,entity.getId());
                    }
                });
                // Slot one is wired whenever getBooks().get(0) is non-null.
                if (entity.getBooks().get(0) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(0);

                    myHolder.book1View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 0, bookInfo.getBookid());
                        }
                    });
                }
                // With three books, only childPosition 0, 1 and 2 are wired.
                if (entity.getBooks().size()>1 && entity.getBooks().get(1) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(1);

                    myHolder.book2View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 1, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().size()>2 && entity.getBooks().get(2) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(2);

                    myHolder.book3View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 2, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().size()>3 && entity.getBooks().get(3) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(3);

                    myHolder.book4View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 3, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().size()>4 && entity.getBooks().get(4) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(4);

                    myHolder.book5View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 4, bookInfo.getBookid());
                        }
                    });
                }
                if (entity.getBooks().size()>5 && entity.getBooks().get(5) != null ) {
                    final PortletBook bookInfo = entity.getBooks().get(5);

                    myHolder.book6View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBooKclick(v, position, 5, bookInfo.getBookid());
                        }
                    });
                }



            }
        }
    }

    /**
     * A null list counts as zero rows. The RecyclerView then requests no positions, so the other
     * methods never read mData.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 四本书：封面、书名、作者
     */
     class MyViewHolderType0 extends RecyclerView.ViewHolder {
        /**
         * Filled with the portlet's name in onBindViewHolder.
         */
        @Bind(R.id.productName_Tv)
        TextView businessName;//业务名称
        /**
         * The listener's onMoreClick is attached here, receiving the portlet id.
         */
        @Bind(R.id.more_view)
        LinearLayout moreView;
        /**
         * Whole-slot container. The book click handler is set on it rather than on the cover or
         * text.
         */
        @Bind(R.id.book1_f)
        LinearLayout book1View;//业务列表的容器

        @Bind(R.id.book1_pic)
        ImageView book1Icon;//业务列表图片
        @Bind(R.id.book1_name)
        TextView book1Name;//业务列表名称
        @Bind(R.id.book1_author)
        TextView book1author;//作者

        @Bind(R.id.book2_f)
        LinearLayout book2View;//业务列表的容器
        @Bind(R.id.book2_pic)
        ImageView book2Icon;//业务列表图片
        @Bind(R.id.book2_name)
        TextView book2Name;//业务列表名称
        @Bind(R.id.book2_author)
        TextView book2author;//作者

        @Bind(R.id.book3_f)
        LinearLayout book3View;//业务列表的容器
        @Bind(R.id.book3_pic)
        ImageView book3Icon;//业务列表图片
        @Bind(R.id.book3_name)
        TextView book3Name;//业务列表名称
        @Bind(R.id.book3_author)
        TextView book3author;//作者

        @Bind(R.id.book4_f)
        LinearLayout book4View;//业务列表的容器
        @Bind(R.id.book4_pic)
        ImageView book4Icon;//业务列表图片
        @Bind(R.id.book4_name)
        TextView book4Name;//业务列表名称
        @Bind(R.id.book4_author)
        TextView book4author;//作者


        public MyViewHolderType0(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 三本书，都带简介和标签
     */
     class MyViewHolderType1 extends RecyclerView.ViewHolder {
        @Bind(R.id.productName_Tv)
        TextView businessName;//业务名称
        @Bind(R.id.more_view)
        LinearLayout moreView;
        @Bind(R.id.book1_f)
        LinearLayout book1View;//业务列表的容器
        @Bind(R.id.book1_pic)
        ImageView book1Icon;//业务列表图片
        @Bind(R.id.book1_name)
        TextView book1Name;//业务列表名称
        @Bind(R.id.book1_author)
        TextView book1author;//作者
        @Bind(R.id.book1_tag1)
        TextView book1tag1;//标签
        @Bind(R.id.book1_tag2)
        TextView book1tag2;//标签
        /**
         * Receives the first book's trimmed intro.
         */
        @Bind(R.id.book1_sum)
        TextView book1sum;

        @Bind(R.id.book2_f)
        LinearLayout book2View;//业务列表的容器
        @Bind(R.id.book2_pic)
        ImageView book2Icon;//业务列表图片
        @Bind(R.id.book2_name)
        TextView book2Name;//业务列表名称
        @Bind(R.id.book2_author)
        TextView book2author;//作者
        @Bind(R.id.book2_tag1)
        TextView book2tag1;//标签
        @Bind(R.id.book2_tag2)
        TextView book2tag2;//标签
        @Bind(R.id.book2_sum)
        TextView book2sum;

        @Bind(R.id.book3_f)
        LinearLayout book3View;//业务列表的容器
        /**
         * Declared ahead of the cover field, but the binder matches by id, so field order has no
         * effect.
         */
        @Bind(R.id.book3_sum)
        TextView book3sum;
        @Bind(R.id.book3_pic)
        ImageView book3Icon;//业务列表图片
        @Bind(R.id.book3_name)
        TextView book3Name;//业务列表名称
        @Bind(R.id.book3_author)
        TextView book3author;//作者
        @Bind(R.id.book3_tag1)
        TextView book3tag1;//标签
        @Bind(R.id.book3_tag2)
        TextView book3tag2;//标签


        /**
         * Binding in the constructor means every field is set before onBindViewHolder first uses
         * this holder.
         */
        public MyViewHolderType1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 五本书，第一本带简介和标签
     */
    class MyViewHolderType2 extends RecyclerView.ViewHolder {
        @Bind(R.id.productName_Tv)
        TextView businessName;//业务名称

        @Bind(R.id.more_view)
        LinearLayout moreView;

        @Bind(R.id.book1_f)
        LinearLayout book1View;//业务列表的容器
        @Bind(R.id.book1_pic)
        ImageView book1Icon;//业务列表图片
        @Bind(R.id.book1_name)
        TextView book1Name;//业务列表名称
        @Bind(R.id.book1_author)
        TextView book1author;//作者
        @Bind(R.id.book1_tag1)
        TextView book1tag1;//标签
        @Bind(R.id.book1_tag2)
        TextView book1tag2;//标签
        @Bind(R.id.book1_sum)
        TextView book1sum;

        @Bind(R.id.book2_f)
        LinearLayout book2View;//业务列表的容器
        @Bind(R.id.book2_pic)
        ImageView book2Icon;//业务列表图片
        @Bind(R.id.book2_name)
        TextView book2Name;//业务列表名称
        @Bind(R.id.book2_author)
        TextView book2author;//作者

        @Bind(R.id.book3_f)
        LinearLayout book3View;//业务列表的容器
        @Bind(R.id.book3_pic)
        ImageView book3Icon;//业务列表图片
        @Bind(R.id.book3_name)
        TextView book3Name;//业务列表名称
        @Bind(R.id.book3_author)
        TextView book3author;//作者

        @Bind(R.id.book4_f)
        LinearLayout book4View;//业务列表的容器
        @Bind(R.id.book4_pic)
        ImageView book4Icon;//业务列表图片
        @Bind(R.id.book4_name)
        TextView book4Name;//业务列表名称
        @Bind(R.id.book4_author)
        TextView book4author;//作者

        @Bind(R.id.book5_f)
        LinearLayout book5View;//业务列表的容器
        @Bind(R.id.book5_pic)
        ImageView book5Icon;//业务列表图片
        @Bind(R.id.book5_name)
        TextView book5Name;//业务列表名称
        @Bind(R.id.book5_author)
        TextView book5author;//作者


        /**
         * Same binding step as the other holders. Here it fills the twenty-five fields listed
         * above.
         */
        public MyViewHolderType2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 六本书，前两本带简介和标签
     */
    class MyViewHolderType3 extends RecyclerView.ViewHolder {
        @Bind(R.id.productName_Tv)
        TextView businessName;//业务名称

        @Bind(R.id.more_view)
        LinearLayout moreView;

        @Bind(R.id.book1_f)
        LinearLayout book1View;//业务列表的容器
        @Bind(R.id.book1_pic)
        ImageView book1Icon;//业务列表图片
        @Bind(R.id.book1_name)
        TextView book1Name;//业务列表名称
        @Bind(R.id.book1_author)
        TextView book1author;//作者
        @Bind(R.id.book1_tag1)
        TextView book1tag1;//标签
        @Bind(R.id.book1_tag2)
        TextView book1tag2;//标签
        @Bind(R.id.book1_sum)
        TextView book1sum;

        @Bind(R.id.book2_f)
        LinearLayout book2View;//业务列表的容器
        @Bind(R.id.book2_pic)
        ImageView book2Icon;//业务列表图片
        @Bind(R.id.book2_name)
        TextView book2Name;//业务列表名称
        @Bind(R.id.book2_author)
        TextView book2author;//作者
        /**
         * Only the first two slots of this style have tag and intro views.
         */
        @Bind(R.id.book2_tag1)
        TextView book2tag1;//标签
        @Bind(R.id.book2_tag2)
        TextView book2tag2;//标签
        @Bind(R.id.book2_sum)
        TextView book2sum;

        @Bind(R.id.book3_f)
        LinearLayout book3View;//业务列表的容器
        @Bind(R.id.book3_pic)
        ImageView book3Icon;//业务列表图片
        @Bind(R.id.book3_name)
        TextView book3Name;//业务列表名称
        @Bind(R.id.book3_author)
        TextView book3author;//作者

        @Bind(R.id.book4_f)
        LinearLayout book4View;//业务列表的容器
        @Bind(R.id.book4_pic)
        ImageView book4Icon;//业务列表图片
        @Bind(R.id.book4_name)
        TextView book4Name;//业务列表名称
        @Bind(R.id.book4_author)
        TextView book4author;//作者

        @Bind(R.id.book5_f)
        LinearLayout book5View;//业务列表的容器
        @Bind(R.id.book5_pic)
        ImageView book5Icon;//业务列表图片
        @Bind(R.id.book5_name)
        TextView book5Name;//业务列表名称
        @Bind(R.id.book5_author)
        TextView book5author;//作者

        @Bind(R.id.book6_f)
        LinearLayout book6View;//业务列表的容器
        @Bind(R.id.book6_pic)
        ImageView book6Icon;//业务列表图片
        @Bind(R.id.book6_name)
        TextView book6Name;//业务列表名称
        @Bind(R.id.book6_author)
        TextView book6author;//作者


        /**
         * Binds all thirty-two fields once per holder. Later binds of new rows reuse these view
         * references.
         */
        public MyViewHolderType3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击监听
     */
    public interface OnRecyclerViewListener{

        //更多的点击事件
        void onMoreClick(View v,int groupPosition,int id);
        //书籍的点击事件
        void onBooKclick(View v,int groupPosition,int childPosition,String bookId);
    }
}
