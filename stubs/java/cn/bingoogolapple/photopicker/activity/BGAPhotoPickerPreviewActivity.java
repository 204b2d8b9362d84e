// Stand-in for cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity (BGAPhotoPicker):
// shows the chosen photos one at a time (Glide), a tap moves to the next one; closing it hands the
// selected photos back as the result.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_MAX = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_FROM_TAKE = "EXTRA_IS_FROM_TAKE_PHOTO";
    private ArrayList<String> photos;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW);
        if (photos == null) photos = new ArrayList<>();
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        // A tap steps to the next photo and wraps after the last one. The library's preview
        // instead pages through the photos with swipes.
        image.setOnClickListener(v -> show(image, position + 1));
        show(image, position);
        // The selected list goes back exactly as it came in, because this stub has no way to check
        // or uncheck a photo as the library's preview does.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS,
                getIntent().getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS)));
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
    }

    private void show(ImageView image, int index) {
        if (photos.isEmpty()) return;
        position = index % photos.size();
        Glide.with(this).load(photos.get(position)).into(image);
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        /**
         * This stub never reads the stored count or the take-photo flag, while the library uses
         * the count to cap how many photos can be selected.
         */
        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_FROM_TAKE, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
