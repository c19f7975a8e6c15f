/*
 * Message update request whose body names the user, the message by msgId, and the operation by an
 * operType string.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class UpdateMsgInfoRequest extends BaseRequest {

        public Body body;

        @Override
        public String toString() {
                return "UpdateMsgInfoRequest{" +
                        "body=" + body +
                        "} " + super.toString();
        }



        /**
         * Non-static inner class, so it is built as req.new Body().
         */
        public class Body{
                public String userId;
                public String msgId;
                public String operType;
        }
}
