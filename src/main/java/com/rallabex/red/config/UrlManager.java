/*
 * Builds every server endpoint as a constant string by appending a fixed path to one base address.
 * The base is read from the app.base.url system property when the interface is first initialized,
 * so changing the property later does not change these values. Paths that end in a slash are built
 * so that a caller can append an identifier or another path segment before sending the request.
 */
package com.rallabex.red.config;

/**
 * Fields of an interface are constants, and an interface cannot be instantiated, so code reads the
 * URLs directly as UrlManager fields.
 */
public interface UrlManager {

    /**
     * Interface fields are implicitly static and final, so this lookup runs only once; when the
     * property is unset, the built-in default address is used.
     */
    String Base = System.getProperty("app.base.url", "http://203.0.113.10:8082");

    /**
     * No trailing slash here, so the full path is sent unchanged; the same holds for every
     * constant below that lacks one.
     */
    String weichatAppLogin = Base + "/account/weichatAppLogin";
    /**
     * 登录接口
     */
    String login = Base + "/account/login";
    /**
     * 更新用户信息
     */
    String updateUser = Base + "/account/updateUser";
    /**
     * 退出登录
     */
    String logout = Base + "/account/logout";
    /**
     * 获取学校列表
     */
    String getSchoolList = Base + "/content/getSchoolList";
    /**
     * 某个学校的详情
     */
    String getSchoolDetail = Base + "/content/getSchoolDetail/";

    /**
     * 用户信息
     */
    String getUserInfo = Base + "/account/refresh";

    /**
     * 获取学校的考试列表
     */
    String getTitleList = Base + "/content/getTitleList/";

    /**
     * 获取考试类别列表
     */
    String getTitleTypeList = Base + "/content/getTitleTypeList";
    /**
     * 获取章节
     */

    String getChapters = Base + "/home/getChapters/";

    /**
     * 获取所有类别
     */

    String getAllTypes = Base + "/home/getAllTypes";

    /**
     * 获取子科目
     */
    String getSubjects = Base + "/home/getSubjects/";

    /**
     * 查询模块
     */

    String getModules = Base + "/home/getModules/";

    /**
     * 查询错题列表
     */
    String getErrors = Base + "/wrong/list";

    /**
     * 智能组卷
     */
    String smartPaper = Base + "/paper/smartPaper/";
    /**
     * 搜索试卷接口
     */
    String examList = Base + "/paper/list";
    /**
     * 试卷详情
     */
    String paperDetail = Base + "/paper/detail/";

    /**
     * 提交答卷
     */
    String paperSubmit = Base + "/paper/submit";
    /**
     * 智能组卷-章节模式
     */
    String chapterPaper = Base + "/paper/chapterPaper/";

    /**
     * 历史成绩列表
     */
    String getHistoryList = Base + "/paper/resultList";
    /**
     * 查看试卷结果详情
     */
    String resultDetail = Base + "/paper/resultDetail/";
    /**
     * 试题详情
     */
    String questionDetail = Base + "/paper/questionDetail/";

    /**
     * 查询收藏列表
     */
    String getCollections = Base + "/collect/list";
    /**
     * 添加收藏
     */
    String addCollection = Base + "/collect/add/";
    /**
     * 取消收藏
     */
    String cancelCollection = Base + "/collect/cancel/";
    /**
     * 检查题目支付权限
     */
    String checkService = Base + "/order/checkService/";

    /**
     * 查询笔记列表
     */
    String getNotes = Base + "/note/list";
    /**
     * 获取笔记详情
     */
    String detailByQuestionId = Base + "/note/detailByQuestionId/";
    /**
     * 新建笔记
     */
    String saveNotes = Base + "/note/save";
    /**
     * 更新版本
     */
    String versionCheck = Base + "/common/versionCheck";
    /**
     * 绑定账号
     */
    String binding = Base + "/account/binding";
    /**
     * 获取验证码
     */

    String authCode = Base + "/account/authCode";
    /**
     * 注册
     */
    String register = Base + "/account/register";
    /**
     * 上传文件
     */
    String uploadFile = Base + "/upload/single";
    /**
     * 意见反馈
     */
    String feedBack = Base + "/feedBack/save";


}
