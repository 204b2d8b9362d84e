/*
 * Checks a TLS host name by handing the host and session to the platform's default
 * HttpsURLConnection verifier.
 */
package app.auth2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Host name check of the licence request: the platform's default check, so a certificate must
 * name the host it is served from.
 */
public class HostVerifier implements HostnameVerifier {
    private final NetExecutor executor;

    public HostVerifier(NetExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is fetched on each call, so one installed later with
        // setDefaultHostnameVerifier is used too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
