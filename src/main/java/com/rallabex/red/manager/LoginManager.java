/*
 * Keeps login state in shared preferences and moves the user between login, type-selection and
 * home screens. login stores the user as JSON, the token and an "isLogin" marker set to "login",
 * and isLogin checks only that marker. logout and toLogin blank the token and marker but keep the
 * saved user entry, then open LoginActivity from the application context.
 */
package com.rallabex.red.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.bean.UserBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {

    public static void login(LoginUser user){
        UserBean userBean = user.getUser();
        // The in-memory user is set before persisting, so code running right after login sees it
        // without reading preferences.
        CApplication.setUserBean(userBean);
        Map<String,String> map = new HashMap();
        map.put(Constants.LOGIN_USER, GsonUtil.toJson(userBean));
        map.put(Constants.LOGIN_TOKEN,user.getToken());
        map.put("isLogin","login");
        SharedPreferenceUtils.putMap(map);
    }

    /**
     * 注销
     */
    public static void logout(){
        Map<String,String> map = new HashMap();
        map.put(Constants.LOGIN_TOKEN,"");
        map.put("isLogin","");
        SharedPreferenceUtils.putMap(map);
        // NEW_TASK is needed to start an activity from an application context; CLEAR_TASK also
        // removes every activity in the task, so back cannot reach logged-in screens. toLogin
        // omits CLEAR_TASK, leaving existing screens under the login screen.
        CApplication.context.startActivity(new Intent(CApplication.context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void toLogin(){
        Map<String,String> map = new HashMap();
        map.put(Constants.LOGIN_TOKEN,"");
        map.put("isLogin","");
        SharedPreferenceUtils.putMap(map);
        CApplication.context.startActivity(new Intent(CApplication.context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isLogin(){
        String isLogin = SharedPreferenceUtils.getString("isLogin");
        // Any value other than exactly "login", including an empty or missing one, counts as
        // logged out.
        return !TextUtils.isEmpty(isLogin) && isLogin.equals("login");
    }

    /**
     * Returns false after opening the login screen, so callers can write if
     * (!isLoginAndStart(ctx)) return;
     */
    public static boolean isLoginAndStart(Context context){
        boolean isLogin = isLogin();
        if(!isLogin){
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return isLogin;
    }

    public static void startHomeActivity(Context context){
        int selectType = SharedPreferenceUtils.getSelectType();
        // A saved type of -1 or no subject in memory sends the user to StartSelectTypeActivity
        // instead of home.
        if(selectType == -1 || CApplication.getSelectSubjectBean() == null){
            context.startActivity(new Intent(context, StartSelectTypeActivity.class));
        }else {
            context.startActivity(new Intent(context, HomeActivity.class));
            // After launching home, posts ACTION_OPEN_WAY_FINISH as a String event on the default
            // EventBus for any subscriber.
            EventBus.getDefault().post(Constants.ACTION_OPEN_WAY_FINISH);
        }
    }
}
