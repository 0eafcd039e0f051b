// Server replacement for the app's backend (stubs/server): downloadable study materials in folders (files served under /files/).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.ApiServer.*;

final class ResourceApi {
    static void register(Map<String, Handler> r) {
        r.put("commonresourse", x -> folders(f -> f.getString("course_id").isEmpty()));
        r.put("allresourse", x -> folders(f -> f.getString("course_id").equals(x.s("course_id"))));
        r.put("courseresourse", x -> folders(f -> f.getString("course_id").equals(x.s("course_id")) && (x.i("type") <= 0 || f.getIntValue("type") == x.i("type"))));
        r.put("resourselist", x -> {
            JSONObject f = Db.find("folders", "cate_id", x.s("cate_id"));
            return ok(f == null ? List.of() : page(f.getJSONArray("files").toJavaList(JSONObject.class), x.page()));
        });
    }

    /** Folders ("" course_id = public materials); type 2 folders hold files for buyers of the course. */
    private static JSONObject folders(Predicate<JSONObject> which) {
        return ok(Db.list("folders").stream().filter(which).map(f -> pick(f, "cate_id", "name", "smalltext", "type")).collect(Collectors.toList()));
    }
}
