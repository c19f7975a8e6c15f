/*
 * Stand-in for the app's own book server (which can't be had), written from the app's callers:
 * the commands of POST <base>api, routed on cmdType and answered from the seed and the state.
 */
package bookserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static bookserver.Store.arr;
import static bookserver.Store.i;
import static bookserver.Store.l;
import static bookserver.Store.now;
import static bookserver.Store.o;
import static bookserver.Store.page;
import static bookserver.Store.pages;
import static bookserver.Store.s;

final class Api {

    /** One request: its command, the requesting user's id (may be null) and its body (never null). */
    static final class Req {
        final String cmd;
        final String uid;
        final JsonObject body;

        Req(String cmd, String uid, JsonObject body) {
            this.cmd = cmd;
            this.uid = uid;
            this.body = body == null ? new JsonObject() : body;
        }
    }

    /** A reply with a code other than "0"; body is null except for 30001/30002. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final JsonObject body;

        ApiError(String code, String msg, JsonObject body) {
            super(msg);
            this.code = code;
            this.body = body;
        }

        ApiError(String code, String msg) {
            this(code, msg, null);
        }
    }

    private final Store st;

    Api(Store st) {
        this.st = st;
    }

    /** Answers one command with its reply body, or null for the commands that return no data. */
    synchronized JsonObject call(Req r) {
        String kind = r.cmd.contains("Folder") ? "folder" : "log";
        switch (r.cmd) {
            // ------------------------------------------------ login, user, account
            case "LoginRequest": return login(r);
            case "GetVerifyCodeRequest": return sendCode(r);
            case "LogoutRequest": return null;
            case "QueryUserAccountRequest": return account(me(r));
            case "UploadUserInfoRequest": return uploadUserInfo(r);
            case "BindUserInfoRequest": return bind(r);
            case "QueryBindingByParamRequest": return queryBinding(r);
            case "QueryUserInfoByGuestRequest": return o("userInfo", st.userInfo(inviter(s(r.body, "inviteCode"))));
            case "QueryUserInviteParamRequest": {
                Store.User u = me(r);
                return o("inviteParam", o("inviteCode", u.inviteCode, "usedInviteCode", u.usedInviteCode));
            }
            case "UploadPasteboardInviteCodeRequest": return useInviteCode(r);
            case "QueryUserTaskRequest": return tasks();
            case "QueryMsgInfoRequest": return messages(r);
            case "UpdateMsgInfoRequest": return updateMessage(r);
            case "UploadFeedbackRequest":
                st.feedback.add(o("userId", r.uid, "data", r.body.get("data"), "time", now()));
                return o("code", 0);
            case "QueryH5PageRequest": return h5Page(r);
            case "QueryVersionRequest":
                // The build offered: the seed's, or -Dbookserver.version (e.g. JAVA_TOOL_OPTIONS=-Dbookserver.version=1.0.0.1 ./start)
                return o("version", System.getProperty("bookserver.version", s(st.settings, "version")), "desc", s(st.settings, "versionDesc"),
                        "url", st.abs(s(st.settings, "appFile")));
            // ------------------------------------------------ shelf
            case "DownLoadBookShelvesRequest": return downloadShelf(me(r));
            case "UploadBookShelvesRequest": return uploadShelf(r);
            case "UploadShelfEventRequest": return shelfEvent(r);
            case "QueryUserFoldersRequest": return folders(r);
            case "QueryUserBooksRequest": return folderBookList(r);
            case "QueryBookTagDictionaryListRequest": return bookTags(r);
            // ------------------------------------------------ store
            case "QueryPageChannelRequest": return pageChannels(r);
            case "QueryPortletListRequest": return portletList(r);
            case "QueryPortletDetailRequest": return portletDetail(r);
            case "QueryBookSearchPageRequest":
            case "QueryBookSearchCategoryRequest": return categoryPage(r);
            case "QueryBookSearchListRequest": return categoryBooks(r);
            case "QuerySpecialBookListRequest": return specialLists(r);
            case "QuerySpecialBookListDetailRequest": return specialListDetail(r);
            case "QuerySpecialBookRecommendRequest": return specialRecommends(r);
            case "QueryTodayRecommendBooksRequest": return todayBooks(r);
            case "QueryMasterCategoryRequest": return masterCategories();
            case "QueryMasterWithCategoryRequest": return masters(r);
            case "QueryMasterBooksRequest": return masterBooks(r);
            case "UploadMasterHitsRequest": return likeMaster(r);
            case "ShareMasterOutRequest": return o("shareData", shareMaster(master(r)));
            case "QueryBannersRequest": return o("banners", banners(r.body.has("type") ? i(r.body, "type", 0) : null));
            // ------------------------------------------------ search
            case "QueryHotSearchWordsRequest": return o("hotWords", st.list("hotWords"));
            case "SearchBookRequest": return search(r);
            // ------------------------------------------------ book, chapters, reading
            case "QueryBookRequest": return o("book", st.fullBook(book(r), meOrNull(r)));
            case "QueryBookCharpterRequest": return chapterList(r);
            case "StartReadRequest": return startRead(r);
            case "QueryBookCharpterContentRequest": return content(r, false);
            case "CacheBookCharpterContentRequest": return content(r, true);
            case "UploadReadEventRequest": return readEvent(r);
            case "QueryRelationBookRequest": return relationBooks(r);
            case "ShareBookOutRequest": return shareBook(r);
            case "QueryBookCrawlSiteRequest": return crawlSite(r);
            // ------------------------------------------------ pay, coins, orders, history
            case "QueryBookChapterPayItemRequest": return payItemList(r);
            case "PayBookCharpterItemRequest": return payItem(r);
            case "UploadAutoPaySettingRequest":
                me(r).autoPay.put(nz(s(r.body, "bookId"), s(r.body, "bookid")), s(r.body, "autoPay"));
                return new JsonObject();
            case "QueryAutoPayListRequest": return autoPayList(r);
            case "QueryCoinProductListRequest": return o("products", st.list("coinProducts"), "paymodes", st.list("payModes"));
            case "PayCoinProductRequest": return payCoin(r);
            case "QueryCoinHistoryRequest": return coinHistory(r, false);
            case "QueryExCoinHistRequest": return coinHistory(r, true);
            case "QueryBookCouponRequest": {
                List<JsonObject> cs = me(r).coupons;
                return o("max", cs.size(), "totalCount", cs.size(), "list", arr(page(cs, pageNo(r), pageSize(r, 10))));
            }
            case "QueryCardCouponRequest": {
                List<JsonObject> cards = new ArrayList<>();
                for (JsonObject c : page(me(r).cards, pageNo(r), pageSize(r, 10))) {
                    JsonObject j = c.deepCopy();
                    j.addProperty("url", st.abs(s(c, "url")));
                    cards.add(j);
                }
                return o("cards", arr(cards));
            }
            case "QueryBookOrderListRequest": {
                List<JsonObject> os = me(r).orders;
                return o("pageNo", pageNo(r), "max", os.size(), "orders", arr(page(os, pageNo(r), pageSize(r, 20))));
            }
            case "QueryBookHistoryRequest": return history(me(r));
            case "ClearBookHistoryRequest":
                me(r).history.clear();
                return null;
            // ------------------------------------------------ discovery, social
            case "QueryDiscoveryColumnsRequest": return columns(r);
            case "QueryDiscoveryActionLogRequest": return o("logs", arr(page(postsOut(st.posts, meOrNull(r)), pageNo(r), pageSize(r, 20))));
            case "QueryUserActionLogRequest": return userPosts(r);
            case "PublishActionLogRequest": return publishPost(r);
            case "DeleteActionLogRequest": return deletePost(r);
            case "GiveLikeActionLogRequest": return like("log:" + s(r.body, "topicId"), me(r), r.body);
            case "GiveLikeFolderRequest": return like("folder:" + s(r.body, "dirid"), me(r), r.body);
            case "QueryActionLogCommentsRequest":
            case "QueryFolderCommentsRequest": return commentList(r, kind);
            case "QueryActionLogCommentRepliesRequest":
            case "QueryFolderCommentRepliesRequest": return replyList(r, kind);
            case "PublishActionLogCommentRequest":
            case "PublishFolderCommentRequest":
            case "PublishActionLogCommentReplyRequest":
            case "PublishFolderCommentReplyRequest": return publishComment(r, kind);
            case "DeleteActionLogCommentRequest":
            case "DeleteFolderCommentRequest": return deleteComment(r, kind);
            case "GiveLikeActionLogCommentRequest":
            case "GiveLikeFolderCommentRequest": return like(commentKey(kind, s(r.body, "commentId"), s(r.body, "replyId")), me(r), r.body);
            case "QueryDiscoveryUserPorletRequest": return discoveryPorlets(r);
            case "QueryDiscoveryFolderListRequest": return o("folders", arr(page(publicFolders(meOrNull(r)), pageNo(r), pageSize(r, 20))));
            case "QueryUserInterestListRequest": return interestList(r);
            case "QueryUserInterestRequest": return o("user", st.interest(target(r), meOrNull(r)));
            case "SubscribeUserRequest": return subscribe(r);
            case "QueryUserCustomizeCategoryRequest": return customCategories(me(r));
            case "UpdateUserCustomizeCategoryRequest": return updateCustomCategories(r);
            case "SyncUserChatSessionListRequest": return chatSessions(r);
            case "SyncUserChatListRequest": return chatList(r);
            case "SendUserChatRequest": return sendChat(r);
            // ------------------------------------------------ events: recorded, answered with success
            case "UploadPageEventRequest":
            case "UploadSDKAdShowRecordRequest":
            case "UploadSDKAdClickRecordRequest":
            case "UploadSDKRewardedAdFinishRecordRequest":
                record(r);
                return null;
            default:
                throw new ApiError("40400", "未知的命令：" + r.cmd);
        }
    }

