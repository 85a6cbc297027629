/*
 * Carries one HTTP request as three final fields: url, form params and method. All three are
 * copied from a Builder at construction. params is the same map object the Builder held, and a
 * Builder that never had params called gives an empty map.
 */
package com.calbedor.http.request;

import java.util.HashMap;

/**
 * One request: url, form params and method (TRSHttpUtil.GET / POST).
 */
public class TRSHttpRequest {
    public final String url;
    public final HashMap<String, String> params;
    public final int method;

    private TRSHttpRequest(Builder builder) {
        url = builder.url;
        params = builder.params;
        method = builder.method;
    }

    public static class Builder {
        private String url;
        private HashMap<String, String> params = new HashMap<>();
        private int method;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Replaces the default empty map with the caller's map; passing null leaves params null in
         * the built request.
         */
        public Builder params(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public TRSHttpRequest build() {
            return new TRSHttpRequest(this);
        }
    }
}
