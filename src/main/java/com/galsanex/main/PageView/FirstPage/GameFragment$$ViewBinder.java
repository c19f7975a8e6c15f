/*
 * Binds the game fragment's back icon, WebView and progress bar to their views by id, and makes
 * the back icon send debounced clicks to the fragment's onClick. unbind clears all three fields.
 */
package com.galsanex.main.PageView.FirstPage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is both stored in a field and made clickable from one lookup.
    view = finder.findRequiredView(source, R.id.btq_icon, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.btq_icon, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game_view, "field 'gameView'");
    target.gameView = finder.castView(view, R.id.game_view, "field 'gameView'");
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.webview_progressbar, "field 'mProgressBar'");
  }

  /**
   * After this the fragment's view fields are null, so later callbacks must check before use.
   */
  @Override public void unbind(T target) {
    target.backView = null;
    target.gameView = null;
    target.mProgressBar = null;
  }
}
