package com.galsanex.main.ThirdView.readview;

/**
 * 记录书籍的当前状态 章节数 页数
 */
public interface OnReadStateChangeListener {

    /**
     * 章节改变
     *
     * @param pos 改变后的章节位置
     */
    void onChapterChanged(int pos);

    /**
     * 页码改变
     *
     * @param chapterPos 章节的位置
     * @param pagePos    页的位置
     */
    void onPageChanged(int chapterPos, int pagePos);

    /**
     * 加载章节失败
     *
     * @param pos 加载失败的章节位置
     */
    void onLoadChapterFailure(int pos);

    /**
     * 点击中间区域
     */
    void onCenterClick();

    void onFlip();

    boolean isShowBar();
}
