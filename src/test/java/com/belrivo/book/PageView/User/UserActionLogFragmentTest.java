package com.belrivo.book.PageView.User;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A post with a picture written by one user, seen, liked and commented by another (an empty comment refused),
 * the writer replies and deletes the post.
 */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserActionLogFragmentTest {
    private static final String POST = "今天读完了青云剑歌，强烈推荐";
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) host.step(step);
    }

    private void switchUser(String mobile, String code) throws Exception {
        steps("tap 我的", "tap 设置", "tap logout_view", "type phone_edit " + mobile, "tap code_btn",
                "type code_edit " + code, "tap login_btn", "tap 发现");
    }

    @Test
    public void postWithPictureIsLikedCommentedRepliedAndDeleted() throws Exception {
        UserSteps.loginToMySpace(host);
        steps("tap 发现", "file Pictures/a.png @src/main/res/mipmap-xhdpi/icon_tag_epub.png");
        host.quiet = false; // the screen is drawn after this step, which places the grid's add tile for a finger
        host.step("tap fb_write_floatbutton");
        host.quiet = true;
        steps("touch 46 390", "tap 从相册选择", "tap a.png", "tap 完成(1/6)", "tap tv_publish");
        assertTrue(host.screen() instanceof UserActionLogWriteActivity); // no text: nothing is published
        steps("type et_chat " + POST, "tap tv_publish");
        assertFalse(host.screen() instanceof UserActionLogWriteActivity);

        switchUser("13800000003", "300000");
        assertTrue(host.texts().toString(), host.texts().contains(POST));
        steps("tap iv_like_icon", "tap " + POST);
        assertTrue(host.screen() instanceof UserActionLogDetailActivityNew);
        assertTrue(host.texts().contains("林间读书人"));
        steps("tap tv_edit_btn");
        assertFalse(host.screen().findViewById(R.id.btn_send).isEnabled()); // an empty comment can't be sent
        assertTrue(host.texts().contains("评论（0）"));
        steps("type et_chat 我也在追这本", "tap 发送");
        assertTrue(host.texts().contains("评论（1）"));
        assertTrue(host.texts().contains("我也在追这本"));
        steps("back");

        switchUser("13800000001", "100000");
        steps("tap " + POST, "tap 我也在追这本", "type et_chat 第三章确实精彩", "tap 发送");
        assertTrue(host.texts().toString(), host.texts().contains("林间读书人： 回复 夜读的猫：第三章确实精彩"));
        steps("back", "tap 更多", "tap 删除", "tap 确定");
        assertFalse(host.texts().contains(POST));
    }
}
