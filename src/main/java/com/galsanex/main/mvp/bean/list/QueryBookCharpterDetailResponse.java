/*
 * Response whose body lists Charpter details. SerializedName fixes the JSON key as charpters, so
 * renaming the Java field does not break parsing.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.Charpter;

import java.util.List;

/**
 * 获取章节信息
 * body 返回响应章节信息的列表。
 */
public class QueryBookCharpterDetailResponse extends BaseResponse {
    public Body body;

    public class Body {
        @SerializedName("charpters")
        public List<Charpter> charpters;
    }
}
