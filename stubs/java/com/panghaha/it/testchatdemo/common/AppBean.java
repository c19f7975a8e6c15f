// A small replacement of the chat module's AppBean, written from the app's calls.
package com.panghaha.it.testchatdemo.common;

/** One entry of the keyboard's function panel: an icon and a name. */
public class AppBean {
    private int icon;
    private String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
