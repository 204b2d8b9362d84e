/*
 * Provides shared upload plumbing. It builds VOD API clients and OSS clients from credentials and
 * proxy settings, and it turns request options into OSS headers and a callback. It keeps a local
 * checkpoint file that maps a hash of the request to a video ID, and it runs a multipart upload
 * that can refresh its token. multiPartUpload writes the checkpoint, builds a fresh OSS client for
 * each attempt, and on an empty result with checkpointing on it gets new credentials through the
 * listener and refreshUploadToken. The two static settings are shared by every instance and are
 * read each time a client or upload starts.
 */
package com.aliyun.vod.upload.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.ClientConfiguration;
import com.aliyun.oss.OSSException;
import com.aliyun.oss.common.auth.Credentials;
import com.aliyun.oss.common.auth.CredentialsProvider;
import com.aliyun.oss.common.comm.Protocol;
import com.aliyun.oss.common.utils.StringUtils;
import com.aliyun.oss.model.Callback;
import com.aliyun.oss.model.UploadFileResult;
import com.aliyun.vod.upload.common.Constants;
import com.aliyun.vod.upload.common.Util;
import com.aliyun.vod.upload.dto.STSTokenDTO;
import com.aliyun.vod.upload.dto.UploadTokenDTO;
import com.aliyun.vod.upload.dto.VoDUploadProgressDTO;
import com.aliyun.vod.upload.oss.OSSClientInternal;
import com.aliyun.vod.upload.oss.OSSConfig;
import com.aliyun.vod.upload.req.MultiPartUploadFileRequest;
import com.aliyun.vod.upload.req.VoDUploadFileRequest;
import com.aliyun.vod.upload.resp.UploadVideoResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.HttpClientConfig;
import com.aliyuncs.http.ProtocolType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.vod.model.v20170321.RefreshUploadVideoRequest;
import com.aliyuncs.vod.model.v20170321.RefreshUploadVideoResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class BaseServiceImpl {
    /**
     * Copied into each OSS client configuration when initOSSClient runs, so a change only affects
     * clients built afterwards.
     */
    private static Long slowRequestsThreshold = 300000L;
    /**
     * Process-wide switch. When true, multiPartUpload writes the checkpoint file, passes the flag
     * to the file request, retries with a refreshed token on an empty result, and deletes the
     * checkpoint file on completion or failure.
     */
    private static Boolean enableCheckpoint = false;

    public static Long getSlowRequestsThreshold() {
        return slowRequestsThreshold;
    }

    public static void setSlowRequestsThreshold(Long slowRequestsThreshold) {
        BaseServiceImpl.slowRequestsThreshold = slowRequestsThreshold;
    }


    public static Boolean getEnableCheckpoint() {
        return enableCheckpoint;
    }

    public static void setEnableCheckpoint(Boolean enableCheckpoint) {
        BaseServiceImpl.enableCheckpoint = enableCheckpoint;
    }

    /**
     * Returns an empty map for null. Otherwise it returns one x-oss-notification header holding
     * the Base64 form of a JSON string; for true the JSON is
     * {"Vod":{"UserData":{"IsShowWaterMark":"true"}}}.
     */
    protected Map<String, String> formatUserData(Boolean showWaterMark) {
        Map<String, String> headers = new HashMap<>();
        if (showWaterMark != null) {
            headers.put("x-oss-notification", Util.encodeBase64("{\"Vod\":{\"UserData\":{\"IsShowWaterMark\":\"" + showWaterMark + "\"}}}"));
        }
        return headers;
    }

    /**
     * The text before the first '?' becomes the callback URL, and the query pairs become a JSON
     * body whose quotes are written as backslash-quote. For example, "host/cb?a=1&b" gives the URL
     * "host/cb" and the body {\"a\":\"1\",\"b\":\"\"}. With no query, or an empty one, the body
     * reports the file size instead.
     */
    protected Callback formatCallback(String callbackStr, Long fileSize) {
        Callback callback = new Callback();
        callback.setCallbackUrl(callbackStr.substring(0, callbackStr.indexOf("?") == -1 ? callbackStr.length() : callbackStr.indexOf("?")));
        callback.setCalbackBodyType(Callback.CalbackBodyType.JSON);
        String callbackParames = "";
        if (callbackStr.indexOf("?") != -1) {
            String callbackStrChar = callbackStr.substring(callbackStr.indexOf("?") + 1);
            if (callbackStrChar.length() > 0) {
                String[] params = callbackStrChar.split("&");
                if (params.length >= 0) {
                    for (int i = 0; i < params.length; i++) {
                        // The limit of -1 keeps a trailing empty value, so "a=" yields ["a",""],
                        // and a bare key "b" yields one element, whose value becomes the empty
                        // string.
                        String[] kv = params[i].split("=", -1);
                        callbackParames += "\\\"" + kv[0] + "\\\":\\\"" + (kv.length > 1 ? kv[1] : "") + "\\\",";
                    }
                }
            }
        }
        // Any parsed pair adds more than two characters, so this branch means at least one pair;
        // the substring drops the trailing comma before wrapping in braces.
        if (callbackParames.length() > 2) {
            callbackParames = "{" + callbackParames.substring(0, callbackParames.length() - 1) + "}";
            callback.setCallbackBody(callbackParames);
        } else {
            callback.setCallbackBody("{\\\"size\\\":" + fileSize + "}");
        }
        return callback;
    }


    /**
     * Uses the four-argument profile only when an STS token is given. A proxy is configured only
     * when a host is set and the port is not -1. HTTP gets a plain host:port proxy URL, and HTTPS
     * gets a username:password@host:port URL. Any other protocol value sets no proxy, but the
     * client config is still attached.
     */
    public DefaultAcsClient initVodClient(String apiRegionId, String accessKeyId, String accessKeySecret, String stsToken, OSSConfig ossConfig) {
        DefaultProfile profile;
        if (stsToken != null) {
            profile = DefaultProfile.getProfile(apiRegionId, accessKeyId, accessKeySecret, stsToken);
        } else {
            profile = DefaultProfile.getProfile(apiRegionId, accessKeyId, accessKeySecret);
        }
        if (ossConfig != null && !StringUtils.isNullOrEmpty(ossConfig.getProxyHost()) && ossConfig.getProxyPort() != -1) {
            HttpClientConfig clientConfig = HttpClientConfig.getDefault();
            StringBuffer httpProxy = new StringBuffer();
            if (ProtocolType.HTTP.toString().equals(ossConfig.getProtocol())) {
                httpProxy.append("http://").append(ossConfig.getProxyHost()).append(":").append(ossConfig.getProxyPort());
                clientConfig.setHttpProxy(httpProxy.toString());
            } else if (ProtocolType.HTTPS.toString().equals(ossConfig.getProtocol())) {
                httpProxy.append("https://").append(ossConfig.getProxyUsername()).append(":").append(ossConfig.getProxyPassword())
                        .append("@").append(ossConfig.getProxyHost()).append(":").append(ossConfig.getProxyPort());
                clientConfig.setHttpsProxy(httpProxy.toString());
            }
            profile.setHttpClientConfig(clientConfig);
        }
        return new DefaultAcsClient(profile);
    }

    /**
     * Connect and request timeouts come from Constants, while the socket timeout, HTTPS switch,
     * user agent and proxy fields come from ossConfig only when it is non-null. Each proxy field
     * is copied only if set, and the port only if it is not -1.
     */
    protected OSSClientInternal initOSSClient(String endpoint, String accessKeyId, String accessKeySecret, String stsToken, Boolean crcCheckEnabled, OSSConfig ossConfig) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(Constants.REQUEST_CONNECT_TIMEOUT);
        conf.setConnectionRequestTimeout(Constants.REQUEST_CONNECT_TIMEOUT);
        conf.setSlowRequestsThreshold(slowRequestsThreshold);
        conf.setCrcCheckEnabled(crcCheckEnabled);
        if (ossConfig != null) {
            conf.setSocketTimeout(ossConfig.getSocketTimeOut());
            if (Protocol.HTTPS.toString().equals(ossConfig.getProtocol())) {
                conf.setProtocol(Protocol.HTTPS);
            }
            if (!StringUtils.isNullOrEmpty(ossConfig.getUserAgent())) {
                conf.setUserAgent(ossConfig.getUserAgent());
            }
            if (!StringUtils.isNullOrEmpty(ossConfig.getProxyHost())) {
                conf.setProxyHost(ossConfig.getProxyHost());
            }
            if (ossConfig.getProxyPort() != -1) {
                conf.setProxyPort(ossConfig.getProxyPort());
            }
            if (!StringUtils.isNullOrEmpty(ossConfig.getProxyUsername())) {
                conf.setProxyUsername(ossConfig.getProxyUsername());
            }
            if (!StringUtils.isNullOrEmpty(ossConfig.getProxyPassword())) {
                conf.setProxyPassword(ossConfig.getProxyPassword());
            }
        }
        // Captures the method arguments, so the client always signs with these keys and token;
        // useSecurityToken reports true whatever stsToken is.
        Credentials credentials = new Credentials() {
            @Override
            public String getAccessKeyId() {
                return accessKeyId;
            }

            @Override
            public String getSecretAccessKey() {
                return accessKeySecret;
            }

            @Override
            public String getSecurityToken() {
                return stsToken;
            }

            @Override
            public boolean useSecurityToken() {
                return true;
            }
        };
        // getCredentials returns the fixed credentials above regardless of any setCredentials
        // call.
        CredentialsProvider credentialsProvider = new CredentialsProvider() {
            @Override
            public void setCredentials(Credentials creds) {
                this.mCredentials = creds;
            }

            @Override
            public Credentials getCredentials() {
                return credentials;
            }

            private Credentials mCredentials;
        };

        return new OSSClientInternal(endpoint, credentialsProvider, conf);
    }


    /**
     * Derives the checkpoint path from the directory part of the file name plus the processRequest
     * hash name, e.g. "/data/a.mp4" becomes "/data/<hash>.vid". A name without '/' gives just the
     * hash name, relative to the working directory. The result has "path" always and "vid" only
     * when a stored ID was read.
     */
    public JSONObject loadVideoIdFromLocal(MultiPartUploadFileRequest request) {
        String md5 = processRequest(request);
        JSONObject result = new JSONObject();
        String path = request.getFileName();
        path = path.substring(0, path.lastIndexOf("/") + 1) + md5;
        result.put("path", path);
        // A second attempt happens only on IOException, which loadFile raises only while closing
        // streams; a null read ends the loop at once.
        for (int i = 0; i <= 1; i++) {
            try {
                String videoId = loadFile(path);
                if (videoId != null) {
                    result.put("vid", videoId);
                }
                break;
            } catch (IOException e) {
                continue;
            }
        }
        return result;
    }

    /**
     * Builds the checkpoint key from the upload parameters, so the same file and metadata map to
     * the same checkpoint name. Access keys are included only when no security token is set, so
     * refreshed STS credentials do not change the key. The name is the 32-hex-character MD5 of the
     * JSON text plus ".vid".
     */
    public String processRequest(MultiPartUploadFileRequest request) {
        JSONObject config = new JSONObject();
        if (request.getSecurityToken() == null) {
            config.put("akid", request.getAccessKeyId());
            config.put("akst", request.getAccessKeySecret());
        }
        config.put("tt", request.getTitle());
        config.put("desc", request.getDescription());
        config.put("tags", request.getTags());
        config.put("cid", request.getCateId());
        config.put("curl", request.getCoverURL());
        config.put("ip", request.getIP());
        config.put("fnm", request.getFileName());
        config.put("cbk", request.getCallback());
        config.put("wm", request.getShowWaterMark());
        config.put("gid", request.getTemplateGroupId());
        String md5 = md5(config.toJSONString());
        return md5 + ".vid";
    }

    /**
     * Any failure, such as a missing algorithm or encoding, is rethrown unchecked.
     */
    public static String md5(String string) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(string.getBytes("UTF-8"));
            return bytesToHex(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String bytesToHex(byte[] bytes) {
        // Signum 1 reads the bytes as an unsigned number, but toString(16) drops leading zeros. A
        // digest whose first byte is 0x0a gives 31 digits, and the loop pads it back to the 32
        // characters of a 16-byte digest.
        String result = new BigInteger(1, bytes).toString(16);
        while (result.length() < 32) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * Reads one Java-serialized String. A missing file, unreadable data or a non-String object
     * (ClassCastException) all return null, and the finally block still closes whichever streams
     * were opened.
     */
    public String loadFile(String path) throws IOException {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        String result = null;
        try {
            fis = new FileInputStream(path);
            ois = new ObjectInputStream(fis);
            result = (String) ois.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (ois != null) {
                ois.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
        return result;
    }

    /**
     * Replaces any existing file with the serialized String, so loadFile can read it back. Open or
     * write errors are rethrown after the streams are closed.
     */
    public void writeFile(String path, String result) throws IOException {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = new FileOutputStream(path);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(result);
        } catch (IOException e) {
            throw e;
        } finally {
            if (oos != null) {
                oos.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Opens in append mode, creating the file if absent, and writes the content plus a newline in
     * the platform default charset.
     */
    public void writeM3u8File(String path, String content) throws IOException {
        FileOutputStream fos = new FileOutputStream(path, true);
        fos.write(content.getBytes());
        fos.write("\n".getBytes());
        fos.close();
    }

    /**
     * Deletes only regular files. It returns false for a missing path, a directory, a failed
     * delete or any exception.
     */
    public boolean removeFile(String path) {
        boolean state = false;
        try {
            File file = new File(path);
            if (file.isFile() && file.exists()) {
                state = file.delete();
            }
        } catch (Exception e) {
        }
        return state;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. The return value
     * reflects only the deletion of dir itself.
     */
    private boolean removeDirectory(File dir) {
        if (!dir.exists()) {
            return false;
        }

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File f : files) {
                removeDirectory(f);
            }
        }

        return dir.delete();
    }

    /**
     * Failures are printed rather than thrown, so callers cannot tell whether cleanup succeeded.
     */
    public void clearTmpFile(String path){
        try{
            File d = new File(path);
            removeDirectory(d);
        }catch (Exception e){
            System.out.println(String.format("clear tmp file %s failed", path));
        }
    }

    public void multiPartUpload(UploadTokenDTO uploadTokenDTO, MultiPartUploadFileRequest request, UploadVideoResponse response) throws OSSException, ClientException {
        VoDUploadFileRequest fileRequest = new VoDUploadFileRequest(uploadTokenDTO.getBucket(), uploadTokenDTO.getFileName());
        // A normal upload sends the file named by getFileName, while an m3u8 upload sends the
        // local file path instead.
        if (!request.getM3u8()) {
            fileRequest.setUploadFile(request.getFileName());
        } else {
            fileRequest.setUploadFile(request.getLocalFilePath());
        }
        fileRequest.setTaskNum(request.getTaskNum());
        fileRequest.setPartSize(request.getPartSize());
        fileRequest.setEnableCheckpoint(getEnableCheckpoint());
        fileRequest.setHeaders(formatUserData(request.getShowWaterMark()));
        if (!StringUtils.isNullOrEmpty(request.getCallback())) {
            fileRequest.setCallback(formatCallback(request.getCallback(), request.getFileSize()));
        }
        // Progress listeners are attached only for non-m3u8 uploads.
        if (request.getProgressListener() != null && !request.getM3u8()) {
            fileRequest.setProgressListener(request.getProgressListener());
        }
        // Stores the video ID at the request's local file path before uploading; if both attempts
        // fail, the upload proceeds without it.
        if (getEnableCheckpoint()) {
            for (int i = 0; i <= 1; i++) {
                try {
                    writeFile(request.getLocalFilePath(), response.getVideoId());
                    break;
                } catch (IOException e) {
                    continue;
                }
            }
        }
        // Declared outside the loop so the finally block can shut down the client of each attempt.
        OSSClientInternal ossClient = null;
        // With checkpointing enabled, an empty result means the token expired: refresh it and upload again
        while (true) {
            try {
                // A new client is built on every pass from the current uploadTokenDTO, so after a
                // refresh the new endpoint and keys take effect.
                ossClient = initOSSClient(uploadTokenDTO.getEndpoint(), uploadTokenDTO.getAccessKeyId(), uploadTokenDTO.getAccessKeySecret(),
                        uploadTokenDTO.getSecurityToken(), request.getCrcCheckEnabled(), request.getOssConfig());
                if (!request.getM3u8()) {
                    // The progress DTO is rebuilt on each attempt; the file create time is in
                    // whole seconds.
                    VoDUploadProgressDTO vodProcessDTO = new VoDUploadProgressDTO();
                    vodProcessDTO.setAccessKeyId(request.getAccessKeyId());
                    vodProcessDTO.setAccesskeySecret(request.getAccessKeySecret());
                    vodProcessDTO.setApiRegionId(request.getApiRegionId());
                    vodProcessDTO.setVideoId(response.getVideoId());
                    vodProcessDTO.setFilename(request.getFileName());
                    vodProcessDTO.setPartSize(request.getPartSize());
                    vodProcessDTO.setFileCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
                    vodProcessDTO.setClientId(request.getAccessKeyId());
                    vodProcessDTO.setUploadAddress(request.getUploadAddress());
                    fileRequest.setVodUploadProgressDTO(vodProcessDTO);
                }
                UploadFileResult uploadFileResult = ossClient.uploadFile(fileRequest);
                // Refreshes the STS credentials through the listener when one is set, and stores
                // them on the request so refreshUploadToken signs with them. It then fetches a new
                // upload token for the same video ID and retries.
                if (uploadFileResult == null && getEnableCheckpoint()) {
                    VoDRefreshSTSTokenListener refreshSTSTokenListener = request.getVoDRefreshSTSTokenListener();
                    if (refreshSTSTokenListener != null) {
                        STSTokenDTO token = refreshSTSTokenListener.onRefreshSTSToken();
                        request.setAccessKeyId(token.getAccessKeyId());
                        request.setAccessKeySecret(token.getAccessKeySecret());
                        request.setSecurityToken(token.getSecurityToken());
                    }
                    uploadTokenDTO = refreshUploadToken(request, response.getVideoId());
                    continue;
                }
                // Without checkpointing, an empty result is reported on the response instead of
                // thrown, and the file at the local path is still removed.
                if (uploadFileResult == null) {
                    response.setCode("The upload token has expired.");
                    response.setMessage("Please enable the parameter enableCheckpoint in UploadVideoRequest");
                    removeFile(request.getLocalFilePath());
                    return;
                }
                response.setCode("Success");
                response.setMessage("Success");
                if (getEnableCheckpoint()) {
                    removeFile(request.getLocalFilePath());
                }
                return;
            } catch (OSSException e) {
                // A callback failure still returns normally, with its code set on the response;
                // any other OSS error propagates unchanged.
                if (e.getErrorCode().equalsIgnoreCase("CallbackFailed")) {
                    response.setCode("CallbackFailed");
                    response.setMessage("Unable to execute callback HTTP request.");
                    if (getEnableCheckpoint()) {
                        removeFile(request.getLocalFilePath());
                    }
                    return;
                } else {
                    throw e;
                }
            } catch (Throwable e) {
                if (getEnableCheckpoint()) {
                    removeFile(request.getLocalFilePath());
                }
                throw new OSSException(e.getMessage(), e);
            } finally {
                // Also runs on continue, so the old client is shut down before the next pass
                // builds its replacement.
                closeOssClient(ossClient);
            }
        }
    }

    /**
     * Calls RefreshUploadVideo for the video ID with the request's current credentials and proxy
     * settings. It Base64-decodes the returned auth and address, strips CR and LF, and parses each
     * into an UploadTokenDTO. Bucket, endpoint, file name and object prefix are copied from the
     * address result onto the auth result. The service request ID is recorded on the request, and
     * ClientException propagates to the caller.
     */
    public UploadTokenDTO refreshUploadToken(MultiPartUploadFileRequest request, String videoId) throws ClientException {
        RefreshUploadVideoRequest refreshUploadVideoRequest = new RefreshUploadVideoRequest();
        refreshUploadVideoRequest.setVideoId(videoId);
        refreshUploadVideoRequest.setSysConnectTimeout(Constants.VOD_REQUEST_CONNECT_TIMEOUT);
        refreshUploadVideoRequest.setSysReadTimeout(Constants.VOD_REQUEST_SOCKECT_TIMEOUT);
        RefreshUploadVideoResponse jsonResponse = null;
        try {
            DefaultAcsClient client = initVodClient(request.getApiRegionId(), request.getAccessKeyId(),
                    request.getAccessKeySecret(), request.getSecurityToken(), request.getOssConfig());
            jsonResponse = client.getAcsResponse(refreshUploadVideoRequest);
        } catch (ClientException e) {
            throw e;
        }
        String uploadAuthJson = Util.decodeBase64(jsonResponse.getUploadAuth()).replaceAll("\n", "").replaceAll("\r", "");
        String uploadAddressJson = Util.decodeBase64(jsonResponse.getUploadAddress()).replaceAll("\n", "").replaceAll("\r", "");
        UploadTokenDTO uploadAuthDTO = JSON.parseObject(uploadAuthJson, UploadTokenDTO.class);
        UploadTokenDTO uploadAddressDTO = JSON.parseObject(uploadAddressJson, UploadTokenDTO.class);
        uploadAuthDTO.setBucket(uploadAddressDTO.getBucket());
        // The endpoint goes through Util.convertOSSInternal together with the request's ECS region
        // ID before it is stored.
        uploadAuthDTO.setEndpoint(Util.convertOSSInternal(uploadAddressDTO.getEndpoint(), request.getEcsRegionId()));
        uploadAuthDTO.setFileName(uploadAddressDTO.getFileName());
        uploadAuthDTO.setObjectPrefix(uploadAddressDTO.getObjectPrefix());
        request.setRequestId(jsonResponse.getRequestId());
        return uploadAuthDTO;
    }

    /**
     * Null-safe, because multiPartUpload may reach its finally block before any client was built.
     */
    public void closeOssClient(OSSClientInternal ossClient) {
        if (ossClient != null) {
            ossClient.shutdown();
        }
    }
}
