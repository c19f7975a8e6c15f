/*
 * Shows one book's detail page as the view side of a presenter. onCreate binds the views, reads
 * the book id from the intent and starts four presenter requests: the detail, the first five
 * chapters in ascending order, the related books and the share data. The presenter answers through
 * the BookDetailView callbacks, which fill the views and the shared state that click handlers read
 * later. The order toggle, the two chapter caches and typeAD together decide which five chapters
 * appear and which cache a chapter click reads ids from.
 */
package com.galsanex.main.PageView.BookView;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galsanex.main.Adapter.BookAdapter.ChapterListDetailAdapter;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.OtherView.ExpandableTextView;
import com.galsanex.main.mvp.DWeatherActivity;
import com.galsanex.main.mvp.bean.Book;
import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.Charpter;
import com.galsanex.main.mvp.bean.Recommend;
import com.galsanex.main.mvp.bean.RelationBook;
import com.galsanex.main.mvp.bean.ShareData;
import com.galsanex.main.mvp.presenter.BookDetailPresenter;
import com.galsanex.main.mvp.presenter.Impl.BookDetailPresenterImpl;
import com.galsanex.main.mvp.view.BookDetailView;
import com.galsanex.main.util.FormatUtils;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.ArrayList;
import java.util.List;

public class BookDetailViewActivity extends AppCompatActivity implements BookDetailView {
    /**
     * Intent extra key under which the caller passes the book id. onCreate reads it with
     * getStringExtra, so a missing extra leaves bookid null and that null is passed to every
     * request.
     */
    private static String INTENT_BOOK_ID = "bookid";


    @Bind(R.id.tvCatgory)
    TextView tag2View;
    @Bind(R.id.tvLatelyUpdate)
    TextView tag1View;
    @Bind(R.id.tvBookListAuthor)
    TextView bookAuthor;
    @Bind(R.id.tvWordCount)
    TextView tag3View;
    @Bind(R.id.tag4)
    TextView tag4View;
    @Bind(R.id.tvHelpfulYes)
    TextView bookChapterNumber;
    @Bind(R.id.ivBookCover)
    ImageView bookCover;
    @Bind(R.id.tvBookListTitle)
    TextView bookName;
    @Bind(R.id.new_chapter_name)
    TextView bookUpdateName;
    @Bind(R.id.new_chapter_time)
    TextView bookUpdateTime;
    @Bind(R.id.bookintro)
    ExpandableTextView bookIntro;
    @Bind(R.id.order)
    TextView orderText;
    @Bind(R.id.tvTocItem1)
    TextView chapterText1;  ///六个章节
    @Bind(R.id.tvTocItem2)
    TextView chapterText2;
    @Bind(R.id.tvTocItem3)
    TextView chapterText3;
    @Bind(R.id.tvTocItem4)
    TextView chapterText4;
    @Bind(R.id.tvTocItem5)
    TextView chapterText5;

    @Bind(R.id.relative_view)
    LinearLayout relativeView;


    @Bind(R.id.book1_f)
    LinearLayout book1;
    @Bind(R.id.book1_name)
    TextView book1Name;  ////第一个
    @Bind(R.id.book1_pic)
    ImageView book1Pic;
    @Bind(R.id.book1_author)
    TextView book1Author;


    @Bind(R.id.book2_f)
    LinearLayout book2;
    @Bind(R.id.book2_name)
    TextView book2Name;  ////第2个
    @Bind(R.id.book2_pic)
    ImageView book2Pic;
    @Bind(R.id.book2_author)
    TextView book2Author;

    @Bind(R.id.book3_f)
    LinearLayout book3;
    @Bind(R.id.book3_name)
    TextView book3Name;  ////第3个
    @Bind(R.id.book3_pic)
    ImageView book3Pic;
    @Bind(R.id.book3_author)
    TextView book3Author;

