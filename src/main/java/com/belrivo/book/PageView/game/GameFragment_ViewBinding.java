/*
 * Connects GameFragment's annotated fields to views found in the fragment's root view, and routes
 * taps on the back icon to the fragment's onClick. The constructor must run before the fragment
 * touches those fields. unbind reverses everything and may be called only once.
 */
package com.belrivo.book.PageView.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field is
   * cleared.
   */
  private View backIconView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change breaks binding immediately.
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btq_icon, "field 'backView' and method 'onClick'");
    target.backView = Utils.castView(view, R.id.btq_icon, "field 'backView'", ImageView.class);
    backIconView = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gameView = Utils.findRequiredViewAsType(source, R.id.game_view, "field 'gameView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind call throws here, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on the WebView and progress bar rely
    // on after teardown.
    target.search_text = null;
    target.backView = null;
    target.gameView = null;
    target.mProgressBar = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
