/*
 * Message query whose body holds a user id, a lastModifyTime string and a nullable page number.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryMsgInfoRequest extends BaseRequest {

        public Body body;

        @Override
        public String toString() {
                return "PayCoinProductRequest{"
                        +
                        "body=" + body +
                        "} " + super.toString();
        }



        public class Body{
                public String userId;
                public String lastModifyTime;
                /**
                 * Boxed Integer, so pageNo stays null rather than 0 when it is not set.
                 */
                public Integer pageNo;
        }
}
