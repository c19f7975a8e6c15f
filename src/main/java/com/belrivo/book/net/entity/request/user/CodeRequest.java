/*
 * Request whose body carries a mobile string and a verfiyType string, both null until set.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class CodeRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "CodeRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Non-static, so it is built as req.new Body().
     */
    public class Body{
        public String mobile;
        public String verfiyType;
    }
}
