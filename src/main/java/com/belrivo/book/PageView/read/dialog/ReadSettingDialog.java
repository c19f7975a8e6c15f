/*
 * Shows a full-width dialog at the bottom of the screen for reading settings: page-turn mode,
 * background style, font size, brightness, auto brightness and volume-key page turning. onCreate
 * reads the stored values from the ReadSettingManager singleton into the widgets. Only after that
 * does it attach listeners, so restoring the state fires no callbacks. Brightness, auto brightness
 * and volume page turning are written back to the manager here. Page mode, background style and
 * text size are only forwarded to the ReadSettingChangerListener passed to the constructor. show()
 * reapplies day or night colours each time the dialog appears.
 */
package com.belrivo.book.PageView.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.PageStyleAdapter;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.book.readveiw.page.PageEnum;
import com.belrivo.framework.utils.BrightnessUtils;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class ReadSettingDialog extends Dialog {
    private static final String TAG = "ReadSettingDialog";

    /**
     * Font size in sp equals the seekbar progress plus this value. The same value is the seekbar
     * max, so the selectable range is 10 to 20 sp.
     */
    private static final int MIN_FONT_SIZE_SP = 10;

    /**
     * Called directly with no null check, so a null listener fails on the first page mode, style
     * or size change.
     */
    ReadSettingChangerListener mListener;

    @BindView(R.id.read_setting_rg_page_mode)
    RadioGroup mRgPageMode;

    @BindView(R.id.read_setting_rb_simulation)
    RadioButton mRbSimulation;

    @BindView(R.id.read_setting_rb_cover)
    RadioButton mRbCover;

    @BindView(R.id.read_setting_rb_slide)
    RadioButton mRbSlide;

    @BindView(R.id.read_setting_rb_none)
    RadioButton mRbNone;

    @BindView(R.id.read_setting_rb_scroll)
    RadioButton mRbScroll;

    @BindView(R.id.cbVolume)
    CheckBox cbVolume;


    /**
     * Created in setUpThemeListView during onCreate; changedThemeMode uses it, so it must not run
     * earlier.
     */
    private PageStyleAdapter mPageStyleAdapter;
    @BindView(R.id.layout_read_aa_set)
    LinearLayout rlReadAaSet;
    @BindView(R.id.view_text_size)
    TextView textSizeView;
    @BindView(R.id.view_text_up)
    TextView textSizeUp;
    @BindView(R.id.view_text_down)
    TextView textSizeDown;
    @BindView(R.id.gvTheme)
    RecyclerView gvTheme;

    @BindView(R.id.seekbarLightness)
    SeekBar seekbarLightness;
    @BindView(R.id.seekbarFontSize)
    SeekBar seekbarFontSize;
    @BindView(R.id.cbAutoBrightness)
    CheckBox cbAutoBrightness;
    @BindView(R.id.read_setting_cb_font_default)
    CheckBox mCbFontDefault;
    @BindView(R.id.ivBrightnessMinus)
    ImageView ivBrightnessMinus;
    @BindView(R.id.ivBrightnessPlus)
    ImageView ivBrightnessPlus;
    @BindView(R.id.tvFontsizeMinus)
    TextView tvFontsizeMinus;
    @BindView(R.id.tvFontsizePlus)
    TextView tvFontsizePlus;

    /**
     * Passed to BrightnessUtils and used to resolve colours.
     */
    private Activity mActivity;

    public ReadSettingDialog(@NonNull Activity activity, ReadSettingChangerListener listener) {
        super(activity, R.style.BookSettingDialog);
        mActivity = activity;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_read_aa_set);
        // Binding must follow setContentView because the annotated views are only found once the
        // layout is inflated.
        ButterKnife.bind(this);
        setUpWindow();
        initWidget();
        // Listeners are attached last so the setChecked and setProgress calls in initWidget reach
        // no callbacks and write nothing back.
        initClick();
    }

    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width and content height, anchored to the bottom edge.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //显示在底部
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    private void initWidget() {
        ReadSettingManager settingManager = ReadSettingManager.getInstance();
        //亮度
        boolean isAutoBrightness = settingManager.isBrightnessAuto();
        int brightnessProgress = settingManager.getBrightness();
        LogUtils.d("Brightness: " + brightnessProgress + ", isBrightnessAuto: " + isAutoBrightness);

        // The max is raised to 255 before setting progress, so a stored brightness above the
        // default max of 100 is not clamped.
        seekbarLightness.setMax(255);
        seekbarLightness.setProgress(brightnessProgress);
        //亮度是否跟随系统
        cbAutoBrightness.setChecked(isAutoBrightness);
        cbVolume.setChecked(settingManager.isVolumeTurnPage());


        //字体大小
        int fontSizeSp = ScreenUtils.pxToSpInt(settingManager.getTextSize());
        boolean isTextDefault = settingManager.isDefaultTextSize();
        LogUtils.d("fontSizeSp: " + fontSizeSp + ", isTextDefault: " + isTextDefault);

        // A stored 14 sp gives progress 4; sizes under 10 sp clamp to 0.
        int progress = fontSizeSp - MIN_FONT_SIZE_SP;
        if (progress < 0) {
            progress = 0;
        }
        LogUtils.d("progress: " + progress);

        // Progress is set while the default max of 100 still applies. setMax(10) then clamps it:
        // for example 24 sp gives progress 14, which becomes 10.
        seekbarFontSize.setProgress(progress);
        seekbarFontSize.setMax(MIN_FONT_SIZE_SP);

        mCbFontDefault.setChecked(isTextDefault);
        // The label shows the stored sp value, even when the seekbar position was clamped.
        textSizeView.setText(String.valueOf(fontSizeSp));

        initPageMode();
        setUpThemeListView();
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on first display, so the adapter exists before the colours
        // are applied.
        changedThemeMode(ReadSettingManager.getInstance().isNightMode());
    }

    private void setUpThemeListView() {
        PageEnum.PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        LogUtils.d("PageStyle: " + pageStyle);

        // Offers five backgrounds in one grid row; the current style's ordinal is passed as the
        // initial selection.
        List<PageEnum.PageStyle> pageStyles = new ArrayList<>();
        pageStyles.add(PageEnum.PageStyle.BG_0);
        pageStyles.add(PageEnum.PageStyle.BG_1);
        pageStyles.add(PageEnum.PageStyle.BG_2);
        pageStyles.add(PageEnum.PageStyle.BG_3);
        pageStyles.add(PageEnum.PageStyle.BG_4);
        mPageStyleAdapter = new PageStyleAdapter(pageStyles, pageStyle.ordinal());
        gvTheme.setLayoutManager(new GridLayoutManager(getContext(), 5));
        gvTheme.setAdapter(mPageStyleAdapter);
        mPageStyleAdapter.setPageStyleChecked(pageStyle);
    }

    private void initPageMode() {
        PageEnum.PageMode pageMode = ReadSettingManager.getInstance().getPageMode();
        LogUtils.d("PageMode: " + pageMode);

        // There is no default branch, so any other mode leaves every radio button unchecked.
        switch (pageMode) {
            case SIMULATION:
                mRbSimulation.setChecked(true);
                break;
            case COVER:
                mRbCover.setChecked(true);
                break;
            case SLIDE:
                mRbSlide.setChecked(true);
                break;
            case NONE:
                mRbNone.setChecked(true);
                break;
            case SCROLL:
                mRbScroll.setChecked(true);
                break;
        }
    }

    private void initClick() {
        cbVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ReadSettingManager.getInstance().setVolumeTurnPage(isChecked);
            }
        });

        //页面切换效果
        mRgPageMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to a mode; any other id, including the -1 sent when
                // the group is cleared, falls back to SIMULATION.
                PageEnum.PageMode pageMode;
                switch (checkedId) {
                    case R.id.read_setting_rb_simulation:
                        pageMode = PageEnum.PageMode.SIMULATION;
                        break;
                    case R.id.read_setting_rb_cover:
                        pageMode = PageEnum.PageMode.COVER;
                        break;
                    case R.id.read_setting_rb_slide:
                        pageMode = PageEnum.PageMode.SLIDE;
                        break;
                    case R.id.read_setting_rb_none:
                        pageMode = PageEnum.PageMode.NONE;
                        break;
                    case R.id.read_setting_rb_scroll:
                        pageMode = PageEnum.PageMode.SCROLL;
                        break;
                    default:
                        pageMode = PageEnum.PageMode.SIMULATION;
                }

                LogUtils.d("pageMode: " + pageMode);
                // The mode is not saved here, only passed to the listener.
                mListener.onChangePageMode(pageMode);
            }
        });

        //背景主题
        gvTheme.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageEnum.PageStyle pageStyle = mPageStyleAdapter.getItem(position);
                LogUtils.d("pageStyle: " + pageStyle);

                mPageStyleAdapter.setPageStyleChecked(pageStyle);
                //非夜间模式
                changedThemeMode(false);
                mListener.onChangePageStyle(pageStyle);
            }
        });

        //亮度
        seekbarLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.d("Brightness progress: " + progress);

                // Programmatic setProgress calls from the plus and minus buttons arrive with
                // fromUser false and apply brightness themselves, so this filter avoids a second
                // apply and save.
                if (fromUser) {
                    //手动调节亮度时，取消自动调节亮度
                    if (cbAutoBrightness.isChecked()) {
                        // Unchecking fires the auto-brightness listener, which applies the seekbar
                        // value before setBrightness runs again below.
                        cbAutoBrightness.setChecked(false);
                    }

                    setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //亮度自动调节
        cbAutoBrightness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the value read from BrightnessUtils.getScreenBrightness is applied
                // to the activity. When unchecked, the seekbar value is reapplied. The flag is
                // saved in both cases.
                if (isChecked) {
                    int curBrightness =
                            BrightnessUtils.getScreenBrightness(mActivity);
                    BrightnessUtils.setBrightness(mActivity, curBrightness);
                } else {
                    BrightnessUtils.setBrightness(mActivity, seekbarLightness.getProgress());
                }
                ReadSettingManager.getInstance().setAutoBrightness(isChecked);
            }
        });

        //字体大小
        seekbarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The size is applied only when the drag ends, not on each progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //取消默认字体
                if (mCbFontDefault.isChecked()) {
                    // Unchecking changes nothing else, because the default-font listener acts only
                    // when it becomes checked.
                    mCbFontDefault.setChecked(false);
                }

                int progress = seekBar.getProgress();
                setFontTextSize(progress);
            }
        });

        //默认字体
        mCbFontDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The default is progress 3, which is 13 sp. setProgress does not reach
                    // onStopTrackingTouch, so the size is applied explicitly.
                    int progress = 3;
                    seekbarFontSize.setProgress(progress);
                    setFontTextSize(progress);
                }
            }
        });
    }

    @OnClick(R.id.ivBrightnessMinus)
    public void brightnessMinus() {
        //如果选择了亮度自动调节
        if (cbAutoBrightness.isChecked()) {
            cbAutoBrightness.setChecked(false);
        }

        // Steps by 2 on the 0 to 255 scale and clamps at 0.
        int progress = seekbarLightness.getProgress() - 2;
        if (progress < 0) {
            progress = 0;
        }

        seekbarLightness.setProgress(progress);
        setBrightness(progress);
    }

    @OnClick(R.id.ivBrightnessPlus)
    public void brightnessPlus() {
        if (cbAutoBrightness.isChecked()) {
            cbAutoBrightness.setChecked(false);
        }

        int progress = seekbarLightness.getProgress() + 2;
        if (progress > seekbarLightness.getMax()) {
            progress = seekbarLightness.getMax();
        }

        seekbarLightness.setProgress(progress);
        setBrightness(progress);
    }

    /**
     * 设置亮度并保存
     */
    private void setBrightness(int progress) {
        BrightnessUtils.setBrightness(mActivity, progress);
        ReadSettingManager.getInstance().setBrightness(progress);
    }

    @OnClick({R.id.view_text_down, R.id.tvFontsizeMinus})
    public void fontsizeMinus() {
        //如果选择了默认字体
        if (mCbFontDefault.isChecked()) {
            mCbFontDefault.setChecked(false);
        }

        int progress = seekbarFontSize.getProgress() - 1;
        // At progress 0 (10 sp) nothing changes, although the default checkbox was already
        // unchecked above.
        if (progress < 0) return;
        seekbarFontSize.setProgress(progress);
        setFontTextSize(progress);
    }

    @OnClick({R.id.view_text_up, R.id.tvFontsizePlus})
    public void fontsizePlus() {
        if (mCbFontDefault.isChecked()) {
            mCbFontDefault.setChecked(false);
        }

        int progress = seekbarFontSize.getProgress() + 1;
        // At the max of 10 (20 sp) it returns without applying anything.
        if (progress > seekbarFontSize.getMax()) return;

        seekbarFontSize.setProgress(progress);
        setFontTextSize(progress);
    }

    //字体
    private void setFontTextSize(int fontProgress) {
        LogUtils.d("fontSize progress: " + fontProgress);

        // For example, progress 5 gives 15 sp, which is shown and then passed to the listener in
        // pixels; the size is not saved here.
        int fontSizeSp = fontProgress + MIN_FONT_SIZE_SP;
        textSizeView.setText(String.valueOf(fontSizeSp));
        mListener.onChangeTextSize(ScreenUtils.spToPxInt(fontSizeSp));
    }


    private void changedThemeMode(boolean isNightMode) {
        // Both colours are resolved on each call. Night mode applies textDayColor and day mode
        // applies textNightColor.
        int textDayColor = ContextCompat.getColor(mActivity, R.color.chapter_content_text_3);
        int textNightColor = ContextCompat.getColor(mActivity, R.color.chapter_content_text_1);

        mPageStyleAdapter.setIsNight(isNightMode);

        if (isNightMode) {
            rlReadAaSet.setBackgroundResource(R.drawable.theme_night_bg);

            tvFontsizePlus.setTextColor(textDayColor);
            tvFontsizeMinus.setTextColor(textDayColor);

            textSizeView.setTextColor(textDayColor);
            textSizeUp.setTextColor(textDayColor);
            textSizeDown.setTextColor(textDayColor);

            textSizeUp.setBackgroundResource(R.drawable.btn_common_setting);
            textSizeDown.setBackgroundResource(R.drawable.btn_common_setting);
        } else {
            rlReadAaSet.setBackgroundResource(R.drawable.theme_white_bg);

            tvFontsizePlus.setTextColor(textNightColor);
            tvFontsizeMinus.setTextColor(textNightColor);

            textSizeView.setTextColor(textNightColor);
            textSizeUp.setTextColor(textNightColor);
            textSizeDown.setTextColor(textNightColor);

            textSizeUp.setBackgroundResource(R.drawable.btn_common_setting_2);
            textSizeDown.setBackgroundResource(R.drawable.btn_common_setting_2);
        }
    }

    /**
     * 亮度是否跟随系统
     */
    public boolean isBrightFollowSystem() {
        // Returns false before onCreate has bound the views.
        if (cbAutoBrightness == null) {
            return false;
        }
        return cbAutoBrightness.isChecked();
    }

    /**
     * onChangeTextSize receives the size in pixels, converted from sp by setFontTextSize.
     */
    public interface ReadSettingChangerListener {
        void onChangePageMode(PageEnum.PageMode pageMode);

        void onChangePageStyle(PageEnum.PageStyle pageStyle);

        void onChangeTextSize(int textSize);
    }
}
