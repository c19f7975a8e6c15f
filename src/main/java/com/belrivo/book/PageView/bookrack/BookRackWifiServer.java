/*
 * Serves a small HTTP site over Wi-Fi and accepts book uploads. `serve` sends paths starting with
 * /book/upload to the multipart upload handler and /book/query to a fixed "Success" reply. Other
 * GET requests go to files under the app's "wifi" assets folder, and anything else gets a 404
 * page. Each uploaded file is written under the book cache's "upload" folder and reported to the
 * optional `OnFileUploadListener`.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.belrivo.book.util.Constant;

import fi.iki.elonen.NanoFileUpload;
import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

public class BookRackWifiServer extends NanoHTTPD {
    private final static String TAG = BookRackWifiServer.class.getName();
    private AssetManager assetManager;
    /**
     * Optional; when null, uploads are still saved but nobody is told.
     */
    private OnFileUploadListener mListener = null;

    /**
     * Listens only on the given host address and port; assets are read through the context's
     * `AssetManager`.
     */
    public BookRackWifiServer(Context context, String host, int port) {
        super(host, port);
        assetManager = context.getAssets();
    }

    @Override
    public Response serve(IHTTPSession session) {
        Method method = session.getMethod();
        String uri = session.getUri();
        Log.i(TAG, "method=" + method + " '" + uri + "' ");
        // The checks use prefixes and run before the method check. A GET to /book/upload therefore
        // reaches the upload handler, which answers 400 because the request is not multipart.
        if (uri.startsWith("/book/upload")) {
            return responseUploadFile(session);
        } else if (uri.startsWith("/book/query")) {
            return responseQueryFile(session);
        } else if (method == Method.GET) {
            return responseWebPage(session);
        } else {
            return reponse404Page(session);
        }
    }

    public void setOnFileUploadListener(OnFileUploadListener listener) {
        mListener = listener;
    }

    private Response responseWebPage(IHTTPSession session) {
        Method method = session.getMethod();
        String uri = session.getUri();
        Log.i(TAG, "method=" + method + " '" + uri + "' ");
        // The leading slash is dropped and "/" maps to "index.html". For example, "/css/a.css"
        // opens the asset "wifi/css/a.css", served with the MIME type for its extension.
        String file = uri.substring(1);
        if (file.equalsIgnoreCase("")) {
            file = "index.html";
        }
        String filePath = "wifi" + File.separator;
        try {
            InputStream open = assetManager.open(filePath + file, AssetManager.ACCESS_BUFFER);
            // The asset stream is sent chunked, since its length is not read first. A missing
            // asset raises `IOException` and falls through to the 404 page.
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(file), open);
        } catch (IOException e) {
            Log.e(TAG, "file=" + file + ",e=" + e);
        }
        return reponse404Page(session);
    }

    private Response responseUploadFile(IHTTPSession session) {
        Method method = session.getMethod();
        String uri = session.getUri();
        // `DiskFileItemFactory` keeps small parts in memory and writes larger ones to temporary
        // files while parsing.
        NanoFileUpload upload = new NanoFileUpload(new DiskFileItemFactory());
        if (NanoFileUpload.isMultipartContent(session)) {
            try {
                List<FileItem> files = upload.parseRequest(session);
                if (files != null && files.size() > 0) {
                    for (FileItem item : files) {
                        if (item.isFormField()) {
                            continue;
                        }
                        // 只保留文件名，防止路径穿越写到上传目录之外
                        String safeName = item.getName() == null ? null : new File(item.getName()).getName();
                        // For example, an upload named "novel.txt" is saved as BOOK_CACHE_PATH +
                        // "upload/novel.txt.nb". `mkdirs` creates the folder on the first upload.
                        File dest = new File(Constant.BOOK_CACHE_PATH + "upload" + File.separator + safeName + ".nb");
                        dest.getParentFile().mkdirs();
                        item.write(dest);
                        Log.i(TAG, "upload=" + item.getName() + ",path=" + dest.getAbsolutePath());
                        if (mListener != null) {
                            // Gets the client's name for the file as sent and the absolute saved
                            // path, once per file and in request order.
                            mListener.upload(item.getName(), dest.getAbsolutePath());
                        }
                    }
                    // A request with at least one part answers "Success" even when every part was
                    // a form field and nothing was saved.
                    return newFixedLengthResponse("Success");
                } else {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "no file found.");
                }
            } catch (Exception e) {
                // A parse or write failure answers 500. Files saved earlier in the same request
                // stay saved, and the listener has already been told about them.
                Log.e(TAG, "method=" + method + " '" + uri + "' e=" + e);
            }
        } else {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "no martipart request.");
        }
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/html", "upload failed.");
    }

    public Response reponse404Page(IHTTPSession session) {
        String answer = "<html><body><h1>404 Page Not found.</h1>\n";
        answer += "</body></html>\n";
        return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_HTML, answer);
    }

    // 暂未实现，直接返回成功
    private Response responseQueryFile(IHTTPSession session) {
        return newFixedLengthResponse("Success");
    }

    /**
     * `upload` runs on the server's request-handling thread, not the UI thread.
     */
    public interface OnFileUploadListener {
        void upload(String orgFileName, String saveFileName);
    }
}
