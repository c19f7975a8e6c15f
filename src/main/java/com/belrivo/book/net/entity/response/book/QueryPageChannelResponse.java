/*
 * Response whose body carries a list of PageChannel entries read from the JSON key channels.
 */
package com.belrivo.book.net.entity.response.book;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.PageChannel;
import com.belrivo.book.net.entity.response.BaseResponse;

import java.util.List;

public class QueryPageChannelResponse extends BaseResponse {

    public class Body{
        @SerializedName("channels")
        public List<PageChannel> channels;
    }

    public Body body;
}