    // ================================================================ login, user

    private JsonObject login(Req r) {
        JsonObject ui = obj(r.body, "userInfo");
        String type = nz(s(ui, "logintype"), "deviceid");
        int userUtype = i(st.settings, "userUtype", 0);
        Store.User u;
        if ("deviceid".equals(type)) {
            u = r.uid != null ? st.user(r.uid) : null;
            for (Store.User x : st.users.values()) {
                if (u == null && x.guest() && nz(s(ui, "deviceid"), "").equals(s(x.info, "deviceid"))) {
                    u = x;
                }
            }
            if (u == null) {
                u = st.newUser(null, "deviceid", i(st.settings, "guestUtype", -1));
                u.info.addProperty("deviceid", s(ui, "deviceid"));
                u.info.addProperty("sex", i(ui, "sex", 0));
            }
        } else {
            String key = "mobile".equals(type) ? "mobile" : s(ui, "openid") != null ? "openid" : "unionid";
            String value = s(ui, key);
            if (value == null) {
                throw new ApiError("10001", "缺少登录账号");
            }
            if ("mobile".equals(type)) {
                checkCode(value, s(ui, "passwd"));
            }
            u = st.findUser(key, value);
            if (u == null) {
                Store.User cur = r.uid == null ? null : st.users.get(r.uid);
                u = cur != null && cur.guest() ? cur : st.newUser(null, type, userUtype);
                copy(ui, u.info, key, "openid", "unionid", "nick", "headImg", "qq", "qqnick", "wxnick");
            }
            u.info.addProperty("logintype", type);
            if (u.guest()) {
                u.info.addProperty("utype", userUtype);
            }
        }
        if (u.frozen()) {
            throw new ApiError("10010", "账号已被冻结");
        }
        return o("token", UUID.randomUUID().toString().replace("-", ""), "userInfo", st.userInfo(u),
                "paymodes", st.list("payModes"), "params", st.settings.get("sysParams"), "msginfo", o("totalNum", unread(u)),
                "adSettings", st.settings.get("adSettings"));
    }

    /** The SMS code is worked out from the number (its last six digits reversed) and logged. */
    private JsonObject sendCode(Req r) {
        String m = s(r.body, "mobile");
        if (m == null || !m.matches("1\\d{10}")) {
            throw new ApiError("10001", "手机号码格式不正确");
        }
        String code = new StringBuilder(m.substring(5)).reverse().toString();
        st.smsCodes.put(m, code);
        System.out.println("[bookserver] SMS code for " + m + ": " + code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        String expected = st.smsCodes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError("10002", "验证码错误");
        }
        st.smsCodes.remove(mobile);
    }

    private JsonObject account(Store.User u) {
        return o("vipexpired", s(u.info, "vipexpired"),
                "accountInfo", o("balance", u.coins, "coinNumber", u.coins, "tickets", new JsonArray()),
                "extItems", banners(30), "msginfo", o("totalNum", unread(u)));
    }

    private JsonObject uploadUserInfo(Req r) {
        Store.User u = me(r);
        copy(obj(r.body, "userInfo"), u.info, "nick", "headImg", "sex", "birthday", "intro", "province", "city", "country");
        return o("userInfo", st.userInfo(u));
    }

    /** Binds a mobile (with its SMS code) or a third-party account; one bound elsewhere moves here. */
    private JsonObject bind(Req r) {
        Store.User u = me(r);
        JsonObject ui = obj(r.body, "userInfo");
        if (ui == null) {
            throw new ApiError("10001", "缺少绑定信息");
        }
        if (s(ui, "mobile") != null && s(ui, "passwd") != null) {
            checkCode(s(ui, "mobile"), s(ui, "passwd"));
            Store.User owner = st.findUser("mobile", s(ui, "mobile"));
            if (owner != null && owner != u) {
                // The number is another user's: the app asks the user, then binds again without the code to move it
                throw new ApiError("10009", "该账号已绑定其他用户");
            }
        }
        for (String key : new String[]{"mobile", "openid", "unionid"}) {
            Store.User other = st.findUser(key, s(ui, key));
            if (other != null && other != u) {
                other.info.remove(key);
            }
        }
        copy(ui, u.info, "mobile", "openid", "unionid", "qq", "qqnick", "wxnick");
        if (u.guest()) {
            u.info.addProperty("utype", i(st.settings, "userUtype", 0));
        }
        return o("userInfo", st.userInfo(u));
    }

    private JsonObject queryBinding(Req r) {
        String id = s(r.body, "id");
        Store.User other = "mobile".equals(s(r.body, "type")) ? st.findUser("mobile", id) : st.findUser("openid", id);
        if (other == null) {
            other = st.findUser("unionid", s(r.body, "unionid"));
        }
        if (other != null && other != meOrNull(r)) {
            throw new ApiError("10009", "该账号已绑定其他用户");
        }
        return null;
    }

    private Store.User inviter(String code) {
        for (Store.User u : st.users.values()) {
            if (u.inviteCode.equalsIgnoreCase(nz(code, ""))) {
                return u;
            }
        }
        throw new ApiError("10011", "邀请码无效");
    }

    private JsonObject useInviteCode(Req r) {
        Store.User u = me(r);
        Store.User from = inviter(s(r.body, "inviteCode"));
        if (u.usedInviteCode.isEmpty() && from != u) {
            u.usedInviteCode = from.inviteCode;
        }
        record(r);
        return null;
    }

