// Stand-in for the okhttputils library (com.zhy:okhttputils), not served: url-encoded form post, multipart when files are attached.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<String[]> names = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        names.add(new String[]{name, filename});
        files.add(file);
        return this;
    }

    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> e : files.entrySet()) addFile(key, e.getKey(), e.getValue());
        return this;
    }

    @Override
    protected Request finish(Request.Builder request) {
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
        return request.url(url).post(body).build();
    }
}
