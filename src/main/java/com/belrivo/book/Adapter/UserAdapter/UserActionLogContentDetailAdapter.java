/*
 * Binds the rows of a user's action-log detail list, where each item is a book, a folder or a
 * picture. convert shows the card that matches the item's category and hands the row to one fill
 * method. Tapping a book cover, a folder card or a picture opens the detail screen, the folder
 * screen or the full-screen image viewer. The book menu opens one shared popup whose entries are
 * built on each tap and lead to addCollection or publishActionLog. Book and folder images fall
 * back to a default image when their URL is empty.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserActionItem;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

import static com.belrivo.book.util.GlideRequestOptionsUtil.optionsRackFolderImgBg;

public class UserActionLogContentDetailAdapter extends BaseItemDraggableAdapter<UserActionItem, BaseViewHolder> {
	
	/**
	 * Created on the first menu tap and then reused for every row. Each tap stores its item on the
	 * popup with setBindObject, and the click handler reads the item back from the popup instead
	 * of from a captured variable.
	 */
	MenuPopWindow actionPopupWindow = null;
	
	/**
	 * These codes are attached to the menu entries and matched in the popup's click switch, so
	 * they must stay distinct.
	 */
	private static final int ACTION_COLLECT = 0;
	private static final int ACTION_PUBLISH_ACTION_LOG = 1;
	
	/**
	 * The collect entry is offered only while this is 0.
	 */
	private int            isOwner        = 0 ;
	
	/**
	 * The image viewer passed to the constructor; each picture tap applies a new config to it and
	 * shows it.
	 */
	Transferee			            mTransferee;
	
	/**
	 * Passes a null list to the base adapter, so the adapter starts with no items until they are
	 * supplied through the base adapter.
	 */
	public UserActionLogContentDetailAdapter(int type, Transferee mtransferee) {
		super(R.layout.item_user_action_content_detail , null);
		mTransferee = mtransferee;
	}

	/**
	 * Exactly one of the three cards is made visible for each matching category, so a recycled row
	 * never shows the previous item's card. A category that matches none of the three changes no
	 * visibility and binds nothing.
	 */
	@Override
	protected void convert(BaseViewHolder helper, final UserActionItem item) {
		RelativeLayout cardBookView = (RelativeLayout) helper.getView(R.id.card_book_view);
		LinearLayout cardFolderView = (LinearLayout) helper.getView(R.id.card_folder_view);
		LinearLayout cardPicView = (LinearLayout) helper.getView(R.id.card_pic_view);
		if(item.getCategory() == UserActionItem.ITEM_CATEGORY_BOOK){// book
			cardPicView.setVisibility(View.GONE);
			cardBookView.setVisibility(View.VISIBLE);
			cardFolderView.setVisibility(View.GONE);

			convertBook(helper, item);
		}else if(item.getCategory() == UserActionItem.ITEM_CATEGORY_FOLDER){//folder
			cardPicView.setVisibility(View.GONE);
			cardBookView.setVisibility(View.GONE);
			cardFolderView.setVisibility(View.VISIBLE);

			convertFolder(helper, item);
		}else if(item.getCategory() == UserActionItem.ITEM_CATEGORY_PIC){//album
			cardPicView.setVisibility(View.VISIBLE);
			cardBookView.setVisibility(View.GONE);
			cardFolderView.setVisibility(View.GONE);

			convertAlbum(helper, item);
		}

	}

	/**
	 * Each tap on the picture builds a fresh viewer config from that item's URL and opens it full
	 * screen.
	 */
	protected void convertAlbum(BaseViewHolder helper, final UserActionItem item) {
		ImageView picImageView = (ImageView) helper.getView(R.id.iv_picture);
		Glide.with(mContext).load(item.getPicUrl()).apply(optionsRackFolderImgBg).into(picImageView);

		picImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// v is the tapped picture itself, because findViewById on a view returns that view
				// when its own id matches.
				ImageView imageView = v.findViewById(R.id.iv_picture);
				TransferConfig config = buildTransferConfig(imageView, item.getPicUrl());
				mTransferee.apply(config).show();
			}
		});
	}

	/**
	 * Shows the cover, title and author and hides the tag. The menu area opens the per-row popup,
	 * and the cover opens the book's detail screen with the item's ShelfBook.
	 */
	protected void convertBook(BaseViewHolder helper, final UserActionItem item) {
		ImageView imageView = (ImageView) helper.getView(R.id.img);

		TextView titleTextView = (TextView) helper.getView(R.id.tv_title);
		TextView authorTextView = (TextView) helper.getView(R.id.tv_author);
		TextView tagTextView = (TextView) helper.getView(R.id.tv_tag);
		LinearLayout book_menu = (LinearLayout) helper.getView(R.id.lay_book_menu);

		titleTextView.setVisibility(View.VISIBLE);
		authorTextView.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
		tagTextView.setVisibility(View.GONE);

		// A null or empty cover URL loads the bundled default image, so a recycled view never
		// keeps an older cover.
		if(!TextUtils.isEmpty(item.getBookpic())){
			Glide.with(mContext).load(item.getBookpic()).apply(optionsRackFolderImgBg).into(imageView);
		}else{
			Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(imageView);
		}

		titleTextView.setText(item.getBookname());
		authorTextView.setText(item.getAuthorname());

		book_menu.setClickable(true);
		book_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBookOperPopMenu(v, item);
			}
		});

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiKitUtil.startBookDetailActivity(mContext, item.getShelfBook());
			}
		});
	}

	/**
	 * Shows the folder name and hides the description. Each of the three thumbnails falls back on
	 * its own, so a folder with only fpic1 set shows one real cover and two default images.
	 */
	protected void convertFolder(BaseViewHolder helper, final UserActionItem item) {
		TextView titleTextView = (TextView) helper.getView(R.id.tv_folder_name);
		TextView descTextView = (TextView) helper.getView(R.id.tv_folder_desc);

		ImageView pic1ImageView = (ImageView) helper.getView(R.id.img_1);
		ImageView pic2ImageView = (ImageView) helper.getView(R.id.img_2);
		ImageView pic3ImageView = (ImageView) helper.getView(R.id.img_3);
		CardView cardLayout = (CardView)helper.getView(R.id.lay_folder_card);

		titleTextView.setVisibility(View.VISIBLE);
		descTextView.setVisibility(View.GONE);

		if(!TextUtils.isEmpty(item.getFpic1())){
			Glide.with(mContext).load(item.getFpic1()).apply(optionsRackFolderImgBg).into(pic1ImageView);
		}else{
			Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(pic1ImageView);
		}

		if(!TextUtils.isEmpty(item.getFpic2())){
			Glide.with(mContext).load(item.getFpic2()).apply(optionsRackFolderImgBg).into(pic2ImageView);
		}else{
			Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(pic2ImageView);
		}

		if(!TextUtils.isEmpty(item.getFpic3())){
			Glide.with(mContext).load(item.getFpic3()).apply(optionsRackFolderImgBg).into(pic3ImageView);
		}else{
			Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(pic3ImageView);
		}

		titleTextView.setText(item.getDirname());
		// Tapping the card opens the folder screen with the item's ShelfFolder.
		cardLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShelfFolder folder = item.getShelfFoler();
				UiKitUtil.startShelfFolderActivity(mContext, folder);
			}
		});
	}

	/**
	 * The entry list is rebuilt on every open because whether the book is already collected can
	 * change between taps.
	 */
	private void showBookOperPopMenu(View v, final UserActionItem item) {
		if(actionPopupWindow == null){
			actionPopupWindow = new MenuPopWindow(mContext);
		}

		actionPopupWindow.setBindObject(item);

		List<MenuPopWindow.BuilderItem> menuList = new ArrayList<>();
		// Collect is listed only when isOwner is 0, the content type is "A" and the local
		// repository returns no book for this id. Publish is always listed, so the menu has one or
		// two entries.
		if (isOwner == 0 && "A".equals(item.getContenttype()) && BookRepository.getInstance().getCollBook(item.getBookid()) == null){// if not collect book, add the collect menu
			menuList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_COLLECT).setTitle("收藏"));
		}

		menuList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_PUBLISH_ACTION_LOG).setTitle("发动态"));

		actionPopupWindow.setList(menuList);
		// Always uses the light theme here.
		actionPopupWindow.updateThemeLightOrNight(false);

		actionPopupWindow.showAtDropDownRight(v);

		// This listener replaces any earlier one on the shared popup, and it dispatches on the
		// item bound for the current tap.
		actionPopupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position, MenuPopWindow.BuilderItem builderItem) {
				UserActionItem userActionItem = (UserActionItem)actionPopupWindow.getBindObject();
				switch (builderItem.action){

					case ACTION_COLLECT:
						addCollection(userActionItem);
						break;

					case ACTION_PUBLISH_ACTION_LOG:
						publishActionLog(userActionItem);
						break;

					default:
						break;
				}
			}
		});
	}

	/**
	 * Adds the item's book to the shelf through the folder selector. Choosing a folder redraws the
	 * whole list; adding a new folder triggers nothing here.
	 */
	public void addCollection(final UserActionItem actionItem) {

		CollBookBean book = actionItem.getShelfBook().getCollBookBean();
		UiKitUtil.addBookShelfCollection(mContext, book, new BookFolderSelectorDialog.OnFolderChangeListener() {
			@Override
			public void onSelectedFolder(ShelfFolder selectedFolder) {
				UserActionLogContentDetailAdapter.this.notifyDataSetChanged();
			}

			@Override
			public void onAddFolder(ShelfFolder addFolder) {
			}
		});
	}

	/**
	 * Builds viewer settings for a single image: a placeholder for missing or failed loads,
	 * pie-style progress, a numeric index, drag to close and a long-press handler that does
	 * nothing. The settings are bound to the tapped view and its URL.
	 */
	private TransferConfig buildTransferConfig(final ImageView imageView, final String uri) {
		TransferConfig transferConfig = TransferConfig.build()
				.setMissPlaceHolder(R.drawable.ic_empty_photo)
				.setErrorPlaceHolder(R.drawable.ic_empty_photo)
				.setProgressIndicator(new ProgressPieIndicator())
				.setIndexIndicator(new NumberIndexIndicator())
				.setJustLoadHitImage(true)
				.enableDragClose(true)
				.setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
					@Override
					public void onLongClick(ImageView imageView, String imageUri, int pageIndex) {

					}
				})
				.bindImageView(imageView, uri);

		return transferConfig;
	}

	/**
	 * Opens the write screen for a new action log about this item's book.
	 */
	public void publishActionLog(UserActionItem actionItem) {
		ShelfBook book = actionItem.getShelfBook();
		UiKitUtil.startUserActionLogWriteActivity(mContext, book);
	}
}
