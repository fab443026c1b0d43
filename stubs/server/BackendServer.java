// Stand-in of the app's backend: answers every APIService call and the Volley homework call over
// okhttp's MockWebServer on 127.0.0.1, in the BaseResponse envelope (code 0 = success), from
// /server/seed.json plus the state that requests change. One user. Records in seed.json are
// indexed by days ago (index 0 = today); "days_ago"/"days_left"/"hours" are relative to now.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int MESSAGES_PER_PAGE = 10;
    private static final int HOMEWORK_DAYS_PER_PAGE = 3;

    private final MockWebServer web = new MockWebServer();
    private final JsonObject seed;
    private final Set<String> tokens = new HashSet<>();
    private final Set<String> csrfTokens = new HashSet<>();
    private boolean firstPractice;
    private final Set<String> claimedAwards = new HashSet<>();
    private String classId = "0";
    private boolean vip = false;
    private String vipLevel = "0";
    private int vipDays = 0;
    private String studyBase;

    public BackendServer() {
        seed = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void start() throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** Base URL of the running server, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** Only tests call this: makes the user one who has not practised yet. */
    public synchronized void setFirstPractice(boolean first) {
        this.firstPractice = first;
    }

    /** Only tests call this: study reports are then addressed on another server (null: this one). */
    public synchronized void setStudyBase(String base) {
        this.studyBase = base;
    }

    /** Membership is bought, never granted by a request: only tests call this. */
    public synchronized void setVip(boolean vip, String level, int days) {
        this.vip = vip;
        this.vipLevel = level;
        this.vipDays = days;
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized MockResponse answer(RecordedRequest request) {
        boolean post = "POST".equals(request.getMethod());
        HttpUrl url = request.getRequestUrl();
        // Form fields are read like query parameters; both end up in one parameter view.
        HttpUrl params = url;
        if (post) {
            String body = request.getBody().clone().readUtf8();
            params = url.newBuilder().encodedQuery(url.encodedQuery() == null ? body
                    : url.encodedQuery() + "&" + body).build();
        }
        String path = url.encodedPath().substring(1);
        if (!path.equals("user/refreshToken") && !signedIn(params)) {
            return reply(40005, "登录已过期，请重新登录", null, false);
        }
        if (post && !csrfTokens.contains(params.queryParameter("csrf_token"))) {
            return reply(40009, "csrf_token 无效", null, false);
        }
        try {
            return route(path, params, post);
        } catch (NumberFormatException e) {
            return reply(10001, "参数错误", null, false);
        }
    }

    private boolean signedIn(HttpUrl params) {
        for (String token : params.queryParameterValues("token")) {
            if (tokens.contains(token)) {
                return true;
            }
        }
        return false;
    }

    private MockResponse route(String path, HttpUrl p, boolean post) {
        switch (path) {
            case "user/refreshToken":
                return ok(obj("token", issue(tokens), "csrf_code_value", issue(csrfTokens)), post);
            case "user/csrfToken":
                return ok(obj("csrf_token", issue(csrfTokens)), post);
            case "user/tokenLogin":
                return ok(obj("token", issue(tokens)), post);
            case "index/home":
                return ok(home(), post);
            case "index/sections":
                return ok(seed.get("sections"), post);
            case "index/articles":
                return ok(articles(intParam(p, "limit", 10), intParam(p, "page", 1)), post);
            case "index/lastLearn":
                return lastLearn(p.queryParameter("subject_id"));
            case "member/vip":
                return ok(obj("is_vip", vip, "level", vipLevel, "days", vipDays), post);
            case "member/personal":
                return ok(personal(), post);
            case "member/wechatContact":
                return ok(obj("wx", seed.get("wechat")), post);
            case "member/myChapter":
                return ok(obj("course", chapters(Integer.parseInt(p.queryParameter("module_id")))), post);
            case "member/taskAward":
                return taskAward(p.queryParameter("aw_id"));
            case "member/shareLog":
                return ok(obj("way", p.queryParameter("way"), "share_key", p.queryParameter("share_key")), post);
            case "member/homeworkStep":
                return ok(homework(true, intParam(p, "page", 1)), post);
            case "member/homework":
                return ok(homework(false, intParam(p, "page", 1)), post);
            case "classes/find":
                return findClasses(p.queryParameter("code"));
            case "classes/join":
                return joinClass(p.queryParameter("class_id"), post);
            case "classes/messages":
                return ok(messages(intParam(p, "page", 1)), post);
            case "classes/messageDelete":
            case "classes/messageRead":
                return changeMessage(p.queryParameter("id"), path.endsWith("Delete"), post);
            case "coupon/usable":
                return usableCoupons(p.queryParameter("order_id"));
            case "coupon/course":
                return ok(couponsFor("course"), post);
            case "coupon/package":
                return ok(couponsFor("package"), post);
            case "safety/index":
                return ok(safety(), post);
            case "safety/articleHit":
                return articleHit(p.queryParameter("id"), post);
            case "ai/isFirst":
                JsonObject report = seed.getAsJsonObject("ai_report");
                boolean first = firstPractice || report == null || report.getAsJsonArray("result").size() == 0;
                return ok(obj("status", first ? 1 : 0), post);
            case "ai/report":
                return ok(seed.get("ai_report"), post);
            case "study/index":
                return ok(obj("study", studyUrls()), post);
            case "study/videoLearn":
            case "study/videoWatch":
            case "study/questionInfo":
            case "study/doQuestion":
                return statistics(path.substring(6), p.queryParameter("period"));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    // ---------------------------------------------------------------- replies

    private MockResponse ok(JsonElement data, boolean post) {
        return reply(0, "success", data, post);
    }

    /** The envelope; a successful POST hands out a new CSRF token, an error carries no data. */
    private MockResponse reply(int code, String msg, JsonElement data, boolean post) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("time", System.currentTimeMillis());
        if (code == 0 && post) {
            body.addProperty("csrf_token", issue(csrfTokens));
        }
        if (data != null) {
            body.add("data", data);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static String issue(Set<String> into) {
        String value = UUID.randomUUID().toString();
        into.add(value);
        return value;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    /** A copy of the named members of a seed object (leaves out the server's own fields). */
    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String name : names) {
            if (from.has(name)) {
                o.add(name, from.get(name));
            }
        }
        return o;
    }

    private static int intParam(HttpUrl p, String name, int absent) {
        String value = p.queryParameter(name);
        return value == null ? absent : Integer.parseInt(value);
    }

    private JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray in, String key, String value) {
        for (JsonElement e : in) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- home, member

    private JsonObject home() {
        JsonArray sync = new JsonArray();
        for (JsonElement e : list("subjects")) {
            if (e.getAsJsonObject().get("sync").getAsBoolean()) {
                sync.add(pick(e.getAsJsonObject(), "id", "name"));
            }
        }
        return obj("art", list("art"), "ad", list("ads"), "course", list("courses"), "synchronize", sync);
    }

    private JsonObject articles(int limit, int page) {
        JsonArray all = list("articles");
        JsonArray rows = new JsonArray();
        for (int i = Math.max(page - 1, 0) * limit; i < all.size() && rows.size() < limit; i++) {
            rows.add(all.get(i));
        }
        return obj("count", all.size(), "data", rows);
    }

    private MockResponse lastLearn(String subjectId) {
        JsonObject subject = subjectId == null ? null : find(list("subjects"), "id", subjectId);
        if (subject == null || !subject.has("last_learn")) {
            return reply(0, "暂无学习记录", null, false);
        }
        return ok(subject.get("last_learn"), false);
    }

    private JsonObject personal() {
        JsonObject user = seed.getAsJsonObject("user");
        int unread = 0;
        for (JsonElement e : list("messages")) {
            if ("0".equals(e.getAsJsonObject().get("status").getAsString())) {
                unread++;
            }
        }
        return obj("uid", user.get("uid"), "nick", user.get("nick"), "avatar", user.get("avatar"),
                "class_id", classId, "unread", unread);
    }

    private JsonArray chapters(int moduleId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("module_id").getAsInt() == moduleId) {
                rows.add(pick(c, "id", "title", "pic_url", "videos", "total_videos"));
            }
        }
        return rows;
    }

    private MockResponse taskAward(String awardId) {
        JsonObject task = awardId == null ? null : find(list("tasks"), "aw_id", awardId);
        if (task == null) {
            return reply(10005, "奖励不存在", null, false);
        }
        if (!claimedAwards.add(awardId)) {
            return reply(10006, "奖励已领取", null, false);
        }
        return ok(pick(task, "credits", "coins"), false);
    }

    private JsonArray studyUrls() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("study")) {
            rows.add(obj("url", (studyBase != null ? studyBase : url()) + e.getAsJsonObject().get("path").getAsString()));
        }
        return rows;
    }

    // ---------------------------------------------------------------- homework (Volley)

    private JsonObject homework(boolean steps, int page) {
        LocalDateTime now = LocalDateTime.now();
        TreeMap<Integer, JsonArray> byDay = new TreeMap<>();
        for (JsonElement e : list("homework")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("step").getAsBoolean() != steps) {
                continue;
            }
            int daysAgo = h.get("days_ago").getAsInt();
            LocalDateTime start = LocalDate.now().minusDays(daysAgo).atTime(8, 0);
            LocalDateTime end = start.plusHours(h.get("hours").getAsInt());
            int completed = h.get("completed").getAsInt();
            JsonObject row = pick(h, "id", "avatar", "homework_id", "teacher_name", "name");
            row.addProperty("starttime", start.format(MINUTE));
            row.addProperty("endtime", end.format(MINUTE));
            row.addProperty("wholeendtime", end.format(SECOND));
            row.addProperty("completed", completed);
            row.addProperty("expire", completed == 0 && end.isBefore(now) ? 1 : 0);
            if (!steps) {
                row.add("type", h.get("type"));
            }
            if (!byDay.containsKey(daysAgo)) {
                byDay.put(daysAgo, new JsonArray());
            }
            byDay.get(daysAgo).add(row);
        }
        List<Integer> days = new ArrayList<>(byDay.keySet());
        JsonArray groups = new JsonArray();
        for (int i = Math.max(page - 1, 0) * HOMEWORK_DAYS_PER_PAGE;
             i < days.size() && groups.size() < HOMEWORK_DAYS_PER_PAGE; i++) {
            groups.add(obj("date", LocalDate.now().minusDays(days.get(i)).format(DAY), "homeworks", byDay.get(days.get(i))));
        }
        JsonObject vipInfo = obj("is_vip", vip, "datetime", LocalDate.now().plusDays(vipDays).format(DAY),
                "days", String.valueOf(vipDays));
        return obj("vip", vipInfo, "homeworks", groups);
    }

    // ---------------------------------------------------------------- classes and messages

    private MockResponse findClasses(String code) {
        JsonObject school = code == null ? null : find(list("schools"), "code", code);
        if (school == null) {
            return reply(10002, "邀请码不存在，请核对后重试", null, false);
        }
        return ok(pick(school, "name", "classes"), false);
    }

    private MockResponse joinClass(String id, boolean post) {
        for (JsonElement s : list("schools")) {
            JsonObject found = find(s.getAsJsonObject().getAsJsonArray("classes"), "id", String.valueOf(id));
            if (found != null) {
                classId = id;
                return ok(obj("class_id", id, "name", found.get("name")), post);
            }
        }
        return reply(10003, "班级不存在", null, false);
    }

    private JsonObject messages(int page) {
        JsonArray all = list("messages");
        JsonArray rows = new JsonArray();
        for (int i = Math.max(page - 1, 0) * MESSAGES_PER_PAGE; i < all.size() && rows.size() < MESSAGES_PER_PAGE; i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            String created = LocalDate.now().minusDays(m.get("days_ago").getAsInt()).atTime(9, 30).format(MINUTE);
            JsonObject row = pick(m, "id", "type", "teacher_id", "content", "status");
            row.add("student_id", seed.getAsJsonObject("user").get("uid"));
            row.addProperty("create_time", created);
            row.addProperty("update_time", m.has("read_time") ? m.get("read_time").getAsString() : created);
            rows.add(row);
        }
        return obj("count", String.valueOf(all.size()), "messages", rows);
    }

    private MockResponse changeMessage(String id, boolean delete, boolean post) {
        JsonArray all = list("messages");
        JsonObject message = id == null ? null : find(all, "id", id);
        if (message == null) {
            return reply(10007, "消息不存在", null, false);
        }
        if (delete) {
            all.remove(message);
        } else {
            message.addProperty("status", "1");
            message.addProperty("read_time", LocalDateTime.now().format(MINUTE));
        }
        return ok(obj("id", id), post);
    }

    // ---------------------------------------------------------------- coupons

    private MockResponse usableCoupons(String orderId) {
        Double orderMoney = null;
        if (orderId != null) {
            JsonObject order = find(list("orders"), "id", orderId);
            if (order == null) {
                return reply(10008, "订单不存在", null, false);
            }
            orderMoney = order.get("money").getAsDouble();
        }
        JsonObject coupons = seed.getAsJsonObject("coupons");
        JsonArray reduction = new JsonArray();
        for (JsonElement e : coupons.getAsJsonArray("reduction")) {
            JsonObject c = e.getAsJsonObject();
            boolean fits = orderMoney == null || orderMoney >= c.get("condition").getAsDouble();
            JsonObject row = pick(c, "id", "title", "money", "condition");
            row.addProperty("endtime", endtime(c));
            row.addProperty("usable", usable(c) && fits ? 1 : 0);
            reduction.add(row);
        }
        JsonArray convert = new JsonArray();
        for (JsonElement e : coupons.getAsJsonArray("convert")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = pick(c, "id", "title");
            row.addProperty("endtime", endtime(c));
            row.addProperty("usable", usable(c) ? 1 : 0);
            convert.add(row);
        }
        return ok(obj("reduction", reduction, "convert", convert), false);
    }

    /** Usable reduction coupons that apply to courses or to packages. */
    private JsonArray couponsFor(String scope) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("coupons").getAsJsonArray("reduction")) {
            JsonObject c = e.getAsJsonObject();
            if (scope.equals(c.get("scope").getAsString()) && usable(c)) {
                JsonObject row = pick(c, "id", "title", "money");
                row.addProperty("endtime", endtime(c));
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean usable(JsonObject coupon) {
        return !coupon.get("used").getAsBoolean() && coupon.get("days_left").getAsInt() >= 0;
    }

    private static String endtime(JsonObject coupon) {
        return LocalDate.now().plusDays(coupon.get("days_left").getAsInt()).format(DAY);
    }

    // ---------------------------------------------------------------- safety education

    private JsonObject safety() {
        JsonObject safety = seed.getAsJsonObject("safety");
        JsonArray articles = new JsonArray();
        for (JsonElement e : safety.getAsJsonArray("articles")) {
            JsonObject row = pick(e.getAsJsonObject(), "id", "title", "description", "image", "link");
            row.addProperty("hits", e.getAsJsonObject().get("hits").getAsString());
            articles.add(row);
        }
        return obj("videos", safety.get("videos"), "articles", obj("data", articles));
    }

    private MockResponse articleHit(String id, boolean post) {
        JsonArray articles = seed.getAsJsonObject("safety").getAsJsonArray("articles");
        JsonObject article = id == null ? null : find(articles, "id", id);
        if (article == null) {
            return reply(10004, "文章不存在", null, false);
        }
        article.addProperty("hits", article.get("hits").getAsInt() + 1);
        return ok(obj("id", id, "hits", article.get("hits")), post);
    }

    // ---------------------------------------------------------------- statistics

    /** Days a period covers, ending today: the values of the app's subject_time_value array. */
    private static int periodDays(String period) {
        if ("day".equals(period)) {
            return 1;
        } else if ("week".equals(period)) {
            return 7;
        } else if ("month".equals(period)) {
            return 30;
        } else if ("year".equals(period)) {
            return 365;
        }
        return -1;
    }

    private MockResponse statistics(String kind, String period) {
        int days = periodDays(period);
        if (days < 0) {
            return reply(10001, "时间参数错误", null, false);
        }
        switch (kind) {
            case "videoLearn":
                return ok(videoLearn(days), false);
            case "videoWatch":
                return ok(obj("chart", chart("video_records", "seconds", days, 60f)), false);
            case "questionInfo":
                return ok(questionInfo(days), false);
            default:
                return ok(obj("chart", chart("answer_records", "count", days, 1f)), false);
        }
    }

    /** One record of one subject, {@code ago} days ago (0 when there is none). */
    private long at(String records, String subjectId, String series, int ago) {
        JsonObject bySubject = seed.getAsJsonObject(records).getAsJsonObject(subjectId);
        JsonArray values = bySubject == null ? null : bySubject.getAsJsonArray(series);
        return values == null || ago >= values.size() ? 0 : values.get(ago).getAsLong();
    }

    /** Sum of one record series of one subject over the last {@code days} days. */
    private long sum(String records, String subjectId, String series, int days) {
        long total = 0;
        for (int ago = 0; ago < days; ago++) {
            total += at(records, subjectId, series, ago);
        }
        return total;
    }

    private static String percent(long part, long whole) {
        return whole == 0 ? "0" : String.format(Locale.ENGLISH, "%.2f", 100.0 * part / whole);
    }

    private static float round2(double value) {
        return Math.round(value * 100) / 100f;
    }

    /** Share (in %, one decimal) of the other students whose daily average is below ours. */
    private double beat(String peersKey, double perDay) {
        if (perDay <= 0) {
            return 0;
        }
        JsonArray peers = seed.getAsJsonObject("peers").getAsJsonArray(peersKey);
        int below = 0;
        for (JsonElement e : peers) {
            if (e.getAsDouble() < perDay) {
                below++;
            }
        }
        return Math.round(1000.0 * below / peers.size()) / 10.0;
    }

    private JsonObject videoLearn(int days) {
        JsonArray subjects = list("subjects");
        long totalSeconds = 0;
        int complete = 0;
        for (JsonElement e : subjects) {
            String id = e.getAsJsonObject().get("id").getAsString();
            totalSeconds += sum("video_records", id, "seconds", days);
            complete += sum("video_records", id, "videos", days);
        }
        JsonObject bySubject = new JsonObject();
        for (JsonElement e : subjects) {
            JsonObject s = e.getAsJsonObject();
            String id = s.get("id").getAsString();
            long seconds = sum("video_records", id, "seconds", days);
            int videos = s.get("videos").getAsInt();
            bySubject.add(id, obj("subject", s.get("name"), "percent", percent(seconds, totalSeconds),
                    "looked", (int) Math.min(sum("video_records", id, "videos", days), videos), "videos", videos,
                    "times", round2(seconds / 3600.0)));
        }
        JsonObject amount = obj("complete", complete, "total", String.valueOf(totalSeconds),
                "beat", beat("video_seconds_per_day", (double) totalSeconds / days));
        return obj("amount", amount, "subjects", bySubject);
    }

    private JsonObject questionInfo(int days) {
        JsonArray subjects = list("subjects");
        long count = 0;
        long right = 0;
        for (JsonElement e : subjects) {
            String id = e.getAsJsonObject().get("id").getAsString();
            count += sum("answer_records", id, "count", days);
            right += sum("answer_records", id, "right", days);
        }
        JsonObject bySubject = new JsonObject();
        for (JsonElement e : subjects) {
            JsonObject s = e.getAsJsonObject();
            String id = s.get("id").getAsString();
            long done = sum("answer_records", id, "count", days);
            long correct = sum("answer_records", id, "right", days);
            bySubject.add(id, obj("subject", s.get("name"), "percent", percent(done, count),
                    "count", String.valueOf(done), "right_percent", String.valueOf(done == 0 ? 0 : Math.round(100.0 * correct / done)),
                    "timelen", round2(sum("answer_records", id, "seconds", days) / 60.0)));
        }
        JsonObject amount = obj("count", count, "right", right, "beat", beat("questions_per_day", (double) count / days));
        return obj("amount", amount, "subjects", bySubject);
    }

    /**
     * One entry a day from {@code days - 1} days ago up to today (oldest first), all subjects summed,
     * divided by {@code unit} (seconds to minutes for watch time).
     */
    private JsonArray chart(String records, String series, int days, float unit) {
        JsonArray chart = new JsonArray();
        for (int ago = days - 1; ago >= 0; ago--) {
            long total = 0;
            for (JsonElement e : list("subjects")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                total += at(records, id, series, ago);
            }
            chart.add(obj("total", round2(total / unit)));
        }
        return chart;
    }
}