    @Bind(R.id.book4_f)
    LinearLayout book4;
    @Bind(R.id.book4_name)
    TextView book4Name;  ////第4个
    @Bind(R.id.book4_pic)
    ImageView book4Pic;
    @Bind(R.id.book4_author)
    TextView book4Author;

    @Bind(R.id.parent_view)
    RelativeLayout parentView;  //// 总的View

    @Bind(R.id.share_book_name)
    TextView shareBookname;//分享的书的名字
    @Bind(R.id.share_parent_view)
    RelativeLayout shareParent; //// 分享的总的View
    ////六个章节和四个书籍
    private List<RelationBook> mBookDatas = new ArrayList<>();
    /**
     * Ascending chapter cache, first filled by the onCreate request. The order toggle redraws from
     * it without a new request once it holds at least five entries.
     */
    private List<Charpter> dataChaptersA = new ArrayList<>();
    /**
     * Descending chapter cache, filled only after the first toggle to the descending label sends
     * its request.
     */
    private List<Charpter> dataChaptersD = new ArrayList<>();
    /**
     * typeAD picks the cache that showBookChapeter stores into. Empty or orderA goes to
     * dataChaptersA, orderD goes to dataChaptersD, and any other value goes nowhere. orderA and
     * orderD are also the order strings sent to getBookChapter.
     */
    private String typeAD = "", orderD = "desc", orderA = "asc";
    /**
     * Share payload. It stays null until showShareInfo receives non-null data, and each platform
     * button checks it before sharing.
     */
    private UMWeb web = null;  ////分享数据实体


    /**
     * Package-private rather than private, and reused later for the shelf-add and order-toggle
     * requests.
     */
    String bookid = null; ///上个页面传递过来的
    private BookDetailPresenter mBookDetailPresenter;
    private Book book;
    /**
     * Created in initBookDetail, so it is null until the book detail arrives. The order toggle, read
     * and chapter clicks do nothing while it is null. Its hasCp flag records which cache the five
     * chapter slots are showing: true for descending, false for ascending.
     */
    private Recommend.RecommendBooks recommendBooks;  ///章节的实体
    private ProgressDialog dialog;
    ChapterListDetailAdapter chapterListAdapter;


    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each outcome only shows a long toast, and onError appends the throwable's message to
            // its text.
            Toast.makeText(BookDetailViewActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BookDetailViewActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BookDetailViewActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * The content view and ButterKnife.bind must come before any field access, and the presenter
     * must exist before its requests are sent. The four requests are started together and may
     * answer in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail1);

        ButterKnife.bind(this);
        initView();

