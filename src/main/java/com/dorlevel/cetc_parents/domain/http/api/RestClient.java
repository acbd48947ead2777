/*
 * Static factory for Retrofit Api proxies, each bound to serverUrl plus a module path such as
 * "auth".
 */
package com.dorlevel.cetc_parents.domain.http.api;

import retrofit.RestAdapter;

/**
 * Builds the Apis. Each Api has its own base: the server URL (a setting that the application
 * reads from R.string.server_url) followed by the Api's module.
 */
public final class RestClient {
    /**
     * Read on every create call. Changing it later does not affect Apis that are already built.
     */
    public static String serverUrl;

    private RestClient() {
    }

    static <T> T create(Class<T> api, String module) {
        // A serverUrl S and module "ward" give the endpoint S/ward; if S ends in a slash, the
        // result has a double slash.
        return new RestAdapter.Builder().setEndpoint(serverUrl + "/" + module).build().create(api);
    }
}
