/*
 * Book share request whose body holds the user id, a contenttype string and the book id.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class ShareBookOutRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryH5PageRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Inner class, so it is created as req.new Body().
     */
    public class Body{
        public String userId;
        public String contenttype;
        public String bookid;
    }
}
