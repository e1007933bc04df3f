package com.rallabex.red.utils;

import android.content.SharedPreferences;

import com.rallabex.red.base.CApplication;

import java.util.Map;

/**
 * 功能：SharedPreferences的工具类
 */

public class SharedPreferenceUtils {
    private static final String SharedPreferencesKey = "wan.red";
    private SharedPreferences sharedPreferences;

    /**
     * All access goes through one SharedPreferences file, opened on first use.
     */
    private static SharedPreferences getShare() {
        return SharedPreferenceUtils.Holder.instance.sharedPreferences;
    }

    private static final class Holder {
        public static final SharedPreferenceUtils instance = new SharedPreferenceUtils();
    }

    private SharedPreferenceUtils() {
        // Mode 0 is MODE_PRIVATE.
        sharedPreferences = CApplication.context.getSharedPreferences(SharedPreferencesKey, 0);
    }

    /**
     * 向sharedPreferences存入整合对象信息
     */
    public static void putMap(Map<String, ? extends Object> paraMap) {
        SharedPreferences.Editor editor = getShare().edit();
        // Values are matched by type: String, then Boolean, then null (skipped). Anything else
        // must parse as an int, so 1.5 or a value beyond the int range throws
        // NumberFormatException before commit, and nothing is saved.
        for (String key : paraMap.keySet()) {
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
        // commit writes synchronously on the calling thread.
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
        // A missing key reads as "".
        return getShare().getString(key, "");
    }

    /**
     * 从sharedPreferences读int信息
     *
     * @return int类型信息
     */
    public static int getInt(String key) {
        // A missing key reads as -1, the same as a stored -1.
        return getShare().getInt(key, -1);
    }

    /**
     * 读取subjectId，未设置时从sharedPreferences读取
     *
     * @return subjectId
     */
    public static int getSelectType() {
        // -1 from CApplication means unset; the stored "selectSubject" is then used, which may
        // also be -1.
        return CApplication.getSubjectId() != -1 ? CApplication.getSubjectId() : getInt("selectSubject");
    }

    /**
     * 从sharedPreferences读取subjectName信息
     *
     * @return subjectName
     */
    public static String getSelectName() {
        return getString("selectName");
    }

    public static String getTypeName() {
        return getString("selectTypeName");
    }

    public static int getSelectTypeInt() {
        // Falls back to the stored "selectType" when CApplication returns -1.
        return CApplication.getTypeId() != -1 ? CApplication.getTypeId() : getInt("selectType");
    }

    /**
     * 更新subjectId并存入sharedPreferences
     */
    public static void updateSubjectId(int subjectId) {
        // Updates the in-memory value first, then persists it, so reads within the same process
        // see it right away.
        CApplication.setSubjectId(subjectId);
        putInt("selectSubject", subjectId);
    }

    public static void updateTypeId(int typeId) {
        CApplication.setTypeId(typeId);
        putInt("selectType", typeId);
    }

    public static void updateSelectName(String subjectName) {
        CApplication.setSelectTypeName(subjectName);
        putString("selectName", subjectName);
    }

    public static void updateTypeName(String typeName) {
        CApplication.setTypeName(typeName);
        putString("selectTypeName", typeName);
    }

}
