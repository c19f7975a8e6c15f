/*
 * Connects an emoticon chat keyboard to a caller-supplied send listener. initEmoticonsKeyBoardBar
 * must run after construction to install the emoticon adapter, the function panel and the button
 * handlers. Emoticon clicks either delete text, insert text at the cursor or send a sticker as an
 * image path. The send button passes the input text to the listener and then clears the input.
 * Input resizing and function-panel pops both report through onOnSizeChanger, and onActivityResult
 * turns picker results into image or book sends; every listener call is skipped when the listener
 * is null.
 */
package com.belrivo.book.keyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.belrivo.book.PageView.bookrack.BookRackSelectorActivity;
import com.belrivo.book.keyboard.adapter.UUKeyboardAppsGridView;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.panghaha.it.testchatdemo.common.Constants;
import com.panghaha.it.testchatdemo.common.EmoticonsKeyBoardChat;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * Registered as the keyboard's function-panel listener inside initEmoticonsKeyBoardBar, so
 * OnFuncPop and OnFuncClose only fire after that call.
 */
public class UUKeyboardWidget implements FuncLayout.OnFuncKeyBoardListener {
    private final static String TAG = UUKeyboardWidget.class.getName();

    /**
     * 发送消息监听
     */
    ChatKeyboardSendListener mChatSendListener;

    /**
     * 键盘
     */
    EmoticonsKeyBoardChat mKeyBoard;

    /**
     * 上下文
     */
    Context mContext;


    //表情点击回调
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            // The delete button is handled before the null check, so it works even when no
            // emoticon object is passed.
            if (isDelBtn) {
                SimpleCommonUtils.delClick(mKeyBoard.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                // Big-image emoticons are sent at once as a one-element path list; every other
                // action type is inserted as text.
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        List<String> imags = new ArrayList<>();
                        imags.add(((EmoticonEntity) o).getIconUri());
                        if (mChatSendListener != null) {
                            mChatSendListener.onSendImg(imags);
                        }
                    }
                } else {
                    // EmojiBean gives its emoji string and EmoticonEntity its content; any other
                    // type leaves content null, so the empty check below ignores the click.
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start, so with a range selected the new text goes
                    // before the range and does not replace it.
                    int index = mKeyBoard.getEtChat().getSelectionStart();
                    Editable editable = mKeyBoard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Only stores references; nothing is attached to the keyboard until initEmoticonsKeyBoardBar
     * is called.
     */
    public UUKeyboardWidget(Context context, EmoticonsKeyBoardChat keyBoard, ChatKeyboardSendListener listener) {
        mKeyBoard = keyBoard;
        mContext = context;
        mChatSendListener = listener;
    }

    public EmoticonsKeyBoardChat getKeyBoard() {
        return mKeyBoard;
    }

    /**
     * Binds the emoticon adapter to emoticonClickListener, adds this object and a custom apps grid
     * as the function area, then sets the input, send and voice handlers.
     */
    public void initEmoticonsKeyBoardBar() {

        SimpleCommonUtils.initEmoticonsEditText(mKeyBoard.getEtChat());

        mKeyBoard.setAdapter(SimpleCommonUtils.getCommonAdapter(mContext, emoticonClickListener));

        //监听功能栏点击
        mKeyBoard.addOnFuncKeyBoardListener(this);

        //添加自定义功能区域
        mKeyBoard.addFuncView(new UUKeyboardAppsGridView(mContext));

        //尺寸变化
        mKeyBoard.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (mChatSendListener != null) {
                    mChatSendListener.onOnSizeChanger();
                }
            }
        });

        //发送文本
        mKeyBoard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatSendListener != null) {
                    mChatSendListener.onSendText(mKeyBoard.getEtChat().getText().toString());
                }

                // Cleared after the listener call so the listener gets the text first; the input
                // is cleared even when no listener is set.
                mKeyBoard.getEtChat().setText("");
            }
        });

        //语音按钮，功能未完善
        mKeyBoard.getBtnVoice().setLongClickable(true);
        mKeyBoard.getBtnVoice().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i(TAG, "功能未完善");
                // Returning false leaves the touch unconsumed, so the view's normal click and
                // long-click handling still run.
                return false;
            }
        });

        mKeyBoard.getBtnVoice().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void OnFuncPop(int height) {
        if (mChatSendListener != null) {
            mChatSendListener.onOnSizeChanger();
        }
    }

    @Override
    public void OnFuncClose() {

    }

    /**
     * Activity返回消息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10011 needs result code 1000 and a "picture" byte array; 10012 needs RESULT_OK and a
        // "select_result" path list; the book selector code reads a "shelf-items" parcelable list.
        switch (requestCode) {
            case 10011:
                if (resultCode == 1000) {
                    byte[] data1 = data.getByteArrayExtra("picture");
                    // BitmapFactory returns null when the bytes cannot be decoded, and that null
                    // bitmap is still passed on together with the raw bytes.
                    Bitmap bmp = BitmapFactory.decodeByteArray(data1, 0, data1.length);
                    if (mChatSendListener != null) {
                        mChatSendListener.onSendImg(bmp, data1);
                    }
                }

                break;


            case 10012:
                if (resultCode == Activity.RESULT_OK) {

                    ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");

                    if (mChatSendListener != null) {
                        mChatSendListener.onSendImg(mSelectPath);
                    }
                }
                break;
            case BookRackSelectorActivity.REQUEST_CODE_BOOK_SELECT:
                // A null intent returns from the whole method before the extra is read.
                if (data == null)
                    return;
                ArrayList<ShelfBook> items = data.getParcelableArrayListExtra("shelf-items");
                Log.d(TAG, "[onActivityResult]->REQUEST_CODE_BOOK_SELECT,items=" + (items == null ? 0 : items.size()));
                // Only a non-empty list is forwarded; a null list logs a count of 0 and sends
                // nothing.
                if (items != null && items.size() > 0) {
                    if (mChatSendListener != null) {
                        mChatSendListener.onSendBooks(items);
                    }
                }
                break;
        }

    }

    /**
     * Implemented by the host. onSendImg is overloaded: one form takes a decoded picture with its
     * bytes, the other a list of image paths or URIs.
     */
    public interface ChatKeyboardSendListener {
        public void onSendText(String text);

        public void onSendImg(Bitmap bitmap, byte[] data);

        public void onSendImg(List<String> pathList);

        public void onSendBooks(List<ShelfBook> items);

        public void onOnSizeChanger();

    }

}
