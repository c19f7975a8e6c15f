// A small replacement of the emoticon keyboard library's EmoticonClickListener, written from the app's calls.
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    /** An emoticon (or, with isDelBtn, the delete key) of the emoticon page was tapped. */
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
