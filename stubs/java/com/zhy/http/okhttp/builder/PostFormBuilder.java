// Stand-in for the okhttputils library (com.zhy:okhttputils), not served: url-encoded form post, multipart when files are attached.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private final Request.Builder request = new Request.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String[]> names = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostFormBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        // A null value is dropped here, whereas okhttputils' addParams puts it into its map as
        // given.
        if (value != null) params.put(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        names.add(new String[]{name, filename});
        files.add(file);
        return this;
    }

    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> e : files.entrySet()) addFile(key, e.getKey(), e.getValue());
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) multi.addFormDataPart(e.getKey(), e.getValue());
            for (int i = 0; i < files.size(); i++) {
                String type = URLConnection.guessContentTypeFromName(names.get(i)[1]);
                MediaType media = MediaType.parse(type == null ? "application/octet-stream" : type);
                multi.addFormDataPart(names.get(i)[0], names.get(i)[1], RequestBody.create(media, files.get(i)));
            }
            body = multi.build();
        }
        return new RequestCall(request.post(body).build());
    }
}
