/*
 * Response whose body lists PageChannel entries under the pinned key channels.
 */
package com.belrivo.book.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.belrivo.book.mvp.bean.PageChannel;

import java.util.List;

public class QueryPageChannelResponse extends BaseResponse{

    public Body body;

    public class Body{

        @SerializedName("channels")
        public List<PageChannel> channels;
    }
}
