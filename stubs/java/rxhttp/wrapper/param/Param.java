// Stand-in for RxHttp 2.x (not served): rxhttp.wrapper.param.Param and its NoBody/Form/Json kinds,
// the request the RxHttp* builders fill in; it builds the okhttp Request.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Param {

    public enum BodyType {NONE, FORM, JSON}

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final String method;
    private final BodyType bodyType;
    private String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public Param(String url, String method, BodyType bodyType) {
        this.url = url;
        this.method = method;
        this.bodyType = bodyType;
    }

    public String getUrl() {
        return url;
    }

    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** A url that does not start with http gets the domain put in front of it. */
    public static String addDomainIfAbsent(String url, String domain) {
        if (url.startsWith("http")) return url;
        boolean slashEnd = domain.endsWith("/");
        boolean slashStart = url.startsWith("/");
        if (slashEnd && slashStart) return domain + url.substring(1);
        return slashEnd || slashStart ? domain + url : domain + "/" + url;
    }

    public Request buildRequest(String defaultDomain) {
        HttpUrl httpUrl = HttpUrl.get(addDomainIfAbsent(url, defaultDomain));
        RequestBody body = null;
        if (bodyType == BodyType.NONE) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            httpUrl = builder.build();
        } else if (bodyType == BodyType.FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        } else {
            body = RequestBody.create(JSON_TYPE, new Gson().toJson(params));
        }
        return new Request.Builder().url(httpUrl).headers(headers.build()).method(method, body).build();
    }
}
