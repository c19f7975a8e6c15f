/*
 * Saves reader settings to SharedPreferencesUtil and reads them back, through a lazily created
 * singleton that holds one SharedPreferencesUtil instance. Each setting has its own key and a
 * put/get pair. Getters return a default when nothing was saved. Enum settings are stored as
 * ordinals and mapped back to constants, falling back to a default constant when the stored number
 * is outside the enum. The saved reading area size falls back to the live screen size.
 */
package com.belrivo.book.readveiw.manager;

import com.belrivo.book.readveiw.page.PageEnum;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;

/**
 * 阅读器设置：字号、背景主题、翻页模式、夜间模式、亮度、全屏、音量键翻页、听书发音人，保存在 SharedPreferences。
 * 字号以 px 保存；枚举以序号保存。
 */
public class ReadSettingManager {
    public static final String SHARED_READ_BG = "shared_read_bg";
    public static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    public static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    public static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    public static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    public static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    public static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    public static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    public static final String SHARED_READ_SCREEN_WIDTH = "shared_read_screen_width";
    public static final String SHARED_READ_SCREEN_HEIGHT = "shared_read_screen_height";
    public static final String SHARED_READ_SPEAKER_VOICE = "shared_read_speaker_voice";

    // 默认字号，与设置面板“默认”一致
    private static final int DEFAULT_TEXT_SIZE_SP = 13;
    private static final int DEFAULT_BRIGHTNESS = 100;
    private static final String DEFAULT_SPEAKER_VOICE = "0";

    /**
     * This field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ReadSettingManager sInstance;

    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating an instance.
     */
    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    private ReadSettingManager() {
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
    }

    public void setPageStyle(PageEnum.PageStyle pageStyle) {
        // The style is stored by ordinal, so reordering or inserting PageStyle constants changes
        // which style an already saved number means.
        sharedPreferencesUtil.putInt(SHARED_READ_BG, pageStyle.ordinal());
    }

    public PageEnum.PageStyle getPageStyle() {
        int style = sharedPreferencesUtil.getInt(SHARED_READ_BG, PageEnum.PageStyle.BG_0.ordinal());
        PageEnum.PageStyle[] styles = PageEnum.PageStyle.values();
        // This bounds check keeps a stale ordinal from throwing. For example, if PageStyle had
        // five constants, a saved 7 would come back as BG_0.
        return style >= 0 && style < styles.length ? styles[style] : PageEnum.PageStyle.BG_0;
    }

    public void setPageMode(PageEnum.PageMode mode) {
        sharedPreferencesUtil.putInt(SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    public PageEnum.PageMode getPageMode() {
        int mode = sharedPreferencesUtil.getInt(SHARED_READ_PAGE_MODE, PageEnum.PageMode.SIMULATION.ordinal());
        PageEnum.PageMode[] modes = PageEnum.PageMode.values();
        // The same ordinal guard applies here, with SIMULATION as both the default when nothing is
        // saved and the fallback for an out-of-range number.
        return mode >= 0 && mode < modes.length ? modes[mode] : PageEnum.PageMode.SIMULATION;
    }

    public void setTextSize(int textSize) {
        sharedPreferencesUtil.putInt(SHARED_READ_TEXT_SIZE, textSize);
    }

    public int getTextSize() {
        // The default is 13 sp converted to pixels at the current display density, so its pixel
        // value depends on the device. Saved sizes are also pixels.
        return sharedPreferencesUtil.getInt(SHARED_READ_TEXT_SIZE, ScreenUtils.spToPxInt(DEFAULT_TEXT_SIZE_SP));
    }

    public boolean isDefaultTextSize() {
        // This is true only when the stored pixel value equals 13 sp converted at the present
        // density.
        return getTextSize() == ScreenUtils.spToPxInt(DEFAULT_TEXT_SIZE_SP);
    }

    public void setBrightness(int progress) {
        sharedPreferencesUtil.putInt(SHARED_READ_BRIGHTNESS, progress);
    }

    public int getBrightness() {
        return sharedPreferencesUtil.getInt(SHARED_READ_BRIGHTNESS, DEFAULT_BRIGHTNESS);
    }

    public void setAutoBrightness(boolean isAuto) {
        sharedPreferencesUtil.putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto);
    }

    public boolean isBrightnessAuto() {
        return sharedPreferencesUtil.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setNightMode(boolean isNight) {
        sharedPreferencesUtil.putBoolean(SHARED_READ_NIGHT_MODE, isNight);
    }

    public boolean isNightMode() {
        return sharedPreferencesUtil.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        sharedPreferencesUtil.putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn);
    }

    public boolean isVolumeTurnPage() {
        return sharedPreferencesUtil.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public boolean isFullScreen() {
        return sharedPreferencesUtil.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    /**
     * 阅读页的宽高 {width, height}；未保存时取屏幕宽高
     */
    public void saveReadScreenSize(int[] size) {
        // The array needs at least two elements: index 0 is the width and index 1 the height. A
        // shorter array throws ArrayIndexOutOfBoundsException before anything is written.
        sharedPreferencesUtil.putInt(SHARED_READ_SCREEN_WIDTH, size[0]);
        sharedPreferencesUtil.putInt(SHARED_READ_SCREEN_HEIGHT, size[1]);
    }

    public int[] getReadScreenSize() {
        int width = sharedPreferencesUtil.getInt(SHARED_READ_SCREEN_WIDTH, 0);
        int height = sharedPreferencesUtil.getInt(SHARED_READ_SCREEN_HEIGHT, 0);
        // If either dimension is unsaved (read as 0) or not positive, both are replaced by the
        // screen size, so a saved value is never paired with a screen value.
        if (width <= 0 || height <= 0) {
            width = ScreenUtils.getScreenWidth();
            height = ScreenUtils.getScreenHeight();
        }
        return new int[]{width, height};
    }

    public void setSpeakerVoice(String speakerVoice) {
        sharedPreferencesUtil.putString(SHARED_READ_SPEAKER_VOICE, speakerVoice);
    }

    public String getSpeakerVoice() {
        // The default "0" is the value of Speaker.FEMALE in MainHandlerConstant.
        return sharedPreferencesUtil.getString(SHARED_READ_SPEAKER_VOICE, DEFAULT_SPEAKER_VOICE);
    }
}
