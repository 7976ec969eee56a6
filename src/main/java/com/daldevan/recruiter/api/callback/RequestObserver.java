/*
 * Bridges an RxJava request stream to a ResultCallback. Each emitted item goes to onSuccess, and
 * any error is turned into an ErrorBean and passed to onFailure. onSubscribe stores the Disposable
 * so that dispose can cancel the request later, which is how a LoadingHandler dialog cancel stops
 * it. dispose therefore relies on onSubscribe having already run. Errors are mapped in three ways:
 * I/O failures get the network-status text, HTTP errors are parsed from the JSON in the response
 * body, and any other error uses its own message or a generic unknown-error text.
 */
package com.daldevan.recruiter.api.callback;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ErrorBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

public class RequestObserver<T> implements Observer<T>, Disposer {
    private static final String TAG = "MyObserver";
    private Context context;
    private ResultCallback callback;
    private Disposable disposable;

    public RequestObserver(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void dispose() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = "onError: " + e;
        ErrorBean bean = new ErrorBean();
        // Checked before HttpException, so network-level failures never reach the body-parsing
        // branch.
        if (e instanceof IOException) {
            bean.setMessage(App.getAppContext().getString(R.string.network_status));
        } else if (e instanceof HttpException) {
            Gson gson = new Gson();
            try {
                String error = ((HttpException) e).response().errorBody().string();
                String msg2 = "onError: " + error;
                // On a JSON syntax error, a body read error or an empty body (parsed to null),
                // the empty bean from above gets the message.
                ErrorBean parsed = gson.fromJson(error, ErrorBean.class);
                if (parsed != null) {
                    // The server's own error object replaces the empty bean, message included.
                    bean = parsed;
                } else {
                    bean.setMessage(App.getAppContext().getString(R.string.unknown_error));
                }
            } catch (JsonSyntaxException | IOException e2) {
                bean.setMessage(App.getAppContext().getString(R.string.unknown_error));
            }
        } else {
            // An exception whose message is null or empty falls back to the unknown-error text.
            bean.setMessage(!TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : App.getAppContext().getString(R.string.unknown_error));
        }
        callback.onFailure(bean);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onComplete() {
    }
}
