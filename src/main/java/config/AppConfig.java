/*
 * Holds two fixed build switches, both always false, and works out the server address again on
 * every call, so a changed property takes effect at the next getBaseUrl call. isOwnServer compares
 * any URL against that address.
 */
package config;

import okhttp3.HttpUrl;

/**
 * 应用配置：服务器地址取自系统属性 rofclass.baseUrl，默认是代码里的地址。
 */
public class AppConfig {
    public static final String DEFAULT_BASE_URL = "http://backend.example/";

    public static boolean isDebug() {
        return false;
    }

    public static boolean isTestServer() {
        return false;
    }

    public static String getBaseUrl() {
        String url = System.getProperty("rofclass.baseUrl", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Whether an address is on the configured server (same scheme, host and port): only there does the token go. */
    public static boolean isOwnServer(String url) {
        HttpUrl own = HttpUrl.parse(getBaseUrl()), target = HttpUrl.parse(url);
        return target != null && target.scheme().equals(own.scheme()) && target.host().equals(own.host()) && target.port() == own.port();
    }
}
