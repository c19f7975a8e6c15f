/*
 * Result states of reader paging and chapter loading: no previous or next page, a failed previous
 * or next chapter load, or success.
 */
package com.galsanex.main.ThirdView.readview;

public enum BookStatus {
    /**
     * 没有上一页了
     */
    NO_PRE_PAGE,
    /**
     * 没有下一页了
     */
    NO_NEXT_PAGE,
    /**
     * 加载上一章失败
     */
    PRE_CHAPTER_LOAD_FAILURE,
    /**
     * 加载下一章失败
     */
    NEXT_CHAPTER_LOAD_FAILURE,
    /**
     * 加载完成
     */
    LOAD_SUCCESS
}
