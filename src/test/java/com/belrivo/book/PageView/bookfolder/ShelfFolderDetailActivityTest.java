package com.belrivo.book.PageView.bookfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.greendaot.local.BookRepository;
import com.galsanex.main.AppHost;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Someone's shared folder from discovery: a book of it to the shelf, a like, comments (an empty one refused) and a reply. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfFolderDetailActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void folderBookToShelfLikeCommentAndReply() throws Exception {
        host.quiet = false; // each step draws the screen, as the phone does before the next touch
        host.launch();
        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap 我的", "tap tv_login",
                "type phone_edit 13800000001", "tap code_btn", "type code_edit 100000", "tap login_btn",
                "tap 发现", "tap 收藏夹", "tap 深夜必读"}) {
            host.step(step);
        }
        assertTrue(host.screen() instanceof ShelfFolderDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("古宅夜话"));
        host.step("tap 菜单");
        host.step("tap 收藏");
        host.step("tap 书架");
        assertNotNull(BookRepository.getInstance().getCollBook("200004")); // 雾城侦探社

        host.step("tap 评论");
        assertTrue(host.texts().contains("这个收藏夹晚上不敢看。"));
        assertEquals("0", host.texts().get(host.texts().indexOf("写评论...") - 1));
        host.step("tap iv_like_icon");
        assertEquals("1", host.texts().get(host.texts().indexOf("写评论...") - 1)); // the folder's likes
        host.step("tap tv_edit_btn");
        assertFalse(host.screen().findViewById(R.id.btn_send).isEnabled()); // an empty comment can't be sent
        host.step("type et_chat 收藏了，今晚开读");
        host.step("tap 发送");
        assertTrue(host.texts().contains("收藏了，今晚开读"));
        host.step("tap 这个收藏夹晚上不敢看。");
        host.step("type et_chat 胆小慎入");
        host.step("tap 发送");
        assertTrue(host.texts().contains("林间读书人： 回复 桂花糕：胆小慎入"));
    }
}
