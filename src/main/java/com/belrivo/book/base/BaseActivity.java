/*
 * Base activity for the app's screens. On create it starts activity duration tracking, attaches a
 * floating play-control view when listening is active, and registers on the event bus; `onDestroy`
 * undoes the last two. `onStop` records when the whole app leaves the foreground, and the next
 * `onStart` compares the elapsed seconds with a configured delay to decide whether to show the
 * splash ad. It also pins font scale to 1, reports page analytics on resume and pause, and offers
 * a lazily built loading dialog, toasts, status bar colouring and soft-keyboard helpers.
 * Subclasses adjust the behaviour through overridable hooks such as `getPageName`,
 * `isNeedFloatView` and `touchHideInput`.
 */
package com.belrivo.book.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belrivo.book.readveiw.listener.event.ListenerEvent;
import com.belrivo.book.readveiw.listener.listener.ListenerPageChapter;
import com.belrivo.book.util.ClipDataListenerUtils;
import com.belrivo.book.util.PageDurationUtil;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.mvp.XActivity;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.UmengManager;
import com.galsanex.main.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public abstract class BaseActivity<P extends IPresent> extends XActivity<P>{

    private static final String TAG = "BaseActivity";
    /**
     * Built lazily by `getDialog` and set back to null by `dismissDialog`, so each show after a
     * dismiss uses a new instance.
     */
    protected DelayLoadDialog mLoadDialog;

    /**
     * Either found in the layout by id or created and added over the content frame.
     */
    private DraggableFloatView mFloatView;
    /**
     * Seconds since the epoch when the app was last seen going to the background; it starts at 0.
     */
    private long lastBackTimeStamp = 0L;
    /**
     * Starts true, so the first `onStart` after creation skips the return-from-background path.
     */
    private boolean isCurrentRunningForeground = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengManager.openActivityDurationTrack();
        createDraggableFloatView();
        // Registered so that `onFloatListenerEvent` receives playback events; `onDestroy`
        // unregisters it.
        BusProvider.getEventBus3().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PageDurationUtil.onPageStart(this.getPageName());
        // Entered only when the previous `onStop` found the app no longer in the foreground.
        if (isCurrentRunningForeground != true) {
            isCurrentRunningForeground = true;
            if (AdverseUtil.getInstance().isShowSplashAD()) {
                // The delay is in seconds, with a default of 15, also used when the value does not
                // parse. Example: backgrounded at 1000 s and back at 1020 s gives 20 > 15, so
                // the splash shows; back at 1010 s does not.
                Integer showDelayTime = AdverseUtil.getInstance().getAdParams("AdShowSplashDelayTime", 15);
                long currentTimeStamp = System.currentTimeMillis() / 1000;
                if (currentTimeStamp - lastBackTimeStamp > showDelayTime) {
                    lastBackTimeStamp = System.currentTimeMillis() / 1000;
                    if (AdverseUtil.getInstance().isShowSplashAD()) {
                        UiKitUtil.startSplashAdActivity(this);
                    }
                }
            }
            // Runs on every return from the background, whether or not the splash ad is shown.
            ClipDataListenerUtils.dispachClipData(this, 2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checks process importance rather than this activity alone, so moving between the app's
        // own screens does not count as going to the background.
        isCurrentRunningForeground = isRunningForeground();
        if (isCurrentRunningForeground != true) {
            lastBackTimeStamp = System.currentTimeMillis() / 1000;
        }
        // Pairs with the `onPageStart` call in `onStart` for the same page name.
        PageDurationUtil.onPageEnd(this.getPageName());
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        //非默认值
        if (null != resources && configuration.fontScale != 1){
            //设置默认值
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                // With `fontScale` now 1, `scaledDensity` equals `density`; for example, density
                // 3.0 gives 3.0, so sp and dp match.
                metrics.scaledDensity = metrics.density * configuration.fontScale;
            }else {
                resources.updateConfiguration(configuration,metrics);
            }
        }
        return resources;
    }

    @SuppressLint("ServiceCast")
    private void createDraggableFloatView() {
        if (isNeedFloatView() && FloatActionController.getInstance().isShown() && ListenerPageChapter.getInstance().getCollBookBean() != null) {
            if (findViewById(R.id.floating_view_ll_id) != null) {
                mFloatView = (DraggableFloatView) findViewById(R.id.floating_view_ll_id);
            } else {
                mFloatView = new DraggableFloatView(this.context);
                mFloatView.setId(R.id.floating_view_ll_id);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mFloatView.setTransitionName(context.getString(R.string.float_transition_name));
                }
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                // Anchors the view at bottom-start with a 10 dp left margin and a 76 dp bottom
                // margin.
                int startX = ScreenUtils.dpToPxInt(10);
                int startY = ScreenUtils.dpToPxInt(76);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                layoutParams.setMargins(startX, 0, 0, startY);
                // Added over the activity's content frame, which `removeDraggableFloatView` relies
                // on when it casts `android.R.id.content` to `FrameLayout`.
                addContentView(this.mFloatView, layoutParams);
            }
            // Registers this activity's view with the shared controller, then brings its icon in
            // line with the current playing state.
            FloatActionController.getInstance().setFloatView(this, mFloatView);
            if (FloatActionController.getInstance().isPlaying()) {
                playMusic();
            } else {
                pauseMusic();
            }
        }
    }

    /**
     * Hides the view with `GONE` and then detaches it; `mFloatView` keeps its reference
     * afterwards.
     */
    private void removeDraggableFloatView(){
        hideMusic();
        if (mFloatView != null) {
            FrameLayout rootView = (FrameLayout) findViewById(android.R.id.content);
            rootView.removeView(mFloatView);
        }
    }

    private void playMusic() {
        if (mFloatView != null) {
            mFloatView.playMusic();
        }
    }

    private void pauseMusic() {
        if (mFloatView != null) {
            // 0 is `View.VISIBLE`, so the paused view stays on screen, whereas `hideMusic` passes
            // `View.GONE`.
            mFloatView.stopMusic(0);
        }
    }

    private void stopMusic() {
        if (mFloatView != null) {
            mFloatView.stopMusic(0);
        }
    }

    /**
     * Lets other code resync the icon with the controller's playing flag.
     */
    public void showMusic() {
        if (FloatActionController.getInstance().isPlaying()) {
            playMusic();
        } else {
            pauseMusic();
        }
    }

    public void hideMusic(){
        if (mFloatView != null) {
            mFloatView.stopMusic(View.GONE);
        }
    }

    /**
     * Runs on the main thread. `PLAYING` creates the view if it is missing and plays. Pause and
     * stop keep it shown but not playing. Release hides it and removes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatListenerEvent(ListenerEvent event){
        switch (event.getEvent()) {
            case PLAYING:
               FloatActionController.getInstance().setShown(true);
               FloatActionController.getInstance().setPlaying(true);
               createDraggableFloatView();
               playMusic();
               break;
            case PLAY_PAUSE:
               pauseMusic();
               FloatActionController.getInstance().setPlaying(false);
               FloatActionController.getInstance().setShown(true);
               break;
            case PLAY_STOP:
               stopMusic();
               FloatActionController.getInstance().setPlaying(false);
               FloatActionController.getInstance().setShown(true);
               break;
            case PLAY_RELEASE:
               FloatActionController.getInstance().setShown(false);
               FloatActionController.getInstance().setPlaying(false);
               removeDraggableFloatView();
                break;
            default:
                break;
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected int setStatusBarColor(){
        return Color.WHITE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String pageName = getPageName();
        if(TextUtils.isEmpty(pageName)){
            pageName = this.getClass().getName();
        }
        if(!isFragmentPage()){
            UmengManager.onPageStart(pageName);
        }
        UmengManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String pageName = getPageName();
        if(TextUtils.isEmpty(pageName)){
            pageName = this.getClass().getName();
        }
        if(!isFragmentPage()){
            UmengManager.onPageEnd(pageName);
        }
        UmengManager.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before removing the view, so no bus event can re-create it during teardown.
        BusProvider.getEventBus3().unregister(this);
        removeDraggableFloatView();
        PageDurationUtil.unRegister(this.getPageName());
        super.onDestroy();
    }

    /**
     * 获取页面名称
     */
    public String getPageName(){
        // Null by default: `onResume` and `onPause` then use the class name, while
        // `PageDurationUtil` receives null.
        return null;
    }

    /**
     * 是否是Fragment页面
     */
    public boolean isFragmentPage(){
        return false;
    }

    /**
     * 是否需要播放控制浮窗
     */
    protected boolean isNeedFloatView() {
        return true;
    }

    public static void showDebugDBAddressLogToast(Context context){
    }

    /**
     * Creates a cancelable dialog on first use and returns the same one until `dismissDialog`
     * clears it.
     */
    public DelayLoadDialog getDialog(){
        if (mLoadDialog == null){
            mLoadDialog = new DelayLoadDialog(this);
            mLoadDialog.setCancelable(true);
        }
        return mLoadDialog;
    }

    public void showLoadingDialog(){
        getDialog().show();
    }

    public void  dismissDialog(){
        if (mLoadDialog != null){
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    @SuppressLint("ShowToast")
    public void showToast(int resid){
        showToast(getString(resid));
    }

    public void showToast(String strTip){
        ToastUtils.show(this.context,strTip);
    }

    @SuppressLint("ShowToast")
    public void showToastLong(int resid){
        showToastLong(getString(resid));
    }

    public void showToastLong(String strTip){
        ToastUtils.showLong(this.context,strTip);
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setStatusBarMode(this, true);
        if(translucentStatusBar() == true){
            StatusBarUtil.setColor(this, setStatusBarColor(),0);
        }else{
            StatusBarUtil.setColor(this, setStatusBarColor());
        }
    }

    public int getColorPrimary(){
        TypedValue value = new TypedValue();
        // Resolves references, so `value.data` holds the final colour when the theme attribute is
        // a colour.
        getTheme().resolveAttribute(R.attr.colorPrimary, value, true);

        // Now that we have the attribute value we can retrieve the color
        return value.data;
    }

    public int getDarkColorPrimary(){
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);

        // Now that we have the attribute value we can retrieve the color
        return value.data;
    }

    /**
     * 状态栏是否透明
     * @return
     */
    protected boolean translucentStatusBar(){
        return true;
    }

    /**
     * 是否点击Activity使其它EditText软键盘消失
     */
    protected boolean touchHideInput(){
        return false;
    }

    /**
     * dispatch touch events, hiding the soft keyboard when needed
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获取事件
        int action = event.getAction();
        //忽略移动等事件，只关注点击事件
        if (action == MotionEvent.ACTION_DOWN){
            if (touchHideInput()) {
                View v = this.getCurrentFocus();
                if (isHideInput(v, event)) {
                    HideSoftInput(v);
                }
            }
        }

        // Every touch event, of any action, marks the page as active for duration tracking.
        PageDurationUtil.onPageActivie(this.getPageName());
        return super.dispatchTouchEvent(event);

    }

    /**
     * Returns true only when the focused view is an `EditText` and the touch falls outside its
     * window bounds. For example, an `EditText` at (0,200) sized 1080x120 spans y 200–320, so a
     * touch at y=500 returns true. Because the comparisons are strict, a touch exactly on an edge
     * counts as outside.
     */
    protected boolean isHideInput(View view, MotionEvent motionEvent) {
        //如果焦点的对象是EditText对象
        if (view != null && view instanceof EditText) {
            int[] l = {0, 0};
            //获取EditText所在屏幕的坐标
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();

            return !(motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom);
        }
        return false;
    }

    /**
     * 点击的是软键盘外面区域，则关闭软键盘
     */
    private void HideSoftInput(View view) {
        //关闭软键盘
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // With `HIDE_NOT_ALWAYS`, a keyboard the user opened explicitly is not hidden.
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public void HideSoftInput() {
        if (this.getCurrentFocus() != null) {
            HideSoftInput(this.getCurrentFocus());
        }
    }

    public void HideSoftInput2(){
        // Skips hiding while the window has no decor view yet.
        if (this.getWindow().peekDecorView() != null) {
            HideSoftInput();
        }
    }

    /**
     * 获取InputMethodManager，显示软键盘
     */
    public void showSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Toggles only while the input method manager reports itself active.
        if (inputManager.isActive()) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void toggleSoftInput(){
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * edittext requestfocus after show the soft input
     */
    public void requestEditTextFocus(final EditText editText){
        // Moves the caret to the end of the text, then requests focus 500 ms later.
        editText.setSelection(editText.getText().length());
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
           }
        }, 500);
    }

    /**
     * Returns true if any running process with foreground importance has the same name as this
     * app's process; otherwise it returns false.
     */
    private boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        String packageName = getApplicationInfo().processName;
        for(ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos){
            if(appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                if(appProcessInfo.processName.equals(packageName)){
                    Log.e(TAG, "EntryActivity isRunningForeGround");
                    return true;
                }
            }
        }
        Log.e(TAG, "EntryActivity isRunningBackGround");
        return false;
    }

}
