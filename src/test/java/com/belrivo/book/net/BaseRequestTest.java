/*
 * Builds a book query by hand and recomputes its expected sign: the md5 of command type, sequence,
 * channel code and JSON body, followed by a key. The sign is checked with no token, then after a
 * token is set, and finally with a null key.
 */
package com.belrivo.book.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.net.entity.request.Book.QueryBookRequest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Each request is signed with the md5 of its command, sequence, channel, body and key (the login token). */
@RunWith(com.galsanex.main.AppTestRunner.class)
public class BaseRequestTest {

    /**
     * Lower-case hex md5 padded to 32 digits, so a digest that starts with zero bytes keeps its
     * full length.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signUsesTheTokenOrTheDefaultKeyAndNoKeyLeavesItUnsigned() throws Exception {
        QueryBookRequest request = new QueryBookRequest();
        request.cmdType = CmdType.QUERY_BOOK;
        request.body = request.new Body();
        request.body.bookid = "200001";
        String signed = request.cmdType + request.seq + request.channelCode + new Gson().toJson(request.body);

        request.createSign(request.body);
        // With no token set, the default key string is appended to the signed text.
        assertEquals(md5(signed + "YOUR_DEFAULT_SIGN_KEY"), request.sign);

        BookApplication.getInstance().setToken("token-1");
        request.createSign(request.body);
        assertEquals(md5(signed + "token-1"), request.sign);

        QueryBookRequest unsigned = new QueryBookRequest();
        // Passing a null key leaves sign null.
        unsigned.createSign(unsigned.body, null);
        assertNull(unsigned.sign);
    }
}
