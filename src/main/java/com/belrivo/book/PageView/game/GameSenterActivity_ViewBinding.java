/*
 * Binds GameSenterActivity's WebView and progress bar fields to views in its layout. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set when binding happens. unbind clears both fields and throws if called a second
 * time.
 */
package com.belrivo.book.PageView.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class GameSenterActivity_ViewBinding implements Unbinder {
  private GameSenterActivity target;

  @UiThread
  public GameSenterActivity_ViewBinding(GameSenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameSenterActivity_ViewBinding(GameSenterActivity target, View source) {
    this.target = target;

    // Both views are required, and a missing id or wrong type throws during binding.
    target.gameView = Utils.findRequiredViewAsType(source, R.id.game_view, "field 'gameView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the progress client's null check ends further progress updates.
    target.gameView = null;
    target.mProgressBar = null;
  }
}
