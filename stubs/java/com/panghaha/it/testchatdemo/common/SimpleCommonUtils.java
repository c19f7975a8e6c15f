// A small replacement of the chat module's SimpleCommonUtils, written from the app's calls.
package com.panghaha.it.testchatdemo.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spannable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.sj.emoji.DefEmoticons;

import sj.keyboard.adapter.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * Emoticon helpers. The emoticons are Unicode emoji, which the system font draws, so text with
 * emoticons is shown as it is.
 */
public class SimpleCommonUtils {

    /** The delete key: removes the character (or emoji) before the cursor. */
    public static void delClick(EditText editText) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /** Emoji typed or inserted need no conversion, so the field is left as it is. */
    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
    }

    /** The emoticon page, whose taps go to the listener. */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        return new PageSetAdapter(DefEmoticons.getEmojiList(), emoticonClickListener, Constants.EMOTICON_CLICK_TEXT);
    }

    /** Shows text that may hold emoticons. */
    public static void spannableEmoticonFilter(TextView tvContent, String content) {
        tvContent.setText(getEmoticonSpannable(tvContent, content));
    }

    public static Spannable getEmoticonSpannable(TextView tvContent, String content) {
        return new SpannableString(content == null ? "" : content);
    }
}
