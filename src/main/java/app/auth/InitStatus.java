/*
 * Turns a numeric initialization status into a stored code, a message text and a show-toast flag,
 * reading the text and flag for each known code from the configured MtToast object. Negative codes
 * and unknown codes are logged through ResourceCopier.log, while codes 1 and 2 go straight to Log
 * only when AppConfig.debug is set. When the flag ends up true, the message is posted to the main
 * looper as a long toast. The public fields are read by callers afterwards, for example
 * AuthRequest compares statusCode against 1 and 2 to pick success or failure.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.library.MtNative;
import com.zenrovo.sdk.model.MtToast;

import app.AppConfig;
import app.init.ResourceCopier;

public class InitStatus {
    public boolean showToast = false;
    public int statusCode = 0;
    public String statusInfo = "未初始化";
    /**
     * Supplies each code's text and its matching flag in pairs, for example getLv with isSlv for
     * -8 and getS with isSs for 1.
     */
    public MtToast toastType = MtToast.NativeToast;

    public void applyStatus(int statusCode) {
        // Built once with the native version name so that every branch only appends the chosen
        // statusInfo.
        String msg = "[ vendor.example ] version:" + MtNative.mtVersionName()
                + "  status:";
        this.statusCode = statusCode;
        switch (statusCode) {
            case -8:
                statusInfo = toastType.getLv();
                showToast = toastType.isSlv();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -7:
                statusInfo = toastType.getIak();
                showToast = toastType.isSiak();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -6:
                statusInfo = toastType.getIm();
                showToast = toastType.isSim();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -5:
                statusInfo = toastType.getIt();
                showToast = toastType.isSit();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -4:
                statusInfo = toastType.getOk();
                showToast = toastType.isSok();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -3:
                statusInfo = toastType.getIn();
                showToast = toastType.isSin();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -2:
                statusInfo = toastType.getIp();
                showToast = toastType.isSip();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case -1:
                statusInfo = toastType.getIk();
                showToast = toastType.isSik();
                ResourceCopier.log("InitInfo", msg + statusInfo);
                break;
            case 1:
                statusInfo = toastType.getS();
                showToast = toastType.isSs();
                // Codes 1 and 2 log at info and warning level through Log directly, unlike the
                // other codes, which ResourceCopier.log writes at error level.
                if (AppConfig.debug) {
                    Log.i("InitInfo", msg + statusInfo);
                }
                break;
            case 2:
                statusInfo = toastType.getT();
                showToast = toastType.isSt();
                if (AppConfig.debug) {
                    Log.w("InitInfo", msg + statusInfo);
                }
                break;
            // An unknown code leaves statusInfo and showToast as they were, so the log line and
            // any toast repeat the previous message while statusCode already holds the new code.
            default:
                ResourceCopier.log("InitInfo", msg + statusInfo);
        }
        // Toasts must be created on the UI thread, and applyStatus can run on a worker thread, as
        // it does from AuthRequest.run.
        if (showToast)
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // statusInfo is read when the Runnable runs, not when it is posted, so a later
                    // applyStatus call made before then changes the text shown.
                    Toast.makeText(MtSDK.get().getContext(), statusInfo, Toast.LENGTH_LONG).show();
                }
            });
    }
}
