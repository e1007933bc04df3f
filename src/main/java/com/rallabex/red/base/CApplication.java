/*
 * Process-wide holder for the logged-in user, the chosen type's subjects, and the selected subject
 * id and name. These live in static fields that load from SharedPreferences when empty. onCreate
 * sets the static context and creates the database session that DAOs come from. Most setters
 * change memory only. setSelectSubjectBean also saves the bean, and it stores the first subject's
 * id and name when the current subject id is not among the subjects.
 */
package com.rallabex.red.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.rallabex.red.bean.SelectSubjectBean;
import com.rallabex.red.bean.SubjectBean;
import com.rallabex.red.bean.UserBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.db.DaoMaster;
import com.rallabex.red.db.DaoSession;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

/**
 * 全局状态：用户与选中的类型、科目，内存中没有时从SharedPreferences读取
 */
public class CApplication extends Application {

    public static Context context;

    private static UserBean userBean;
    private static SelectSubjectBean selectSubjectBean;
    /**
     * -1 means not loaded, so getSubjectId reads preferences on demand. typeId has no loader and
     * stays -1 until setTypeId.
     */
    private static int subjectId = -1;
    private static int typeId = -1;
    private static String selectTypeName;
    private static String typeName;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Creates the session for the database file red.db, and keeps it for getDaoSession.
        daoSession = DaoMaster.newDevSession(this, "red.db");
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static UserBean getUserBean() {
        if (userBean == null) {
            String json = SharedPreferenceUtils.getString(Constants.LOGIN_USER);
            // Empty or missing JSON leaves userBean null, so callers must handle null. Preferences
            // are read again on each call while it stays null.
            if (!TextUtils.isEmpty(json)) userBean = GsonUtil.fromJson(json, UserBean.class);
        }
        return userBean;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
    }

    public static SelectSubjectBean getSelectSubjectBean() {
        if (selectSubjectBean == null) {
            String json = SharedPreferenceUtils.getString(Constants.SELECT_SUBJECT);
            if (!TextUtils.isEmpty(json)) selectSubjectBean = GsonUtil.fromJson(json, SelectSubjectBean.class);
        }
        return selectSubjectBean;
    }

    /**
     * 保存类型的科目；当前选中的科目不在其中时，选中第一个科目
     */
    public static void setSelectSubjectBean(SelectSubjectBean bean) {
        selectSubjectBean = bean;
        SharedPreferenceUtils.putString(Constants.SELECT_SUBJECT, GsonUtil.toJson(bean));
        // Example: with subjects 3 and 5 and a current id of 5, it returns here and keeps the
        // stored selection. With a current id of 7, it stores subject 3's id and name instead.
        for (SubjectBean subject : bean.getAllSubjectBean()) {
            if (subject.getId() == getSubjectId()) return;
        }
        // Needs at least one subject, because get(0) throws on an empty list.
        SubjectBean first = bean.getAllSubjectBean().get(0);
        SharedPreferenceUtils.updateSubjectId(first.getId());
        SharedPreferenceUtils.updateSelectName(first.getName());
    }

    public static int getSubjectId() {
        if (subjectId == -1) subjectId = SharedPreferenceUtils.getInt(Constants.SELECT_SUBJECT_ID);
        return subjectId;
    }

    public static void setSubjectId(int id) {
        subjectId = id;
    }

    public static int getTypeId() {
        return typeId;
    }

    public static void setTypeId(int id) {
        typeId = id;
    }

    /**
     * 选中科目的名称
     */
    public static String getSelectTypeName() {
        // An empty name in memory makes each call read preferences again.
        if (TextUtils.isEmpty(selectTypeName)) selectTypeName = SharedPreferenceUtils.getSelectName();
        return selectTypeName;
    }

    public static void setSelectTypeName(String name) {
        selectTypeName = name;
    }

    public static void setTypeName(String name) {
        typeName = name;
    }
}
