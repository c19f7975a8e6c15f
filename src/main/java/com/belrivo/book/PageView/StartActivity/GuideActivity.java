/*
 * A first-run screen where the user must pick a sex and tick agreement to the terms before going
 * on, with the choice sent back to the caller as an activity result. isAgree and sexValue hold the
 * state; onClick updates them and the check marks, and tv_start checks both before calling
 * setResult and finish. Back and Home key events are consumed, so the back key cannot close the
 * screen. It also holds a pager adapter over full-screen images in which tapping the last image
 * opens the home screen and closes this one.
 */
package com.belrivo.book.PageView.StartActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.present.UserGuidePresent;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<UserGuidePresent> {

    @BindView(R.id.iv_man_check)
    ImageView iv_man_check;
    @BindView(R.id.iv_female_check)
    ImageView iv_female_check;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.tv_start)
    TextView tv_start;

    boolean isAgree = false;
    /**
     * 0 means no choice yet, 1 is set by the man row and 2 by the female row.
     */
    int sexValue = 0;

    /**
     * Passed to setResult as the result code, not used as a request code here.
     */
    public static final int REQUEST_CODE_GUIDE = 1001;

    @Override
    public void initData(Bundle savedInstanceState) {
        intitAgreePage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks the key as handled, so the default back behaviour of finishing
            // the activity never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Builds every page up front, one ImageView per resource id, stretched to fill the pager; a
     * null array gives an empty adapter.
     */
    public class GuideAdapter extends PagerAdapter {
        private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

        public GuideAdapter(final Context context, int[] resIdArr) {
            if (null != resIdArr) {
                for (int i = 0; i < resIdArr.length; i++) {
                    ImageView iv = new ImageView(context);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    iv.setImageResource(resIdArr[i]);
                    imageViews.add(iv);

                    // Only the last image gets a click listener, which starts the home activity
                    // with 0 and finishes the guide screen.
                    if (i == resIdArr.length - 1) {
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UiKitUtil.startHomeActivity(context, 0);
                                GuideActivity.this.finish();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return (imageViews == null ? 0 : imageViews.size());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the prebuilt views, so the same view is added back to the container
            // whenever its page is created again after destroyItem removed it.
            ImageView iv = imageViews.get(position);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view, so an identity check matches them.
            return view == object;
        }
    }

    /**
     * Puts the view and fields in the starting state: nothing agreed, no sex picked, both check
     * marks hidden and the agree box unticked.
     */
    private void intitAgreePage() {
        isAgree = false;
        sexValue = 0;
        iv_man_check.setVisibility(View.GONE);
        iv_female_check.setVisibility(View.GONE);
        iv_agree.setImageResource(R.mipmap.guide_check_unselect);
    }

    @OnClick({R.id.layout_man, R.id.layout_female, R.id.tv_user_policy, R.id.tv_privicy, R.id.tv_start, R.id.iv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // The image is chosen from the old value before it is flipped, so it ends up
                // showing the new state.
                if (isAgree) {
                    iv_agree.setImageResource(R.mipmap.guide_check_unselect);
                } else {
                    iv_agree.setImageResource(R.mipmap.guide_check_selected);
                }
                isAgree = !isAgree;

                break;
            case R.id.layout_man:
                sexValue = 1;
                iv_man_check.setVisibility(View.VISIBLE);
                iv_female_check.setVisibility(View.GONE);
                break;

            case R.id.layout_female:
                sexValue = 2;
                iv_man_check.setVisibility(View.GONE);
                iv_female_check.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_user_policy:
                UiKitUtil.startWebActivity(this, getResources().getString(R.string.user_agreements), "http://books.example/bookweb/client_h5/index.html#/Xieyi", 0);
                break;

            case R.id.tv_privicy:
                UiKitUtil.startWebActivity(this, getResources().getString(R.string.user_policy), "http://books.example/bookweb/client_h5/index.html#/Zhengce", 0);
                break;

            case R.id.tv_start:
                // Sex is checked before agreement, so when both are missing only the sex message
                // appears; break leaves the screen open.
                if (sexValue <= 0) {
                    ToastUtils.show(this, "请先选择您的性别！");
                    break;
                }
                if (!isAgree) {
                    ToastUtils.show(this, "请勾选同意用户协议！");
                    break;
                }

                Intent intent = new Intent();
                intent.putExtra("sex", sexValue);
                // The caller receives REQUEST_CODE_GUIDE as the result code and a "sex" extra of 1
                // or 2.
                setResult(REQUEST_CODE_GUIDE, intent);
                this.finish();

                break;


        }
    }

    @Override
    public UserGuidePresent newP() {
        return new UserGuidePresent();
    }

    @Override
    public String getPageName() {
        return PageName.GUIDE.getValue();
    }

    @Override
    protected void initSystemBarTint() {
        // Makes the status bar transparent over the content; null is passed as the view argument.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isNeedFloatView() {
        return false;
    }
}
