// Stand-in for OkGo (not served): a request being built; execute() sends it through OkHttp and answers on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) this.params.put(e.getKey(), v, false);
            }
            this.params.fileParamsMap.putAll(params.fileParamsMap);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest(HttpUrl url);

    /**
     * Unlike OkGo, this execute never reports download progress and runs no start or finish step.
     * It only calls onSuccess or onError, once, on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            main.post(() -> callback.onError(Response.<T>error(new IllegalArgumentException("bad url: " + url))));
            return;
        }
        OkGo.getOkHttpClient().newCall(buildRequest(httpUrl)).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    response.close();
                }
                final Response<T> done = result;
                main.post(() -> {
                    if (done.isSuccessful()) callback.onSuccess(done);
                    else callback.onError(done);
                });
            }
        });
    }
}
