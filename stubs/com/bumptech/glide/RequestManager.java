// Stand-in for Glide's RequestManager: starts a request for an image file.
package com.bumptech.glide;

public final class RequestManager {
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
