/*
 * Stand-in for the app's own book server (which can't be had), written from the app's callers:
 * the seed data (seed.json) and the state kept in memory while the server runs.
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads seed.json from the classpath, or else from stubs/server/seed.json, and expands it in
 * memory into categories, books, chapters, users, shelves, posts and comments. Nothing is written
 * back, so every start begins from the seed again. Chapter ids come from the book id: the third
 * chapter of book 7 gets "7003". Prices and fees are assumed to be whole numbers. Post, comment
 * and folder ids share one counter starting at 500001. An unknown user id becomes a guest on first
 * use. Coupons are spent before coins, soonest expiry first. Relative paths are made absolute
 * against base, which BookServer sets after it binds its port.
 */
final class Store {
    static final Gson GSON = new Gson();

    final JsonObject seed;
    final JsonObject settings;
    String base = "";

    final Map<String, JsonObject> books = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> chapters = new HashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> dirIds = new HashMap<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> chats = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, Integer> masterHits = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    private long nextUserId = 10001;
    private long nextId = 500001;

    /** One account with everything the server keeps for it. */
    static final class User {
        final String id;
        final JsonObject info = new JsonObject();
        long coins;
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> payOrders = new ArrayList<>();
        JsonArray shelfBooks;
        JsonArray shelfDirs;
        final Map<String, JsonObject> progress = new HashMap<>();
        final LinkedHashMap<String, Long> history = new LinkedHashMap<>();
        final Set<String> bought = new HashSet<>();
        final Map<String, String> autoPay = new LinkedHashMap<>();
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> readMsgs = new HashSet<>();
        final Set<String> deletedMsgs = new HashSet<>();
        Set<Integer> customCats;
        String inviteCode;
        String usedInviteCode = "";

        User(String id) {
            this.id = id;
        }

        boolean frozen() {
            return i(info, "status", 0) != 0;
        }

        boolean guest() {
            return i(info, "utype", 0) < 0;
        }

        boolean vip() {
            return l(info, "vipexpired", 0) > now();
        }
    }

