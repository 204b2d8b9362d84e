// Stand-in for RxHttp 2.x (not served): rxhttp.wrapper.exception.HttpStatusCodeException, thrown
// when the HTTP status is not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(int statusCode, String url) {
        super("HTTP " + statusCode + " " + url);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
