/*
 * Shows a user list built from items of any type, but binds only UserInterest items. bindData
 * fills the fan and follow counts, the nickname, the avatar through Glide, the sex icon and an
 * optional bottom line. A tap on interest_layout opens the user's space through UiKitUtil with the
 * item's user id. When ads are enabled, displayAdBanner shows the row's banner slot on every
 * fourth row, starting with the third.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.UserInterest;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserFansListCommonAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {
    /**
     * mShowAd and showLine are set only by the two-argument constructor. The list constructor
     * leaves both false, so there is no banner and no bottom line.
     */
    private boolean mShowAd = false;
    private boolean showLine;

    public UserFansListCommonAdapter(List<T> datas) {
        super(R.layout.item_user_fans_list, datas);
    }

    public UserFansListCommonAdapter(boolean showAd,boolean showLine) {
        super(R.layout.item_user_fans_list);
        this.mShowAd = showAd;
        this.showLine = showLine;
    }
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of other types are not bound, so their rows keep whatever the inflated or recycled
        // view holds.
        if (item instanceof UserInterest) {
            bindData(helper,(UserInterest) item);
        }
    }

    private void bindData(BaseViewHolder helper, final UserInterest info) {
        // 设置Item子项
        helper.addOnClickListener(R.id.interest_layout);
        final ViewHolder viewHolder = new ViewHolder(helper);

        // The counts are concatenated with fixed label text, so they appear as the number followed
        // by the label.
        viewHolder.tv_fanstnum.setText(info.getFansNum()+"粉丝");
        viewHolder.tv_interestnum.setText(info.getInterestNum()+"关注");
        viewHolder.tv_nickname.setText(info.getNick());
        // With an empty URL a null load clears the image the view already had.
        if (!TextUtils.isEmpty(info.getHeadImg())) {
            Glide.with(mContext).load(info.getHeadImg())
                    .into(viewHolder.iv_usericon);
        } else {
            // An empty or null URL loads null, which clears a picture left over from a recycled
            // row.
            Glide.with(mContext).load((String) null)
                    .into(viewHolder.iv_usericon);
        }

        // Only sex 2 shows the female icon. Every other value, including 0 or unknown codes, shows
        // the male icon.
        if (info.getSex() == 2){
            viewHolder.iv_sex_icon.setImageResource(R.mipmap.icon_sex_female);
        }else {
            viewHolder.iv_sex_icon.setImageResource(R.mipmap.icon_sex_man);
        }
        // 是否显示下方横线
        if (showLine) {
            viewHolder.bottom_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottom_line.setVisibility(View.GONE);
        }
        // An empty listener makes the nickname clickable, so taps on it are handled there and do
        // nothing.
        viewHolder.tv_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        viewHolder.interest_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                UiKitUtil.startUserSpaceDetailActivity(mContext,info.getUserId());
            }
        });
        // 插入广告
        displayAdBanner(helper);
    }


    // 显示广告
    protected void displayAdBanner(BaseViewHolder helper) {
        //是否显示广告
        if (mShowAd == false)
            return;

        // rownum is the 1-based item position of the row. The banner shows
        // on the 3rd, 7th, 11th, … item (3 + 4k).
        int rownum = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        // Worked example with one header: layout position 3 gives rownum 3 and the banner shows;
        // position 5 gives 5, and (5-3)%4 is 2, so it is hidden; position 7 gives 7, and (7-3)%4
        // is 0, so it shows.
        FrameLayout flAdContent = (FrameLayout) helper.getView(R.id.item_banner);
        if ((rownum == 3 || (rownum > 3 && (rownum - 3) % 4 == 0)) && flAdContent != null) {
            flAdContent.setVisibility(View.VISIBLE);
        } else {
            flAdContent.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the row's widgets, fetched through BaseViewHolder.getView and cast to the types the
     * layout must use; a different widget type throws ClassCastException.
     */
    public class ViewHolder {

        CircleImageView iv_usericon;
        ImageView iv_sex_icon;
        TextView tv_nickname;
        TextView tv_interestnum;
        TextView tv_fanstnum;
        RelativeLayout interest_layout;
        View bottom_line;

        public ViewHolder(BaseViewHolder helper) {
            interest_layout = (RelativeLayout)helper.getView(R.id.interest_layout);
            tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
            tv_interestnum = (TextView) helper.getView(R.id.tv_interestnum);
            tv_fanstnum = (TextView) helper.getView(R.id.tv_fanstnum);

            iv_usericon = (CircleImageView) helper.getView(R.id.iv_usericon);
            iv_sex_icon = (ImageView) helper.getView(R.id.iv_sex_icon);
            bottom_line = helper.getView(R.id.bottom_line);
        }
    }
}
