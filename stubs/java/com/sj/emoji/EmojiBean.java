// A small replacement of the emoji library's EmojiBean, written from the app's calls.
package com.sj.emoji;

/** One emoji: an optional picture and its text (a Unicode emoji). */
public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
