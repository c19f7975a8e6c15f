/*
 * Stand-in for the app's own book server (which can't be had), written from the app's callers:
 * POST <base>api (JSON commands), POST <base>mapi (image upload), and the files and pages the app
 * opens (placeholder images, uploaded images, h5 and crawlable web pages, the update package).
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static bookserver.Store.s;

public final class BookServer {
    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    private static final int[] COLOURS = {0x4A90D9, 0xE0704A, 0x5BAA6A, 0x9B6BC9, 0xD9A33F, 0x3FA7A3, 0xC95B7A, 0x7A8A99};

    private final HttpServer http;
    final Store store;
    private final Api api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private BookServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with a fresh state from the seed. */
    public static BookServer start(int port) {
        try {
            Store store = Store.load();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BookServer server = new BookServer(http, store);
            store.base = server.baseUrl();
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL: Retrofit resolves "api" and "mapi" against it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BookServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            if (post && path.endsWith("/mapi")) {
                mapi(ex);
            } else if (post && path.endsWith("/api")) {
                api(ex);
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                get(ex, path.substring(1), query(ex.getRequestURI().getRawQuery()));
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- api and mapi

    private void api(HttpExchange ex) throws IOException {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            req = new JsonObject();
        }
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        String cmd = s(req, "cmdType") == null ? "" : s(req, "cmdType");
        String uid = userId(req, body);
        reply(ex, s(req, "seq"), cmd, uid, () -> api.call(new Api.Req(cmd, uid, body)));
    }

    /** Multipart upload: every part with a file name is an image; a JSON part may carry seq and userId. */
    private void mapi(HttpExchange ex) throws IOException {
        List<String> types = new ArrayList<>();
        List<byte[]> files = new ArrayList<>();
        JsonObject meta = new JsonObject();
        for (Part p : multipart(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"))) {
            if (p.filename != null) {
                types.add(p.type == null ? "image/jpeg" : p.type);
                files.add(p.data);
            } else {
                String text = new String(p.data, StandardCharsets.UTF_8).trim();
                try {
                    meta = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    meta.addProperty(p.name == null ? "text" : p.name, text);
                }
            }
        }
        JsonObject body = meta.has("body") && meta.get("body").isJsonObject() ? meta.getAsJsonObject("body") : new JsonObject();
        String uid = userId(meta, body);
        reply(ex, s(meta, "seq"), "UploadImageFileRequest", uid, () -> {
            if (files.isEmpty()) {
                throw new Api.ApiError("40001", "没有上传文件");
            }
            return api.upload(uid, types, files);
        });
    }

    private interface Call {
        JsonObject run();
    }

    /** The envelope {seq, code, errMsg, body}: code "0" on success; body left out when there is none. */
    private void reply(HttpExchange ex, String seq, String cmd, String uid, Call call) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("seq", seq);
        JsonObject body;
        try {
            body = call.run();
            out.addProperty("code", "0");
            out.addProperty("errMsg", "");
        } catch (Api.ApiError e) {
            body = e.body;
            out.addProperty("code", e.code);
            out.addProperty("errMsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = null;
            out.addProperty("code", "50000");
            out.addProperty("errMsg", "服务器内部错误");
        }
        if (body != null) {
            out.add("body", body);
        }
        System.out.println("[bookserver] " + cmd + " user=" + uid + " -> " + s(out, "code"));
        send(ex, 200, "application/json; charset=utf-8", OUT.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The requesting user: the top-level userId first, then body.userId, as a number or a string. */
    private static String userId(JsonObject req, JsonObject body) {
        for (JsonObject j : new JsonObject[]{req, body}) {
            String v = s(j, "userId");
            if (v != null && v.matches("\\d+") && !v.matches("0+")) {
                return v;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- files and pages

    private void get(HttpExchange ex, String rel, Map<String, String> q) throws IOException {
        Matcher web = Pattern.compile("web/(book|chapter)/(\\d+)(?:/(\\d+))?").matcher(rel);
        if (rel.startsWith("img/")) {
            send(ex, 200, "image/png", images.computeIfAbsent(rel, BookServer::placeholder));
        } else if (rel.startsWith("upload/") && store.uploads.containsKey(rel.substring(7))) {
            send(ex, 200, store.uploadTypes.get(rel.substring(7)), store.uploads.get(rel.substring(7)));
        } else if (rel.equals("web/update/web.zip")) {
            StringBuilder dat = new StringBuilder();
            for (JsonElement e : store.list("crawlSites")) {
                dat.append(s(e.getAsJsonObject(), "domain")).append(",127.0.0.1:").append(port()).append("\n");
            }
            send(ex, 200, "application/zip", zip("web.dat", dat.toString()));
        } else if (web.matches()) {
            String page = "book".equals(web.group(1)) ? webBook(web.group(2)) : webChapter(web.group(2), web.group(3));
            send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                    (page == null ? html("未找到", "<p>页面不存在</p>") : page).getBytes(StandardCharsets.UTF_8));
        } else if (rel.startsWith("app/")) {
            send(ex, 200, "application/vnd.android.package-archive", zip("README.txt",
                    "Update package " + s(store.settings, "version") + " served by the stand-in book server.\n"));
        } else if (rel.startsWith("h5/") || rel.endsWith(".html")) {
            send(ex, 200, "text/html; charset=utf-8", h5(rel, q).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An in-app page: its title, text and links come from the seed's h5Pages; share pages show a book or an editor. */
    private String h5(String rel, Map<String, String> q) {
        String name = rel.replaceFirst("^h5/", "").replaceFirst("\\.html$", "").replaceFirst(".*/", "");
        JsonObject pages = store.seed.getAsJsonObject("h5Pages");
        JsonObject page = pages.has(name) ? pages.getAsJsonObject(name) : null;
        StringBuilder b = new StringBuilder();
        String title = page == null ? name : s(page, "title");
        JsonObject book = store.book(q.get("bookid"));
        if (book != null) {
            title = "《" + s(book, "bookname") + "》";
            b.append("<p>").append(esc(s(book, "authorname"))).append(" 著</p><p>").append(esc(s(book, "intro"))).append("</p>");
            b.append(link("打开这本书", "wmyd://uubook?action=openBook&bookid=" + s(book, "bookid")));
        } else if (page != null) {
            b.append("<p>").append(esc(s(page, "text"))).append("</p>");
            if (page.has("links")) {
                for (JsonElement l : page.getAsJsonArray("links")) {
                    b.append(link(l.getAsJsonArray().get(0).getAsString(), store.abs(l.getAsJsonArray().get(1).getAsString())));
                }
            }
        } else {
            for (JsonElement e : store.list("masters")) {
                if (s(e.getAsJsonObject(), "id").equals(q.get("masterId"))) {
                    title = s(e.getAsJsonObject(), "authorname") + "的推荐书单";
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("bookids")) {
                        b.append(link("《" + s(store.book(id.getAsString()), "bookname") + "》",
                                "wmyd://uubook?action=openBook&bookid=" + id.getAsString()));
                    }
                }
            }
        }
        return html(title, "<h2>" + esc(title) + "</h2>" + b);
    }

    /** A crawlable book page (free chapters only), parsed by the crawl rules of QueryBookCrawlSiteRequest. */
    private String webBook(String bookid) {
        JsonObject b = store.book(bookid);
        if (b == null) {
            return null;
        }
        StringBuilder list = new StringBuilder();
        for (JsonObject c : store.chapters(bookid)) {
            if ("0".equals(s(c, "vip"))) {
                list.append("<li><a href=\"").append(store.abs("web/chapter/" + bookid + "/" + s(c, "chapterid"))).append("\">")
                        .append(esc(s(c, "chaptername"))).append("</a></li>");
            }
        }
        return html(s(b, "bookname"), "<h1>" + esc(s(b, "bookname")) + "</h1><span class=\"author\">" + esc(s(b, "authorname"))
                + "</span> <span class=\"time\">" + Store.date(Long.parseLong(s(b, "updatedate"))) + "</span><img class=\"cover\" src=\""
                + store.abs(s(b, "bookpic")) + "\"><div class=\"intro\">" + esc(s(b, "intro")) + "</div><ul class=\"chapters\">" + list + "</ul>");
    }

    private String webChapter(String bookid, String chapterid) {
        JsonObject c = store.chapter(bookid, chapterid);
        if (c == null || !"0".equals(s(c, "vip"))) {
            return null;
        }
        return html(s(c, "chaptername"), "<h1>" + esc(s(c, "chaptername")) + "</h1><div id=\"content\">"
                + esc(s(c, "content")).replace("\n", "<br>") + "</div><p><a href=\"" + store.abs("web/book/" + bookid) + "\">目录</a></p>");
    }

    private static String link(String label, String url) {
        return "<p><a href=\"" + esc(url) + "\">" + esc(label) + "</a></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A solid-colour PNG: covers 120x160, banners 360x150, heads 64x64, other icons 96x96. */
    private static byte[] placeholder(String rel) {
        int w = rel.startsWith("img/cover/") ? 120 : rel.startsWith("img/banner/") ? 360 : rel.startsWith("img/head/") ? 64 : 96;
        int h = rel.startsWith("img/cover/") ? 160 : rel.startsWith("img/banner/") ? 150 : w;
        int rgb = COLOURS[Math.floorMod(rel.hashCode(), COLOURS.length)];
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(png);
            d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static byte[] zip(String name, String content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(content.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- http helpers

    private static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    private static List<Part> multipart(byte[] data, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!m.find()) {
            return parts;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(data, delim, start);
            int head = indexOf(data, blank, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(data, start, head - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = header(headers, "(?i)content-disposition:.*?\\bname=\"([^\"]*)\"");
            p.filename = header(headers, "(?i)content-disposition:.*?\\bfilename=\"([^\"]*)\"");
            p.type = header(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
            p.data = java.util.Arrays.copyOfRange(data, head + 4, Math.max(head + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                try {
                    q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }
}
