/*
 * Loosely grouped static helpers: coloured text and compound drawables for TextViews, dp and
 * screen-size conversions, time and version formatting, file and uri lookups, an MD5 hex digest,
 * reading the signed-in user from preferences, and a low-balance jump to the VIP screen. Every
 * drawable setter goes through drawable(), which gives each drawable its bounds, because
 * setCompoundDrawables draws nothing for a drawable whose bounds are empty. Methods that take no
 * context reach the application through YhApplication.
 */
package com.net.yuesejiaoyou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shared helpers of the legacy screens: text, drawables, sizes, time, files. */
public class Tools {

    /** Appends text in the given colour (#RRGGBB) after the view's current text. */
    public static void appendText(TextView view, String text, String color) {
        // Null text is skipped. A malformed colour string makes Color.parseColor throw
        // IllegalArgumentException.
        if (text == null) return;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the existing text and its spans, so repeated calls build up one
        // multi-coloured line.
        view.append(span);
    }

    private static Drawable drawable(TextView view, int res) {
        // Resource id 0 means no drawable on that side.
        if (res == 0) return null;
        Drawable d = ContextCompat.getDrawable(view.getContext(), res);
        // setCompoundDrawables uses the bounds exactly as given, so they are set here to the
        // drawable's minimum size.
        if (d != null) d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    public static void setDrawable(TextView view, int leftRes, int rightRes) {
        view.setCompoundDrawables(drawable(view, leftRes), null, drawable(view, rightRes), null);
    }

    public static void setDrawableLeft(TextView view, int res) {
        view.setCompoundDrawables(drawable(view, res), null, null, null);
    }

    /** Left drawable scaled to sizeDp square. */
    public static void setDrawableLeft(TextView view, int res, int sizeDp) {
        Drawable d = drawable(view, res);
        if (d != null) {
            // The int overload of dp2px rounds; for example 20dp at density 2.75 gives 55 px.
            int size = dp2px(view.getContext(), sizeDp);
            d.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(d, null, null, null);
    }

    public static void setDrawableRight(TextView view, int res) {
        view.setCompoundDrawables(null, null, drawable(view, res), null);
    }

    public static void setDrawableTop(TextView view, int res) {
        view.setCompoundDrawables(null, drawable(view, res), null, null);
    }

    public static void setDrawableBottom(TextView view, int res) {
        view.setCompoundDrawables(null, null, null, drawable(view, res));
    }

    public static void setNullDrawable(TextView view) {
        view.setCompoundDrawables(null, null, null, null);
    }

    /** Dims the window behind a popup; 1 is fully opaque. */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The dim flag is added together with the new alpha. Passing 1 restores full opacity, but
        // the flag stays set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 is 4.5, which becomes 5.
        return (int) (dp2px(context, (float) dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same value as getScreenWidth, but read from the application's resources for callers that
     * have no context.
     */
    public static int getWidth() {
        DisplayMetrics dm = YhApplication.getApplication().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String getTimerStr(int seconds) {
        // Example: 3725 seconds gives h=1, m=2, s=5, so "01:02:05"; 125 seconds gives "02:05".
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Re-formats a date given in pattern as month-day hour:minute; unparsable text is returned as it is. */
    public static String dataStrToOtherFormat(String pattern, String date) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(date)) return "";
        try {
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            // Only the month, day, hour and minute survive; the year and the seconds are dropped.
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /** True when the server's dotted version is newer than the local one. */
    public static boolean checkVersion(String server, String local) {
        // split takes a regex, so the dot is escaped. Parts are compared as integers, so 1.10
        // counts as newer than 1.9.
        String[] a = server.split("\\."), b = local.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so 1.2 against 1.2.0 is equal and returns false. A part
            // that is not a number throws NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            // The first part that differs decides the result; equal versions fall through to
            // false.
            if (x != y) return x > y;
        }
        return false;
    }

    /** The app's own folder on external storage, created on demand. */
    public static String getBaseFilePath() {
        File dir = YhApplication.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        if (dir == null) dir = YhApplication.getApplication().getFilesDir();
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        // The result is empty only when both cache folders are null.
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /** A local path for a content or file uri. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file uri already carries the path.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Any other uri is asked for its DATA column. A provider that lacks the column or throws
        // leaves the result null, and try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    /** A content uri for a file that the camera may write to (the manifest's FileProvider). */
    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and has to match the provider
        // declared in the manifest.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A path the retriever cannot open throws a RuntimeException, which ends as null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release runs on every path. Its own exceptions are swallowed so they cannot
                // replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 reads the 16-byte digest as a positive number, and %032x pads leading
            // zeros, so the hex string is always 32 characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Checked exceptions from the digest lookup and the encoding are rethrown unchecked,
            // so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user's profile from the login preferences. */
    public static UserBean getUser(Context context) {
        // Reads the preferences file named "Acitivity". Only the id, nickname and photo are
        // filled; every other field keeps its default.
        SharedPreferences sp = context.getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        UserBean user = new UserBean();
        String id = sp.getString("userid", "");
        // An empty id gives 0; a non-numeric id throws NumberFormatException.
        user.setUserId(TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id));
        user.setNickname(sp.getString("nickname", ""));
        user.setPhoto(sp.getString("headpic", ""));
        return user;
    }

    public static boolean isTest() {
        return UserManager.isTest();
    }

    /** The balance is too low: says so and opens the VIP and top-up screen. */
    public static void showCharge(Context context) {
        if (context == null) return;
        ToastUtils.show("余额不足，请先充值");
        Intent intent = new Intent(context, UserVipActivity.class);
        // As with sharing, a context that is not an Activity needs a new task to open the screen.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
