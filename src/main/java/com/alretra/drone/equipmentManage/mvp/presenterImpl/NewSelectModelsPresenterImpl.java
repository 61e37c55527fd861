/*
 * Sends the model-list screen's requests with OkHttp's asynchronous enqueue, then parses and
 * delivers each reply on the main thread through a Handler. Every public method builds a Request
 * and hands it, with a Gson Type and a callback, to the private request method. That method is the
 * only place replies and failures are handled. Posts go through post, which first passes the
 * address to ApiHttpClient.rebase. The order-details call is a GET carrying the map as query
 * parameters.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl;

import android.os.Handler;
import android.os.Looper;

import com.alretra.drone.activities.bean.PromotingEventBean;
import com.alretra.drone.alretraDrone.api.ApiHttpClient;
import com.alretra.drone.equipmentManage.bean.OrderBean;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.wxapi.bean.WPayBean;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 机型列表页的请求：应答按 Gson 解析后在主线程交给 View；失败时 showMessage(原因, 方法名)
 */
public class NewSelectModelsPresenterImpl implements NewSelectModelsContract.Presenter {
    /**
     * Order and order-details paths are appended to this base; the promotion call uses its own
     * full address.
     */
    static final String CAREFREE_API = "https://carefree.vendor.example/index/api/";
    static final String PROMOTION_API = "https://dl.vendor.example/index/api/getPromotingEvent";

    private final NewSelectModelsContract.View mView;
    /**
     * OkHttp calls back on its own threads, so every view call is posted through this main-looper
     * Handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One Gson instance serves every reply. Parsing runs inside the posted runnable, so it happens
     * on the main thread.
     */
    private final Gson gson = new Gson();

    public NewSelectModelsPresenterImpl(NewSelectModelsContract.View view) {
        mView = view;
    }

    /**
     * Lets each caller receive the parsed value already typed as its own T.
     */
    private interface OnParsed<T> {
        void onParsed(T t);
    }

    /**
     * type must describe T. Nothing checks that they agree, so change them together.
     */
    private <T> void request(String method, Request request, Type type, OnParsed<T> onParsed) {
        OkHttpUtil.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation land here. The view gets the
                // exception message, which may be null.
                mainHandler.post(() -> mView.showMessage(e.getMessage(), method));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread because string() does I/O. It is parsed
                // whatever the HTTP status code is.
                String body = response.body().string();
                mainHandler.post(() -> {
                    T t;
                    try {
                        t = gson.fromJson(body, type);
                    } catch (RuntimeException e) {
                        t = null;
                    }
                    // Gson returns null for an empty body, so that case also shows the raw body
                    // text as the message, tagged with the method name.
                    if (t == null) {
                        mView.showMessage(body, method);
                    } else {
                        onParsed.onParsed(t);
                    }
                });
            }
        });
    }

    private static Request post(String url, RequestBody body) {
        return new Request.Builder().url(ApiHttpClient.rebase(url)).post(body).build();
    }

    /**
     * String.valueOf turns numbers into their decimal text and a null value into the text null.
     */
    private static FormBody form(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            builder.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build();
    }

    @Override
    public void getPromotingEvent(Map<String, Object> params) {
        // Parsed straight into PromotingEventBean, with no BaseResponseBean wrapper.
        request("getPromotingEvent", post(PROMOTION_API, form(params)), PromotingEventBean.class,
                (PromotingEventBean bean) -> mView.getPromotingEvent(bean));
    }

    @Override
    public void onCarefreeProductService(FormBody body, int type) {
        // type is captured by the lambda and returned with the reply; for example, 2 comes back as
        // onCarefreeProductService(bean, 2).
        request("onCarefreeProductService", post(CAREFREE_API + "carefreeProductService", body),
                new TypeToken<BaseResponseBean<OrderBean>>() {
                }.getType(),
                (BaseResponseBean<OrderBean> bean) -> mView.onCarefreeProductService(bean, type));
    }

    @Override
    public void onWxappapiPay(String url, Map<String, Object> params, int type) {
        // url comes from the caller and is still passed through rebase, like the fixed addresses.
        request("onWxappapiPay", post(url, form(params)),
                new TypeToken<BaseResponseBean<WPayBean>>() {
                }.getType(),
                (BaseResponseBean<WPayBean> bean) -> mView.onWxappapiPay(bean, type));
    }

    @Override
    public void onCarefreeOrderDetails(Map<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException on the calling thread if the rebased address
        // is not a valid http or https URL, so that case never reaches showMessage.
        HttpUrl.Builder url = HttpUrl.get(ApiHttpClient.rebase(CAREFREE_API + "getOrderDetails")).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // OkHttp percent-encodes each value. A null value adds the name alone, with no value.
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        // The only GET in this class; it shares the same request and parsing path as the posts.
        request("onCarefreeOrderDetails", new Request.Builder().url(url.build()).get().build(),
                new TypeToken<BaseResponseBean<OrderBean>>() {
                }.getType(),
                (BaseResponseBean<OrderBean> bean) -> mView.onCarefreeOrderDetails(bean));
    }
}
