// Stand-in for RxHttp 2.x (com.github.liujingxing.rxhttp:rxhttp, RxJava 2 mode, not served):
// rxhttp.RxHttpPlugins, the global setup: the OkHttpClient every request uses and a hook that may
// change each request's Param (headers, params, url) just before it is sent.
package rxhttp;

import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static OkHttpClient okHttpClient;
    private static Function<? super Param, ? extends Param> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static synchronized void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        // With no init call this stub falls back to a plain OkHttpClient, while RxHttp's own
        // default client sets ten-second timeouts.
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    /** Runs once per request, on the request thread, before the okhttp Request is built. */
    public static void setOnParamAssembly(Function<? super Param, ? extends Param> function) {
        onParamAssembly = function;
    }

    public static Param onParamAssembly(Param param) throws Exception {
        Function<? super Param, ? extends Param> function = onParamAssembly;
        return function == null ? param : function.apply(param);
    }
}
