/*
 * Sends one HTTPS GET to the given URL, trusting only an embedded X.509 certificate as its CA and
 * leaving host name checks to HostVerifier. The response code and body text go to the callback,
 * which is cast to MtSDK.AuthCallback although it is typed as NetExecutor.Callback2. If anything
 * throws, the native authorizeSDK is called with a null first argument and its result is applied
 * to the SDK's InitStatus. The listener then gets success for status 1 or 2 and failure otherwise.
 * As a Runnable that blocks on network I/O, it can be submitted to NetExecutor's pool.
 */
package app.auth2;

import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.library.MtNative;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import app.AppConfig;
import app.init.ResourceCopier;

public class AuthRequest implements Runnable {

    /**
     * All three fields are final and set only by the constructor, so run() works on fixed inputs.
     */
    public final NetExecutor executor;
    public final String url;
    public final NetExecutor.Callback2 callback;

    public AuthRequest(NetExecutor executor, String url, NetExecutor.Callback2 callback) {
        this.executor = executor;
        this.url = url;
        this.callback = callback;
    }


    @Override
    public void run() {
        NetExecutor exec = executor;
        String url = this.url;
        NetExecutor.Callback2 cb = callback;

        HttpsURLConnection conn = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // This PEM text is the only trust anchor, so a server chain that does not lead to it
            // fails the TLS handshake, and that failure reaches the catch block.
            InputStream caInput = new ByteArrayInputStream(("-----BEGIN CERTIFICATE-----\n" +
                    "MIIDpDCCAowCCQDaXNh1S4r5wDANBgkqhkiG9w0BAQsFADCBkjELMAkGA1UEBhMC\n" +
                    "Q04xEDAOBgNVBAgMB0ppYW5nU3UxEDAOBgNVBAcMB05hbkppbmcxDzANBgNVBAoM\n" +
                    "BlRPSVZBTjEPMA0GA1UECwwGVG9pdmFuMRcwFQYDVQQDDA5zZGsudG9pdmFuLmNv\n" +
                    "bTEkMCIGCSqGSIb3DQEJARYVd3VqaWFuamlhb0B0b2l2YW4uY29tMCAXDTIwMDYw\n" +
                    "NzE3NTQ0NFoYDzIxMjAwNTE0MTc1NDQ0WjCBkjELMAkGA1UEBhMCQ04xEDAOBgNV\n" +
                    "BAgMB0ppYW5nU3UxEDAOBgNVBAcMB05hbkppbmcxDzANBgNVBAoMBlRPSVZBTjEP\n" +
                    "MA0GA1UECwwGVG9pdmFuMRcwFQYDVQQDDA5zZGsudG9pdmFuLmNvbTEkMCIGCSqG\n" +
                    "SIb3DQEJARYVd3VqaWFuamlhb0B0b2l2YW4uY29tMIIBIjANBgkqhkiG9w0BAQEF\n" +
                    "AAOCAQ8AMIIBCgKCAQEApCwdUj9TOw2ODF93MBO7FMdvkcRVH/FFBmHCCWamPzps\n" +
                    "79WUVvCjeQLwhQpayPbGH9Ddlk98j43QJ09c418UhzOFu+emp5hWkYrF7Vjf4Oc4\n" +
                    "Lq2g82o5RV1cw9XRBIxSgvrPZBQn8c5XDDo0uEyXFriB3Q5Qi/ejwzlBVD4u1HYf\n" +
                    "kOSadx2cBncxc6r7eVa14wwbUHuZhECqqoO6/TiSdM97ucgXZCTCKFN6EaJtfk4y\n" +
                    "GoEliod177/6xRUrM+LcxGUShF0mA5eMCs4f8e5K3vfIo6laFXFvF67+DV8qN5P0\n" +
                    "7n2mddcEmHAarPlQ7vFg5+PIFaPZTqCQKHGQjmhyVwIDAQABMA0GCSqGSIb3DQEB\n" +
                    "CwUAA4IBAQBhuYlepLZBqcACqM9YXY4lLAjGJjqBROA6MRF3ljQT9gw8eHzlKPsR\n" +
                    "ELYVZua6ceMAz0Vxju54SFVQpX/9kT2h0aZlhJezlqubxJoWnzQwiNgPajPnhzsB\n" +
                    "DXUqd+ZzhuuB2xygGsLEAN6BXwd3cjI7Z/tt/W8TgkDwfvdTeLiVn+rnEqQu58VL\n" +
                    "rpvTBiJWLMws1sSTlKZFFJLIKouLCWywgpZypUsHn3B8SNQ64qkk9sbo2KWUc2FX\n" +
                    "5O4INIF2t/5Lt3tNXQBJz3RvAc1Fb4LvNaSELxhyP+hE3dUit2fjoCMLbj1LhrAG\n" +
                    "5G0LlArriw9PuwhXUyU3Boa/oIEahfg5\n" +
                    "-----END CERTIFICATE-----\n").getBytes());


            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);

