/*
 * Reads and writes a single private preferences file through one lazily opened SharedPreferences.
 * It also keeps the selected subject and type values in step between CApplication's in-memory
 * copies and that file. The update methods set the CApplication value first and then write it to
 * the file. getSelectType and getSelectTypeInt prefer the in-memory value and fall back to the
 * stored one when it is -1. Every write commits synchronously.
 */
package com.rallabex.red.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallabex.red.base.CApplication;
import com.rallabex.red.config.Constants;

import java.util.Map;

/**
 * 功能：SharedPreferences的工具类
 */

public class SharedPreferenceUtils {
    /**
     * The name of the preferences file; changing it makes reads start from an empty file.
     */
    private static final String SharedPreferencesKey = "wan.red";
    private SharedPreferences sharedPreferences;

    private static SharedPreferences getShare() {
        return SharedPreferenceUtils.Holder.instance.sharedPreferences;
    }

    private static final class Holder {
        public static final SharedPreferenceUtils instance = new SharedPreferenceUtils();
    }

    private SharedPreferenceUtils() {
        // Runs once, on the first getShare call, so CApplication.context must already be set when
        // any method here is first used.
        sharedPreferences = CApplication.context.getSharedPreferences(SharedPreferencesKey, Context.MODE_PRIVATE);
    }

    /**
     * 向sharedPreferences存入整合对象信息
     */
    public static void putMap(Map<String, ? extends Object> paraMap) {
        SharedPreferences.Editor editor = getShare().edit();
        for (String key : paraMap.keySet()) {
            // Dispatches on each value's type. A null value fails both instanceof tests and is
            // skipped. Any other non-String, non-Boolean value is written with putInt from its
            // toString and must parse as an int. Example: 3L stores 3, while 3.5 or 5000000000L
            // throws NumberFormatException before commit, so nothing from the map is saved.
            if (paraMap.get(key) instanceof String) {
                editor.putString(key, paraMap.get(key).toString());
            } else if (paraMap.get(key) instanceof Boolean) {
                editor.putBoolean(key, Boolean.parseBoolean(paraMap.get(key).toString()));
            } else if (paraMap.get(key) == null) {
                continue;
            } else {
                editor.putInt(key, Integer.parseInt(paraMap.get(key).toString()));
            }
        }
        // commit writes to storage before returning, on the calling thread.
        editor.commit();
    }

    /**
     * 向sharedPreferences存入String信息
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getShare().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 向sharedPreferences存入整合int信息
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getShare().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 从sharedPreferences读String信息
     *
     * @return String类型信息
     */
    public static String getString(String key) {
        // A missing key returns an empty string, never null.
        return getShare().getString(key, "");
    }

    /**
     * 从sharedPreferences读int信息
     *
     * @return int类型信息
     */
    public static int getInt(String key) {
        // -1 marks a missing key, the same sentinel the selection readers test on CApplication.
        return getShare().getInt(key, -1);
    }

    /**
     * 读取subjectId，未设置时从sharedPreferences读取
     *
     * @return subjectId
     */
    public static int getSelectType() {
        // Example: if CApplication holds 5, the result is 5. If it holds -1 and the file stores 7,
        // the result is 7. If neither is set, the result is -1.
        return CApplication.getSubjectId() != -1 ? CApplication.getSubjectId() : getInt(Constants.SELECT_SUBJECT_ID);
    }

    /**
     * 从sharedPreferences读取subjectName信息
     *
     * @return subjectName
     */
    public static String getSelectName() {
        return getString(Constants.SELECT_NAME);
    }

    public static String getTypeName() {
        return getString(Constants.SELECT_Type_NAME);
    }

    public static int getSelectTypeInt() {
        // Same fallback as getSelectType, applied to the type id.
        return CApplication.getTypeId() != -1 ? CApplication.getTypeId() : getInt(Constants.SELECT_Type_ID);
    }

    /**
     * 更新subjectId并存入sharedPreferences
     */
    public static void updateSubjectId(int subjectId) {
        // Memory is updated first and then the file, so later reads through getSelectType see the
        // new id either way.
        CApplication.setSubjectId(subjectId);
        putInt(Constants.SELECT_SUBJECT_ID, subjectId);
    }

    public static void updateTypeId(int typeId) {
        CApplication.setTypeId(typeId);
        putInt(Constants.SELECT_Type_ID, typeId);
    }

    public static void updateSelectName(String subjectName) {
        // The in-memory name is set through setSelectTypeName, while the file key is SELECT_NAME,
        // which getSelectName reads.
        CApplication.setSelectTypeName(subjectName);
        putString(Constants.SELECT_NAME, subjectName);
    }

    public static void updateTypeName(String typeName) {
        CApplication.setTypeName(typeName);
        putString(Constants.SELECT_Type_NAME, typeName);
    }

}
