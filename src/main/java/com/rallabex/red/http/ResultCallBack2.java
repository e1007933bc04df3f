/*
 * Retrofit callback for replies already converted to HttpResult: it closes the loading dialog,
 * then passes the data to onSuccess when status is 0, or to onResFailure with the server message
 * otherwise. Unlike ResultCallBack, it posts nothing to the main thread and never logs out on any
 * status.
 */
package com.rallabex.red.http;

import com.rallabex.red.bean.HttpResult;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResultCallBack2<T> implements Callback<HttpResult<T>> {

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.toast("网络请求失败");
        DialogUtil.getInstance().close();
    }

    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        DialogUtil.getInstance().close();
        HttpResult<T> result = response.body();
        // Retrofit gives a null body for non-success HTTP codes; then only the failure toast shows
        // and neither hook runs.
        if(result == null){
            Utils.toast("网络请求失败");
        }else if(result.getStatus() == 0){
            onSuccess(result.getData());
        }else {
            onResFailure(result.getData(),result.getMsg());
            Utils.toast(result.getMsg());
        }
    }

    public abstract void onSuccess(T data);

    /**
     * Empty hook; override it to react to a non-zero status, which still gets the toast.
     */
    public void onResFailure(T data, String msg) {

    }

}
