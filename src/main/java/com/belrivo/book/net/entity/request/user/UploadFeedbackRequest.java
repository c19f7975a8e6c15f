/*
 * Feedback upload whose body pairs the user id with a BookFeedBack object as its data.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.mvp.bean.BookFeedBack;
import com.belrivo.book.net.entity.request.BaseRequest;

public class UploadFeedbackRequest extends BaseRequest {

        public Body body;

        @Override
        public String toString() {
                return "QueryH5PageRequest{" +
                        "body=" + body +
                        "} " + super.toString();
        }



        /**
         * Inner class tied to a request instance, so it is made with req.new Body().
         */
        public class Body{
                public String userId;
                public BookFeedBack data;
        }
}
