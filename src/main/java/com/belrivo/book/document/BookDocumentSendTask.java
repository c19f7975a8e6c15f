/*
 * Uploads a list of documents over HTTP one at a time on a background thread and reports which
 * ones the server accepted. AsyncTask calls onPreExecute on the main thread, then doInBackground
 * off it, then onPostExecute on the main thread with the list doInBackground returned; both
 * callbacks are passed on to the optional SendListener together with the stored Context.
 */
package com.belrivo.book.document;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts each document as a multipart file upload to the receiving device's address. The
 * listener gets the documents that were sent.
 */
public class BookDocumentSendTask extends AsyncTask<Void, Void, List<BookDocument>> {
    private static final String TAG = "BookDocumentSendTask";

    private Context mContext;
    private List<BookDocument> mDocuments;
    private SendListener mListener;
    private String mUrl;

    public BookDocumentSendTask(Context context, List<BookDocument> documents, SendListener listener, String url) {
        this.mContext = context;
        this.mDocuments = documents;
        this.mListener = listener;
        this.mUrl = url;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onPreExecute(mContext);
        }
    }

    @Override
    protected List<BookDocument> doInBackground(Void... voids) {
        // Collects only documents whose upload got a 2xx response; a null document list or a null
        // URL returns this list empty, and the listener still receives it.
        List<BookDocument> sent = new ArrayList<>();
        if (mDocuments == null || mUrl == null) {
            return sent;
        }
        // One client serves every request of this run.
        OkHttpClient client = new OkHttpClient();
        for (BookDocument document : mDocuments) {
            File file = new File(document.getPath());
            // A document whose path has no file on disk is skipped without a log entry and is
            // absent from the result.
            if (!file.exists()) {
                continue;
            }
            // Each file is sent as a multipart form part named file, using the file's own name and
            // the generic octet-stream type.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(mUrl).post(body).build();
            // try-with-resources closes each response; an exception from one upload is logged and
            // the loop carries on with the next document.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    sent.add(document);
                }
            } catch (Exception e) {
                Log.e(TAG, "send " + file + " e=" + e);
            }
        }
        return sent;
    }

    @Override
    protected void onPostExecute(List<BookDocument> documents) {
        if (mListener != null) {
            mListener.onPostExecute(mContext, documents);
        }
    }

    public interface SendListener {
        void onPreExecute(Context context);

        void onPostExecute(Context context, List<BookDocument> documents);
    }
}
