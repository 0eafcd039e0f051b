// Server replacement for the app's backend (stubs/server): HTTP server, request parsing, routing, JSON envelope, file serving.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Starts the server on the port of the app's base URL (system property "bwky.api"), bound to 127.0.0.1. */
public final class ApiServer {
    public interface Handler {
        JSONObject handle(Req r);
    }

    /** A refused call: answered with HTTP 200 and this status_code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final String BASE = System.getProperty("bwky.api", "http://127.0.0.1:18089/");
    static final int PAGE = 10;
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, byte[]> MADE = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) return;
        Db.load();
        AccountApi.register(ROUTES);
        HomeApi.register(ROUTES);
        OrderApi.register(ROUTES);
        RewardApi.register(ROUTES);
        CommunityApi.register(ROUTES);
        ResourceApi.register(ROUTES);
        PracticeApi.register(ROUTES);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(BASE).getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("server replacement cannot listen at " + BASE, e);
        }
        server.createContext("/", ApiServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.out.println("[server] listening at " + BASE);
    }

    /** Reloads every piece of state from seed.json. */
    public static void reset() {
        Db.load();
    }

    private static void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try {
            String page = path.startsWith("/h5/") && path.endsWith(".html")
                    ? Db.config().getJSONObject("pages").getString(path.substring(4, path.length() - 5)) : null;
            Handler h = path.startsWith("/api/") ? ROUTES.get(path.substring(5)) : null;
            if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(UTF_8));
            } else if (h == null) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            } else {
                Req r = new Req(ex);
                JSONObject out;
                synchronized (Db.class) {
                    try {
                        out = h.handle(r);
                    } catch (Fail f) {
                        out = res(f.code, f.getMessage(), f.data);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8",
                        JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    /** Sends a body in 64 KB pieces at about 512 KB/s, as a real network would; a client that goes away ends it. */
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try {
            for (int at = 0; at < body.length; at += 65536) {
                if (at > 0) Thread.sleep(125);
                ex.getResponseBody().write(body, at, Math.min(65536, body.length - at));
                ex.getResponseBody().flush();
            }
        } catch (IOException | InterruptedException gone) {
            // the client went away (a paused or removed download)
        }
    }

    /** Uploaded files first, else a generated one by extension; "Range: bytes=N-" resumes a download. */
    private static void file(HttpExchange ex, String name) throws IOException {
        byte[] data = Db.uploads.get(name);
        if (data == null) data = MADE.computeIfAbsent(name, ApiServer::make);
        if (data.length == 0) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "pdf", "application/pdf",
                "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find() && Integer.parseInt(m.group(1)) < data.length) {
            int from = Integer.parseInt(m.group(1));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            send(ex, 206, type, Arrays.copyOfRange(data, from, data.length));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static byte[] make(String name) {
        int h = name.hashCode() & 0x7fffffff;
        if (name.endsWith(".png")) return png(360, 200, COLORS[h % COLORS.length]);
        if (name.endsWith(".pdf")) return ResourceApi.sized(name, pdf(name, 2 + h % 4));
        if (name.endsWith(".apk")) return apk(name);
        return new byte[0];
    }

    private static final int[] COLORS = {0x3F7FD8, 0xE2703A, 0x3AA76D, 0x8A5BD6, 0xD64B6B, 0x2BA5B5, 0xC99A2E, 0x5B6B7F};

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) raw.write(row, 0, row.length);
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A valid PDF with the given number of pages, each showing the file name and its page number. */
    static byte[] pdf(String title, int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + i * 2).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 20 Tf 60 760 Td (" + title.replaceAll("[^A-Za-z0-9._-]", "") + ") Tj 0 -40 Td (Page " + (i + 1)
                    + " / " + pages + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + i * 2) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The update package: a small archive (not installable; the app checks package and signature). */
    private static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(name.getBytes(UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- request ----

    /** One call's parameters (query, url-encoded or multipart body) and uploaded files (field -> [file name, bytes]). */
    public static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Object[]>> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/") && b.find()) multipart(body, ("--" + b.group(1)).getBytes(UTF_8));
            else form(new String(body, UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        private void multipart(byte[] body, byte[] boundary) {
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0 && pos + boundary.length + 2 <= body.length && body[pos + boundary.length] != '-') {
                int start = pos + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                int head = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
                if (next < 0 || head < 0 || head > next) return;
                String headers = new String(body, start, head - start, UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
                String name = attr(headers, "name"), fileName = attr(headers, "filename");
                if (name != null && fileName != null) files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Object[]{fileName, content});
                else if (name != null) p.put(name, new String(content, UTF_8));
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            return p.getOrDefault(k, "").trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }

        /** The "mobile" field; refuses the call unless it is a phone number. */
        String mobile() {
            check(s("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            return s("mobile");
        }

        String uid() {
            return s("user_id");
        }

        /** The calling user; refuses the call when user_id names nobody. */
        JSONObject user() {
            return need(Db.find("users", "user_id", uid()), "请先登录");
        }
    }

    // ---- answers ----

    static JSONObject res(int code, String msg, Object data) {
        return o("status_code", code, "message", msg, "data", data);
    }

    static JSONObject ok(Object data) {
        return res(200, "成功", data);
    }

    static JSONObject ok(String msg, Object data) {
        return res(200, msg, data);
    }

    static void check(boolean cond, String msg) {
        if (!cond) throw new Fail(400, msg, null);
    }

    /** The value, refusing the call with msg when it is null. */
    static <T> T need(T value, String msg) {
        check(value != null, msg);
        return value;
    }

    /** An ordered JSON object from key/value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    /** A copy of the named fields (absent ones stay absent). */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject j = new JSONObject(true);
        for (String k : keys) if (src.containsKey(k)) j.put(k, src.get(k));
        return j;
    }

    static List<JSONObject> pick(List<JSONObject> list, String... keys) {
        return list.stream().map(j -> pick(j, keys)).collect(Collectors.toList());
    }

    /** An array field as a list of objects. */
    static List<JSONObject> arr(JSONObject j, String key) {
        return j.getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** The call's page ("page", 1-based; "page_size" or PAGE items). */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("page_size") > 0 ? r.i("page_size") : PAGE, from = (Math.max(1, r.i("page")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Newest first by a time field; among equal times the later added first. */
    static List<JSONObject> newest(List<JSONObject> list, String timeKey) {
        List<JSONObject> l = new ArrayList<>(list);
        Collections.reverse(l);
        l.sort(Comparator.comparingLong((JSONObject j) -> j.getLongValue(timeKey)).reversed());
        return l;
    }
}
