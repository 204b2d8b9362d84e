/*
 * Turns a uri into a path. No scheme or the file scheme gives the uri's own path, and the content
 * scheme queries the DATA column. Any other scheme, a missing column or a failed query gives null.
 */
package com.net.yuesejiaoyou.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a uri: a file uri's own path, or the data column of a content uri; null
 * when the provider does not give one.
 */
public class UriUtils2 {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider leaves out the column, so this is
                // checked before reading.
                if (index > -1) return cursor.getString(index);
            }
        } catch (Exception e) {
            // A provider may reject the projection or the caller's permission; such failures also
            // give null.
            return null;
        }
        return null;
    }
}
