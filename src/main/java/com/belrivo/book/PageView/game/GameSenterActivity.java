/*
 * Opens a game URL in a full-screen WebView activity. startActivity stores the URL under the
 * "game_url" extra and launches through UiKitUtil, and initView reads it back, installs the
 * clients and user agent suffix, and loads it. The progress client drives the progress bar and
 * copies page titles into the activity title. The navigation client hands Alipay scheme links to
 * an external app, offering an install dialog if launching fails, loads http links in place and
 * ignores every other scheme. Back presses walk the WebView history before closing the activity.
 */
package com.belrivo.book.PageView.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.util.PageEnum;
import com.galsanex.main.R;

public class GameSenterActivity extends ToolbarActivity {
    @BindView(R.id.game_view)
    WebView gameView;
    @BindView(R.id.webview_progressbar)
    ProgressBar mProgressBar;

    /**
     * The extra key here must match the one initView reads.
     */
    public static void startActivity(Context context, String url) {

        Intent intent = new Intent(context, GameSenterActivity.class);
        intent.putExtra("game_url", url);
        UiKitUtil.startShareFloatActivity(context, intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView() {
        // The activity must be started with extras containing "game_url", as startActivity does.
        // getExtras returns null when no extras were set, and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("game_url");
        gameView.setWebViewClient(new webViewClient());
        gameView.setWebChromeClient(new WebProgressClient());
        WebSettings webSettings = gameView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        String useragent = webSettings.getUserAgentString();
        // Same suffix as GameFragment adds, so both WebViews send matching user agents.
        useragent += "+wmyd";
        gameView.getSettings().setUserAgentString(useragent);
        gameView.loadUrl(url);
        gameView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public Object newP() {
        return null;
    }

    class WebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Guards against callbacks arriving after the bindings have been cleared.
            if (mProgressBar == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);
            if (newProgress < 100) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are skipped so the previous title stays.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Captured so the dialog's button listener can start the install page from this
            // activity.
            Activity activity = GameSenterActivity.this;
            // Alipay links are handed to the Alipay app; other non-http schemes are ignored
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    // If no app handles the link, startActivity throws and the catch shows a
                    // dialog. Its positive button opens the Alipay download page in a browser, and
                    // its negative button just closes it.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(GameSenterActivity.this).setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    activity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                // Returning true means the WebView itself never tries to load the Alipay scheme.
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            } else {
                // Any other scheme is consumed without loading anything, leaving the current page
                // shown.
                return true;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both this and onReceivedTitle set the activity title. Whichever runs last with a
            // non-empty title decides what is shown.
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    @Override
    protected boolean isNeedFloatView() {
        return false;
    }

    @Override
    protected boolean navigationOnBackPressed() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_gameele;
    }

    @Override
    public String getPageName() {
        return PageEnum.GAME_CENTER.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back goes through WebView history first, and the activity closes only when there is none
        // left.
        if (gameView.canGoBack()) {
            gameView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
