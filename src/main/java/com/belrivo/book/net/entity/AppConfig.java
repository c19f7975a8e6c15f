/*
 * Holds three string settings from the network layer, the splash picture URL and a game menu's
 * name and code, as a Serializable value object whose public fields also have plain getters and
 * setters.
 */
package com.belrivo.book.net.entity;

import java.io.Serializable;

public class AppConfig implements Serializable {
    /**
     * The fixed serialVersionUID lets stored or passed instances deserialize as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1111L;
    public String splashPicUrl;
    public String gameMenuName;
    public String gameMenuCode;

    public String getSplashPicUrl() {
        return splashPicUrl;
    }

    public void setSplashPicUrl(String splashPicUrl) {
        this.splashPicUrl = splashPicUrl;
    }

    public void setGameMenuName(String gameMenuName) {
        this.gameMenuName = gameMenuName;
    }

    public String getGameMenuCode() {
        return gameMenuCode;
    }

    public void setGameMenuCode(String gameMenuCode) {
        this.gameMenuCode = gameMenuCode;
    }

    public String getGameMenuName() {
        return gameMenuName;
    }
}
