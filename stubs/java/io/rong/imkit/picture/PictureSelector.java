// Stand-in for io.rong.imkit.picture.PictureSelector of the RongCloud IMKit SDK (its bundled album picker).
// Hands on to the system document picker (ACTION_GET_CONTENT, images and videos, several at once); the result comes
// back to the fragment's onActivityResult and obtainMultipleResult reads it. Grid, GIF and orientation options are
// the system picker's own business and are ignored.
package io.rong.imkit.picture;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;

public class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /**
     * The mimeType argument is ignored here: the picker always offers both images and videos, so
     * passing an image-only type still lets the user pick videos.
     */
    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel(fragment);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = RongIMClient.getInstance().getContext();
        for (Uri uri : uris) {
            String type = context == null ? null : context.getContentResolver().getType(uri);
            if (type == null) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            if (type == null) type = "application/octet-stream";
            result.add(new LocalMedia(uri.toString(), type, type.startsWith("video") ? duration(context, uri) : 0));
        }
        return result;
    }

    private static long duration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static class SelectionModel {
        private final Fragment fragment;
        private int maxSelectNum = 9;

        SelectionModel(Fragment fragment) {
            this.fragment = fragment;
        }

        public SelectionModel loadImageEngine(GlideKitImageEngine engine) {
            return this;
        }

        public SelectionModel setRequestedOrientation(int orientation) {
            return this;
        }

        /**
         * The limit is dropped in this stub, so videos of any length come back, whereas the kit's
         * own album does not offer videos beyond the limit.
         */
        public SelectionModel videoDurationLimit(int seconds) {
            return this;
        }

        public SelectionModel maxSelectNum(int max) {
            maxSelectNum = max;
            return this;
        }

        public SelectionModel imageSpanCount(int count) {
            return this;
        }

        public SelectionModel isGif(boolean gif) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            // Here maxSelectNum only switches multiple selection on or off and does not cap the
            // count. The system picker may return more items than the maximum, unlike the kit's
            // album, which stops at it.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
