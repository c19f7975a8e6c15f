// A stand-in for the Umeng SDK (com.umeng) that lets the app run: analytics records nothing, share and sign-in report failure.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
