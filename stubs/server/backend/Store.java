package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** The backend's logic: content from the data file; users, answers, notes and collections in memory. */
class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static class Data {
        JsonObject latestVersion;
        JsonArray types, schools, titleTypes;
        Map<String, JsonObject> subjects;
        Map<String, JsonArray> titles;
        Map<String, List<Chapter>> chapters;
        List<Chapter> chapterTemplate;
        List<Question> questions;
        List<Paper> papers;
    }

    static class Chapter {
        int id;
        String name, description, videoUrl;
        List<Chapter> children;
        List<Integer> questions;
    }

    static class Pair {
        String key, value;
    }

    static class Question implements Cloneable {
        int id, questionType;
        String content, answer, answerExplain, examPointList, createTime;
        List<Pair> answerPairs;
        Note note;
        Answer questionResult;
        boolean collected;

        Question copy() {
            try {
                return (Question) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class Paper {
        int id, subjectId, paperType, count;
        String name;
        List<Integer> questions;
    }

    static class Note {
        int id;
        String content;
        transient String time;
    }

    static class Answer {
        String paperId, answer;
        Integer answerDuration, questionId;
        transient boolean right;
        transient String time;
    }

    static class Result {
        int id, totalQuestions, rightQuestions, answerDuration;
        String paperName, createTime;
        transient Paper paper;
        transient Map<Integer, Answer> answers = new HashMap<>();
    }

    static class User {
        String mobile, nickName, realName, avatar, motto;
        Integer gender, typeId, subjectId;
        transient String password;
        transient Map<Integer, Note> notes = new LinkedHashMap<>();
        transient Map<Integer, String> collected = new LinkedHashMap<>();
        transient Map<Integer, Answer> last = new LinkedHashMap<>();
        transient List<Result> results = new ArrayList<>();
    }

    private final String base;
    private final Data data;
    private final Map<Integer, Question> questions = new HashMap<>();
    private final Map<Integer, Set<Integer>> questionSubjects = new HashMap<>();
    private final Map<Integer, List<Chapter>> subjectChapters = new HashMap<>();
    private final Map<Integer, Chapter> chapters = new HashMap<>();
    private final Map<Integer, Integer> chapterSubject = new HashMap<>();
    private final Map<Integer, List<Integer>> chapterQuestions = new HashMap<>();
    private final Map<Integer, Paper> papers = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final List<JsonObject> feedBacks = new ArrayList<>();
    private final Random random = new Random();
    private int nextPaperId = 10001, nextResultId = 1, nextNoteId = 1;

    Store(String base, String json) {
        this.base = base;
        JsonElement tree = GSON.fromJson(json, JsonElement.class);
        fixUrls(tree);
        data = GSON.fromJson(tree, Data.class);
        for (Question q : data.questions) {
            questions.put(q.id, q);
        }
        for (JsonObject s : data.subjects.values()) {
            for (String kind : new String[]{"requiredSubjects", "unRequiredSubjects"}) {
                for (JsonElement e : s.getAsJsonArray(kind)) {
                    int sid = e.getAsJsonObject().get("id").getAsInt();
                    List<Chapter> own = data.chapters.get(String.valueOf(sid));
                    List<Chapter> tops = new ArrayList<>();
                    for (Chapter c : own != null ? own : data.chapterTemplate) {
                        tops.add(loadChapter(c, sid, own != null ? 0 : sid * 100));
                    }
                    subjectChapters.put(sid, tops);
                }
            }
        }
        for (Paper p : data.papers) {
            for (int i = 0; i < Math.max(1, p.count); i++) {
                addPaper(p.id + i, p.subjectId, p.paperType, String.format(p.name, i + 1), p.questions);
            }
        }
    }

    /** Prefixes this server's address to relative *Url values. */
    private void fixUrls(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                fixUrls(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (en.getKey().endsWith("Url") && v.isJsonPrimitive() && !v.getAsString().startsWith("http")) {
                    en.setValue(new JsonPrimitive(base + "/" + v.getAsString()));
                } else {
                    fixUrls(v);
                }
            }
        }
    }

    private Chapter loadChapter(Chapter t, int sid, int offset) {
        Chapter c = new Chapter();
        c.id = offset + t.id;
        c.name = t.name;
        c.description = t.description;
        c.videoUrl = t.videoUrl;
        chapters.put(c.id, c);
        chapterSubject.put(c.id, sid);
        chapterQuestions.put(c.id, t.questions != null ? t.questions : Collections.<Integer>emptyList());
        for (int q : chapterQuestions.get(c.id)) {
            subjectsOf(q).add(sid);
        }
        if (t.children != null) {
            c.children = new ArrayList<>();
            for (Chapter child : t.children) {
                c.children.add(loadChapter(child, sid, offset));
            }
        }
        return c;
    }

    private Set<Integer> subjectsOf(int questionId) {
        Set<Integer> s = questionSubjects.get(questionId);
        if (s == null) {
            questionSubjects.put(questionId, s = new HashSet<>());
        }
        return s;
    }

    private Paper addPaper(int id, int subjectId, int paperType, String name, List<Integer> qs) {
        Paper p = new Paper();
        p.id = id;
        p.subjectId = subjectId;
        p.paperType = paperType;
        p.name = name;
        p.questions = qs;
        for (int q : qs) {
            subjectsOf(q).add(subjectId);
        }
        papers.put(id, p);
        return p;
    }

    Object call(String path, String token, JsonObject b) {
        User me = tokens.get(token == null ? "" : token);
        switch (path) {
            case "/account/authCode": {
                String mobile = str(b, "mobile");
                if (mobile == null || mobile.isEmpty()) {
                    throw new Fail(1, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                authCodes.put(mobile, code);
                return "验证码：" + code;
            }
            case "/account/register": {
                if (byMobile(str(b, "mobile")) != null) {
                    throw new Fail(1, "该手机号已注册");
                }
                checkCode(b);
                User u = new User();
                u.mobile = str(b, "mobile");
                u.nickName = u.mobile;
                u.password = str(b, "password");
                users.add(u);
                return loginUser(u, null);
            }
            case "/account/login": {
                User u = byMobile(str(b, "mobile"));
                if (u == null) {
                    throw new Fail(1, "用户不存在");
                }
                if (u.password == null || !u.password.equals(str(b, "password"))) {
                    throw new Fail(1, "密码错误");
                }
                return loginUser(u, null);
            }
            case "/account/changePassword": {
                User u = byMobile(str(b, "mobile"));
                if (u == null) {
                    throw new Fail(1, "用户不存在");
                }
                checkCode(b);
                u.password = str(b, "password");
                return "密码修改成功";
            }
            case "/account/weichatAppLogin": {
                User u = new User();
                u.nickName = "微信用户";
                users.add(u);
                return loginUser(u, null);
            }
            case "/account/binding": {
                need(me);
                checkCode(b);
                User owner = byMobile(str(b, "mobile"));
                if (owner != null && owner != me) {
                    tokens.remove(token);
                    return loginUser(owner, null);
                }
                me.mobile = str(b, "mobile");
                return loginUser(me, token);
            }
            case "/account/updateUser":
                if (me == null && (token == null || token.isEmpty())) {
                    return null; // a try-out user (no token) chooses a type: nothing to store
                }
                merge(need(me), GSON.fromJson(b, User.class));
                return loginUser(me, token);
            case "/account/refresh":
                return loginUser(need(me), token);
            case "/account/logout":
                tokens.remove(token);
                return null;
            case "/content/getSchoolList":
                return data.schools;
            case "/content/getTitleTypeList":
                return data.titleTypes;
            case "/home/getAllTypes":
                return data.types;
            case "/paper/list": {
                int subjectId = num(b, "subjectId", 0), paperType = num(b, "paperType", 0);
                List<Object> list = new ArrayList<>();
                for (Paper p : papers.values()) {
                    if (p.subjectId == subjectId && p.paperType == paperType) {
                        list.add(paperBean(p));
                    }
                }
                return page(list, b);
            }
            case "/paper/submit":
                return submit(need(me), b);
            case "/paper/resultList": {
                List<Result> list = new ArrayList<>();
                for (Result r : need(me).results) {
                    if (num(b, "subjectId", 0) == 0 || r.paper.subjectId == num(b, "subjectId", 0)) {
                        list.add(r);
                    }
                }
                return page(list, b);
            }
            case "/wrong/list": {
                List<Object> list = new ArrayList<>();
                for (Answer a : reversed(need(me).last.values())) {
                    if (!a.right && inSubject(b, a.questionId)) {
                        list.add(questionBean(questions.get(a.questionId), me, a, a.time));
                    }
                }
                return page(list, b);
            }
            case "/collect/list": {
                List<Object> list = new ArrayList<>();
                for (Integer q : reversed(need(me).collected.keySet())) {
                    if (inSubject(b, q)) {
                        list.add(questionBean(questions.get(q), me, me.last.get(q), me.collected.get(q)));
                    }
                }
                return page(list, b);
            }
            case "/note/list": {
                List<Object> list = new ArrayList<>();
                for (Integer q : reversed(need(me).notes.keySet())) {
                    if (inSubject(b, q)) {
                        list.add(questionBean(questions.get(q), me, me.last.get(q), me.notes.get(q).time));
                    }
                }
                return page(list, b);
            }
            case "/note/save": {
                int q = question(num(b, "questionId", 0)).id;
                Note note = need(me).notes.remove(q);
                if (note == null) {
                    note = new Note();
                    note.id = nextNoteId++;
                }
                note.content = str(b, "content");
                note.time = now();
                me.notes.put(q, note);
                return note;
            }
            case "/common/versionCheck": {
                JsonObject v = data.latestVersion;
                return v.get("versionCode").getAsInt() > num(b, "versionCode", 0) ? v : null;
            }
            case "/stub/latestVersion":
                fixUrls(b);
                data.latestVersion = b;
                return null;
            case "/feedBack/save":
                b.addProperty("user", me == null ? null : me.mobile);
                feedBacks.add(b);
                return null;
        }
        if (path.startsWith("/note/save")) {
            need(me).notes.remove(Integer.parseInt(path.substring(10)));
            return null;
        }
        String[] seg = path.substring(1).split("/");
        if (!seg[seg.length - 1].matches("\\d+")) {
            throw new Fail(1, "接口不存在");
        }
        int id = Integer.parseInt(seg[seg.length - 1]);
        String head = path.substring(0, path.lastIndexOf('/') + 1);
        switch (head) {
            case "/content/getSchoolDetail/":
                for (JsonElement s : data.schools) {
                    if (s.getAsJsonObject().get("id").getAsInt() == id) {
                        return s;
                    }
                }
                throw new Fail(1, "学校不存在");
            case "/content/getTitleList/":
                return data.titles.containsKey(String.valueOf(id)) ? data.titles.get(String.valueOf(id)) : new JsonArray();
            case "/home/getSubjects/": {
                JsonObject s = data.subjects.get(String.valueOf(id));
                return s != null ? s : GSON.fromJson("{\"requiredSubjects\":[],\"unRequiredSubjects\":[]}", JsonObject.class);
            }
            case "/home/getChapters/":
            case "/home/getModules/":
                return subjectChapters.containsKey(id) ? subjectChapters.get(id) : Collections.emptyList();
            case "/paper/detail/": {
                Paper p = papers.get(id);
                if (p == null) {
                    throw new Fail(1, "试卷不存在");
                }
                return examBean(p, me, null);
            }
            case "/paper/chapterPaper/":
                return examBean(chapterPaper(chapters.get(id)), me, null);
            case "/paper/resultDetail/":
                for (Result r : need(me).results) {
                    if (r.id == id) {
                        return examBean(r.paper, me, r);
                    }
                }
                throw new Fail(1, "记录不存在");
            case "/paper/questionDetail/":
                return questionBean(question(id), me, me == null ? null : me.last.get(id), null);
            case "/collect/add/":
                need(me).collected.put(question(id).id, now());
                return null;
            case "/collect/cancel/":
                need(me).collected.remove(id);
                return null;
            case "/order/checkService/":
                return false;
        }
        if (head.startsWith("/paper/smartPaper/") && seg.length == 4) {
            Chapter module = chapters.get(id);
            List<Chapter> modules = subjectChapters.get(Integer.parseInt(seg[2]));
            if (module == null || modules == null || !modules.contains(module)) {
                throw new Fail(1, "模块不存在");
            }
            return examBean(chapterPaper(module), me, null);
        }
        throw new Fail(1, "接口不存在");
    }

    private Object loginUser(User u, String token) {
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.put(token, u);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", u);
        m.put("token", token);
        return m;
    }

    private static User need(User me) {
        if (me == null) {
            throw new Fail(-1, "登录已失效，请重新登录");
        }
        return me;
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private void checkCode(JsonObject b) {
        String mobile = str(b, "mobile"), code = str(b, "authCode");
        if (mobile == null || code == null || !code.equals(authCodes.get(mobile))) {
            throw new Fail(1, "验证码错误");
        }
        authCodes.remove(mobile);
    }

    /** Copies the sent non-null fields (all but mobile) into the user. */
    private static void merge(User u, User sent) {
        try {
            for (Field f : User.class.getDeclaredFields()) {
                if (!Modifier.isTransient(f.getModifiers()) && !f.getName().equals("mobile") && f.get(sent) != null) {
                    f.set(u, f.get(sent));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Question question(int id) {
        Question q = questions.get(id);
        if (q == null) {
            throw new Fail(1, "试题不存在");
        }
        return q;
    }

    private boolean inSubject(JsonObject b, int questionId) {
        int subjectId = num(b, "subjectId", 0);
        return subjectId == 0 || subjectsOf(questionId).contains(subjectId);
    }

    /** A new paper of the chapter's questions and its children's. */
    private Paper chapterPaper(Chapter c) {
        if (c == null) {
            throw new Fail(1, "章节不存在");
        }
        Set<Integer> qs = new LinkedHashSet<>();
        collect(c, qs);
        if (qs.isEmpty()) {
            throw new Fail(1, "该章节暂无试题");
        }
        return addPaper(nextPaperId++, chapterSubject.get(c.id), 0, c.name, new ArrayList<>(qs));
    }

    private void collect(Chapter c, Set<Integer> qs) {
        qs.addAll(chapterQuestions.get(c.id));
        if (c.children != null) {
            for (Chapter child : c.children) {
                collect(child, qs);
            }
        }
    }

    private Object submit(User me, JsonObject b) {
        Paper p = papers.get(num(b, "paperId", 0));
        if (p == null) {
            throw new Fail(1, "试卷不存在");
        }
        Result r = new Result();
        r.id = nextResultId++;
        r.paper = p;
        r.paperName = p.name;
        r.createTime = now();
        r.totalQuestions = p.questions.size();
        int seconds = 0;
        JsonArray sent = b.has("answers") ? b.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement e : sent) {
            Answer a = GSON.fromJson(e, Answer.class);
            if (a.questionId == null || !p.questions.contains(a.questionId) || a.answer == null || a.answer.trim().isEmpty()) {
                continue;
            }
            a.paperId = String.valueOf(p.id);
            a.answerDuration = a.answerDuration == null ? 0 : a.answerDuration;
            a.right = normalize(questions.get(a.questionId), a.answer).equals(normalize(questions.get(a.questionId), questions.get(a.questionId).answer));
            a.time = r.createTime;
            seconds += a.answerDuration;
            r.rightQuestions += a.right ? 1 : 0;
            r.answers.put(a.questionId, a);
            me.last.remove(a.questionId);
            me.last.put(a.questionId, a);
        }
        r.answerDuration = num(b, "answerDuration", seconds);
        me.results.add(0, r);
        return r;
    }

    /** Choice keys compare as sorted letters; short answers as trimmed text. */
    private static String normalize(Question q, String answer) {
        if (q.questionType == 3) {
            return answer.trim();
        }
        char[] keys = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(keys);
        return new String(keys);
    }

    private Object examBean(Paper p, User me, Result r) {
        List<Question> list = new ArrayList<>();
        for (int q : p.questions) {
            list.add(questionBean(questions.get(q), me, r == null ? null : r.answers.get(q), null));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("paper", paperBean(p));
        m.put("questions", list);
        return m;
    }

    private static Object paperBean(Paper p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("totalQuestions", p.questions.size());
        return m;
    }

    private static Question questionBean(Question q, User me, Answer result, String time) {
        Question c = q.copy();
        c.note = me == null ? null : me.notes.get(q.id);
        c.collected = me != null && me.collected.containsKey(q.id);
        c.questionResult = result;
        c.createTime = time;
        return c;
    }

    private static <T> List<T> reversed(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T t : items) {
            list.add(0, t);
        }
        return list;
    }

    private static Object page(List<?> all, JsonObject b) {
        int size = Math.max(1, num(b, "pageSize", 10)), from = Math.max(0, num(b, "pageNo", 1) - 1) * size;
        return Collections.singletonMap("records", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject b, String key, int def) {
        String s = str(b, key);
        return s == null || s.trim().isEmpty() ? def : (int) Double.parseDouble(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
