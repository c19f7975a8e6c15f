/*
 * Carries a list of recommended books. Each RecommendBooks entry combines book data from the
 * server with local shelf flags for pinned, selected, edit mode and SD-card origin, plus a file
 * path and the recent reading time.
 */
package com.galsanex.main.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class Recommend extends Base {

    public List<RecommendBooks> books;

    public static class RecommendBooks implements Serializable {

        /**
         * Two entries are equal when their _id strings match, so lists and hash sets treat copies
         * of one book as the same book. A null _id throws NullPointerException here and in
         * hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof RecommendBooks) {
                RecommendBooks bean = (RecommendBooks) o;
                return _id.equals(bean._id);
            }
            // An argument that is not a RecommendBooks falls back to Object's identity comparison.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return _id.hashCode();
        }

        public double retentionRatio;
        public String title;
        public int chaptersCount;
        public String shortIntro;
        public String cover;
        public String _id;
        public int latelyFollower;
        public boolean hasCp;
        public String lastChaptername;
        public String lastChapter;
        public String lastChapterpayid;
        public int lastChapterIds;
        public String author;

        /**上一次阅读的章节索引*/
        public int indexChapter;

        public boolean isTop = false;//是否设置置顶
        public boolean isSeleted = false;//是否被选中
        public boolean showCheckBox = false;//是否正在编辑状态
        public boolean isFromSD = false;//是否是sd卡解析的书

        /**sd卡的书籍路径*/
        public String path="";
        /**sd卡的书籍最后修改时间*/
        public String updated="";

        public String recentReadingTime = "";//最近读的小说时间：xxxx-xx-xx xx:xx:xx
    }
}
