/*
 * Request whose body holds a user id, an inviteCode string and an inviteUserId string, all null
 * until assigned.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class UploadPasteboardInviteCodeRequest extends BaseRequest {

        public Body body;

        @Override
        public String toString() {
                return "UploadPasteboardInviteCodeRequest{" +
                        "body=" + body +
                        "} " + super.toString();
        }



        /**
         * Created from a request instance as req.new Body().
         */
        public class Body{
                public String userId;
                public String inviteCode;
                public String inviteUserId;
        }
}
