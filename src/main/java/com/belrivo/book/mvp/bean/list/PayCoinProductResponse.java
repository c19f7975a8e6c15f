/*
 * Same shape as the chapter payment response: the outcome sits in body.payResult.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.PayResult;

public class PayCoinProductResponse extends BaseResponse{


    public Body body;

    public class Body  {

       public PayResult payResult;

    }
}
