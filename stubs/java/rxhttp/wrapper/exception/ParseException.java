// Stand-in for RxHttp 2.x (not served): rxhttp.wrapper.exception.ParseException, thrown by a parser
// when the server answers with an error code; carries that code and the server's message.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
