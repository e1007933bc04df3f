/*
 * Retrofit API for account actions: login, auth-code request, registration and password change,
 * each answering with an HttpResult whose data is a String. The form methods send url-encoded
 * fields, while getAuthCode1 posts a prebuilt JSON body to the same auth-code path as getAuthCode.
 * Factory.create is how callers obtain an implementation.
 */
package com.rallabex.red.http.service;

import com.rallabex.red.bean.HttpResult;
import com.rallabex.red.http.HttpHelper;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * 登录
     * @param mobile 手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/account/login")
    Call<HttpResult<String>> login(@Field("mobile") String mobile,@Field("password") String password);

    /**
     * 获取验证码
     * @param type 验证码类型
     */
    @FormUrlEncoded
    @POST("/account/authCode")
    Call<HttpResult<String>> getAuthCode(@Field("authCodeType") int type,@Field("mobile") String mobile);

    //注册
    @FormUrlEncoded
    @POST("/account/register")
    Call<HttpResult<String>> register(@Field("mobile") String mobile, @Field("password") String password,@Field("authCode") String authCode);

    //修改密码
    @FormUrlEncoded
    @POST("/account/changePassword")
    Call<HttpResult<String>> changePwd(@Field("authCode") String authCode,@Field("mobile") String mobile, @Field("password") String password);

    //获取验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/account/authCode")
    Call<HttpResult<String>> getAuthCode1(@Body RequestBody route);

    class Factory{
        public static LoginService create(){
            // Paths here begin with a slash, so Retrofit resolves them against the host root of
            // the base URL, dropping any path segment it has.
            return HttpHelper.createJsonService(LoginService.class);
        }
    }
}
