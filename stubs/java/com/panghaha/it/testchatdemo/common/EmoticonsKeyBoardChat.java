// A small replacement of the chat module's EmoticonsKeyBoardChat, written from the app's calls.
package com.panghaha.it.testchatdemo.common;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsanex.main.R;

import sj.keyboard.adapter.PageSetAdapter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * The chat input bar: a text field (et_chat), a send button (btn_send), a voice button
 * (btn_voice), an emoticon button (btn_face) and a "more" button (btn_multimedia), with a panel
 * under it that shows the emoticon page or the added function view. A subclass may inflate its own
 * bar in inflateKeyboardBar(); its views are found by those ids.
 */
public class EmoticonsKeyBoardChat extends LinearLayout {

    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    protected LayoutInflater mInflater;
    protected View mKeyboardBar;
    protected EmoticonsEditText mEtChat;
    protected View mBtnSend;
    protected View mBtnVoice;
    protected View mBtnFace;
    protected View mBtnMultimedia;
    protected FuncLayout mLyKvml;

    public EmoticonsKeyBoardChat(Context context) {
        this(context, null);
    }

    public EmoticonsKeyBoardChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
        initEditView();
    }

    /** Builds the default bar; a subclass inflates its own into this view and sets mKeyboardBar. */
    protected void inflateKeyboardBar() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * density);
        bar.setPadding(pad, pad, pad, pad);

        TextView voice = new TextView(context);
        voice.setId(R.id.btn_voice);
        voice.setVisibility(GONE);
        bar.addView(voice);

        EmoticonsEditText edit = new EmoticonsEditText(context);
        edit.setId(R.id.et_chat);
        edit.setMaxLines(4);
        bar.addView(edit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView face = new TextView(context);
        face.setId(R.id.btn_face);
        face.setText("\u263A");
        face.setTextSize(22);
        face.setPadding(pad, 0, pad, 0);
        bar.addView(face);

        TextView more = new TextView(context);
        more.setId(R.id.btn_multimedia);
        more.setText("+");
        more.setTextSize(24);
        more.setPadding(pad, 0, pad, 0);
        bar.addView(more);

        Button send = new Button(context);
        send.setId(R.id.btn_send);
        send.setText("发送");
        send.setBackgroundResource(R.drawable.bg_button_placeholder);
        bar.addView(send);

        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mKeyboardBar = bar;
    }

    protected void initView() {
        mEtChat = findViewById(R.id.et_chat);
        mBtnSend = findViewById(R.id.btn_send);
        mBtnVoice = orPlaceholder(findViewById(R.id.btn_voice));
        mBtnFace = findViewById(R.id.btn_face);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        if (mBtnSend == null) mBtnSend = orPlaceholder(null);
        if (mBtnFace != null) {
            mBtnFace.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFuncView(FUNC_TYPE_EMOTION);
                }
            });
        }
        if (mBtnMultimedia != null) {
            mBtnMultimedia.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFuncView(FUNC_TYPE_APPPS);
                }
            });
        }
    }

    /** A hidden view for a button the bar does not have, so its listeners can still be set. */
    private View orPlaceholder(View view) {
        if (view != null) return view;
        View placeholder = new View(getContext());
        placeholder.setVisibility(GONE);
        addView(placeholder, new LayoutParams(0, 0));
        return placeholder;
    }

    protected void initFuncView() {
        mLyKvml = new FuncLayout(getContext());
        addView(mLyKvml, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Tapping the field closes the function panel so the soft keyboard takes its place; send is
     * enabled only while the field holds text.
     */
    protected void initEditView() {
        if (mEtChat == null) return;
        mBtnSend.setEnabled(false);
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnSend.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                mLyKvml.hideAllFuncView();
                return false;
            }
        });
    }

    protected void toggleFuncView(int key) {
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        mLyKvml.toggleFuncView(key);
    }

    /** The emoticon page. */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            mLyKvml.addFuncView(FUNC_TYPE_EMOTION, pageSetAdapter.createView(getContext()));
        }
    }

    /** The view the "more" button shows. */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    /** Closes the soft keyboard and the function panel. */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hidden() {
        reset();
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /** Whether the touch (screen coordinates) is outside this keyboard. */
    public boolean isFocusOutKeyboad(MotionEvent ev) {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        return !rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public View getBtnSend() {
        return mBtnSend;
    }

    public View getBtnVoice() {
        return mBtnVoice;
    }
}
