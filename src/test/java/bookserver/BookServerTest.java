package bookserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterContentResponse;
import com.belrivo.book.net.entity.response.v40.DownLoadBookShelvesResponse;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

/** The stand-in server answers the app's own requests, as ApiMangerClient builds them, from its seed and state. */
@RunWith(com.galsanex.main.AppTestRunner.class)
public class BookServerTest {
    private BookServer server;

    @Before
    public void start() {
        server = BookServer.start(0);
        System.setProperty("book.server", server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static <T> DataResponse<T> call(Flowable<DataResponse<T>> call) {
        return call.compose(XApi.<DataResponse<T>>getApiTransformer()).blockingFirst();
    }

    private static String errorCode(Flowable<? extends DataResponse<?>> call) {
        try {
            call.compose(XApi.getApiTransformer()).blockingFirst();
        } catch (RuntimeException e) {
            return ((NetError) e.getCause()).getCode();
        }
        fail("no error");
        return null;
    }

    private static void loginAsGuest() {
        UserInfo guest = new UserInfo();
        guest.setDeviceid("device-1");
        guest.setLogintype("deviceid");
        LoginUtil.getInstance().saveUserInfo(call(ApiMangerClient.login(null, guest)).body.userInfo);
    }

    @Test
    public void guestShelfIsUploadedThenDownloaded() {
        loginAsGuest();
        assertNotNull(LoginUtil.getInstance().getUserLongId());
        ShelfBook book = new ShelfBook();
        book.setBookid("200002");
        book.setBookname("星海拾光");
        call(ApiMangerClient.UploadBookShelvesRequest(0, Collections.singletonList(book), new ArrayList<ShelfFolder>(), 1L));

        DownLoadBookShelvesResponse.Body shelf = call(ApiMangerClient.DownLoadBookShelvesRequest(LoginUtil.getInstance().getUserLongId())).body;
        assertEquals(1, shelf.books.size());
        assertEquals("200002", shelf.books.get(0).getBookid());
    }

    @Test
    public void searchMatchesTitlesAndAuthors() {
        loginAsGuest();
        assertEquals("青云剑歌", call(ApiMangerClient.querySearchBookInfo("青云", 0)).body.bookList.get(0).getBookname());
        assertEquals("长安小食记", call(ApiMangerClient.querySearchBookInfo("温言", 0)).body.bookList.get(0).getBookname());
        List<?> none = call(ApiMangerClient.querySearchBookInfo("没有这本书", 0)).body.bookList;
        assertTrue(none == null || none.isEmpty());
    }

    @Test
    public void freeChapterReadsVipChapterAsksToBuyAndShortBalanceIsRefused() {
        loginAsGuest();
        List<Charpter> chapters = call(ApiMangerClient.queryBookCharpterRequest("200008", 1, 100, "asc")).body.charpters;
        Charpter free = null, vip = null;
        for (Charpter c : chapters) {
            if (free == null && "0".equals(c.getFee())) free = c;
            if (vip == null && !"0".equals(c.getFee())) vip = c;
        }
        DataResponse<QueryBookCharpterContentResponse.Body> text = call(ApiMangerClient.QueryBookCharpterContentRequest(free.getChapterid(), "200008"));
        assertEquals("0", text.code);
        assertFalse(text.body.content.isEmpty());

        DataResponse<QueryBookCharpterContentResponse.Body> locked = call(ApiMangerClient.QueryBookCharpterContentRequest(vip.getChapterid(), "200008"));
        assertEquals("30001", locked.code);
        assertEquals(vip.getChapterid(), locked.body.chapterid);

        // a new user's 20 coins and 10-coin coupon buy the first paid chapter (15), not then the next (18)
        Charpter next = chapters.get(chapters.indexOf(vip) + 1);
        call(ApiMangerClient.PayBookCharpterItemRequest("200008", vip.getChapterid(), "1"));
        assertEquals("0", call(ApiMangerClient.QueryBookCharpterContentRequest(vip.getChapterid(), "200008")).code);
        assertEquals("30005", errorCode(ApiMangerClient.PayBookCharpterItemRequest("200008", next.getChapterid(), "1")));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        loginAsGuest();
        call(ApiMangerClient.queryCode("13912345678"));
        UserInfo user = new UserInfo();
        user.setMobile("13912345678");
        user.setLogintype("mobile");
        user.setPasswd("000000");
        assertEquals("10002", errorCode(ApiMangerClient.login(LoginUtil.getInstance().getUserId(), user)));
    }
}
