/*
 * Body filters by three String lists, categoryIds, parentCategoryIds and fullflag, plus an
 * optional Integer channelId; pageNo is a primitive starting at 0 and pageSize starts at 20. The
 * lists and channelId are null until set.
 */
package com.belrivo.book.net.entity.request.Book;

import com.belrivo.book.net.entity.request.BaseRequest;

import java.util.List;

/**
 * 分类列表获取
 */
public class QueryCategoryBookListRequest extends BaseRequest {
    public Body body;

    public class Body {
        public String userId;
        public List<String> categoryIds;
        public int pageNo;
        public int pageSize = 20;
        public List<String> parentCategoryIds;
        public List<String> fullflag;
        public Integer channelId;
    }

    @Override
    public String toString() {
        return "QueryCategoryListPageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }
}
