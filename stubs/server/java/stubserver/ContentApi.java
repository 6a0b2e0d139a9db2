/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The script library (爆款脚本) and the courses. Data keys: scriptTags; scripts (tags by tag name, readNum
 * counts the reads); courseBanners; courseClassifies; courses (classifyId, teacherIds; watched counts the
 * detail views); teachers; watchRecords (userId → the user's records, latest first: classesId, lastTime in
 * ms, lastTimeStr).
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register(StubServer server) {
        server.handle("pri/index/play/tagList", (p, u) -> {
            StubServer.needUser(u);
            return list(server, "scriptTags").stream()
                    .sorted(Comparator.comparingInt((JSONObject t) -> t.getIntValue("sort")))
                    .collect(Collectors.toList());
        });
        // Newest first; tagId "0" (全部) or none lists every tag, keyword matches the name or the intro.
        server.handle("pri/index/play/list", (p, u) -> {
            StubServer.needUser(u);
            String tagId = p.getString("tagId");
            String tag = tagId == null || "0".equals(tagId) ? null
                    : find(server, "scriptTags", "tagId", tagId, "分类不存在").getString("tagName");
            String keyword = p.getString("keyword");
            return StubServer.page(list(server, "scripts").stream()
                    .filter(s -> tag == null || s.getJSONArray("tags").contains(tag))
                    .filter(s -> keyword == null || s.getString("playName").contains(keyword)
                            || s.getString("playIntro").contains(keyword))
                    .sorted(Comparator.comparing((JSONObject s) -> s.getString("createTime")).reversed())
                    .collect(Collectors.toList()), p);
        });
        server.handle("pri/statistics/readPlay", (p, u) -> {
            StubServer.needUser(u);
            JSONObject script = find(server, "scripts", "playId", p.getString("targetId"), "剧本不存在");
            script.put("readNum", script.getIntValue("readNum") + 1);
            return true;
        });

        server.handle("pri/classes/banners", (p, u) -> server.data().getJSONArray("courseBanners"));
        // Each category with its courses, most watched first.
        server.handle("pri/classes/classifyClasses", (p, u) -> list(server, "courseClassifies").stream().map(c -> {
            JSONObject classify = new JSONObject(true);
            classify.put("classifyName", c.getString("classifyName"));
            classify.put("classesVO", list(server, "courses").stream()
                    .filter(course -> course.getIntValue("classifyId") == c.getIntValue("classifyId"))
                    .sorted(Comparator.comparingInt((JSONObject course) -> course.getIntValue("watched")).reversed())
                    .map(course -> courseBean(server, course)).collect(Collectors.toList()));
            return classify;
        }).collect(Collectors.toList()));
        server.handle("pri/classes/list", (p, u) -> StubServer.page(list(server, "courses").stream()
                .sorted(Comparator.comparing((JSONObject course) -> course.getString("createTime")).reversed())
                .map(course -> courseBean(server, course)).collect(Collectors.toList()), p));
        // Every opening counts as a view; history is where this user last stopped, null if never.
        server.handle("pri/classes/detail", (p, u) -> {
            StubServer.needUser(u);
            JSONObject course = find(server, "courses", "classesId", p.getString("classesId"), "课程不存在");
            course.put("watched", course.getIntValue("watched") + 1);
            JSONObject detail = new JSONObject(true);
            detail.put("classesVO", copy(course, "classesName", "watched", "videoTime", "classesContent", "videoId"));
            detail.put("history", records(server, u).stream().filter(r -> r.getIntValue("classesId")
                    == course.getIntValue("classesId")).findFirst().orElse(null));
            detail.put("teachers", teachers(server, course));
            return detail;
        });
        // The key names the video, the user and when it expires (an hour on).
        server.handle("pri/classes/playAuth", (p, u) -> {
            StubServer.needUser(u);
            String videoId = p.getString("videoId");
            find(server, "courses", "videoId", videoId, "视频不存在");
            String key = videoId + ":" + u.getString("userId") + ":" + (System.currentTimeMillis() / 1000 + 3600);
            JSONObject auth = new JSONObject();
            auth.put("playKey", Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
            return auth;
        });
        // The course's record moves to the front with the new position.
        server.handle("pri/classes/saveWatch", (p, u) -> {
            StubServer.needUser(u);
            JSONObject course = find(server, "courses", "classesId", p.getString("classesId"), "课程不存在");
            List<JSONObject> records = records(server, u);
            records.removeIf(r -> r.getIntValue("classesId") == course.getIntValue("classesId"));
            JSONObject record = copy(course, "classesId");
            record.put("lastTime", p.getIntValue("lastTime"));
            record.put("lastTimeStr", p.getString("lastTimeStr"));
            records.add(0, record);
            server.data().getJSONObject("watchRecords")
                    .put(u.getString("userId"), new JSONArray(new ArrayList<>(records)));
            return true;
        });
        server.handle("pri/classes/myWatchs", (p, u) -> {
            StubServer.needUser(u);
            return StubServer.page(records(server, u).stream().map(r -> {
                JSONObject course = find(server, "courses", "classesId", r.getString("classesId"), "课程不存在");
                JSONObject bean = copy(course, "classesId", "classesCover", "classesName", "classesIntro", "videoTime");
                bean.put("lastTimeStr", r.getString("lastTimeStr"));
                return bean;
            }).collect(Collectors.toList()), p);
        });
    }

    private static List<JSONObject> list(StubServer server, String key) {
        return server.data().getJSONArray(key).stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    /** The entry of a list whose field has this value (compared as text), else an error reply. */
    private static JSONObject find(StubServer server, String key, String field, String value, String missing) {
        return list(server, key).stream().filter(o -> String.valueOf(o.get(field)).equals(value))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(2, missing));
    }

    private static JSONObject copy(JSONObject from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }

    private static List<JSONObject> teachers(StubServer server, JSONObject course) {
        return course.getJSONArray("teacherIds").stream()
                .map(id -> find(server, "teachers", "teacherId", String.valueOf(id), "老师不存在"))
                .collect(Collectors.toList());
    }

    /** A course as CourseBean: its own fields and the names of its teachers. */
    private static JSONObject courseBean(StubServer server, JSONObject course) {
        JSONObject bean = copy(course, "classesId", "classesCover", "classesName", "classesIntro", "classesContent",
                "createTime", "videoId", "videoTime", "watched", "classesType");
        bean.put("teacherName", teachers(server, course).stream().map(t -> t.getString("teacherName"))
                .collect(Collectors.joining("、")));
        return bean;
    }

    /** A copy of the user's watch records, latest first. */
    private static List<JSONObject> records(StubServer server, JSONObject user) {
        JSONArray records = server.data().getJSONObject("watchRecords").getJSONArray(user.getString("userId"));
        return records == null ? new ArrayList<>()
                : records.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }
}