    Store(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        long now = now();
        for (JsonElement e : list("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(i(c, "id", 0), o("id", i(c, "id", 0), "cname", s(c, "cname"), "parentcid", 0));
            for (JsonElement son : c.getAsJsonArray("sons")) {
                JsonObject so = son.getAsJsonObject();
                categories.put(i(so, "id", 0), o("id", i(so, "id", 0), "cname", s(so, "cname"), "parentcid", i(c, "id", 0)));
            }
        }
        for (JsonElement e : list("books")) {
            JsonObject b = e.getAsJsonObject();
            String id = s(b, "bookid");
            JsonObject cat = categories.get(i(b, "categoryId", 0));
            b.addProperty("category", s(cat, "cname"));
            b.addProperty("parentCategoryId", i(cat, "parentcid", 0));
            b.addProperty("bookpic", "img/cover/" + id + ".png");
            b.addProperty("updatedate", String.valueOf(now - l(b, "days", 0) * 86400));
            List<JsonObject> cs = new ArrayList<>();
            int order = 0;
            for (JsonElement ce : b.remove("chapters").getAsJsonArray()) {
                JsonArray a = ce.getAsJsonArray();
                StringBuilder text = new StringBuilder();
                for (int k = 2; k < a.size(); k++) {
                    text.append(k > 2 ? "\n" : "").append(a.get(k).getAsString());
                }
                order++;
                int fee = a.get(1).getAsInt();
                cs.add(o("chapterid", String.valueOf(Long.parseLong(id) * 1000 + order), "bookid", id,
                        "chaptername", a.get(0).getAsString(), "chapterorder", order,
                        "vip", fee > 0 ? "1" : "0", "fee", String.valueOf(fee), "content", text.toString()));
            }
            JsonObject last = cs.get(cs.size() - 1);
            b.addProperty("chaptercount", cs.size());
            b.addProperty("lastChapterName", s(last, "chaptername"));
            b.addProperty("lastChapterId", s(last, "chapterid"));
            books.put(id, b);
            chapters.put(id, cs);
        }
        for (JsonElement e : list("users")) {
            JsonObject su = e.getAsJsonObject();
            String id = s(su, "userId");
            User u = newUser(id, su.has("mobile") ? "mobile" : "deviceid", 0);
            for (String k : new String[]{"nick", "mobile", "sex", "intro", "status"}) {
                if (su.has(k)) {
                    u.info.add(k, su.get(k));
                }
            }
            if (su.has("follows")) {
                for (JsonElement f : su.getAsJsonArray("follows")) {
                    u.follows.add(f.getAsString());
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("shelves").entrySet()) {
            User u = users.get(e.getKey());
            JsonObject sh = e.getValue().getAsJsonObject();
            u.shelfDirs = sh.getAsJsonArray("dirs");
            u.shelfBooks = new JsonArray();
            for (JsonElement be : sh.getAsJsonArray("books")) {
                JsonArray pair = be.getAsJsonArray();
                u.shelfBooks.add(shelfBook(books.get(pair.get(0).getAsString()), pair.get(1).getAsInt()));
            }
            assignDirIds(u);
        }
        for (JsonElement e : list("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray albums = new JsonArray();
            for (JsonElement bid : p.getAsJsonArray("books")) {
                JsonObject b = books.get(bid.getAsString());
                albums.add(o("category", 0, "bookid", s(b, "bookid"), "bookname", s(b, "bookname"),
                        "authorname", s(b, "authorname"), "bookpic", s(b, "bookpic"), "contenttype", "A",
                        "unionid", "A--" + s(b, "bookid")));
            }
            posts.add(o("topicId", nextId(), "userId", l(p, "userId", 0), "content", s(p, "content"),
                    "timeStamp", now - l(p, "ago", 0), "albums", albums));
        }
        for (JsonElement e : list("comments")) {
            JsonObject c = e.getAsJsonObject();
            addSeedComment(c, "log", l(posts.get(i(c, "post", 0)), "topicId", 0));
        }
        for (JsonElement e : list("folderComments")) {
            JsonObject c = e.getAsJsonObject();
            addSeedComment(c, "folder", dirIds.get(s(c, "owner") + ":" + s(c, "userdirid")));
        }
        for (JsonElement e : list("masters")) {
            JsonObject m = e.getAsJsonObject();
            masterHits.put(s(m, "id"), i(m, "hits", 0));
        }
    }

    private void addSeedComment(JsonObject c, String kind, long topicId) {
        long commentId = nextId();
        comments.add(o("kind", kind, "topicId", topicId, "commentId", commentId, "userId", l(c, "userId", 0),
                "comments", s(c, "text"), "timeStamp", now() - l(c, "ago", 0)));
        if (c.has("replies")) {
            for (JsonElement r : c.getAsJsonArray("replies")) {
                JsonObject ro = r.getAsJsonObject();
                comments.add(o("kind", kind, "topicId", topicId, "commentId", commentId, "replyId", nextId(),
                        "userId", l(ro, "userId", 0), "replyUserId", l(c, "userId", 0), "comments", s(ro, "text"),
                        "timeStamp", now() - l(ro, "ago", 0)));
            }
        }
    }

    static Store load() {
        InputStream in = BookServer.class.getResourceAsStream("/seed.json");
        try {
            if (in == null) {
                in = new FileInputStream("stubs/server/seed.json");
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found on the classpath or at stubs/server/seed.json", e);
        }
    }

    JsonArray list(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    synchronized long nextId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- users

    User newUser(String id, String logintype, int utype) {
        if (id == null) {
            id = String.valueOf(nextUserId++);
        } else {
            nextUserId = Math.max(nextUserId, Long.parseLong(id) + 1);
        }
        User u = new User(id);
        u.info.addProperty("userId", id);
        u.info.addProperty("logintype", logintype);
        u.info.addProperty("nick", "书友" + id);
        u.info.addProperty("headImg", "img/head/" + id + ".png");
        u.info.addProperty("sex", 0);
        u.info.addProperty("status", 0);
        u.info.addProperty("utype", utype);
        u.info.addProperty("vipexpired", "0");
        u.inviteCode = "YQ" + String.format("%06d", Long.parseLong(id)); // 8 characters, as the app's IC<8>:<uid> reads
        users.put(id, u);
        return u;
    }

    /** The user with this id; an id the server does not know (e.g. after a restart) becomes a guest. */
    User user(String id) {
        User u = users.get(id);
        return u != null ? u : newUser(id, "deviceid", i(settings, "guestUtype", -1));
    }

    User findUser(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (value.equals(s(u.info, key))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userInfo(User u) {
        JsonObject j = u.info.deepCopy();
        j.remove("passwd");
        j.addProperty("headImg", abs(s(u.info, "headImg")));
        return j;
    }

    /** The user as the social screens show it (UserInterest). */
    JsonObject interest(User u, User me) {
        int fans = 0;
        for (User x : users.values()) {
            fans += x.follows.contains(u.id) ? 1 : 0;
        }
        return o("userId", Long.parseLong(u.id), "sex", i(u.info, "sex", 0), "level", u.vip() ? 2 : 1,
                "intro", s(u.info, "intro"), "vipexpired", l(u.info, "vipexpired", 0), "nick", s(u.info, "nick"),
                "headImg", abs(s(u.info, "headImg")), "subscribe", me != null && me.follows.contains(u.id) ? 1 : 0,
                "interestNum", u.follows.size(), "fansNum", fans, "collectNum", u.shelfDirs == null ? 0 : u.shelfDirs.size());
    }

    long spendable(User u) {
        return u.coins + couponBalance(u);
    }

    long couponBalance(User u) {
        long sum = 0;
        String now = date(now());
        for (JsonObject c : u.coupons) {
            if (s(c, "expiretime").compareTo(now) > 0) {
                sum += l(c, "balance", 0);
            }
        }
        return sum;
    }

    /** Takes the fee from the coupons first (soonest to expire first), then from the coins. */
    void spend(User u, long fee, String what) {
        String now = date(now());
        List<JsonObject> cs = new ArrayList<>(u.coupons);
        cs.sort(Comparator.comparing(c -> s(c, "expiretime")));
        for (JsonObject c : cs) {
            long bal = l(c, "balance", 0);
            if (fee > 0 && bal > 0 && s(c, "expiretime").compareTo(now) > 0) {
                long take = Math.min(bal, fee);
                c.addProperty("balance", bal - take);
                fee -= take;
            }
        }
        if (fee > 0) {
            u.coins -= fee;
            u.ledger.add(0, o("create_date", now, "description", what, "value", -fee));
        }
    }

    // ---------------------------------------------------------------- books

    JsonObject book(String id) {
        return id == null ? null : books.get(id);
    }

    List<JsonObject> chapters(String bookid) {
        List<JsonObject> cs = chapters.get(bookid);
        return cs == null ? Collections.<JsonObject>emptyList() : cs;
    }

    JsonObject chapter(String bookid, String chapterid) {
        for (JsonObject c : chapters(bookid)) {
            if (s(c, "chapterid").equals(chapterid)) {
                return c;
            }
        }
        return null;
    }

    /** A book in a list: the union of PortletBook, SearchBook, RelationBook and HistoryBook keys. */
    JsonObject bookItem(JsonObject b) {
        return o("bookid", s(b, "bookid"), "bookname", s(b, "bookname"), "bookpic", abs(s(b, "bookpic")),
                "authorname", s(b, "authorname"), "intro", s(b, "intro"), "tag", s(b, "tag"), "score", i(b, "score", 0),
                "category", s(b, "category"), "chaptercount", i(b, "chaptercount", 0),
                "lastChapterName", s(b, "lastChapterName"), "site", "", "updatedate", s(b, "updatedate"),
                "fullflag", s(b, "fullflag"), "contenttype", "A", "bookUrl", abs("web/book/" + s(b, "bookid")));
    }

    /** The whole Book, with what this user has done with it. */
    JsonObject fullBook(JsonObject b, User u) {
        JsonObject j = bookItem(b);
        j.remove("bookUrl"); // the Book carries no content type: the app reads a book with an http path as a web book
        String id = s(b, "bookid");
        JsonObject p = u == null ? null : u.progress.get(id);
        j.addProperty("isCollection", u != null && onShelf(u, id) ? "1" : "0");
        j.addProperty("lastChapterId", s(b, "lastChapterId"));
        j.addProperty("lastChapterOrder", p == null ? 0 : i(p, "chapterorder", 0));
        j.addProperty("lastUpdateDate", s(b, "updatedate"));
        j.addProperty("updatechapter", s(b, "lastChapterName"));
        return j;
    }

    JsonObject shelfBook(JsonObject b, int userdirid) {
        return o("bookid", s(b, "bookid"), "bookname", s(b, "bookname"), "bookpic", s(b, "bookpic"),
                "authorname", s(b, "authorname"), "bookUrl", "web/book/" + s(b, "bookid"), "contenttype", "A",
                "userdirid", userdirid, "unionid", "A--" + s(b, "bookid"), "tags", "", "isprivate", 0,
                "chaptername", "", "chapterorder", 0, "sort", 0, "createdate", now());
    }

    /** Shelf book JSON as the app reads it: seeded relative covers made absolute. */
    JsonObject shelfOut(JsonObject sb) {
        JsonObject j = sb.deepCopy();
        if (j.has("bookpic") && "A".equals(s(j, "contenttype"))) {
            j.addProperty("bookpic", abs(s(j, "bookpic")));
            j.addProperty("bookUrl", abs(s(j, "bookUrl")));
        }
        return j;
    }

    boolean onShelf(User u, String bookid) {
        if (u.shelfBooks == null) {
            return false;
        }
        for (JsonElement e : u.shelfBooks) {
            if (bookid.equals(s(e.getAsJsonObject(), "bookid"))) {
                return true;
            }
        }
        return false;
    }

    /** A new user's shelf is the seed's default shelf until the app uploads its own. */
    void ensureShelf(User u) {
        if (u.shelfBooks == null) {
            u.shelfBooks = new JsonArray();
            for (JsonElement id : settings.getAsJsonArray("defaultShelf")) {
                u.shelfBooks.add(shelfBook(books.get(id.getAsString()), 0));
            }
        }
        if (u.shelfDirs == null) {
            u.shelfDirs = new JsonArray();
        }
    }

    /** Every folder gets a server-wide id (dirid) for comments and likes. */
    void assignDirIds(User u) {
        for (JsonElement d : u.shelfDirs) {
            JsonObject dir = d.getAsJsonObject();
            String key = u.id + ":" + l(dir, "userdirid", 0);
            Long id = dirIds.get(key);
            if (id == null) {
                id = nextId();
                dirIds.put(key, id);
            }
            dir.addProperty("dirid", id);
        }
    }

    // ---------------------------------------------------------------- helpers

    String abs(String path) {
        if (path == null || path.isEmpty() || path.contains("://") || path.startsWith("/") || path.startsWith("javascript:")) {
            return path;
        }
        return base + path;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long epochSeconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(epochSeconds * 1000));
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v != null) {
                j.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return j;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String s(JsonObject j, String k) {
        if (j == null || !j.has(k) || j.get(k).isJsonNull()) {
            return null;
        }
        JsonElement e = j.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject j, String k, long def) {
        String v = s(j, k);
        try {
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int i(JsonObject j, String k, int def) {
        return (int) l(j, k, def);
    }

    /** One page of a list; pages count from 1 (0 is read as 1), a page size of 0 or less means all. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        long from = (long) (Math.max(pageNo, 1) - 1) * pageSize;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }

    static int pages(int count, int pageSize) {
        return pageSize <= 0 ? (count > 0 ? 1 : 0) : (int) ((count + (long) pageSize - 1) / pageSize);
    }
}
