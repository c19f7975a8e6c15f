/*
 * Request for the coin product list, carrying a product id and a user id in its body.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class QueryCoinProductListRequest extends BaseRequest {

    public Body body;

    @Override
    public String toString() {
        return "QueryCoinProductListRequest{" +
                "body=" + body +
                "} " + super.toString();
    }



    /**
     * Inner class, so it is created as req.new Body().
     */
    public class Body{
        public String productId;
        public String userId;
    }
}
