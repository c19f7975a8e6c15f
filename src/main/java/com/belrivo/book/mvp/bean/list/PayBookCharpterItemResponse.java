/*
 * Response to a chapter payment, with its outcome held in body.payResult.
 */
package com.belrivo.book.mvp.bean.list;

import com.belrivo.book.mvp.bean.PayResult;

public class PayBookCharpterItemResponse extends BaseResponse{


    public Body body;

    public class Body  {

       public PayResult payResult;

    }
}
