/*
 * Runs single replies through XApi's api transformer and records whether each one passes on or
 * fails with a NetError.
 */
package com.belrivo.framework.net;

import static org.junit.Assert.assertEquals;

import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import org.junit.Test;

import io.reactivex.Flowable;

/** The reply-code rule every server call goes through. */
public class XApiTest {

    private static String outcome(String code) {
        DataResponse<Object> reply = new DataResponse<>();
        reply.code = code;
        reply.errMsg = "message " + code;
        try {
            // A failure is expected to surface from blockingFirst as a RuntimeException whose
            // cause is the NetError.
            return "next " + Flowable.just(reply).compose(XApi.<DataResponse<Object>>getApiTransformer()).blockingFirst().code;
        } catch (RuntimeException e) {
            NetError error = (NetError) e.getCause();
            return "error " + error.getCode() + " " + error.getType() + " " + error.getMessage();
        }
    }

    @Test
    public void successAndReadableCodesReachOnNextOthersBecomeBusinessErrors() {
        // Codes 0, 10009, 30001 and 30002 pass through unchanged; 30005, 10002 and a null code
        // fail with type 4, the reply's own code and its errMsg.
        assertEquals("next 0", outcome("0"));
        assertEquals("next 10009", outcome("10009"));
        assertEquals("next 30001", outcome("30001"));
        assertEquals("next 30002", outcome("30002"));
        assertEquals("error 30005 4 message 30005", outcome("30005"));
        assertEquals("error 10002 4 message 10002", outcome("10002"));
        assertEquals("error null 4 message null", outcome(null));
    }
}
