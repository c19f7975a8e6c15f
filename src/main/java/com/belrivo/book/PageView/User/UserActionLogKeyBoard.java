/*
 * Provides a chat-style emoticon keyboard for action log comments. It swaps in its own toolbar
 * layout and changes how the text field reacts to touches and edits. The send button is enabled
 * only while the field holds text.
 */
package com.belrivo.book.PageView.User;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.panghaha.it.testchatdemo.common.EmoticonsKeyBoardChat;
import com.galsanex.main.R;

public class UserActionLogKeyBoard extends EmoticonsKeyBoardChat {


    public UserActionLogKeyBoard(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void inflateKeyboardBar() {
        // The layout is inflated into this view itself, so key_toolbar_layout must exist in that
        // layout for mKeyboardBar to be found.
        mInflater.inflate(R.layout.keyboard_user_actionlog,this);
            mKeyboardBar=findViewById(R.id.key_toolbar_layout);
        }

        @Override
        protected void initEditView() {
            mEtChat.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch makes the field focusable if it is not focused yet; returning false
                    // lets the field still handle the touch itself.
                    if(!mEtChat.isFocused()) {

                        mEtChat.setFocusable(true);
                        mEtChat.setFocusableInTouchMode(true);
                    }
                    return false;
                }
            });
            mEtChat.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // TextUtils.isEmpty is true for null or zero-length text, so deleting the last
                    // character disables sending again.
                    if(!TextUtils.isEmpty(s)){
                        mBtnSend.setEnabled(true);
                        mBtnSend.setBackgroundResource(R.drawable.btn_send_bg);
                    }else{
                        mBtnSend.setEnabled(false);
                    }
                }
            });
        }

}
