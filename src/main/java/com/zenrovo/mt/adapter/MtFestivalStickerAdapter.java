/*
 * Lists festival stickers with thumbnails. On the first tap it downloads and unpacks a sticker's
 * archive, and on later taps it makes that sticker the active dynamic sticker. Selecting a
 * downloaded sticker names it to MtSDK, persists the name and the row index separately through
 * MtSharedPreferences, and posts ACTION_ENABLE_CANCEL with the payload "jieri".
 * downloadingStickers is filled and emptied by the okdownload listener and read by each bind to
 * choose the row's icon.
 */
package com.zenrovo.mt.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtDynamicSticker;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.mt.utils.MtUnZip;
import com.zenrovo.sdk.MtSDK;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MtFestivalStickerAdapter extends RecyclerView.Adapter<MtStickerViewHolder> {
    private List<MtDynamicSticker> list;
    /**
     * Index of the highlighted row, restored from preferences; -1 means none is chosen.
     */
    private int selectedPosition;
    /**
     * Posts to the Looper of the thread that built the adapter, so the download listener's
     * refreshes and toasts run there.
     */
    private Handler handler = new Handler();
    /**
     * Names of stickers whose download has started but not ended; only the keys are read. It is
     * concurrent because the listener writes it while binding reads it.
     */
    private Map<String, String> downloadingStickers = new ConcurrentHashMap<>();

    public MtFestivalStickerAdapter(List<MtDynamicSticker> list) {
        this.list = list;
        selectedPosition = MtSharedPreferences.getInstance().getFestivalStickerPosition();

        // 设置最大同时运行的下载任务数
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    @NonNull
    @Override
    public MtStickerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_sticker, parent, false);
        return new MtStickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MtStickerViewHolder holder, final int position) {
        final MtDynamicSticker sticker = list.get(holder.getAdapterPosition());
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        Glide.with(holder.itemView.getContext()).load(list.get(position).getThumb()).into(holder.thumbIV);

        // A downloaded sticker shows no icon, one in flight shows the spinning loading icon, and
        // any other shows the download icon. The animation is stopped explicitly because a
        // recycled holder may still be spinning.
        if (sticker.isDownloaded()) {
            holder.downloadIV.setVisibility(View.GONE);
            holder.loadingIV.setVisibility(View.GONE);
            holder.stopLoadingAnimation();
        } else if (downloadingStickers.containsKey(sticker.getName())) {
            holder.downloadIV.setVisibility(View.GONE);
            holder.loadingIV.setVisibility(View.VISIBLE);
            holder.startLoadingAnimation();
        } else {
            holder.downloadIV.setVisibility(View.VISIBLE);
            holder.loadingIV.setVisibility(View.GONE);
            holder.stopLoadingAnimation();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sticker.isDownloaded()) {
                    // -1 is RecyclerView.NO_POSITION, meaning the row's index cannot be resolved,
                    // so nothing is selected.
                    if (holder.getAdapterPosition() == -1) {
                        return;
                    }

                    MtSDK.get().setDynamicStickerName(sticker.getName());
                    MtSharedPreferences.getInstance().setDynamicStickerName(sticker.getName());

                    int tmpPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    // The index is stored separately from the name, and it is this stored index
                    // that the next adapter's constructor restores as its highlight.
                    MtSharedPreferences.getInstance().setFestivalStickerPosition(selectedPosition);
                    notifyItemChanged(selectedPosition);
                    // Rebinding both the new and the previous row moves the highlight without
                    // redrawing the rest of the list.
                    notifyItemChanged(tmpPosition);
                    RxBus.get().post("ACTION_ENABLE_CANCEL", "jieri");
                } else {
                    // After taskStart has recorded the name, repeat taps are ignored until the
                    // task ends.
                    if (downloadingStickers.containsKey(sticker.getName())) {
                        return;
                    }

                    // The archive downloads into the SDK's sticker directory over one connection,
                    // with progress callbacks at least 30 ms apart.
                    DownloadTask task = new DownloadTask.Builder(sticker.getUrl(), new File(MtSDK.get().getStickerPath()))
                            .setMinIntervalMillisCallbackProcess(30)
                            .setConnectionCount(1)
                            .build();
                    task.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(@NonNull DownloadTask task) {
                            downloadingStickers.put(sticker.getName(), sticker.getUrl());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                            // On success the archive is unpacked into that directory and deleted,
                            // and the sticker is marked downloaded so its next tap selects it.
                            if (cause == EndCause.COMPLETED) {
                                downloadingStickers.remove(sticker.getName());
                                File dst = new File(MtSDK.get().getStickerPath());
                                File zip = task.getFile();

                                try {
                                    if (zip != null) {
                                        MtUnZip.unzip(zip, dst);
                                        zip.delete();
                                    }
                                    sticker.setDownloaded(true);
                                    sticker.stickerDownload(holder.itemView.getContext());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                } catch (final Exception e) {
                                    // If unpacking throws, the archive is deleted, the sticker
                                    // stays not downloaded so the download icon returns, and the
                                    // exception message is shown as a toast.
                                    if (zip != null) {
                                        zip.delete();
                                    }
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                // Any other end cause clears the in-flight mark so the sticker can
                                // be retried; a toast appears only if the library supplied an
                                // exception.
                                downloadingStickers.remove(sticker.getName());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                        if (realCause != null) {
                                            Toast.makeText(holder.itemView.getContext(), realCause.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * -1 matches no row, so the full refresh leaves nothing highlighted. Only the index is reset
     * and stored; the name held by MtSDK and in preferences is left as it was.
     */
    public void cancelSelected() {
        selectedPosition = -1;
        MtSharedPreferences.getInstance().setFestivalStickerPosition(selectedPosition);
        notifyDataSetChanged();
    }
}
