/*
 * Classifies a request Throwable once, in the constructor, into a fixed code and a user-facing
 * message, and keeps the original Throwable for finer checks. The branches are tested in order and
 * the first match wins. The generic IOException branch has to stay last, because the connection
 * and timeout types before it are IOException subclasses and would otherwise all get its message.
 */
package com.network;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * A request failure as the screens show it. A server error code (ParseException) keeps the server's
 * code and message; an HTTP status error keeps the status; a failed connection is code 1024; anything
 * else (a response that does not parse, for example) is -1.
 */
public class ErrorInfo {
    public static final int NETWORK_ERROR = 1024;

    private final int errorCode;
    private final String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        // These defaults apply when no branch matches, and the code also stays at -1 when a
        // ParseException carries no numeric code.
        int code = -1;
        String msg = "请求失败";
        if (throwable instanceof ParseException) {
            try {
                // A non-numeric server code leaves code at -1, but the server's message is still
                // shown if it has one.
                code = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
            }
            if (throwable.getMessage() != null) msg = throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            code = ((HttpStatusCodeException) throwable).getStatusCode();
            // For example, a 502 response gives code 502 and a message with 502 in brackets.
            msg = "服务器错误(" + code + ")";
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            code = NETWORK_ERROR;
            // Unknown host and refused connection share one code and one message.
            msg = "网络连接失败，请检查网络";
        } else if (throwable instanceof SocketTimeoutException) {
            code = NETWORK_ERROR;
            msg = "网络请求超时";
        } else if (throwable instanceof IOException) {
            code = NETWORK_ERROR;
            msg = "网络错误";
        }
        this.errorCode = code;
        this.errorMsg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
