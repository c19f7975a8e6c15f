// A small replacement of the emoticon keyboard library's EmoticonEntity, written from the app's calls.
package sj.keyboard.data;

/** One emoticon: its picture's address and the text it stands for. */
public class EmoticonEntity {
    private String iconUri;
    private String content;

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
