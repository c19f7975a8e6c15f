// A small replacement of the emoticon keyboard library's FuncLayout, written from the app's calls.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The panel under the keyboard bar: shows one function view (emoticons, apps) at a time. */
public class FuncLayout extends FrameLayout {

    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    private int currentKey = DEF_KEY;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        View old = funcViews.get(key);
        if (old != null) removeView(old);
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the view of the key, or hides the panel when it already shows it. */
    public void toggleFuncView(int key) {
        if (currentKey == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
        } else {
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        if (funcViews.get(key) == null) return;
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener l : listeners) {
            l.OnFuncPop(getHeight());
        }
    }

    public void hideAllFuncView() {
        boolean wasShown = getVisibility() == VISIBLE;
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentKey = DEF_KEY;
        setVisibility(GONE);
        if (wasShown) {
            for (OnFuncKeyBoardListener l : listeners) {
                l.OnFuncClose();
            }
        }
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public interface OnFuncKeyBoardListener {
        /** A function view opened, with the panel's height. */
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