                //获取用于TLS安全连接的可信密钥储存库的默认类型，内部这个库是用来存储加密的秘钥信息的
                String keyStoreType = KeyStore.getDefaultType();
                //创建密钥储存库，并初始化
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with null creates an empty keystore; setCertificateEntry fails on a
                // keystore that has not been loaded.
                keyStore.load(null, null);
                //加载准备好的证书
                keyStore.setCertificateEntry("ca", ca);

                // 用我们之前的密钥库创建一个使用默认算法的TrustManagerFactory，用来管理证书
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                // The trust managers come from this one-entry keystore alone, so the system CA
                // store plays no part.
                tmf.init(keyStore);

                // 创建一个SSLContext类，由他来创建factory
                SSLContext context = SSLContext.getInstance("TLS");
                //初始化Context类
                context.init(null, tmf.getTrustManagers(), null);
                // openConnection does not connect yet, so the socket factory and verifier set
                // below take effect when getResponseCode opens the connection.
                conn = (HttpsURLConnection) new URL(url).openConnection();
                conn.setSSLSocketFactory(context.getSocketFactory());
                conn.setHostnameVerifier(new HostVerifier(exec));
            } finally {
                // Closes the certificate stream whether parsing and setup succeed or throw.
                caInput.close();
            }
            // 3000 ms limits only connecting; reading the response uses the connection's default
            // timeout.
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("charset", "UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            // This call sends the request and waits for the status line; network and TLS errors
            // surface here.
            int responseCode = conn.getResponseCode();

            InputStream in;
            // Codes 200, 201 and 202 are read from the normal stream, and any other code from the
            // error stream, so an error body still reaches the callback with its code.
            if (responseCode == HttpURLConnection.HTTP_OK ||
                    responseCode == HttpURLConnection.HTTP_CREATED ||
                    responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                in = conn.getInputStream();
            } else {
                in = conn.getErrorStream();
            }

            // Copies the body in 1024-byte chunks until read returns -1, then decodes it with the
            // platform default charset.
            ByteArrayOutputStream bais = new ByteArrayOutputStream();
            int len;
            byte[] datas = new byte[1024];
            while ((len = in.read(datas)) != -1) {
                bais.write(datas, 0, len);
            }
            in.close();
            String content = bais.toString();
            bais.close();
            ((MtSDK.AuthCallback) cb).onResponse(responseCode, content);
            // The connection is released only after the callback returns.
            conn.disconnect();
        } catch (Exception ex) {
            // The catch also covers exceptions thrown by onResponse itself, which then trigger
            // this fallback as well.
            ResourceCopier.log("MtNet", "网络请求错误");
            // 请求失败时直接调用authorizeSDK更新初始化状态
            MtSDK.AuthCallback authCallback = (MtSDK.AuthCallback) cb;
            // The resource directory is passed along with the application context, and the
            // returned status code goes into applyStatus, which may show a toast.
            authCallback.sdk.initInfo.applyStatus(MtNative.authorizeSDK(null, authCallback.sdk.applicationContext,
                    AppConfig.getResourceDir(authCallback.sdk.applicationContext)));
            // Only 1 and 2 count as success; for example, -4 from authorizeSDK calls onFailure.
            if (authCallback.sdk.initInfo.statusCode != 1 && authCallback.sdk.initInfo.statusCode != 2) {
                authCallback.listener.onFailure();
            } else {
                authCallback.listener.onSuccess();
            }
        }

    }


}
