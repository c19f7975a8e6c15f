/*
 * Response listing table-of-contents chapters. It reuses the nested BookMixAToc.mixToc.Chapters
 * type under the JSON key charpters, which SerializedName fixes.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.BookMixAToc;

import java.util.List;

/**
 * 获取章节目录
 */
public class QueryBookCharpterResponse extends BaseResponse {
    public Body body;

    public class Body {
        /** charpters 返回章节的列表。*/
        @SerializedName("charpters")
        public List<BookMixAToc.mixToc.Chapters> charpters;
    }
}
