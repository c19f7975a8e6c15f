// A small replacement of the emoji library's EmojiBean, written from the app's calls.
package com.sj.emoji;

/** One emoji: its text (a Unicode emoji). */
public class EmojiBean {
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.emoji = emoji;
    }
}