        mBookDetailPresenter = new BookDetailPresenterImpl(this);
        bookid = getIntent().getStringExtra(INTENT_BOOK_ID);
        parentView.setBackgroundResource(R.mipmap.details_bg1);  ////设置图片
        mBookDetailPresenter.getBookDetail(bookid);  //// 请求书籍的基本详情
        // orderA with a count of 5 fills the ascending cache. typeAD is still empty at this point,
        // so showBookChapeter stores the result into dataChaptersA without touching
        // recommendBooks.
        mBookDetailPresenter.getBookChapter(bookid, orderA, 5); ////请求 书籍的前5个章节
        mBookDetailPresenter.getBookRelation(bookid); /////请求关联的书籍
        mBookDetailPresenter.getBookShareInfo(bookid); ////这是书籍的分享该信息

    }


    private void initView() {


    }

    /**
     * Requires API 19. It sets FLAG_TRANSLUCENT_STATUS and has the decor view fit the system
     * windows.
     */
    @TargetApi(19)
    private void highApiEffects() {
        Window window = getWindow();
        window.getDecorView().setFitsSystemWindows(true);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void showProgress() {


    }

    @Override
    public void hideProgress() {


    }

    @Override
    public void showErrorMsg(String msg) {

    }

    /**
     * The book must be stored before initBookDetail runs, because that method reads it back
     * through getBook. This callback is also where recommendBooks is first created.
     */
    @Override
    public void showBookMsg(Book book) {  ///// 页面基本信息
        setBook(book);
        initBookDetail();
    }

    /**
     * Replaces one cache (chosen by typeAD) with the list, unless the list is itself a cache, then draws up to five names into the
     * slots. Extra entries are ignored. Slots past the list's end keep their earlier text and
     * visibility. For example, a 3-item list updates slots 1 to 3 and leaves slots 4 and 5 as they
     * were.
     */
    @Override
    public void showBookChapeter(List<Charpter> charpterList) {  ///书籍章节信息
        //将数据存储在成员变量中
        if (charpterList == dataChaptersA || charpterList == dataChaptersD) {
            // A redraw of a cache stores nothing.
        } else if (TextUtils.isEmpty(typeAD)) {
            dataChaptersA.clear();
            dataChaptersA.addAll(charpterList);

        } else if (typeAD.equals(orderA)) {
            dataChaptersA.clear();
            dataChaptersA.addAll(charpterList);
            recommendBooks.hasCp = false;
        } else if (typeAD.equals(orderD)) {
            dataChaptersD.clear();
            dataChaptersD.addAll(charpterList);
            recommendBooks.hasCp = true;
        }

        // The slot chosen follows the list index, so index 0 fills chapterText1 and so on up to
        // index 4. Entries from index 5 on match no branch and change nothing.
        for (int i = 0; i < charpterList.size(); i++) {     ///设置章节值
            if (i == 0) {
                chapterText1.setText(charpterList.get(i).getChaptername());
                chapterText1.setVisibility(View.VISIBLE);

            } else if (i == 1) {
                chapterText2.setText(charpterList.get(i).getChaptername());
                chapterText2.setVisibility(View.VISIBLE);

            } else if (i == 2) {
                chapterText3.setText(charpterList.get(i).getChaptername());
                chapterText3.setVisibility(View.VISIBLE);

            } else if (i == 3) {
                chapterText4.setText(charpterList.get(i).getChaptername());
                chapterText4.setVisibility(View.VISIBLE);

            } else if (i == 4) {
                chapterText5.setText(charpterList.get(i).getChaptername());
                chapterText5.setVisibility(View.VISIBLE);

            }

        }
    }

    @Override  ////// 弄关联书籍
    public void showBookRelation(List<RelationBook> bookList) {
        // The section appears only with at least four books. A list of three hides the whole
        // relativeView and leaves mBookDatas unchanged, so the cards keep whatever they showed
        // before.
        if (bookList == null || bookList.size() < 4) {
            relativeView.setVisibility(View.GONE);
            return;
        }
        // The loop visits every entry, but only indices 0 to 3 have branches, so a sixth book or
        // later is skipped by the break and the fifth matches nothing.
        for (int i = 0; i < bookList.size(); i++) {
            //最多显示四个
            if (i > 4) {
                break;
            }

            if (i == 0) {
                book1Name.setText(bookList.get(i).getBookname());
                book1Author.setText(bookList.get(i).getAuthorname());
                Glide.with(BookDetailViewActivity.this)
                        .load(bookList.get(i).getBookpic())
                        .into(book1Pic);
                book1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                book2Name.setText(bookList.get(i).getBookname());
                book2Author.setText(bookList.get(i).getAuthorname());
                Glide.with(BookDetailViewActivity.this)
                        .load(bookList.get(i).getBookpic())
                        .into(book2Pic);
                book2.setVisibility(View.VISIBLE);

            } else if (i == 2) {
                book3Name.setText(bookList.get(i).getBookname());
                book3Author.setText(bookList.get(i).getAuthorname());
                Glide.with(BookDetailViewActivity.this)
                        .load(bookList.get(i).getBookpic())
                        .into(book3Pic);
                book3.setVisibility(View.VISIBLE);

            } else if (i == 3) {
                book4Name.setText(bookList.get(i).getBookname());
                book4Author.setText(bookList.get(i).getAuthorname());
                Glide.with(BookDetailViewActivity.this)
                        .load(bookList.get(i).getBookpic())
                        .into(book4Pic);
                book4.setVisibility(View.VISIBLE);
            }


        }
        // mBookDatas is refilled only on this path. onClickBook reads positions 0 to 3 from it,
        // and a list of at least four guarantees those positions exist.
        relativeView.setVisibility(View.VISIBLE);
        mBookDatas.clear();
        mBookDatas.addAll(bookList);   ////书籍的数据
    }


    @Override
    public void showAddSuccess() {
        Toast.makeText(this, R.string.book_add_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showShareInfo(ShareData shareData) {
        // A null result leaves any earlier web untouched. Otherwise a fresh UMWeb is built from
        // the data's URL, title, description and thumbnail image.
        if (shareData != null) {
            UMImage umImage = new UMImage(this, shareData.getImgUrl());////缩略图
            web = new UMWeb(shareData.getUrl()); ///分享的地址
            web.setTitle(shareData.getTitle());///标题
            web.setThumb(umImage);  ///缩略图
            web.setDescription(shareData.getDesc());////描述

        }
    }

    /**
     * Does nothing while the book is null. Otherwise it fills the header, introduction, counters
     * and tags, then builds recommendBooks, the object the reader, the chapter list and the
     * chapter-order toggle all rely on.
     */
    private void initBookDetail() {
        Book book = getBook();
        if (book != null) {
            Glide.with(BookDetailViewActivity.this)
                    .load(this.book.getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsBook)
                    .into(bookCover);
            bookName.setText(this.book.getBookname()); ///书的名字
            shareBookname.setText(getResources().getString(R.string.share_book_name, this.book.getBookname()));
            bookAuthor.setText(this.book.getAuthorname());///作者名字
            bookUpdateName.setText(this.book.getLastChapterName());///最新的更新
            // The update date is passed through FormatUtils to produce the displayed time text.
            bookUpdateTime.setText(FormatUtils.getFormatIntTimeToString(this.book.getUpdatedate()));  //// 更新时间
            bookIntro.setText(this.book.getIntro());///书籍的简介
            bookChapterNumber.setText(getResources().getString(R.string.book_detail_post_count, this.book.getChaptercount()));  //// 更新章节数
            if (!TextUtils.isEmpty(this.book.getTag()))   /////这里是 标签
            {
                // split drops trailing empty strings, so a tag of only commas such as ",," yields
                // an empty array and hides all four tag views. A tag "a,b" shows tag1 and tag2 and
                // hides tag3 and tag4.
                String[] numberArray = this.book.getTag().split(",");
                if (numberArray == null || numberArray.length == 0) {
                    tag1View.setVisibility(View.GONE);
                    tag2View.setVisibility(View.GONE);
                    tag3View.setVisibility(View.GONE);
                    tag4View.setVisibility(View.GONE);
                } else {
                    if (numberArray.length == 1) {
                        tag2View.setVisibility(View.GONE);
                        tag3View.setVisibility(View.GONE);
                        tag4View.setVisibility(View.GONE);
                        tag1View.setVisibility(View.VISIBLE);
                        tag1View.setText(numberArray[0]);
                    } else if (numberArray.length == 2) {
                        tag3View.setVisibility(View.GONE);
                        tag4View.setVisibility(View.GONE);
                        tag2View.setVisibility(View.VISIBLE);
                        tag1View.setVisibility(View.VISIBLE);
                        tag1View.setText(numberArray[0]);
                        tag2View.setText(numberArray[1]);
                    } else if (numberArray.length == 3) {
                        tag3View.setVisibility(View.VISIBLE);
                        tag4View.setVisibility(View.GONE);
                        tag2View.setVisibility(View.VISIBLE);
                        tag1View.setVisibility(View.VISIBLE);
                        tag1View.setText(numberArray[0]);
                        tag2View.setText(numberArray[1]);
                        tag3View.setText(numberArray[2]);
                    } else if (numberArray.length >= 4) {
                        tag3View.setVisibility(View.VISIBLE);
                        tag4View.setVisibility(View.VISIBLE);
                        tag2View.setVisibility(View.VISIBLE);
                        tag1View.setVisibility(View.VISIBLE);
                        tag1View.setText(numberArray[0]);
                        tag2View.setText(numberArray[1]);
                        tag3View.setText(numberArray[2]);
                        tag4View.setText(numberArray[3]);
                    }
                }
            } else {
                tag1View.setVisibility(View.GONE);
                tag2View.setVisibility(View.GONE);
                tag3View.setVisibility(View.GONE);
                tag4View.setVisibility(View.GONE);
            }
            // A new object is made on each call, so a repeated detail response resets indexChapter
            // and lastChapterIds and leaves hasCp at its default until the next chapter draw or
            // toggle.
            recommendBooks = new Recommend.RecommendBooks();
            recommendBooks.title = book.getBookname();
            recommendBooks._id = book.getBookid();
            recommendBooks.cover = book.getBookpic();
            // lastChapter comes from getUpdatechapter, while the visible latest-chapter text above
            // uses getLastChapterName.
            recommendBooks.lastChapter = book.getUpdatechapter();
            recommendBooks.updated = book.getUpdatedate();
            recommendBooks.chaptersCount = book.getChaptercount();
        }
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }


    /**
     * Dispatches on the clicked view's id. tvCommunity matches a case that does nothing.
     */
    @OnClick({R.id.tvCommunity, R.id.btnJoinCollection, R.id.btnRead, R.id.order})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCommunity:
                break;
            // Builds an "Add" action for the current bookid and hands it to the presenter. Success
            // is reported back through showAddSuccess.
            case R.id.btnJoinCollection:   ////加入书架
                BookAct myBookAct = new BookAct();
                myBookAct.setType("Add");  /////这是添加
                myBookAct.setBookId(bookid); ///// 书籍的id
                mBookDetailPresenter.addBookShelf(myBookAct);
                break;

            case R.id.btnRead:  //// 开始阅读  ////最新完结和最新开始这个章节怎么对应？？？？
                if (recommendBooks == null) {
                    break;
                }
                Intent intent = new Intent(this, DWeatherActivity.class);
                ReadActivity.startActivity(this, recommendBooks, false);//// 这里的书籍实体类， 这是加入书架 之后最近阅读的章节
                break;

            case R.id.order: //// 此处 是升序和 降序的切换
                if (recommendBooks == null) {
                    break;
                }
                // The label on orderText is the state. If it reads chapter_end, the next view is
                // descending; otherwise it is ascending. Example: at start the ascending cache
                // holds 5 chapters and the label is not chapter_end, so the else branch redraws
                // from dataChaptersA.
                if (orderText.getText().equals(getString(R.string.chapter_end))) {
                    // With five or more cached descending chapters, the list is redrawn from
                    // memory: showBookChapeter sees the cache itself and stores nothing, hasCp is
                    // set here, and typeAD goes back to empty.
                    if (dataChaptersD.size() >= 5) {
                        recommendBooks.hasCp = true;
                        showBookChapeter(dataChaptersD);
                        typeAD = "";
                        orderText.setText(getString(R.string.chapter_start));
                    } else {
                        // The label flips at once, but the slots keep their old text until the
                        // response arrives. typeAD = orderD sends that response into dataChaptersD
                        // and makes showBookChapeter set hasCp to true.
                        orderText.setText(getString(R.string.chapter_start));
                        mBookDetailPresenter.getBookChapter(bookid, orderD, 5);
                        typeAD = orderD;
                    }
                } else {
                    if (dataChaptersA.size() >= 5) {
                        recommendBooks.hasCp = false;
                        showBookChapeter(dataChaptersA);
                        typeAD = "";
                        orderText.setText(getString(R.string.chapter_end));
                    } else {
                        // Mirror of the descending case: the ascending cache is refetched and
                        // typeAD = orderA routes the result back into dataChaptersA with hasCp set
                        // to false.
                        orderText.setText(getString(R.string.chapter_end));
                        mBookDetailPresenter.getBookChapter(bookid, orderA, 5);
                        typeAD = orderA;
                    }
                }
                break;

        }
    }


    /**
     * Slots 1 to 5 open the reader at that slot's chapter. indexChapter is the 1-based slot
     * number, and hasCp selects which cache supplies the chapter id. That cache must hold more
     * entries than the slot's 0-based index. The clicks do nothing while recommendBooks is null.
     */
    @OnClick({R.id.tvTocItem1, R.id.tvTocItem2, R.id.tvTocItem3, R.id.tvTocItem4, R.id.tvTocItem5, R.id.tvTocItem6})
    public void onClickChapter(View view) {
        if (recommendBooks == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.tvTocItem1:  ///////第一个章节
                recommendBooks.indexChapter = 1;   ///第几章
                if (recommendBooks.hasCp)//true为完结
                {
                    recommendBooks.lastChapterIds = dataChaptersD.get(0).getChapterid(); ///chapterid
                } else {
                    recommendBooks.lastChapterIds = dataChaptersA.get(0).getChapterid(); ///chapterid
                }
                // The reader receives the shared recommendBooks instance with the slot number and
                // chapter id just written, and the same object is mutated again by the next slot
                // click.
                ReadActivity.startActivity(BookDetailViewActivity.this, recommendBooks, false);
                break;

            case R.id.tvTocItem2:  ///////第2个章节
                recommendBooks.indexChapter = 2;   ///第几章
                if (recommendBooks.hasCp)//true为完结
                {
                    recommendBooks.lastChapterIds = dataChaptersD.get(1).getChapterid(); ///chapterid
                } else {
                    recommendBooks.lastChapterIds = dataChaptersA.get(1).getChapterid(); ///chapterid
                }
                ReadActivity.startActivity(BookDetailViewActivity.this, recommendBooks, false);
                break;

            case R.id.tvTocItem3:  ///////第3个章节
                recommendBooks.indexChapter = 3;   ///第几章
                if (recommendBooks.hasCp)//true为完结
                {
                    recommendBooks.lastChapterIds = dataChaptersD.get(2).getChapterid(); ///chapterid
                } else {
                    recommendBooks.lastChapterIds = dataChaptersA.get(2).getChapterid(); ///chapterid
                }
                ReadActivity.startActivity(BookDetailViewActivity.this, recommendBooks, false);
                break;

            case R.id.tvTocItem4:  ///////第4个章节
                recommendBooks.indexChapter = 4;   ///第几章
                if (recommendBooks.hasCp)//true为完结
                {
                    recommendBooks.lastChapterIds = dataChaptersD.get(3).getChapterid(); ///chapterid
                } else {
                    recommendBooks.lastChapterIds = dataChaptersA.get(3).getChapterid(); ///chapterid
                }
                ReadActivity.startActivity(BookDetailViewActivity.this, recommendBooks, false);
                break;

            case R.id.tvTocItem5:  ///////第5个章节
                recommendBooks.indexChapter = 5;   ///第几章
                if (recommendBooks.hasCp)//true为完结
                {
                    recommendBooks.lastChapterIds = dataChaptersD.get(4).getChapterid(); ///chapterid
                } else {
                    recommendBooks.lastChapterIds = dataChaptersA.get(4).getChapterid(); ///chapterid
                }
                ReadActivity.startActivity(BookDetailViewActivity.this, recommendBooks, false);
                break;

            case R.id.tvTocItem6:  //////跳转到章节的列表页面
                // tvTocItem6 skips the hasCp and cache checks and passes the whole recommendBooks
                // object to the chapter list under the "recommendBooksBean" extra.
                startActivity(new Intent(this, BookChapterListActivity.class).putExtra("recommendBooksBean",recommendBooks));
                break;

        }
    }


    /**
     * Each card id maps to a fixed position in mBookDatas, from book1_f at 0 to book4_f at 3. Only
     * the title and id are copied into a new RecommendBooks, which is then passed to the reader.
     */
    @OnClick({R.id.book1_f, R.id.book2_f, R.id.book3_f, R.id.book4_f})
    public void onClickBook(View view) {
        Recommend.RecommendBooks myItemBooks = new Recommend.RecommendBooks();
        switch (view.getId()) {

            case R.id.book1_f:
                RelationBook mybook = mBookDatas.get(0);
                myItemBooks.title = mybook.getBookname();
                myItemBooks._id = mybook.getBookid();
                break;

            case R.id.book2_f:
                RelationBook mybook1 = mBookDatas.get(1);
                myItemBooks.title = mybook1.getBookname();
                myItemBooks._id = mybook1.getBookid();
                break;

            case R.id.book3_f:
                RelationBook mybook2 = mBookDatas.get(2);
                myItemBooks.title = mybook2.getBookname();
                myItemBooks._id = mybook2.getBookid();
                break;

            case R.id.book4_f:
                RelationBook mybook3 = mBookDatas.get(3);
                myItemBooks.title = mybook3.getBookname();
                myItemBooks._id = mybook3.getBookid();
                break;

        }
        Intent intent = new Intent(this, DWeatherActivity.class);
        ReadActivity.startActivity(BookDetailViewActivity.this, myItemBooks, false);///这里应该是只有书籍名字和id


    }

    /**
     * back_icon is the only id bound to this handler. It finishes the activity.
     */
    @OnClick({R.id.back_icon})
    public void onClickOther(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;

        }
    }

    /**
     * share_icon opens the panel and delete_share_vew closes it. The panel's own id,
     * share_parent_view, is bound here but matches no case, so tapping it changes nothing.
     */
    @OnClick({R.id.share_icon, R.id.share_wb, R.id.share_qq, R.id.share_frend, R.id.share_wxin, R.id.delete_share_vew, R.id.share_parent_view})
    public void onClickShare(View view) {
        switch (view.getId()) {
            case R.id.share_icon:  ///这里弹出分享的浮窗
                shareParent.setVisibility(View.VISIBLE);
                break;

            case R.id.share_qq://分享到qq

                // web is null until showShareInfo has received data, so an early tap only shows a
                // retry toast and returns without starting a share.
                if (web == null)   ////如果是空
                {
                    Toast.makeText(BookDetailViewActivity.this, "请稍后再试", Toast.LENGTH_LONG).show();
                    return;
                }
                // Each platform case builds its own ShareAction with the same web payload,
                // differing only in the SHARE_MEDIA target. Results come back through
                // shareListener.
                new ShareAction(BookDetailViewActivity.this).setPlatform(SHARE_MEDIA.QQ)////分享类型
                        .withMedia(web) ////分享数据
                        .setCallback(shareListener)////回调
                        .share();
                break;

            case R.id.share_wxin://分享到微信
                if (web == null)   ////如果是空
                {
                    Toast.makeText(BookDetailViewActivity.this, "请稍后再试", Toast.LENGTH_LONG).show();
                    return;
                }
                new ShareAction(BookDetailViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)////分享类型
                        .withMedia(web) ////分享数据
                        .setCallback(shareListener)////回调
                        .share();
                break;

            case R.id.share_frend://分享到朋友圈
                if (web == null)   ////如果是空
                {
                    Toast.makeText(BookDetailViewActivity.this, "请稍后再试", Toast.LENGTH_LONG).show();
                    return;
                }
                new ShareAction(BookDetailViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)////分享类型
                        .withMedia(web) ////分享数据
                        .setCallback(shareListener)////回调
                        .share();
                break;

            case R.id.share_wb:
                break;

            case R.id.delete_share_vew:  //// 关闭窗口
                shareParent.setVisibility(View.GONE);
                break;

        }
    }
}
