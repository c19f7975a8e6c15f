/*
 * Version query whose body holds a user id and a platform string.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryVersionRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    public class Body{
        public String userId;
        /**
         * Preset to "Android", so callers only need to set userId.
         */
        public String platform="Android";
    }
}
