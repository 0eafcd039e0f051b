// Stand-in for the okhttputils library (com.zhy:okhttputils), not served: GET of the url.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private final Request.Builder request = new Request.Builder();

    public GetBuilder url(String url) {
        request.url(url);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.build());
    }
}
