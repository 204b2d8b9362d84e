/*
 * Shared base for downloadable catalogues. Subclasses supply four hooks: the saved position, how
 * to select, the download folder and how to record the downloaded flag; the base handles badges,
 * the highlight and downloading. A tap on a downloaded item calls select and moves the highlight.
 * A tap on any other item enqueues an OkDownload task into downloadPath(), unzips the archive when
 * the task completes, then sets the flag and calls onDownloaded. downloadingStickers, keyed by
 * item name, is written from download threads and read during binding, and it decides which badge
 * a row shows. All view updates go through handler.
 */
package com.zenrovo.mt.adapter;

import android.content.Context;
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
import com.zenrovo.mt.model.MtDownloadItem;
import com.zenrovo.mt.utils.MtUnZip;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A catalogue of downloadable items (masks, portraits, atmospheres): a tap on a downloaded item selects it, on
 * another one downloads and unpacks it into the catalogue's SDK folder.
 */
public abstract class MtDownloadAdapter<T extends MtDownloadItem> extends RecyclerView.Adapter<MtStickerViewHolder> {
    private final List<T> list;
    /**
     * Adapter index of the highlighted item; -1 means none. The field is public, so code outside
     * can change it without a rebind.
     */
    public int selectedPosition;
    /**
     * Bound to the Looper of the constructing thread, so the notify calls posted from download
     * callbacks run there.
     */
    private final Handler handler = new Handler();
    /**
     * Names of items whose download has started; a ConcurrentHashMap because download threads
     * write it while onBindViewHolder reads it. Only the keys matter.
     */
    private final Map<String, String> downloadingStickers = new ConcurrentHashMap<>();

    /** The selected position the preferences keep. */
    protected abstract int savedPosition();

    /** Selects the item by name in the SDK and the preferences ("" for none). */
    protected abstract void select(String name, int position);

    /** The catalogue's SDK folder. */
    protected abstract String downloadPath();

    /** Marks the item downloaded in the saved catalogue. */
    protected abstract void onDownloaded(T item, Context context);

    public MtDownloadAdapter(List<T> list) {
        this.list = list;
        // savedPosition is called from this super constructor before any subclass field is set, so
        // implementations must rely only on static state, as the shown subclasses do.
        selectedPosition = savedPosition();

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
        final T item = list.get(holder.getAdapterPosition());
        // Reset on every bind because holders are recycled.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        Glide.with(holder.itemView.getContext()).load(list.get(position).getThumb()).into(holder.thumbIV);

        // There are three exclusive states: a downloaded item shows no badge, one in progress
        // shows the animated spinner, and any other shows the download icon. Each branch sets both
        // views and the animation.
        if (item.isDownloaded()) {
            holder.downloadIV.setVisibility(View.GONE);
            holder.loadingIV.setVisibility(View.GONE);
            holder.stopLoadingAnimation();
        } else if (downloadingStickers.containsKey(item.getName())) {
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
                // The flag is read when the tap happens, so a row bound before its download
                // finished still selects afterwards.
                if (item.isDownloaded()) {
                    if (holder.getAdapterPosition() == -1) {
                        return;
                    }

                    // select runs before the highlight moves, so the SDK and preferences already
                    // hold the new name when the rows rebind.
                    select(item.getName(), holder.getAdapterPosition());

                    // Both the new and the old row are rebound; when nothing was selected, the old
                    // index is -1.
                    int tmpPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(tmpPosition);
                    // Posted on every selection, with an empty payload.
                    RxBus.get().post("ACTION_ENABLE_CANCEL", "");
                } else {
                    // A repeat tap while this item's download is running does nothing.
                    if (downloadingStickers.containsKey(item.getName())) {
                        return;
                    }

                    // downloadPath() is the target folder, and task.getFile() gives the resulting
                    // archive at the end. The task uses one connection, with progress callbacks at
                    // most every 30 ms.
                    DownloadTask task = new DownloadTask.Builder(item.getUrl(), new File(downloadPath()))
                            .setMinIntervalMillisCallbackProcess(30)
                            .setConnectionCount(1)
                            .build();
                    task.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(@NonNull DownloadTask task) {
                            // This callback is on a download thread: the map is written directly,
                            // and the spinner rebind is posted to the handler.
                            downloadingStickers.put(item.getName(), item.getUrl());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                            // Only a completed task is unpacked. Every other end cause clears the
                            // spinner and shows realCause's message when one exists.
                            if (cause == EndCause.COMPLETED) {
                                // Cleared first, so the row leaves the downloading state whether
                                // or not the unzip succeeds.
                                downloadingStickers.remove(item.getName());
                                File dst = new File(downloadPath());
                                File zip = task.getFile();
                                try {
                                    if (zip != null) {
                                        MtUnZip.unzip(zip, dst);
                                        // The archive is removed after a successful unzip; the
                                        // catch block removes it on failure too.
                                        zip.delete();
                                    }
                                    // The flag is set and onDownloaded is called only after
                                    // unpacking succeeds. A failed unzip leaves the item showing
                                    // the download badge, ready for another tap.
                                    item.setDownloaded(true);
                                    onDownloaded(item, holder.itemView.getContext());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                } catch (final Exception e) {
                                    if (zip != null) {
                                        zip.delete();
                                    }
                                    // The error toast and the rebind are posted to the handler's
                                    // thread rather than run on the download thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                // Clearing the name on a failed or cancelled end lets a later tap
                                // start the download again.
                                downloadingStickers.remove(item.getName());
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
     * Subclasses receive an empty name and -1 through select, so the SDK name and the saved
     * position are both cleared; every select implementation must accept these values.
     */
    public void cancelSelected() {
        selectedPosition = -1;
        select("", selectedPosition);
        notifyDataSetChanged();
    }
}
