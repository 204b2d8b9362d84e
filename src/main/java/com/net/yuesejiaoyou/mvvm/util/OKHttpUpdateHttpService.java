/*
 * Adapts RxHttp to XUpdate's IUpdateHttpService so the update library can fetch version info and
 * download the package. Both asyncGet and asyncPost turn the parameter map into strings and go
 * through doPost. doPost issues a GET, decodes the reply as CustomUpdate, re-serializes it to JSON
 * with Gson and hands that string to the XUpdate callback on the main thread. download writes the
 * file to path/fileName and reports progress as a fraction. Failures on either path reach XUpdate
 * as the original Throwable.
 */
package com.net.yuesejiaoyou.mvvm.util;

import android.util.Log;

import com.base.MyObserver;
import com.google.gson.Gson;
import com.net.yuesejiaoyou.mvvm.bean.CustomUpdate;
import com.network.ErrorInfo;
import com.network.OnError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.RxHttp;

public class OKHttpUpdateHttpService implements IUpdateHttpService {



    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // The base MyObserver handling in super runs first, and only then is XUpdate's callback
        // told about the failure.
        doPost(url, transform(params), new MyObserver<String>() {
            @Override
            public void onPost(String data) {
                callBack.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        doPost(url, transform(params), new MyObserver<String>() {
            @Override
            public void onPost(String data) {
                callBack.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e);
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        callback.onStart();
        // The target file is built from path and fileName, and both progress and the result are
        // delivered on the main thread.
        RxHttp.get(url)
                .setnoInterceptorClient()
                .asDownload(
                        new File(path, fileName).getPath(),
                        AndroidSchedulers.mainThread(),
                        (Progress progress) -> {
                            int percent = progress.getProgress(); //当前下载进度
                            long currentSize =  progress.getCurrentSize(); //已下载的字节大小
                            long totalSize = progress.getTotalSize();
                            Log.e("TAG", "download: "+percent+"--"+currentSize+"--"+totalSize);
                            // RxHttp reports progress as a percent, so dividing by 100f turns 45
                            // into 0.45f for XUpdate.
                            callback.onProgress(percent/100f, totalSize);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // s is the saved file's path returned by asDownload, wrapped back into a File
                    // for XUpdate.
                    File file = new File(s);
                    callback.onSuccess(file);
                }, throw_ -> {
                    // 下载失败
                    callback.onError(throw_);
                });
    }

    @Override
    public void cancelDownload(String url) {

    }

    /**
     * Despite its name, this sends a GET with every param added to the request. asResult decodes
     * the body into CustomUpdate, and errors arrive through OnError as an ErrorInfo whose
     * Throwable is passed on.
     */
    public void doPost(String url, Map<String, String> params , final MyObserver<String> myObserver){
        RxHttp.get(url)
                .addAll(params)
                .setDomainToUrl5IfAbsent()
                .asResult(CustomUpdate.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    //转回json交给更新解析器
                    myObserver.onPost(new Gson().toJson(s));
                },new OnError(){

                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        myObserver.onError(info.getThrowable());
                    }
                });


    }
    /**
     * A TreeMap keeps keys sorted, so parameters are added in alphabetical key order. Each value
     * is stringified with toString, so a null value throws NullPointerException.
     */
    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> tempParams = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            tempParams.put(entry.getKey(), entry.getValue().toString());
        }
        return tempParams;
    }
}
