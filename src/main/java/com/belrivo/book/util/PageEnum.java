package com.belrivo.book.util;

/**
 * 页面名称（旧版页面使用）
 */
public enum PageEnum {

    BOOK_READ("BookRead"), // 阅读
    GAME("Game"), // 游戏
    GAME_CENTER("GameCenter"), // 游戏中心
    HISTORY("History"), // 阅读记录
    LOGIN("Login"), // 登录
    SCAN_FILES("ScanFiles"), // 扫描本地文件
    SEARCH("Search"), // 搜索
    USERCENTER("UserCenter"); // 用户中心

    private final String value;

    PageEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
