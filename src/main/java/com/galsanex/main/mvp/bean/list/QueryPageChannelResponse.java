/*
 * Response whose body lists PageChannel entries, read from the JSON key channels as pinned by
 * SerializedName.
 */
package com.galsanex.main.mvp.bean.list;

import com.google.gson.annotations.SerializedName;
import com.galsanex.main.mvp.bean.PageChannel;

import java.util.List;

public class QueryPageChannelResponse extends BaseResponse {
    public Body body;

    public class Body {
        @SerializedName("channels")
        public List<PageChannel> channels;
    }
}
