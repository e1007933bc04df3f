/*
 * OkHttp callback that closes the loading dialog, parses the JSON reply, and hands the typed
 * "data" value to onSuccess on the main thread. The target type is captured by extending Gson's
 * TypeToken, so callers subclass with T fixed, as in new ResultCallBack<LoginUser>(){}, and
 * getType() then yields LoginUser for Gson. A non-zero status shows the server's "msg" as a toast,
 * and status -1 also logs the user out.
 */
package com.rallabex.red.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.ThreadHelper;
import com.rallabex.red.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultCallBack<T> extends TypeToken<T> implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        DialogUtil.getInstance().close();
        ThreadHelper.postMain(new Runnable(){
            @Override
            public void run() {
                Utils.toast("网络请求失败");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        DialogUtil.getInstance().close();
        // string() reads the whole body once on OkHttp's background thread, which is why every UI
        // effect below is posted to the main thread.
        String body = response.body().string();
        try {
            final JSONObject object = new JSONObject(body);
            int status = object.getInt("status");
            if(status == 0){
                if(object.has("data")){
                    try {
                        // getType() returns the T fixed by the subclass, so for
                        // ResultCallBack<LoginUser> the "data" text is deserialized into a
                        // LoginUser.
                        onSuccessEvent(getData(object.getString("data"),getType()));
                    } catch (Exception e){
                        // When the parse error's message mentions MalformedJsonException, the raw
                        // "data" string is delivered as T unchanged; this only makes sense for
                        // subclasses whose T is String.
                        if(e.getMessage().contains("MalformedJsonException")){
                            onSuccessEvent((T) object.getString("data"));
                        }else {
                            e.printStackTrace();
                            onFailure(call, new IOException(e));
                        }
                    }
                } else {
                    // Status 0 without a "data" key calls onSuccess with null, so implementations
                    // must accept null.
                    onSuccessEvent(null);
                }
            } else {
                ThreadHelper.postMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Utils.toast(object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The message toast is queued first, then status -1 clears the stored login and
                // opens the login screen.
                if(status == -1){
                    LoginManager.logout();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON or lacks an integer "status" takes the same path as a
            // network error and shows the failure toast.
            onFailure(call, new IOException(e));
        }
    }

    public abstract void onSuccess(T data);

    /**
     * 请求成功处理统一事件
     */
    public void onSuccessEvent(final T data) {
        ThreadHelper.postMain(new Runnable() {
            @Override
            public void run() {
                onSuccess(data);
            }
        });
    }

    public T getData(String data,Type type) {
        return new Gson().fromJson(data,type);
    }
}
