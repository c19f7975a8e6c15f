package com.belrivo.framework.net;

import com.belrivo.framework.net.exception.NetError;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber of a server call: onNext gets the reply; any error arrives at onFailure as a
 * NetError, after the registered NetProvider has had the chance to handle it.
 */
public abstract class ApiSubcriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof SocketTimeoutException) {
            error = new NetError(e, NetError.TimeoutError);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ClassCastException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        NetProvider provider = XApi.getCommonProvider();
        if (provider != null && provider.handleError(error)) {
            return;
        }
        onFailure(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFailure(NetError error);
}
