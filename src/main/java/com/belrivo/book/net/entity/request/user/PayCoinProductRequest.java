/*
 * Request for paying for a coin product. Its body holds string fields for params, userId,
 * productId, flow_seq and payMode, plus two nullable Integer fields, each with a plain getter and
 * setter pair. Callers can use either the public fields or the accessors, because both read and
 * write the same storage.
 */
package com.belrivo.book.net.entity.request.user;

import com.belrivo.book.net.entity.request.BaseRequest;

public class PayCoinProductRequest extends BaseRequest {

        public Body body;

        @Override
        public String toString() {
                return "PayCoinProductRequest{" +
                        "body=" + body +
                        "} " + super.toString();
        }



        /**
         * Inner class bound to an enclosing request, so it is created as req.new Body() rather
         * than new Body().
         */
        public class Body {
                public String params;
                public String userId;
                public String productId;
                public String flow_seq;
                public String payMode;
                /**
                 * These are Integer rather than int, so ccid and marketingId start as null and can
                 * stay unset instead of defaulting to 0.
                 */
                public Integer ccid;
                public Integer marketingId;

                public String getParams() {
                        return params;
                }

                public void setParams(String params) {
                        this.params = params;
                }

                public String getUserId() {
                        return userId;
                }

                public void setUserId(String userId) {
                        this.userId = userId;
                }

                public String getProductId() {
                        return productId;
                }

                public void setProductId(String productId) {
                        this.productId = productId;
                }

                public String getFlow_seq() {
                        return flow_seq;
                }

                public void setFlow_seq(String flow_seq) {
                        this.flow_seq = flow_seq;
                }

                public String getPayMode() {
                        return payMode;
                }

                public void setPayMode(String payMode) {
                        this.payMode = payMode;
                }

                public Integer getCcid() {
                        return ccid;
                }

                /**
                 * Stores the boxed value unchanged, so getCcid returns whatever was set, including
                 * null.
                 */
                public void setCcid(Integer ccid) {
                        this.ccid = ccid;
                }

                public Integer getMarketingId() {
                        return marketingId;
                }

                public void setMarketingId(Integer marketingId) {
                        this.marketingId = marketingId;
                }
        }
}
