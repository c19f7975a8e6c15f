/*
 * Shows a server-chosen web page inside a fragment. initData picks a menu code from the app
 * config, falling back to "Game", and getPageUrl queries the server for the page address, whose
 * url is loaded into the WebView on success or shown as a toast message on failure. Two inner
 * clients then take over: one drives the progress bar and back icon from load progress, the other
 * sends links containing "game/openGame" to GameSenterActivity and loads all others in place.
 * goBack and the back icon step through WebView history, and onDestroyView stops and destroys the
 * WebView.
 */
package com.belrivo.book.PageView.game;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.net.entity.response.book.QueryH5PageResponse;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.AppConfig;
import com.belrivo.book.util.PageEnum;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

public class GameFragment extends BaseFragment{
    @BindView(R.id.search_text)
    TextView search_text;
    /**
     * Hidden or shown by WebProgressClient when a load completes, depending on whether the WebView
     * has history to go back to.
     */
    @BindView(R.id.btq_icon)
    ImageView backView;
    @BindView(R.id.game_view)
    WebView gameView;
    @BindView(R.id.webview_progressbar)
    ProgressBar mProgressBar;

    /**
     * Passes an empty argument bundle, so the fragment takes everything it needs from the app
     * config in initData.
     */
    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // On KitKat and later the content panel is pushed down by the status bar height so it
        // starts below the status bar; older versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View content = rootView.findViewById(R.id.contentPanel);
            content.setPadding(0, StatusBarUtil.getStatusBarHeight(context),0,0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppConfig appConfig = BookApplication.getInstance().getAppConfig();
        // A config with a non-empty game menu code sets the title text to the config's menu name
        // and queries that code. A null config or an empty code queries "Game" and leaves the
        // title text as the layout has it.
        if(appConfig != null && !TextUtils.isEmpty(appConfig.getGameMenuCode())){
            search_text.setText(appConfig.getGameMenuName());
            getPageUrl(appConfig.getGameMenuCode(),null);
        }else{
            getPageUrl("Game",null);
        }
        // The clients installed here handle every later navigation and progress change, including
        // the load of the url returned by getPageUrl.
        gameView.setWebViewClient(new webViewClient());
        gameView.setWebChromeClient(new WebProgressClient());
        WebSettings webSettings = gameView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // Appends a fixed suffix to the WebView's default user agent instead of replacing it, so
        // every request from this view carries the default agent plus the suffix.
        String useragent = webSettings.getUserAgentString();
        useragent += "+wmyd";
        gameView.getSettings().setUserAgentString(useragent);
        gameView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * The chain applies the API transformer, then the scheduler, then a lifecycle binding, so the
     * subscriber stops receiving results once the fragment's lifecycle ends. Both callers pass a
     * null param.
     */
    public void getPageUrl(String menuCode,String param){
        ApiMangerClient.QueryH5PageRequest(menuCode,param)
                .compose(XApi.<DataResponse<QueryH5PageResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryH5PageResponse.Body>>getScheduler())
                .compose(this.<DataResponse<QueryH5PageResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryH5PageResponse.Body>>() {
                    @Override
                    public void onFailure(NetError apiError) {
                        onFailedPage(apiError.getApiErrorMessage());
                    }
                    @Override
                    public void onNext(DataResponse<QueryH5PageResponse.Body> h5PageDataResponse) {
                        QueryH5PageResponse.Body body = h5PageDataResponse.body;
                        onSuccessPage(body.url);
                    }
                });
    }

    public void onFailedPage(String error){
        // The toast needs an attached context and a non-empty message. Otherwise the failure
        // passes silently and the WebView stays blank.
        if (context != null && !TextUtils.isEmpty(error)) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void onSuccessPage(String url){
        gameView.loadUrl(url);
    }

    /**
     * Returns true only when it consumed the back action by stepping back in history. It returns
     * false when there is no history or the view has already been cleared, so the caller can use
     * its own back handling.
     */
    public boolean goBack() {
        if (gameView != null && gameView.canGoBack()) {
            gameView.goBack();
            return true;
        }
        return false;
    }

    @OnClick({R.id.btq_icon})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btq_icon) {
            // With no history to return to, the tap does nothing.
            if (gameView != null && gameView.canGoBack()) {
                gameView.goBack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is stopped and destroyed before the base class tears down the view. After
        // unbinding, the field is null, so the guard keeps this from failing.
        if (gameView != null) {
            gameView.stopLoading();
            gameView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return PageEnum.GAME.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_gameele;
    }

    @Override
    public Object newP() {
        return null;
    }

    class WebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress bar field becomes null once the bindings are cleared, so late progress
            // callbacks end here.
            if (mProgressBar == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);
            // Below 100 the bar stays visible. At 100 it hides, and the back icon appears only if
            // history exists. For example, the first loaded page leaves the icon hidden, and after
            // a link is followed to a second page, reaching 100 shows it.
            if (newProgress < 100) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
                if (gameView.canGoBack()) {
                    backView.setVisibility(View.VISIBLE);
                } else {
                    backView.setVisibility(View.GONE);
                }
            }
        }
    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Game links open in the separate game center screen
            if(url.contains("game/openGame")){
                GameSenterActivity.startActivity(getActivity(),url);
            }else{
                view.loadUrl(url);
            }
            // Always returns true so the WebView never navigates on its own; non-game links are
            // loaded explicitly above, and game links leave this page unchanged.
            return true;
        }

    }
}
