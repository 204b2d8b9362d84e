// Stand-in for RxHttp 2.x (com.github.liujingxing.rxhttp:rxhttp + rxhttp-compiler, RxJava 2 mode,
// not served): the runtime's request/parse part together with the RxHttp class the annotation
// compiler would generate for this app. Domains are those of the app's URL class (default URL.URL,
// BaseUrl, Url2, Url5), setnoInterceptorClient() is the app's @OkClient, and asResult/asResultList
// are the app's "Result" parser: {"code":int,"msg":String,"data":T}, code 0 = success.
// Requests run on Schedulers.io() through the client of rxhttp.RxHttpPlugins.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.net.yuesejiaoyou.utils.URL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

@SuppressWarnings("unchecked")
public class RxHttp<R extends RxHttp<R>> {

    /** The app's @OkClient(name = "noInterceptorClient"); a plain client unless the app sets one. */
    public static OkHttpClient noInterceptorClient;

    private static final Gson GSON = new Gson();

    private Param param;
    private boolean assembled;
    private OkHttpClient okClient;

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new Param(url, "GET", Param.BodyType.NONE));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new Param(url, "POST", Param.BodyType.FORM));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new Param(url, "POST", Param.BodyType.JSON));
    }

    public static RxHttpJsonParam deleteJson(String url) {
        return new RxHttpJsonParam(new Param(url, "DELETE", Param.BodyType.JSON));
    }

    public Param getParam() {
        return param;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    public R addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) param.add(e.getKey(), e.getValue());
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R setDomainToBaseUrlIfAbsent() {
        return setDomainIfAbsent(URL.BASE_URL);
    }

    public R setDomainToUrl2IfAbsent() {
        return setDomainIfAbsent(URL.URL2);
    }

    public R setDomainToUrl5IfAbsent() {
        return setDomainIfAbsent(URL.URL5);
    }

    private R setDomainIfAbsent(String domain) {
        param.setUrl(Param.addDomainIfAbsent(param.getUrl(), domain));
        return (R) this;
    }

    public R setnoInterceptorClient() {
        synchronized (RxHttp.class) {
            if (noInterceptorClient == null) noInterceptorClient = new OkHttpClient();
            okClient = noInterceptorClient;
        }
        return (R) this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(body -> GSON.fromJson(body, type));
    }

    public Observable<String> asString() {
        return asParser(body -> body);
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return asParser(body -> GSON.fromJson(body, listType));
    }

    public <K, V> Observable<Map<K, V>> asMap(Class<K> keyType, Class<V> valueType) {
        Type mapType = TypeToken.getParameterized(Map.class, keyType, valueType).getType();
        return asParser(body -> GSON.fromJson(body, mapType));
    }

    public <T> Observable<T> asResult(Class<T> type) {
        return asParser(body -> {
            JsonElement data = resultData(body);
            if (type == String.class) {
                return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            return GSON.fromJson(data, type);
        });
    }

    public <T> Observable<List<T>> asResultList(Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return asParser(body -> GSON.fromJson(resultData(body), listType));
    }

    /** The "data" of a Result envelope; a code other than 0, or a missing data, is a ParseException. */
    private static JsonElement resultData(String body) throws ParseException {
        JsonObject result = JsonParser.parseString(body).getAsJsonObject();
        int code = result.get("code").getAsInt();
        JsonElement msg = result.get("msg");
        String message = msg == null || msg.isJsonNull() ? null : msg.getAsString();
        if (code != 0) throw new ParseException(String.valueOf(code), message);
        JsonElement data = result.get("data");
        if (data == null || data.isJsonNull()) throw new ParseException("0", message);
        return data;
    }

    /** Downloads to destPath; progress goes to progressConsumer on the given scheduler. Emits destPath. */
    public Observable<String> asDownload(String destPath, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        return Observable.<String>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = checkStatus(response);
                long total = body.contentLength();
                File file = new File(destPath);
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            Progress progress = new Progress(percent, done, total);
                            scheduler.scheduleDirect(() -> {
                                try {
                                    progressConsumer.accept(progress);
                                } catch (Exception e) {
                                    throw Exceptions.propagate(e);
                                }
                            });
                        }
                    }
                }
                emitter.onNext(destPath);
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    private interface BodyParser<T> {
        T parse(String body) throws Exception;
    }

    private <T> Observable<T> asParser(BodyParser<T> parser) {
        return Observable.<T>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                T value = parser.parse(checkStatus(response).string());
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static ResponseBody checkStatus(Response response) throws HttpStatusCodeException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response.code(), response.request().url().toString());
        }
        return response.body();
    }

    private Call newCall() throws Exception {
        synchronized (this) {
            if (!assembled) {
                assembled = true;
                param = RxHttpPlugins.onParamAssembly(param);
            }
        }
        OkHttpClient client = okClient != null ? okClient : RxHttpPlugins.getOkHttpClient();
        return client.newCall(param.buildRequest(URL.URL));
    }
}