    private JsonObject tasks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("hrefUrl", st.abs(s(t, "hrefUrl")));
            out.add(t);
        }
        return o("tasks", arr(out));
    }

    private List<JsonObject> messageList(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            String id = s(m, "id");
            if (!u.deletedMsgs.contains(id)) {
                out.add(o("id", id, "title", s(m, "title"), "intro", s(m, "intro"), "url", st.abs(s(m, "url")),
                        "status", u.readMsgs.contains(id) ? 1 : 0, "createdate", (now() - l(m, "ago", 0)) * 1000));
            }
        }
        return out;
    }

    private int unread(Store.User u) {
        int n = 0;
        for (JsonObject m : messageList(u)) {
            n += i(m, "status", 0) == 0 ? 1 : 0;
        }
        return n;
    }

    private JsonObject messages(Req r) {
        List<JsonObject> ms = messageList(me(r));
        return o("lastModifyTime", String.valueOf(now()), "pageNo", pageNo(r), "max", ms.size(),
                "msgInfos", arr(page(ms, pageNo(r), pageSize(r, 20))));
    }

    private JsonObject updateMessage(Req r) {
        Store.User u = me(r);
        String id = s(r.body, "msgId");
        if ("delete".equals(s(r.body, "operType"))) {
            u.deletedMsgs.add(id);
        } else {
            u.readMsgs.add(id);
        }
        return null;
    }

    private JsonObject h5Page(Req r) {
        String url = s(r.body, "pageUrl");
        if (url != null && !url.isEmpty()) {
            url = st.abs(url);
            return o("url", r.uid == null ? url : url + (url.contains("?") ? "&" : "?") + "userId=" + r.uid);
        }
        String name = s(r.body, "pageName");
        if (name == null || name.isEmpty()) {
            throw new ApiError("40001", "缺少页面名称");
        }
        return o("url", st.abs("h5/" + name));
    }

    // ================================================================ shelf

    private JsonObject downloadShelf(Store.User u) {
        st.ensureShelf(u);
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : u.shelfBooks) {
            books.add(st.shelfOut(e.getAsJsonObject()));
        }
        return o("background", "", "dirs", u.shelfDirs.deepCopy(), "books", arr(books));
    }

    /** The app sends the whole shelf (action 0): it replaces what the server holds. */
    private JsonObject uploadShelf(Req r) {
        Store.User u = me(r);
        JsonArray books = r.body.has("books") && r.body.get("books").isJsonArray() ? r.body.getAsJsonArray("books") : new JsonArray();
        JsonArray dirs = r.body.has("dirs") && r.body.get("dirs").isJsonArray() ? r.body.getAsJsonArray("dirs") : new JsonArray();
        u.shelfBooks = books.deepCopy();
        u.shelfDirs = dirs.deepCopy();
        st.assignDirIds(u);
        return null;
    }

    /** Add, Delete or Move one book; the action may come in event or in eventKey. */
    private JsonObject shelfEvent(Req r) {
        Store.User u = me(r);
        st.ensureShelf(u);
        String act = s(r.body, "eventKey");
        if (!"Add".equals(act) && !"Delete".equals(act) && !"Move".equals(act)) {
            act = s(r.body, "event");
        }
        JsonObject d = obj(r.body, "data");
        String bookid = s(d, "bookid");
        JsonObject b = st.book(bookid);
        if ("Add".equals(act) && b != null && !st.onShelf(u, bookid)) {
            JsonArray a = new JsonArray();
            a.add(st.shelfBook(b, 0));
            a.addAll(u.shelfBooks);
            u.shelfBooks = a;
        } else if ("Delete".equals(act)) {
            for (Iterator<JsonElement> it = u.shelfBooks.iterator(); it.hasNext(); ) {
                if (nz(bookid, "").equals(s(it.next().getAsJsonObject(), "bookid"))) {
                    it.remove();
                }
            }
        } else if ("Move".equals(act)) {
            int from = i(d, "oldPosition", -1);
            int to = i(d, "newPosition", -1);
            if (from >= 0 && from < u.shelfBooks.size() && to >= 0 && to < u.shelfBooks.size()) {
                List<JsonElement> list = new ArrayList<>();
                u.shelfBooks.forEach(list::add);
                list.add(to, list.remove(from));
                u.shelfBooks = arr(list);
            }
        }
        record(r);
        return null;
    }

    /** The books of one of the owner's folders (0: those in none), or of the whole shelf when userdirid is null. */
    private List<JsonObject> folderBooks(Store.User owner, Long userdirid) {
        List<JsonObject> out = new ArrayList<>();
        if (owner.shelfBooks != null) {
            for (JsonElement e : owner.shelfBooks) {
                JsonObject sb = e.getAsJsonObject();
                if (userdirid == null || l(sb, "userdirid", 0) == userdirid) {
                    out.add(st.shelfOut(sb));
                }
            }
        }
        return out;
    }

    private JsonObject folderOut(Store.User owner, JsonObject dir, Store.User me, boolean withBooks) {
        JsonObject j = dir.deepCopy();
        long dirid = l(dir, "dirid", 0);
        List<JsonObject> books = folderBooks(owner, l(dir, "userdirid", 0));
        j.addProperty("userId", Long.parseLong(owner.id));
        j.addProperty("nick", s(owner.info, "nick"));
        j.addProperty("headImg", st.abs(s(owner.info, "headImg")));
        j.addProperty("bookNum", books.size());
        for (int k = 0; k < 5; k++) {
            j.remove("pic" + (k + 1));
            if (k < books.size()) {
                j.addProperty("pic" + (k + 1), s(books.get(k), "bookpic"));
            }
        }
        Set<String> ls = likes("folder:" + dirid);
        j.addProperty("likeNum", ls.size());
        j.addProperty("islike", me != null && ls.contains(me.id) ? 1 : 0);
        j.addProperty("commentNum", comments("folder", dirid, null).size());
        j.addProperty("subscribe", me != null && me.follows.contains(owner.id) ? 1 : 0);
        if (withBooks) {
            j.add("books", arr(books));
        }
        return j;
    }

    /** The ids the app gives are read leniently: a user id picks that user's folders, a folder id that folder. */
    private JsonObject folders(Req r) {
        Store.User me = meOrNull(r);
        String uid = s(r.body, "userId");
        String udid = s(r.body, "userdirid");
        String code = s(r.body, "dircode"); // a shared folder's code: only the folder that has it
        Set<String> ids = new HashSet<>();
        for (String k : new String[]{"userId", "userdirid", "dirid"}) {
            if (s(r.body, k) != null) {
                ids.add(s(r.body, k));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Store.User owner : st.users.values()) {
            if (owner.shelfDirs == null) {
                continue;
            }
            for (JsonElement e : owner.shelfDirs) {
                JsonObject dir = e.getAsJsonObject();
                boolean match = code != null ? code.equals(s(dir, "dircode")) : uid != null && udid != null
                        ? owner.id.equals(uid) && udid.equals(s(dir, "userdirid"))
                        : ids.isEmpty() ? owner == me : ids.contains(owner.id) || ids.contains(s(dir, "dirid"));
                if (match) {
                    out.add(folderOut(owner, dir, me, true));
                }
            }
        }
        return o("dirs", arr(out));
    }

    private JsonObject folderBookList(Req r) {
        Store.User owner = target(r);
        long udid = l(r.body, "userdirid", 0);
        return o("books", arr(page(folderBooks(owner, udid == -1 ? null : udid), pageNo(r), pageSize(r, 20)))); // -1: all the user's books
    }

    private JsonObject bookTags(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("bookTags")) {
            if (!r.body.has("category") || i(e.getAsJsonObject(), "category", 0) == i(r.body, "category", 0)) {
                out.add(e.getAsJsonObject());
            }
        }
        return o("tags", arr(out));
    }

    // ================================================================ store

    private JsonObject pageChannels(Req r) {
        JsonObject chs = st.seed.getAsJsonObject("channels");
        String menu = nz(s(r.body, "menu"), "");
        List<JsonObject> out = new ArrayList<>();
        if (chs.has(menu)) {
            for (JsonElement e : chs.getAsJsonArray(menu)) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("id", i(c, "id", 0), "name", s(c, "name"), "pic", st.abs("img/channel/" + s(c, "id") + ".png")));
            }
        }
        return o("channels", arr(out));
    }

    /** A portlet's books: its own list, or all books ordered by hits, by newest update or by score. */
    private List<JsonObject> portletBooks(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("bookids")) {
            for (JsonElement id : p.getAsJsonArray("bookids")) {
                out.add(st.bookItem(st.book(id.getAsString())));
            }
            return out;
        }
        List<JsonObject> all = new ArrayList<>(st.books.values());
        String sort = nz(s(p, "sort"), "hits");
        all.sort(Comparator.comparingLong(b -> "days".equals(sort) ? l(b, "days", 0) : -l(b, sort, 0)));
        for (JsonObject b : all) {
            out.add(st.bookItem(b));
        }
        return out;
    }

    private JsonObject portletList(Req r) {
        int channelId = i(r.body, "channelId", 0);
        int initBook = i(r.body, "initBook", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("portlets")) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "channelId", 0) == channelId) {
                List<JsonObject> bs = portletBooks(p);
                out.add(o("id", i(p, "id", 0), "name", s(p, "name"), "styleid", s(p, "styleid"),
                        "books", arr(initBook > 0 ? bs.subList(0, Math.min(initBook, bs.size())) : bs)));
            }
        }
        return o("portlets", arr(out));
    }

    private JsonObject portletDetail(Req r) {
        for (JsonElement e : st.list("portlets")) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "id", 0) == i(r.body, "portletId", -1)) {
                return pagedBooks(portletBooks(p), r, 6); // the app sends no page size: a screenful
            }
        }
        throw new ApiError("20003", "栏目不存在");
    }

    private JsonObject pagedBooks(List<JsonObject> all, Req r, int defSize) {
        int size = pageSize(r, defSize);
        return o("total", all.size(), "totalCount", all.size(), "totalPage", pages(all.size(), size), "max", all.size(),
                "books", arr(page(all, pageNo(r), size)));
    }

    /** Both category commands get the union of the two shapes (channelList and categoryList). */
    private JsonObject categoryPage(Req r) {
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement e : st.list("stackChannels")) {
            JsonObject ch = e.getAsJsonObject();
            List<JsonObject> porlets = new ArrayList<>();
            for (JsonElement pe : ch.getAsJsonArray("porlets")) {
                JsonObject p = pe.getAsJsonObject();
                List<JsonObject> cats = new ArrayList<>();
                for (JsonElement cid : p.getAsJsonArray("categoryIds")) {
                    JsonObject c = st.categories.get(cid.getAsInt());
                    List<String> icons = new ArrayList<>();
                    for (JsonObject b : booksIn(Collections.singleton(cid.getAsString()))) {
                        if (icons.size() < 3) {
                            icons.add(st.abs(s(b, "bookpic")));
                        }
                    }
                    cats.add(o("id", cid.getAsInt(), "categoryId", cid.getAsInt(), "name", s(c, "cname"), "iconList", icons));
                }
                porlets.add(o("name", s(p, "name"), "icon", st.abs(s(p, "icon")), "categoryList", arr(cats)));
            }
            channels.add(o("id", i(ch, "id", 0), "name", s(ch, "name"), "porletList", arr(porlets)));
        }
        int want = i(r.body, "parentCid", 0);
        if (st.categories.containsKey(want) && i(st.categories.get(want), "parentcid", 0) != 0) {
            want = i(st.categories.get(want), "parentcid", 0);
        }
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject c : st.categories.values()) {
            int id = i(c, "id", 0);
            if (i(c, "parentcid", 0) == 0 && (!st.categories.containsKey(want) || id == want)) {
                List<JsonObject> sons = new ArrayList<>();
                for (JsonObject son : st.categories.values()) {
                    if (i(son, "parentcid", 0) == id) {
                        sons.add(o("id", i(son, "id", 0), "parentcid", id, "cname", s(son, "cname"), "sons", new JsonArray()));
                    }
                }
                tops.add(o("id", id, "parentcid", 0, "cname", s(c, "cname"), "sons", arr(sons)));
            }
        }
        return o("channelList", arr(channels), "categoryList", arr(tops));
    }

    /** Books whose category or parent category is one of the ids (no ids: all books), most read first. */
    private List<JsonObject> booksIn(Set<String> cats) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.books.values()) {
            if (cats.isEmpty() || cats.contains(s(b, "categoryId")) || cats.contains(s(b, "parentCategoryId"))) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparingLong(b -> -l(b, "hits", 0)));
        return out;
    }

    /** -1, 0 and "" in the category lists and "" in fullflag mean "all". */
    private JsonObject categoryBooks(Req r) {
        Set<String> cats = ids(r.body, "categoryIds");
        Set<String> parents = ids(r.body, "parentCategoryIds");
        Set<String> full = ids(r.body, "fullflag");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : booksIn(cats)) {
            if ((parents.isEmpty() || parents.contains(s(b, "parentCategoryId")) || parents.contains(s(b, "categoryId")))
                    && (full.isEmpty() || full.contains(s(b, "fullflag")))) {
                out.add(st.bookItem(b));
            }
        }
        return pagedBooks(out, r, 20);
    }

    private JsonObject specialList(JsonObject sl, Store.User u, Req pageOf) {
        List<JsonObject> bs = new ArrayList<>();
        for (JsonElement id : sl.getAsJsonArray("bookids")) {
            bs.add(st.fullBook(st.book(id.getAsString()), u));
        }
        return o("booklistid", s(sl, "booklistid"), "title", s(sl, "title"), "intro", s(sl, "intro"),
                "books", arr(pageOf == null ? bs : page(bs, pageNo(pageOf), pageSize(pageOf, 20))));
    }

    private JsonObject specialLists(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.list("specialLists")) {
            all.add(specialList(e.getAsJsonObject(), meOrNull(r), null));
        }
        int size = pageSize(r, 2); // the app sends no page size
        return o("totalCount", all.size(), "totalPage", pages(all.size(), size), "list", arr(page(all, pageNo(r), size)));
    }

    private JsonObject specialListDetail(Req r) {
        for (JsonElement e : st.list("specialLists")) {
            JsonObject sl = e.getAsJsonObject();
            if (s(sl, "booklistid").equals(s(r.body, "booklistid"))) {
                int n = sl.getAsJsonArray("bookids").size();
                return o("totalCount", n, "totalPage", pages(n, pageSize(r, 20)), "booklist", specialList(sl, meOrNull(r), r));
            }
        }
        throw new ApiError("20003", "书单不存在");
    }

    private JsonObject specialRecommends(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.list("specialRecommends")) {
            JsonObject sr = e.getAsJsonObject();
            JsonObject b = st.book(s(sr, "bookid"));
            JsonArray pics = new JsonArray();
            pics.add(st.abs(s(b, "bookpic")));
            all.add(o("bookid", s(b, "bookid"), "bookname", s(b, "bookname"), "author", s(b, "authorname"),
                    "title", s(sr, "title"), "pics", pics, "viewamount", l(b, "hits", 0)));
        }
        int size = pageSize(r, 20);
        return o("totalCount", all.size(), "totalPage", pages(all.size(), size), "list", arr(page(all, pageNo(r), size)));
    }

    /** Today's picks turn with the day. */
    private JsonObject todayBooks(Req r) {
        List<JsonObject> all = new ArrayList<>(st.books.values());
        int n = Math.min(pageSize(r, 4), all.size());
        int start = (int) (now() / 86400 % all.size());
        List<JsonObject> out = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            JsonObject b = all.get((start + k) % all.size());
            JsonObject j = st.bookItem(b);
            j.addProperty("workName", s(b, "bookname"));
            j.addProperty("dwdesc", s(b, "intro"));
            j.addProperty("hrefUrl", "wmyd://uubook?action=openBook&bookid=" + s(b, "bookid"));
            out.add(j);
        }
        return o("books", arr(out));
    }

    private JsonObject masterCategories() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("masterCategories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("id", i(c, "id", 0), "categoryId", i(c, "id", 0), "name", s(c, "name"),
                    "bannerList", c.has("bannerType") ? banners(i(c, "bannerType", 0)) : new JsonArray()));
        }
        return o("categoryList", arr(out));
    }

    private List<JsonObject> masterList() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.list("masters")) {
            all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparingInt(m -> -st.masterHits.get(s(m, "id"))));
        return all;
    }

    private JsonObject masters(Req r) {
        List<JsonObject> all = masterList();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all) {
            if (!r.body.has("categoryId") || i(m, "categoryId", 0) == i(r.body, "categoryId", 0)) {
                String id = s(m, "id");
                out.add(o("id", id, "authorname", s(m, "authorname"), "icon", st.abs("img/head/m" + id + ".png"),
                        "intro", s(m, "intro"), "hits", st.masterHits.get(id), "hitsrank", all.indexOf(m) + 1));
            }
        }
        return o("total", out.size(), "max", out.size(), "masterList", arr(page(out, pageNo(r), pageSize(r, 20))));
    }

    private JsonObject master(Req r) {
        for (JsonElement e : st.list("masters")) {
            if (s(e.getAsJsonObject(), "id").equals(s(r.body, "masterId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("20003", "小编不存在");
    }

    private JsonObject masterBooks(Req r) {
        JsonObject m = master(r);
        Store.User u = meOrNull(r);
        List<JsonObject> bs = new ArrayList<>();
        for (JsonElement id : m.getAsJsonArray("bookids")) {
            bs.add(st.bookItem(st.book(id.getAsString())));
        }
        int mine = u != null && likes("master:" + s(m, "id")).contains(u.id) ? 1 : 0; // the screen takes likeHits>0 as liked
        return o("max", bs.size(), "total", bs.size(), "likeHits", mine, "myHits", mine,
                "bookList", arr(page(bs, pageNo(r), pageSize(r, 20))));
    }

    private JsonObject likeMaster(Req r) {
        JsonObject m = master(r);
        if (likes("master:" + s(m, "id")).add(me(r).id)) {
            st.masterHits.merge(s(m, "id"), 1, Integer::sum);
        }
        return o("shareData", shareMaster(m));
    }

    private JsonObject shareMaster(JsonObject m) {
        return o("title", s(m, "authorname") + "的推荐书单", "desc", s(m, "intro"),
                "imgUrl", st.abs("img/head/m" + s(m, "id") + ".png"), "url", st.abs("h5/share?masterId=" + s(m, "id")));
    }

    private JsonArray banners(Integer type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (type == null || i(b, "type", 0) == type) {
                out.add(o("id", s(b, "id"), "img", st.abs("img/banner/" + s(b, "id") + ".png"), "title", s(b, "title"),
                        "desc", s(b, "desc"), "url", st.abs(s(b, "url")), "clickUrl", st.abs(nz(s(b, "clickUrl"), "")),
                        "action", s(b, "action"), "isSSO", 0, "intervalseconds", 5));
            }
        }
        return arr(out);
    }

    // ================================================================ search

    /** Matches titles, authors and tags; a hit list ends with a row of books readers also collect. */
    private JsonObject search(Req r) {
        String k = nz(nz(s(r.body, "Keyv"), s(r.body, "keyv")), "").trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        Set<String> parents = new HashSet<>();
        Set<String> hit = new HashSet<>();
        for (JsonObject b : st.books.values()) {
            if (!k.isEmpty() && (s(b, "bookname").toLowerCase().contains(k) || s(b, "authorname").toLowerCase().contains(k)
                    || s(b, "tag").toLowerCase().contains(k))) {
                JsonObject j = st.bookItem(b);
                j.addProperty("itemType", 0);
                j.addProperty("tagList", s(b, "tag"));
                j.addProperty("unionid", "A--" + s(b, "bookid"));
                out.add(j);
                parents.add(s(b, "parentCategoryId"));
                hit.add(s(b, "bookid"));
            }
        }
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject b : booksIn(parents)) {
            if (!hit.contains(s(b, "bookid")) && rec.size() < 4 && !parents.isEmpty()) {
                rec.add(st.bookItem(b));
            }
        }
        if (!rec.isEmpty()) {
            out.add(o("itemType", 1, "bookid", "", "bookname", "读过这些书的人还在读", "recommends", arr(rec)));
        }
        return o("books", arr(out));
    }

    // ================================================================ book, chapters, reading

    private JsonObject book(Req r) {
        JsonObject b = st.book(nz(s(r.body, "bookid"), s(r.body, "bookId")));
        if (b == null) {
            throw new ApiError("20001", "书籍不存在");
        }
        return b;
    }

    private JsonObject chapter(Req r, JsonObject b) {
        JsonObject c = st.chapter(s(b, "bookid"), nz(s(r.body, "chapterid"), s(r.body, "chapterId")));
        if (c == null) {
            throw new ApiError("20002", "章节不存在");
        }
        return c;
    }

    private JsonObject chapterList(Req r) {
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : st.chapters(s(book(r), "bookid"))) {
            JsonObject j = c.deepCopy();
            j.remove("content");
            cs.add(j);
        }
        if ("desc".equalsIgnoreCase(s(r.body, "order"))) {
            Collections.reverse(cs);
        }
        int size = pageSize(r, 0);
        return o("totalCount", cs.size(), "totalPage", pages(cs.size(), size), "charpters", arr(page(cs, pageNo(r), size)));
    }

    /** The server's reading progress; chapterorder 0 tells the app to use its own record. */
    private JsonObject startRead(Req r) {
        Store.User u = meOrNull(r);
        JsonObject p = u == null ? null : u.progress.get(s(book(r), "bookid"));
        if (p == null) {
            return o("chapterid", 0, "chaptername", "", "chapterorder", 0);
        }
        return o("chapterid", l(p, "chapterid", 0), "chaptername", s(p, "chaptername"), "chapterorder", i(p, "chapterorder", 0));
    }

    /**
     * A free, bought or VIP-read chapter answers its text. A paid one answers 30001 with the chapter and its
     * pay items; with auto-pay on, the chapter being read is bought at once, or answers 30002 when the
     * balance is short. Prefetching (Cache...) never buys.
     */
    private JsonObject content(Req r, boolean prefetch) {
        JsonObject b = book(r);
        JsonObject c = chapter(r, b);
        String key = s(b, "bookid") + ":" + s(c, "chapterid");
        int fee = i(c, "fee", 0);
        Store.User u = meOrNull(r);
        JsonObject body = o("chapterid", s(c, "chapterid"), "chaptername", s(c, "chaptername"),
                "chapterorder", i(c, "chapterorder", 0), "fee", fee);
        boolean open = "0".equals(s(c, "vip")) || u != null && (u.bought.contains(key) || u.vip());
        if (!open && !prefetch && u != null && "1".equals(u.autoPay.get(s(b, "bookid")))) {
            if (st.spendable(u) < fee) {
                throw new ApiError("30002", "余额不足，自动订阅未完成", payBody(body, u, b, c));
            }
            buy(u, b, Collections.singletonList(c), fee, "自动订阅《" + s(b, "bookname") + "》" + s(c, "chaptername"));
            open = true;
        }
        if (!open) {
            throw new ApiError("30001", "本章为付费章节，订阅后阅读", payBody(body, u, b, c));
        }
        body.addProperty("content", s(c, "content"));
        return body;
    }

    private JsonObject payBody(JsonObject body, Store.User u, JsonObject b, JsonObject c) {
        body.addProperty("content", "");
        List<JsonObject> items = new ArrayList<>();
        for (PayItem p : payItems(u, b, c)) {
            items.add(p.json());
        }
        body.add("orderList", arr(items));
        body.addProperty("userAmount", u == null ? 0 : u.coins);
        body.addProperty("bookCouponAmount", u == null ? 0 : st.couponBalance(u));
        return body;
    }

    private JsonObject readEvent(Req r) {
        Store.User u = meOrNull(r);
        JsonObject d = obj(r.body, "data");
        JsonObject c = st.chapter(s(d, "bookid"), s(d, "chapterid"));
        if (u != null && c != null) {
            u.progress.put(s(d, "bookid"), o("chapterid", s(c, "chapterid"), "chaptername", s(c, "chaptername"),
                    "chapterorder", i(c, "chapterorder", 0), "time", now()));
            u.history.remove(s(d, "bookid"));
            u.history.put(s(d, "bookid"), now());
        }
        record(r);
        return null;
    }

    private JsonObject history(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : u.history.keySet()) {
            out.add(0, st.bookItem(st.book(id)));
        }
        return o("books", arr(out));
    }

    /** Same sub-category first, then same category, then the rest, most read first. */
    private JsonObject relationBooks(Req r) {
        JsonObject b = book(r);
        Store.User u = meOrNull(r);
        List<JsonObject> all = new ArrayList<>(st.books.values());
        all.remove(b);
        all.sort(Comparator.comparingLong(x -> (s(x, "categoryId").equals(s(b, "categoryId")) ? 0
                : s(x, "parentCategoryId").equals(s(b, "parentCategoryId")) ? 1 : 2) * 10000000L - l(x, "hits", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : all.subList(0, Math.min(6, all.size()))) {
            out.add(st.fullBook(x, u));
        }
        return o("books", arr(out));
    }

    private JsonObject shareBook(Req r) {
        JsonObject b = st.book(s(r.body, "bookid"));
        if (b == null) {
            return o("code", "0", "shareData", o("title", "一起来读书", "desc", "好书不断，免费畅读。",
                    "imgUrl", st.abs("img/icon/app.png"), "url", st.abs("h5/share")));
        }
        return o("code", "0", "shareData", o("title", "《" + s(b, "bookname") + "》", "desc", s(b, "intro"),
                "imgUrl", st.abs(s(b, "bookpic")), "url", st.abs("h5/share?bookid=" + s(b, "bookid"))));
    }

    /** The crawl rules for the server's own web pages (web/...), with its address filled in. */
    private JsonObject crawlSite(Req r) {
        String host = nz(s(r.body, "domain"), "").replaceFirst("^[a-z]+://", "").replaceFirst("[:/].*$", "");
        for (JsonElement e : st.list("crawlSites")) {
            JsonObject site = e.getAsJsonObject();
            if (host.equalsIgnoreCase(s(site, "domain"))) {
                String re = Store.GSON.toJson(st.base.replace(".", "\\."));
                String json = Store.GSON.toJson(site).replace("{baseRe}", re.substring(1, re.length() - 1)).replace("{base}", st.base);
                JsonObject out = Store.GSON.fromJson(json, JsonObject.class);
                out.remove("domain");
                return o("site", out);
            }
        }
        throw new ApiError("20004", "暂不支持该网站");
    }

    // ================================================================ pay, coins

    /** One way to buy: a number of the paid chapters not yet bought, from this one on (0: all of them). */
    private final class PayItem {
        final JsonObject rule;
        final List<JsonObject> chapters;
        final long total;
        final long real;

        PayItem(JsonObject rule, List<JsonObject> chapters) {
            this.rule = rule;
            this.chapters = chapters;
            long t = 0;
            for (JsonObject c : chapters) {
                t += l(c, "fee", 0);
            }
            total = t;
            real = Math.round(t * i(rule, "discount", 100) / 100.0);
        }

        JsonObject json() {
            int d = i(rule, "discount", 100);
            return o("id", s(rule, "count"), "name", s(rule, "name"), "title", s(rule, "title") + "（" + chapters.size() + "章）",
                    "realFee", real, "totalFee", total, "discountIntro", d >= 100 ? "" : (d % 10 == 0 ? "" + d / 10 : "" + d / 10.0) + "折");
        }
    }

    private List<JsonObject> unpaid(Store.User u, JsonObject b, JsonObject from) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.chapters(s(b, "bookid"))) {
            if (i(c, "chapterorder", 0) >= i(from, "chapterorder", 0) && !"0".equals(s(c, "vip"))
                    && (u == null || !u.bought.contains(s(b, "bookid") + ":" + s(c, "chapterid")))) {
                out.add(c);
            }
        }
        return out;
    }

    private PayItem itemFor(JsonObject rule, List<JsonObject> unpaid) {
        int count = i(rule, "count", 0);
        return new PayItem(rule, count <= 0 ? unpaid : unpaid.subList(0, Math.min(count, unpaid.size())));
    }

    /** The seed's pay items that buy something; one that buys no more than the one before is left out. */
    private List<PayItem> payItems(Store.User u, JsonObject b, JsonObject from) {
        List<JsonObject> unpaid = unpaid(u, b, from);
        List<PayItem> items = new ArrayList<>();
        int prev = 0;
        for (JsonElement e : st.settings.getAsJsonArray("payItems")) {
            PayItem p = itemFor(e.getAsJsonObject(), unpaid);
            if (p.chapters.size() > prev) {
                items.add(p);
                prev = p.chapters.size();
            }
        }
        return items;
    }

    private JsonObject payItemList(Req r) {
        Store.User u = me(r);
        JsonObject b = book(r);
        List<JsonObject> items = new ArrayList<>();
        for (PayItem p : payItems(u, b, chapter(r, b))) {
            items.add(p.json());
        }
        return o("bookCouponAmount", st.couponBalance(u), "userAmount", u.coins, "orderList", arr(items), "banerList", new JsonArray());
    }

    private JsonObject payItem(Req r) {
        Store.User u = me(r);
        JsonObject b = book(r);
        String itemid = nz(s(r.body, "itemid"), "1");
        for (JsonElement e : st.settings.getAsJsonArray("payItems")) {
            if (itemid.equals(s(e.getAsJsonObject(), "count"))) {
                PayItem p = itemFor(e.getAsJsonObject(), unpaid(u, b, chapter(r, b)));
                if (p.chapters.isEmpty()) {
                    throw new ApiError("30006", "没有需要购买的章节");
                }
                if (st.spendable(u) < p.real) {
                    throw new ApiError("30005", "余额不足");
                }
                buy(u, b, p.chapters, p.real, "订阅《" + s(b, "bookname") + "》" + p.chapters.size() + "章");
                return o("payResult", o("result", 0, "flow_seq", "P" + st.nextId(), "params", new JsonObject()));
            }
        }
        throw new ApiError("30006", "无效的购买项");
    }

    private void buy(Store.User u, JsonObject b, List<JsonObject> chapters, long cost, String what) {
        st.spend(u, cost, what);
        for (JsonObject c : chapters) {
            u.bought.add(s(b, "bookid") + ":" + s(c, "chapterid"));
            u.orders.add(0, o("bookid", s(b, "bookid"), "bookName", s(b, "bookname"), "bookPic", st.abs(s(b, "bookpic")),
                    "chapterName", s(c, "chaptername"), "createdate", System.currentTimeMillis(), "status", 1, "fee", l(c, "fee", 0)));
        }
    }

    private JsonObject autoPayList(Req r) {
        String want = s(r.body, "autoPay");
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : me(r).autoPay.entrySet()) {
            JsonObject b = st.book(e.getKey());
            if (b != null && (want == null || want.equals(e.getValue()))) {
                out.add(o("bookId", e.getKey(), "autoPay", e.getValue(), "bookInfo", st.bookItem(b)));
            }
        }
        return o("autoPayList", arr(page(out, pageNo(r), pageSize(r, 20))), "max", out.size(), "total", out.size());
    }

    /** Billing is not rebuilt: the order is made and stays unpaid; no coins are ever credited. */
    private JsonObject payCoin(Req r) {
        Store.User u = me(r);
        JsonObject product = null;
        for (JsonElement e : st.list("coinProducts")) {
            if (s(e.getAsJsonObject(), "id").equals(s(r.body, "productId"))) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            throw new ApiError("30007", "商品不存在");
        }
        String flow = "R" + st.nextId();
        u.payOrders.add(o("flow_seq", flow, "productId", s(product, "id"), "payMode", s(r.body, "payMode"),
                "price", l(product, "price", 0), "status", "unpaid", "createdate", now()));
        JsonObject params = o("aliPayData", "out_trade_no=" + flow + "&subject=" + s(product, "name") + "&total_amount="
                        + String.format("%.2f", l(product, "price", 0) / 100.0) + "&trade_status=WAIT_BUYER_PAY", // price in fen
                "weixinPayData", o("appid", "", "partnerid", "", "prepayid", flow, "noncestr", flow,
                        "timestamp", String.valueOf(now()), "sign", ""),
                "huaweiPayData", new JsonObject());
        return o("payResult", o("result", 0, "flow_seq", flow, "params", params));
    }

    private JsonObject coinHistory(Req r, boolean spendOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : me(r).ledger) {
            if (!spendOnly || l(e, "value", 0) < 0) {
                out.add(e);
            }
        }
        return o("max", out.size(), "pageNo", pageNo(r), "list", arr(page(out, pageNo(r), pageSize(r, 20))));
    }

    // ================================================================ discovery, social

    private JsonObject columns(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("discoveryColumns")) {
            JsonObject c = e.getAsJsonObject();
            if (!r.body.has("isDefault") || i(c, "isDefault", 0) == i(r.body, "isDefault", 0)) {
                out.add(c);
            }
        }
        return o("columns", arr(out));
    }

    private JsonObject postOut(JsonObject p, Store.User me) {
        JsonObject j = p.deepCopy();
        Store.User author = st.users.get(s(p, "userId"));
        if (author != null) {
            j.addProperty("nick", s(author.info, "nick"));
            j.addProperty("headImg", st.abs(s(author.info, "headImg")));
        }
        if (j.has("albums") && j.get("albums").isJsonArray()) {
            for (JsonElement a : j.getAsJsonArray("albums")) {
                JsonObject ao = a.getAsJsonObject();
                if (ao.has("bookpic") && "A".equals(s(ao, "contenttype"))) {
                    ao.addProperty("bookpic", st.abs(s(ao, "bookpic")));
                }
            }
        }
        Set<String> ls = likes("log:" + s(p, "topicId"));
        j.addProperty("likeNum", ls.size());
        j.addProperty("islike", me != null && ls.contains(me.id) ? 1 : 0);
        j.addProperty("commentNum", comments("log", l(p, "topicId", 0), null).size());
        return j;
    }

    private List<JsonObject> postsOut(List<JsonObject> ps, Store.User me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) {
            out.add(postOut(p, me));
        }
        out.sort(Comparator.comparingLong(p -> -l(p, "timeStamp", 0)));
        return out;
    }

    private JsonObject userPosts(Req r) {
        List<JsonObject> sel = new ArrayList<>();
        String topic = s(r.body, "topicId");
        String who = topic == null ? target(r).id : null;
        for (JsonObject p : st.posts) {
            if (topic != null ? topic.equals(s(p, "topicId")) : who.equals(s(p, "userId"))) {
                sel.add(p);
            }
        }
        return o("logs", arr(page(postsOut(sel, meOrNull(r)), pageNo(r), pageSize(r, 20))));
    }

    private JsonObject publishPost(Req r) {
        Store.User u = me(r);
        JsonObject p = obj(r.body, "log");
        p = p == null ? new JsonObject() : p.deepCopy();
        for (String k : new String[]{"likeNum", "commentNum", "islike", "nick", "headImg"}) {
            p.remove(k);
        }
        p.addProperty("topicId", st.nextId());
        p.addProperty("userId", Long.parseLong(u.id));
        p.addProperty("timeStamp", now());
        st.posts.add(p);
        return null;
    }

    private JsonObject deletePost(Req r) {
        Store.User u = me(r);
        String topic = s(r.body, "topicId");
        for (Iterator<JsonObject> it = st.posts.iterator(); it.hasNext(); ) {
            JsonObject p = it.next();
            if (s(p, "topicId").equals(topic)) {
                if (!u.id.equals(s(p, "userId"))) {
                    throw new ApiError("10012", "只能删除自己的动态");
                }
                it.remove();
                st.comments.removeIf(c -> "log".equals(s(c, "kind")) && topic.equals(s(c, "topicId")));
            }
        }
        return null;
    }

    private Set<String> likes(String key) {
        return st.likes.computeIfAbsent(key, k -> new HashSet<>());
    }

    private JsonObject like(String key, Store.User u, JsonObject body) {
        if (i(body, "flag", 1) == 1) {
            likes(key).add(u.id);
        } else {
            likes(key).remove(u.id);
        }
        return null;
    }

    private static String commentKey(String kind, String commentId, String replyId) {
        return kind + "-comment:" + (replyId != null ? "r" + replyId : commentId);
    }

    /** Comments on a topic (a post, or a folder by its dirid), newest first; replies are left out. */
    private List<JsonObject> comments(String kind, long topicId, String byUser) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (kind.equals(s(c, "kind")) && l(c, "topicId", -1) == topicId && !c.has("replyId")
                    && (byUser == null || byUser.equals(s(c, "userId")))) {
                out.add(0, c);
            }
        }
        return out;
    }

    private List<JsonObject> replies(String kind, String commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (kind.equals(s(c, "kind")) && c.has("replyId") && commentId.equals(s(c, "commentId"))) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject commentOut(JsonObject c, Store.User me) {
        JsonObject j = c.deepCopy();
        String kind = s(j, "kind");
        j.remove("kind");
        Store.User author = st.users.get(s(c, "userId"));
        if (author != null) {
            j.addProperty("nick", s(author.info, "nick"));
            j.addProperty("headImg", st.abs(s(author.info, "headImg")));
        }
        Set<String> ls = likes(commentKey(kind, s(c, "commentId"), s(c, "replyId")));
        j.addProperty("likeNum", ls.size());
        j.addProperty("islike", me != null && ls.contains(me.id) ? 1 : 0);
        if (c.has("replyId")) {
            Store.User to = st.users.get(s(c, "replyUserId"));
            j.addProperty("replyNick", to == null ? "" : s(to.info, "nick"));
        } else {
            List<JsonObject> rs = replies(kind, s(c, "commentId"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject reply : rs.subList(0, Math.min(3, rs.size()))) {
                shown.add(commentOut(reply, me));
            }
            j.addProperty("replyNum", rs.size());
            j.add("replys", arr(shown));
        }
        j.addProperty("commentType", "folder".equals(kind) ? 1 : 0); // the app reads the kind: 1 folder, 0 post
        return j;
    }

    /** A folder comment's topic is the folder's dirid; the app may name the folder by owner and userdirid. */
    private long topicOf(Req r, JsonObject source, String kind) {
        if ("folder".equals(kind) && s(source, "userdirid") != null) {
            Long dirid = st.dirIds.get(nz(s(source, "userId"), r.uid) + ":" + s(source, "userdirid"));
            if (dirid != null) {
                return dirid;
            }
            return l(source, "userdirid", 0);
        }
        return l(source, "topicId", 0);
    }

    private JsonObject commentList(Req r, String kind) {
        Store.User me = meOrNull(r);
        String byUser = s(r.body, "commentUserId");
        List<JsonObject> all = comments(kind, topicOf(r, r.body, kind), byUser == null || "0".equals(byUser) ? null : byUser);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(all, pageNo(r), pageSize(r, 20))) {
            out.add(commentOut(c, me));
        }
        return o("totalCount", all.size(), "comments", arr(out));
    }

    private JsonObject replyList(Req r, String kind) {
        Store.User me = meOrNull(r);
        List<JsonObject> all = replies(kind, nz(s(r.body, "commentId"), ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(all, pageNo(r), pageSize(r, 20))) {
            out.add(commentOut(c, me));
        }
        return o("totalCount", all.size(), "comments", arr(out));
    }

    private JsonObject publishComment(Req r, String kind) {
        Store.User u = me(r);
        JsonObject c = obj(r.body, "comment");
        c = c == null ? new JsonObject() : c.deepCopy();
        for (String k : new String[]{"likeNum", "islike", "replyNum", "replys", "nick", "headImg", "replyNick", "flags"}) {
            c.remove(k);
        }
        if (nz(s(c, "comments"), "").trim().isEmpty()) {
            throw new ApiError("10001", "评论内容不能为空");
        }
        boolean reply = r.cmd.contains("Reply");
        if (reply) {
            for (JsonObject parent : st.comments) {
                if (kind.equals(s(parent, "kind")) && s(parent, "commentId").equals(s(c, "commentId")) && !parent.has("replyId")) {
                    c.addProperty("topicId", l(parent, "topicId", 0));
                    if (!c.has("replyUserId")) {
                        c.addProperty("replyUserId", l(parent, "userId", 0));
                    }
                }
            }
            c.addProperty("replyId", st.nextId());
        } else {
            c.addProperty("topicId", topicOf(r, c, kind));
            c.addProperty("commentId", st.nextId());
            c.remove("replyId");
        }
        c.addProperty("kind", kind);
        c.addProperty("userId", Long.parseLong(u.id));
        c.addProperty("timeStamp", now());
        st.comments.add(c);
        return null;
    }

    private JsonObject deleteComment(Req r, String kind) {
        Store.User u = me(r);
        String commentId = s(r.body, "commentId");
        String replyId = s(r.body, "replyId");
        st.comments.removeIf(c -> kind.equals(s(c, "kind")) && u.id.equals(s(c, "userId")) && (replyId != null
                ? replyId.equals(s(c, "replyId")) : nz(commentId, "").equals(s(c, "commentId")) && !c.has("replyId")));
        if (replyId == null) {
            Set<String> parents = new HashSet<>();
            for (JsonObject c : st.comments) {
                if (!c.has("replyId")) {
                    parents.add(s(c, "commentId"));
                }
            }
            st.comments.removeIf(c -> c.has("replyId") && !parents.contains(s(c, "commentId")));
        }
        return null;
    }

    private List<Store.User> people() {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (!u.guest() && !u.frozen()) {
                out.add(u);
            }
        }
        return out;
    }

    /** Folders that hold books, most liked first. */
    private List<JsonObject> publicFolders(Store.User me) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.User owner : st.users.values()) {
            if (owner.shelfDirs != null) {
                for (JsonElement d : owner.shelfDirs) {
                    JsonObject f = folderOut(owner, d.getAsJsonObject(), me, true);
                    if (i(f, "bookNum", 0) > 0) {
                        out.add(f);
                    }
                }
            }
        }
        out.sort(Comparator.comparingInt(f -> -i(f, "likeNum", 0)));
        return out;
    }

    private JsonObject discoveryPorlets(Req r) {
        Store.User me = meOrNull(r);
        List<JsonObject> out = new ArrayList<>();
        if (pageNo(r) <= 1) {
            List<Store.User> ps = people();
            List<JsonObject> top = new ArrayList<>();
            for (Store.User u : ps) {
                top.add(st.interest(u, me));
            }
            top.sort(Comparator.comparingInt(u -> -i(u, "fansNum", 0)));
            List<JsonObject> folders = publicFolders(me);
            out.add(o("ctype", "top-list", "intro", "人气书友", "users", arr(top.subList(0, Math.min(10, top.size())))));
            out.add(o("ctype", "folder-list", "intro", "热门收藏夹", "folders", arr(folders.subList(0, Math.min(5, folders.size())))));
            List<JsonObject> fresh = new ArrayList<>(top);
            fresh.sort(Comparator.comparingLong(u -> -l(u, "userId", 0)));
            out.add(o("ctype", "user-list1", "intro", "新晋书友", "users", arr(fresh.subList(0, Math.min(10, fresh.size())))));
        }
        return o("porlets", arr(out));
    }

    /** flag 0: whom the user follows; flag 1: the user's fans. */
    private JsonObject interestList(Req r) {
        Store.User who = target(r);
        Store.User me = meOrNull(r);
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (i(r.body, "flag", 0) == 0 ? who.follows.contains(u.id) : u.follows.contains(who.id)) {
                out.add(st.interest(u, me));
            }
        }
        return o("users", arr(page(out, pageNo(r), pageSize(r, 20))));
    }

    private JsonObject subscribe(Req r) {
        Store.User u = me(r);
        String other = s(r.body, "gzUserId");
        if (other == null || !st.users.containsKey(other) || other.equals(u.id)) {
            throw new ApiError("10013", "用户不存在");
        }
        if (i(r.body, "flag", 1) == 1) {
            u.follows.add(other);
        } else {
            u.follows.remove(other);
        }
        return null;
    }

    private JsonObject customCategories(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.categories.values()) {
            int id = i(c, "id", 0);
            if (i(c, "parentcid", 0) == 0) {
                List<JsonObject> sons = new ArrayList<>();
                for (JsonObject son : st.categories.values()) {
                    if (i(son, "parentcid", 0) == id) {
                        sons.add(o("id", i(son, "id", 0), "categoryId", i(son, "id", 0), "name", s(son, "cname"),
                                "checked", u.customCats != null && u.customCats.contains(i(son, "id", 0)) ? 1 : 0));
                    }
                }
                out.add(o("id", id, "categoryId", id, "name", s(c, "cname"),
                        "checked", u.customCats != null && u.customCats.contains(id) ? 1 : 0, "categories", arr(sons)));
            }
        }
        return o("categorys", arr(out));
    }

    private JsonObject updateCustomCategories(Req r) {
        Set<Integer> sel = new HashSet<>();
        List<JsonElement> todo = new ArrayList<>();
        if (r.body.has("categorys") && r.body.get("categorys").isJsonArray()) {
            r.body.getAsJsonArray("categorys").forEach(todo::add);
        }
        while (!todo.isEmpty()) {
            JsonObject c = todo.remove(0).getAsJsonObject();
            if (i(c, "checked", 0) == 1) {
                sel.add(i(c, "id", 0));
            }
            if (c.has("categories") && c.get("categories").isJsonArray()) {
                c.getAsJsonArray("categories").forEach(todo::add);
            }
        }
        me(r).customCats = sel;
        return null;
    }

    private boolean between(JsonObject chat, String a, String b) {
        return a.equals(s(chat, "sender")) && b.equals(s(chat, "recipient")) || b.equals(s(chat, "sender")) && a.equals(s(chat, "recipient"));
    }

    /** The last message with each person the user has chatted with, newest first. */
    private JsonObject chatSessions(Req r) {
        Store.User u = me(r);
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject c : st.chats) {
            if (u.id.equals(s(c, "sender")) || u.id.equals(s(c, "recipient"))) {
                last.put(u.id.equals(s(c, "sender")) ? s(c, "recipient") : s(c, "sender"), c);
            }
        }
        List<JsonObject> out = new ArrayList<>(last.values());
        out.sort(Comparator.comparingLong(c -> -l(c, "id", 0)));
        return o("chats", arr(page(out, pageNo(r), pageSize(r, 20))));
    }

    /** Messages with one person: newer than startChatId, older than endChatId, in the asked order. */
    private JsonObject chatList(Req r) {
        Store.User u = me(r);
        String other = nz(s(r.body, "recipientId"), "");
        long start = l(r.body, "startChatId", -1);
        long end = l(r.body, "endChatId", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.chats) {
            long id = l(c, "id", 0);
            if (between(c, u.id, other) && (start < 0 || id > start) && (end < 0 || id < end)) {
                out.add(c);
            }
        }
        if ("desc".equals(s(r.body, "sort"))) {
            Collections.reverse(out);
        }
        boolean bounded = start >= 0 || end >= 0;
        return o("chats", arr(page(out, bounded ? 1 : pageNo(r), pageSize(r, 20))));
    }

    private JsonObject sendChat(Req r) {
        Store.User u = me(r);
        JsonObject c = obj(r.body, "chat");
        Store.User to = c == null ? null : st.users.get(s(c, "recipient"));
        if (to == null) {
            throw new ApiError("10013", "用户不存在");
        }
        c = c.deepCopy();
        c.remove("bitmap");
        c.addProperty("id", st.nextId());
        c.addProperty("sender", Long.parseLong(u.id));
        c.addProperty("senderName", s(u.info, "nick"));
        c.addProperty("senderHeadImg", st.abs(s(u.info, "headImg")));
        c.addProperty("recipient", Long.parseLong(to.id));
        c.addProperty("recipientName", s(to.info, "nick"));
        if (!c.has("creatime")) {
            c.addProperty("creatime", now());
        }
        st.chats.add(c);
        return null;
    }

    /** The multipart upload (POST <base>mapi): each file is kept and served back by the server. */
    synchronized JsonObject upload(String uid, List<String> types, List<byte[]> files) {
        List<JsonObject> pics = new ArrayList<>();
        for (int k = 0; k < files.size(); k++) {
            long id = st.nextId();
            st.uploads.put(String.valueOf(id), files.get(k));
            st.uploadTypes.put(String.valueOf(id), types.get(k));
            pics.add(o("id", id, "url", st.abs("upload/" + id)));
        }
        st.events.add(o("cmdType", "UploadImageFileRequest", "userId", uid, "files", files.size(), "time", now()));
        return o("pictures", arr(pics));
    }

    // ================================================================ helpers

    private void record(Req r) {
        st.events.add(o("cmdType", r.cmd, "userId", r.uid, "body", r.body, "time", now()));
    }

    private Store.User me(Req r) {
        if (r.uid == null) {
            throw new ApiError("10010", "请先登录");
        }
        return st.user(r.uid);
    }

    private Store.User meOrNull(Req r) {
        return r.uid == null ? null : st.user(r.uid);
    }

    /** The user a request is about: body.userId when it names one, else the requester. */
    private Store.User target(Req r) {
        Store.User u = st.users.get(nz(s(r.body, "userId"), ""));
        return u != null ? u : me(r);
    }

    private static int pageNo(Req r) {
        return i(r.body, r.body.has("pageNo") ? "pageNo" : "pageNum", 1);
    }

    private static int pageSize(Req r, int def) {
        return i(r.body, "pageSize", def);
    }

    private static JsonObject obj(JsonObject j, String k) {
        return j != null && j.has(k) && j.get(k).isJsonObject() ? j.getAsJsonObject(k) : null;
    }

    private static String nz(String a, String b) {
        return a != null ? a : b;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from != null && from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }

    /** Ids given as a list or a single value; "", "-1" and (for categories) "0" mean no filter. */
    private static Set<String> ids(JsonObject j, String k) {
        Set<String> out = new HashSet<>();
        if (j.has(k) && !j.get(k).isJsonNull()) {
            JsonArray a = j.get(k).isJsonArray() ? j.getAsJsonArray(k) : new JsonArray();
            if (!j.get(k).isJsonArray()) {
                a.add(j.get(k));
            }
            for (JsonElement e : a) {
                String v = e.isJsonNull() ? "" : e.getAsString().trim();
                if (!v.isEmpty() && !"-1".equals(v) && !("0".equals(v) && !"fullflag".equals(k))) {
                    out.add(v);
                }
            }
        }
        return out;
    }
}
