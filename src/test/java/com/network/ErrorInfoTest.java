/*
 * Checks how ErrorInfo turns a Throwable into a code and a message. A ParseException supplies both
 * the numeric code and the server's message. Other IOExceptions map to 1024. Anything else maps to
 * -1 with a generic message. OnError receives an ErrorInfo but is called with a raw Throwable.
 */
package com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import rxhttp.wrapper.exception.ParseException;

public class ErrorInfoTest {

    @Test
    public void serverCodeAndMessageReachTheScreens() {
        // The ParseException's code string "401" must become the int 401, and its message is kept
        // unchanged.
        ErrorInfo info = new ErrorInfo(new ParseException("401", "请重新登录"));
        assertEquals(401, info.getErrorCode());
        assertEquals("请重新登录", info.getErrorMsg());
    }

    @Test
    public void emptyDataKeepsCodeZero() {
        // A ParseException is an IOException too; it must not be taken for a network failure.
        assertEquals(0, new ErrorInfo(new ParseException("0", null)).getErrorCode());
    }

    @Test
    public void connectionFailuresAreNetworkErrors() {
        // Timeouts and plain IOExceptions get the same network-error code.
        assertEquals(1024, new ErrorInfo(new SocketTimeoutException()).getErrorCode());
        assertEquals(1024, new ErrorInfo(new IOException("reset")).getErrorCode());
    }

    @Test
    public void onErrorWrapsTheThrowable() throws Exception {
        AtomicReference<ErrorInfo> got = new AtomicReference<>();
        // OnError's abstract method takes the ErrorInfo, so a method reference to
        // AtomicReference.set can implement it; accept(Throwable) does the wrapping.
        OnError onError = got::set;
        IllegalStateException bad = new IllegalStateException("not json");
        onError.accept(bad);
        assertSame(bad, got.get().getThrowable());
        // An exception that is neither a ParseException nor an IOException gets -1 and the generic
        // message.
        assertEquals(-1, got.get().getErrorCode());
        assertEquals("请求失败", got.get().getErrorMsg());
    }
}
