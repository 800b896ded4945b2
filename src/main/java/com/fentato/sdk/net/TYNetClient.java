/*
 * Posts form parameters to TY server paths through HttpClient on one shared single-thread
 * executor, and turns the JSON reply into a NewNetCallBack call. A reply counts as success only
 * when the HTTP status is 200 and the JSON code is 0. Everything else becomes onFail with an
 * OnetError.
 */
package com.fentato.sdk.net;

import com.s.core.http.HttpClient;
import com.s.core.http.ResponseCallback;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TY 网络客户端:请求 TY 服务器,在主线程把应答的 data(JSON 文本)或错误交给回调
 */
public class TYNetClient {
    public static final String HOST = "http://api.tysdk.example/";
    private static TYNetClient instance;
    /**
     * Created lazily by start and then kept. Because it has a single thread, queued requests run
     * one at a time in submission order.
     */
    private ExecutorService worker;

    public static synchronized TYNetClient getInstance() {
        if (instance == null) {
            instance = new TYNetClient();
        }
        return instance;
    }

    /** 启动请求线程,只启动一次 */
    public synchronized void start() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
    }

    public void post(String path, Map<String, String> params, final NewNetCallBack<String> callBack) {
        // Calling start here lets post work without an explicit start first.
        start();
        HttpClient.request(worker, HttpClient.POST, HOST + path, params, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A missing code defaults to -1, so a reply without one is treated as a
                    // failure.
                    int code = json.optInt("code", -1);
                    if (code == 0) {
                        // Example: {"code":0,"data":{"uid":"7"}} passes {"uid":"7"} as text, and a
                        // reply with no data passes "".
                        callBack.onSuccess(json.has("data") ? json.get("data").toString() : "");
                    } else {
                        callBack.onFail(new OnetError(code, json.optString("msg")));
                    }
                } catch (JSONException e) {
                    // An unparseable body reports -1 with no message, the same code HttpClient
                    // uses for I/O errors.
                    callBack.onFail(new OnetError(-1, null));
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {
                // Any non-200 status, or -1 for an I/O error, arrives here with no message.
                callBack.onFail(new OnetError(statusCode, null));
            }
        });
    }
}
