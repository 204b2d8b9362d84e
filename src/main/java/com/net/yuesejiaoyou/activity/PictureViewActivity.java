/*
 * Full-screen pager over a list of image urls, with a page counter. onCreate reads the extras,
 * names the pager for the shared-element transition and jumps to the start page. Each page
 * downloads its image to a file with Glide and hands that file to a subsampling zoom view. Tapping
 * either the page or the image runs the reverse transition and closes the screen.
 */
package com.net.yuesejiaoyou.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.net.yuesejiaoyou.databinding.ActivityPictureViewBinding;
import com.net.yuesejiaoyou.databinding.FragmentPictureBinding;

import java.io.File;

/**
 * Full-screen viewer for the pictures of a post: extra "images" (String[] of urls, as Serializable)
 * and "position" (the one shown first). Pages swipe sideways, each picture zooms; a tap closes it.
 * The pager carries the shared-element name "photoView" the lists open it with.
 */
public class PictureViewActivity extends AppCompatActivity {
    private ActivityPictureViewBinding binding;
    private String[] images;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Object extra = getIntent().getSerializableExtra("images");
        // A missing or wrongly typed images extra becomes an empty array, so the pager has no
        // pages and the counter stays blank.
        images = extra instanceof String[] ? (String[]) extra : new String[0];
        int position = getIntent().getIntExtra("position", 0);
        ViewCompat.setTransitionName(binding.viewpager, "photoView");
        binding.viewpager.setAdapter(new PicturePager());
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                showIndex(pos);
            }
        });
        // false skips the scroll animation. showIndex is then called by hand because
        // onPageSelected does not fire when the pager is already on that page, e.g. position 0.
        // Reading getCurrentItem, rather than position, also shows the index the pager actually
        // settled on.
        binding.viewpager.setCurrentItem(position, false);
        showIndex(binding.viewpager.getCurrentItem());
    }

    private void showIndex(int pos) {
        // Shows a one-based counter: index 2 of 5 pictures reads 3/5; with no pictures the text is
        // cleared.
        binding.textview.setText(images.length == 0 ? "" : (pos + 1) + "/" + images.length);
    }

    private class PicturePager extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its root view itself, as returned from instantiateItem, so
            // an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FragmentPictureBinding page = FragmentPictureBinding.inflate(getLayoutInflater(), container, false);
            page.getRoot().setOnClickListener(v -> supportFinishAfterTransition());
            page.pictureImage.setOnClickListener(v -> supportFinishAfterTransition());
            // the file Glide downloads (and caches) is handed to the tiling view, which decodes it itself
            Glide.with(PictureViewActivity.this).downloadOnly().load(images[position]).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    // The loading indicator is hidden on success and on failure alike; a failed
                    // page simply stays without an image.
                    page.pictureLoading.setVisibility(View.GONE);
                    page.pictureImage.setImage(ImageSource.uri(Uri.fromFile(resource)));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    page.pictureLoading.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the root view that instantiateItem added and returned as the page key.
            container.removeView((View) object);
        }
    }
}
