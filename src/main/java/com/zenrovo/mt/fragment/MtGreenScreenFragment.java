/*
 * Shows green-screen backgrounds in a five-column grid and lets the user add one from the device's
 * image gallery. Each view creation starts the list with NO_GREEN_SCREEN, followed by the parser's
 * cached backgrounds or, when none are cached, those a callback delivers. A picked image returns
 * through onActivityResult, which resolves its file path and rejects anything not PNG or JPEG. It
 * then appends the image as a disk-backed entry and selects it. Showing the grid and deleting an
 * entry each post ACTION_QUICK_BEAUTY on RxBus.
 */
package com.zenrovo.mt.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtGreenScreenAdapter;
import com.zenrovo.mt.model.MtGreenScreen;
import com.zenrovo.mt.utils.MtCallback;
import com.zenrovo.mt.utils.MtJsonParser;

import java.util.ArrayList;
import java.util.List;

public class MtGreenScreenFragment extends LazyFragment {
    private MtGreenScreenAdapter adapter;
    /**
     * Request code that ties the gallery pick to its result in onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 0;

    public List<MtGreenScreen> list = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        list.clear();
        // Placed first, so fetched backgrounds begin at index 1.
        list.add(MtGreenScreen.NO_GREEN_SCREEN);

        List<MtGreenScreen> greenScreens = MtJsonParser.getInstance().getAllGreenScreen();
        // An empty cache is treated as not loaded, the same as null, and triggers a fetch.
        if (greenScreens == null || greenScreens.isEmpty()){
            MtJsonParser.getInstance().getGreenScreens(new MtCallback<List<MtGreenScreen>>() {
                @Override
                public void callback(List<MtGreenScreen> result) {
                    if (result != null) {
                        list.addAll(result);
                        showGreenScreen();
                        RxBus.get().post("ACTION_QUICK_BEAUTY", "");
                    }
                }
            });
        }else {
            list.addAll(greenScreens);
            showGreenScreen();
            RxBus.get().post("ACTION_QUICK_BEAUTY", "");
        }
    }

    /**
     * Removes the entry via remove(Object), so the first element equal to it is dropped. position
     * must be inside the list or get throws, and the adapter refresh requires showGreenScreen to
     * have run.
     */
    public void updateDelete(int position) {
        list.remove(list.get(position));
        RxBus.get().post("ACTION_QUICK_BEAUTY", "");
        adapter.syncNotifyDataChanged();
    }

    public interface GreenScreenClick {
        void clickGreenScreenFromDisk();
    }

    public void showGreenScreen() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        adapter = new MtGreenScreenAdapter(list, new GreenScreenClick() {
            @Override
            public void clickGreenScreenFromDisk() {
                MtGreenScreenFragment.this.openAlbum();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Stable ids must be set before setAdapter, because RecyclerView rejects this change once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private void openAlbum() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries a URI and matches IMAGE_REQUEST_CODE is handled.
        if (data!=null && data.getData()!=null && requestCode == IMAGE_REQUEST_CODE){
            handleImageBeforeKitKat(data);
        }
    }

    public void cancelGreenScreen(){
        if (adapter!=null) {
            adapter.cancelSelected();
        }
    }

    /**
     * Resolves the picked URI to a file path, checks the format and appends a new disk-backed
     * background. With NO_GREEN_SCREEN plus three fetched backgrounds the list holds 4 entries, so
     * the new one lands at index 4, which is list.size() - 1 and becomes the selected item.
     */
    private void handleImageBeforeKitKat(Intent intent) {
        String imagePath;
        Uri uri = intent.getData();
        if (uri==null) {
            return;
        }
        imagePath = getImagePath(uri, null);
        if (!isPngOrJpg(imagePath)){
            // The toast tells the user that only PNG and JPG backgrounds are supported for now.
            Toast.makeText(getContext(),"暂时只兼容png和jpg格式的背景图", Toast.LENGTH_SHORT).show();
            return;
        }
        MtGreenScreen acerGreenScreen = new MtGreenScreen("", "", "","",true, true);
        acerGreenScreen.setFromDisk(true, requireContext(), imagePath);

        list.add(acerGreenScreen);
        adapter.selectItem(list.size() - 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Queries the URI through the content resolver and returns the DATA column of the first row.
     * The result is null when the query gives no cursor or no rows, and a non-null cursor is
     * closed.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = requireActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Reads only the image header: inJustDecodeBounds makes decodeFile fill outMimeType without
     * allocating pixels.
     */
    private boolean isPngOrJpg(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String mimeType = options.outMimeType;
        Log.i("添加的绿幕的背景图格式：", String.valueOf(options.outMimeType));
        // A file that cannot be decoded leaves no mime type
        if (mimeType == null) {
            return false;
        }
        return mimeType.equals("image/png") || mimeType.equals("image/jpg") || mimeType.equals("image/jpeg");
    }
}
