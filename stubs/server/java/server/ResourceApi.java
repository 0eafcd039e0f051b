// Server replacement for the app's backend (stubs/server): downloadable study materials in folders (files served under /files/).
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.ApiServer.*;

final class ResourceApi {
    static void register(Map<String, Handler> r) {
        r.put("commonresourse", x -> folders(f -> f.getString("course_id").isEmpty()));
        r.put("allresourse", x -> folders(f -> f.getString("course_id").equals(x.s("course_id"))));
        r.put("courseresourse", x -> folders(f -> f.getString("course_id").equals(x.s("course_id")) && f.getIntValue("type") == x.i("type")));
        r.put("resourselist", x -> {
            JSONObject f = Db.find("folders", "cate_id", x.s("cate_id"));
            return ok(f == null ? List.of() : page(arr(f, "files"), x));
        });
    }

    /** A material's PDF padded with comment lines to the size its list shows (MB); other PDFs as made. */
    static byte[] sized(String name, byte[] pdf) {
        JSONObject file = Db.list("folders").stream().flatMap(f -> arr(f, "files").stream())
                .filter(f -> f.getString("resourse_url").endsWith("/files/" + name)).findFirst().orElse(null);
        int pad = file == null ? 0 : (int) (file.getDoubleValue("size") * 1024 * 1024) - pdf.length;
        if (pad <= 0) return pdf;
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        int xref = text.indexOf("\nxref\n") + 1;
        String line = "%" + "0".repeat(78) + "\n";
        String padding = line.repeat(pad / line.length() + 1);
        return (text.substring(0, xref) + padding + text.substring(xref).replaceFirst("startxref\n\\d+", "startxref\n" + (xref + padding.length())))
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Folders ("" course_id = public materials); type 2 folders hold files for buyers of the course. */
    private static JSONObject folders(Predicate<JSONObject> which) {
        return ok(pick(Db.list("folders").stream().filter(which).collect(Collectors.toList()), "cate_id", "name", "smalltext", "type"));
    }
}
