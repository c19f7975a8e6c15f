/*
 * Request naming a page by URL and by page name, together with the user id, in its body.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryH5PageRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Built from a request instance as req.new Body().
     */
    public class Body{
        public String pageUrl;
        public String userId;
        public String pageName;
    }
}
