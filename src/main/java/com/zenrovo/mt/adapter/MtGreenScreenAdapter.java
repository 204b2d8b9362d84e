/*
 * Lists green-screen backgrounds. The first row is an add button that asks the fragment's
 * GreenScreenClick callback to pick an image from disk; the other rows are disk images or remote
 * images that must be downloaded first. Binding picks the thumbnail source and shows a download
 * icon, a spinning loader or neither, based on the item's downloaded flag and the
 * downloadinggreenScreen map. Tapping a ready item sends its name to the SDK, stores the name and
 * index in MtSharedPreferences, moves the highlight and posts RxBus events. Tapping a remote item
 * starts an OkDownload task, whose callbacks update the map and refresh the list through the
 * handler.
 */
package com.zenrovo.mt.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.zenrovo.mt.R;
import com.zenrovo.mt.fragment.MtGreenScreenFragment;
import com.zenrovo.mt.model.MtGreenScreen;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MtGreenScreenAdapter extends RecyclerView.Adapter<MtGreenScreenAdapter.MtGreenScreenViewHolder> {
    private final List<MtGreenScreen> list;
    /**
     * Index of the highlighted row, restored from MtSharedPreferences. The value -1 means nothing
     * is selected, as set by cancelSelected and syncNotifyDataChanged.
     */
    private int selectedPosition;
    /**
     * Names of items whose download has started and not yet ended, each mapped to its URL. Only
     * the keys are read: bind uses them to show the loader, and a tap on a listed name is ignored.
     */
    private final Map<String, String> downloadinggreenScreen;
    private final MtGreenScreenFragment.GreenScreenClick greenScreenClick;
    /**
     * Created with the default constructor, so it posts to the looper of the thread that built the
     * adapter. Every list refresh from a download callback goes through it.
     */
    private final Handler handler = new Handler();

    public MtGreenScreenAdapter(List<MtGreenScreen> list, MtGreenScreenFragment.GreenScreenClick greenScreenClick) {
        this.list = list;
        this.downloadinggreenScreen = new ConcurrentHashMap<>();
        this.greenScreenClick = greenScreenClick;
        this.selectedPosition = MtSharedPreferences.getInstance().getGreenScreenPosition();
    }

    @Override
    public MtGreenScreenViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mt_sticker, viewGroup, false);

        return new MtGreenScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MtGreenScreenViewHolder holder, final int position) {
        final MtGreenScreen greenScreen = list.get(holder.getAdapterPosition());
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        // Row 0 always shows the add icon, whatever item sits at index 0 of the list.
        if (holder.getAdapterPosition() == 0) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.icon_add_green_screen).into(holder.thumbIV);
        } else {
            // Disk items load their thumbnail from the file path in getDir; remote items load
            // their thumb value.
            if (greenScreen.isFromDisk()) {
                Glide.with(holder.itemView.getContext()).load(new File(greenScreen.getDir())).into(holder.thumbIV);
            } else {
                Glide.with(holder.itemView.getContext()).load((list.get(position).getThumb())).into(holder.thumbIV);
            }
        }
        // There are three display states: downloaded hides both icons, downloading shows the
        // spinning loader, and any other item shows the download icon. Each branch sets both icons
        // and the animation because a recycled holder carries the previous row's state.
        if (greenScreen.getDownloaded()) {
            holder.downloadIV.setVisibility(View.GONE);
            holder.loadingIV.setVisibility(View.GONE);
            holder.stopLoadingAnimation();
        } else {
            if (downloadinggreenScreen.containsKey(greenScreen.getName())) {
                holder.downloadIV.setVisibility(View.GONE);
                holder.loadingIV.setVisibility(View.VISIBLE);
                holder.startLoadingAnimation();
            } else {
                holder.downloadIV.setVisibility(View.VISIBLE);
                holder.loadingIV.setVisibility(View.GONE);
                holder.stopLoadingAnimation();
            }
        }
        // Disk items are selected directly with no download check. They post only the quick-beauty
        // event, not ACTION_ENABLE_CANCEL.
        if (greenScreen.isFromDisk()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MtSDK.get().setGreenScreenName(greenScreen.getName());
                    MtSharedPreferences.getInstance().setGreenScreenName(greenScreen.getName(), holder.getAdapterPosition());
                    int last = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(last);

                    RxBus.get().post("ACTION_QUICK_BEAUTY",  "");
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // For items not from disk, tapping row 0 opens the disk picker instead of
                    // selecting a background.
                    if (holder.getAdapterPosition() == 0) {
                        greenScreenClick.clickGreenScreenFromDisk();
                    } else{
                        if (!greenScreen.getDownloaded()) {
                            if (downloadinggreenScreen.containsKey(greenScreen.getName())) {
                                //当前绿幕已经在下载
                                return;
                            }
                            // Downloads into the green-screen directory over one connection, with
                            // progress callbacks at least 30 ms apart. The saved file is renamed
                            // in taskEnd.
                            DownloadTask task = new DownloadTask.Builder(greenScreen.getUrl(), new File(MtSDK.get().getGreenScreenPath()))
                                    .setMinIntervalMillisCallbackProcess(30)
                                    .setConnectionCount(1)
                                    .build();
                            task.enqueue(new DownloadListener2() {
                                @Override
                                public void taskStart(@NonNull DownloadTask task) {
                                    // The name enters the map only when the task starts. The full
                                    // refresh then swaps this row's download icon for the loader.
                                    downloadinggreenScreen.put(greenScreen.getName(), greenScreen.getUrl());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                    if (cause == EndCause.COMPLETED) {
                                        downloadinggreenScreen.remove(greenScreen.getName());
                                        // The finished file is renamed to the item's name plus
                                        // .png in the same directory. The item is then flagged as
                                        // downloaded, and the refresh hides both icons.
                                        File pngFile = new File(MtSDK.get().getGreenScreenPath(), greenScreen.getName() + ".png");
                                        task.getFile().renameTo(pngFile);
                                        greenScreen.setDownloaded(true);
                                        greenScreen.greenScreenDownload(holder.itemView.getContext());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }else{
                                        // On any other end cause the name leaves the map, so the
                                        // download icon returns and a later tap can try again. The
                                        // toast shows the exception message when there is one.
                                        downloadinggreenScreen.remove(greenScreen.getName());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyDataSetChanged();
                                                if(realCause != null) {
                                                    Toast.makeText(holder.itemView.getContext(), realCause.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // An adapter position of -1 means the holder is no longer tied to a
                            // row, so there is nothing to select or store.
                            if (holder.getAdapterPosition() == -1) {
                                return;
                            }
                            MtSDK.get().setGreenScreenName(greenScreen.getName());
                            MtSharedPreferences.getInstance().setGreenScreenName(greenScreen.getName(), holder.getAdapterPosition());
                            int last = selectedPosition;
                            selectedPosition = holder.getAdapterPosition();
                            // Rebinding both the new index and the previous one moves the
                            // highlight from the old row to the new row.
                            notifyItemChanged(selectedPosition);
                            notifyItemChanged(last);
                            RxBus.get().post("ACTION_ENABLE_CANCEL",  "");

                            RxBus.get().post("ACTION_QUICK_BEAUTY",  "");
                        }
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the selection in all three places it is kept: the adapter index becomes -1, the SDK
     * gets an empty name, and preferences get the same empty name with index -1.
     */
    public void cancelSelected() {
        selectedPosition = -1;
        MtSDK.get().setGreenScreenName("");
        MtSharedPreferences.getInstance().setGreenScreenName("", selectedPosition);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from a hash of the item name, so an id follows its name rather than its
        // position.
        return String2Hash(list.get(position).getName());
    }

    /**
     * Folds in each character by shifting key left 5 bits, adding the character's offset from 'a'
     * plus one, then taking the remainder mod 11113. For "ab", key becomes 1, then 32 + 2 = 34.
     * Characters that sort before 'a' add zero or a negative amount. Equal names always give equal
     * values, but distinct names can share one.
     */
    private int String2Hash(String str) {
        char[] arr = str.toCharArray();
        int key = 0;
        for (int i = 0; i < arr.length; i++) {
            key = (key << 5) + (arr[i] - 'a' + 1);
            key = key % 11113;
        }
        return key;
    }

    /**
     * Clears only the adapter's highlight and rebinds every row. The SDK and preference state are
     * left unchanged.
     */
    public void syncNotifyDataChanged(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Selects an item by index from outside the list, updating the SDK and preferences and posting
     * the quick-beauty event. It does not rebind any row, so the new highlight appears only when
     * rows are next bound.
     */
    public void selectItem(int position){
        selectedPosition = position;
        MtSDK.get().setGreenScreenName(list.get(position).getName());
        MtSharedPreferences.getInstance().setGreenScreenName(list.get(position).getName(), position);
        RxBus.get().post("ACTION_QUICK_BEAUTY",  "");
    }

    /**
     * Holds the thumbnail, download icon and loader views found in the item_mt_sticker layout.
     */
    class MtGreenScreenViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbIV;
        public ImageView downloadIV;
        public ImageView loadingIV;

        public MtGreenScreenViewHolder(View itemView) {
            super(itemView);
            thumbIV = (ImageView) itemView.findViewById(R.id.thumbIV);
            downloadIV = (ImageView) itemView.findViewById(R.id.downloadIV);
            loadingIV = (ImageView) itemView.findViewById(R.id.loadingIV);
        }

        /**
         * Loads the loading_animation resource and starts it on the loader icon; each call starts
         * a new animation instance.
         */
        public void startLoadingAnimation() {
            Animation rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.loading_animation);
            loadingIV.startAnimation(rotateAnimation);
        }

        public void stopLoadingAnimation() {
            loadingIV.clearAnimation();
        }
    }
}
