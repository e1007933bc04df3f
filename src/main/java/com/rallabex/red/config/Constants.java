/*
 * Gathers shared string keys, action names and groups of int codes as compile-time constants; the
 * nested interfaces only group related int values and hold no behavior.
 */
package com.rallabex.red.config;

public class Constants {

    public final static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Key strings; code that stores a value under one of these must read it back with the same
     * constant.
     */
    public final static String SELECT_SUBJECT_ID = "selectSubject";
    public final static String SELECT_Type_ID = "selectType";
    public final static String SELECT_SUBJECT = "select_subject_bean";
    public final static String SELECT_NAME = "selectName";
    public final static String SELECT_Type_NAME = "selectTypeName";
    public static final String FLAG_LOGIN = "isLogin";


    public static final String RESULT_DATA = "resultDate";
    public static final String RESULT_DATA2 = "resultDate2";
    public static final String RESULT_DATA3 = "resultDate3";
    public static final String LOGIN_USER = "login_user";
    public static final String LOGIN_TOKEN = "login_token";

    public final static String ACTION_REFRESH = "com.rallabex.red.refresh..home.fragment";
    public final static String ACTION_OPEN_WAY_FINISH = "com.rallabex.red.select.open.way.finish";
    public final static String ACTION_REFRESH_TITLE = "com.rallabex.red.refresh.home.title";
    public final static String ACTION_EXAM_FINISH = "com.rallabex.red.refresh.exam.finish";

    public static final String FILE_PROVIDER = "com.rallabex.red.fileprovider";

    public interface Gender {

        int MAN = 1;
        int WOMAN = 2;
        int EMPTY = 3;
    }

    public interface AuthType {

        int REGISTER = 1;
        int LOGIN = 2;
        int RESET = 3;
        int BIND = 4;
    }

    /**
     * 考试类型
     */
    public interface ExamType {

        int SMART = 1;
        int CHAPTER = 2;
        int REAL = 3;
        int CONSOLIDATE = 3;
    }

    /**
     * 权限类型
     */
    public interface OpenExamType {

        /**
         * Starts at TYPE_DEFAULT 0; the other three use the same numbers as SMART, CHAPTER and
         * REAL in ExamType, so 2 stands for chapter in both groups.
         */
        int TYPE_DEFAULT = 0;
        int TYPE_SMART = 1;
        int TYPE_CHAPTER = 2;
        int TYPE_REAL = 3;
    }
    /**
     * 首页的menuID
     */
    public interface HomeMenuId {

        /**
         * Codes 1 through 8, one per entry, with no gaps or repeats.
         */
        int MENU_SMART = 1;
        int MENU_CHAPTER = 2;
        int MENU_REAL = 3;
        int MENU_CONSOLIDATE = 4;
        int MENU_ERROR = 5;
        int MENU_COLLECTION = 6;
        int MENU_HISTORY = 7;
        int MENU_NOTES = 8;
    }
    /**
     * 解析界面的type
     */
    public interface ParsingType {
        /**
         * Two codes, 1 and 2, separating the exam type from the parsing type.
         */
        int TYPE_EXAM = 1;
        int TYPE_PARSING = 2;
    }
}
