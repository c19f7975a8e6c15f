package com.belrivo.book.PageView.User;

import com.galsanex.main.AppHost;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The steps the user jobs share: a new user passes the guide and logs in by SMS as the seed user 13800000001. */
public final class UserSteps {
    private UserSteps() {
    }

    /** Starts the app, logs in from "my space" and opens "my space" again. */
    public static void loginToMySpace(AppHost host) throws Exception {
        host.quiet = true;
        host.launch();
        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap 我的", "tap tv_login",
                "type phone_edit 13800000001", "tap code_btn", "type code_edit 100000", "tap login_btn", "tap 我的"}) {
            host.step(step);
        }
    }

    /** What another screen of the app (the reader) sends for the seed user: one command to the stand-in server. */
    public static String serverCall(String cmdType, String bodyJson) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("book.server") + "api").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"cmdType\":\"" + cmdType + "\",\"seq\":\"1\",\"userId\":10001,\"body\":" + bodyJson + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
