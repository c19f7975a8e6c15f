/*
 * Hosts a web game page in a WebView. initView creates the presenter, asks it for the "Game" URL
 * and configures the WebView; showURL loads whatever address arrives. Links containing
 * "game/openGame" open GameSenterActivity with the URL, and all other links load in the same
 * WebView. A progress client updates the bar and shows the back icon once a page finishes with
 * history behind it. goBack and the back icon both step back through that history.
 */
package com.galsanex.main.PageView.FirstPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.R;
import com.galsanex.main.mvp.presenter.Impl.PagePresenterImpl;
import com.galsanex.main.mvp.presenter.PagePresenter;
import com.galsanex.main.mvp.view.PageView;

/**
 * 游戏
 */

public class GameFragment extends Fragment implements PageView {
    @Bind(R.id.game_view)
    WebView gameView;
    @Bind(R.id.btq_icon)
    ImageView backView;
    @Bind(R.id.webview_progressbar)
    ProgressBar mProgressBar;
    private Context mContext;
    private PagePresenter myPagePersenter;
    public static GameFragment newInstance(String param1) {
        GameFragment fragment = new GameFragment();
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
        View view = inflater.inflate(R.layout.fragment_home_gameele, container, false);
        ButterKnife.bind(this, view);
        mContext=getActivity();
        initView();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is stopped and destroyed while the field is still set, before unbind nulls
        // it.
        gameView.stopLoading();
        gameView.destroy();
        ButterKnife.unbind(this);
    }
    private void initView(){
        myPagePersenter=new PagePresenterImpl(this);
        // Asks the presenter for the "Game" URL, which arrives through showURL.
        myPagePersenter.getURLData("Game");
        gameView.setWebViewClient(new webViewClient ());
        gameView.setWebChromeClient(new WebProgressClient());
        WebSettings settings = gameView.getSettings();
        settings.setBuiltInZoomControls(false);
        String ua = settings.getUserAgentString();
        // Appends "+wmyd" to the default user agent string.
        gameView.getSettings().setUserAgentString(ua+"+wmyd");
        gameView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void showURL(String data) {
        gameView.loadUrl(data);
    }
    class webViewClient extends WebViewClient {
        /**
         * Always returns true, so the WebView never follows a link on its own; other URLs are
         * loaded explicitly in the same view.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.contains("game/openGame")){
                Intent myIntent = new Intent(mContext, GameSenterActivity.class);
                myIntent.putExtra("game_url",url);
                startActivity(myIntent);
            }else{
                view.loadUrl(url);
            }
            return true;
        }

    }
    /**
     * Returns true when it used the WebView history, and false when there is none so the caller
     * can handle the back press itself.
     */
    public boolean goBack() {
        if (gameView.canGoBack()) {
            gameView.goBack();
            return true;
        }
        return false;
    }
    /**
     * Below 100 the bar stays visible; at 100 it is hidden and the back icon shows only if the
     * WebView can go back.
     */
    class WebProgressClient extends WebChromeClient { public void onProgressChanged(WebView view, int newProgress){
        // The null check covers progress callbacks that arrive after unbind has cleared the
        // fields.
        if(mProgressBar!=null){
            mProgressBar.setProgress(newProgress);
            if (newProgress < 100) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
                if (gameView.canGoBack()) {
                    backView.setVisibility(View.VISIBLE);
                }else{
                    backView.setVisibility(View.GONE);
                }
            }
        }}
    }
    @OnClick({R.id.btq_icon})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btq_icon:
                // Does nothing when there is no history.
                if (gameView.canGoBack()) {
                    gameView.goBack();
                }
                break;
        }
    }
}
