// Stand-in for the modified okgo library (com.lzy.okgo), not served: a GET of one url, handed to OkDownload.
package com.lzy.okgo.request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
