/*
 * Lists downloadable dynamic stickers. Each row shows a remote thumbnail plus a download icon, a
 * spinning loader or neither, based on the sticker's downloaded flag and the downloadingStickers
 * map. Tapping a missing sticker enqueues an OkDownload task. Its callbacks track the name in the
 * map, unzip the finished archive into the sticker directory and refresh the list through the
 * handler. Tapping a downloaded sticker hands its name to the SDK, stores the name and index in
 * MtSharedPreferences, moves the highlight and posts ACTION_ENABLE_CANCEL.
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

public class MtHotStickerAdapter extends RecyclerView.Adapter<MtStickerViewHolder> {
    private List<MtDynamicSticker> list;
    /**
     * Index of the highlighted row, restored from the stored hot-sticker position. The value -1
     * means nothing is selected.
     */
    private int selectedPosition;
    /**
     * Names of stickers between task start and task end, each mapped to its URL. Bind reads the
     * keys to show the loader, and a tap on a listed name is ignored.
     */
    private Map<String, String> downloadingStickers;
    /**
     * Posts list refreshes from the download callbacks to the looper of the thread that built the
     * adapter.
     */
    private Handler handler = new Handler();

    public MtHotStickerAdapter(List<MtDynamicSticker> list) {
        this.list = list;
        this.downloadingStickers = new ConcurrentHashMap<>();
        this.selectedPosition = MtSharedPreferences.getInstance().getHotStickerPosition();
        // OkDownload's parallel limit is a static dispatcher setting. Building this adapter
        // therefore caps running downloads at 5 for every task in the process, not just stickers.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    @Override
    public MtStickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mt_sticker, viewGroup, false);

        return new MtStickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MtStickerViewHolder holder, final int position) {
        final MtDynamicSticker sticker = list.get(holder.getAdapterPosition());
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        Glide.with(holder.itemView.getContext()).load((list.get(position).getThumb())).into(holder.thumbIV);

        // Each branch sets both icons and the animation because a recycled holder keeps the
        // previous row's state.
        if (sticker.isDownloaded()) {
            holder.downloadIV.setVisibility(View.GONE);
            holder.loadingIV.setVisibility(View.GONE);
            holder.stopLoadingAnimation();
        } else {
            if (downloadingStickers.containsKey(sticker.getName())) {
                holder.downloadIV.setVisibility(View.GONE);
                holder.loadingIV.setVisibility(View.VISIBLE);
                holder.startLoadingAnimation();
            } else {
                holder.downloadIV.setVisibility(View.VISIBLE);
                holder.loadingIV.setVisibility(View.GONE);
                holder.stopLoadingAnimation();
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!sticker.isDownloaded()) {
                    if (downloadingStickers.containsKey(sticker.getName())) {
                        //当前贴纸已经在下载
                        return;
                    }
                    // Saves the archive into the sticker directory over one connection, with
                    // progress callbacks at least 30 ms apart.
                    DownloadTask task = new DownloadTask.Builder(sticker.getUrl(), new File(MtSDK.get().getStickerPath()))
                            .setMinIntervalMillisCallbackProcess(30)
                            .setConnectionCount(1)
                            .build();
                    task.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(@NonNull DownloadTask task) {
                            // The name is recorded only once the task starts. The refresh then
                            // swaps this row's download icon for the loader.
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
                            if (cause == EndCause.COMPLETED) {
                                downloadingStickers.remove(sticker.getName());
                                // The archive is extracted into the same directory it was saved in
                                // and then deleted. If getFile returns null, the unzip is skipped
                                // but the sticker is still marked as downloaded.
                                File targetFile = new File(MtSDK.get().getStickerPath());
                                File file = task.getFile();
                                try {
                                    if (file != null) {
                                        MtUnZip.unzip(file, targetFile);
                                        file.delete();
                                    }
                                    // Marks the sticker usable and reports it through
                                    // stickerDownload before the refresh hides both icons.
                                    sticker.setDownloaded(true);
                                    sticker.stickerDownload(holder.itemView.getContext());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                } catch (final Exception e) {
                                    // If the unzip fails, the archive is removed and the
                                    // downloaded flag stays false, so the row shows its download
                                    // icon again and the toast shows the exception message.
                                    if (file != null) {
                                        file.delete();
                                    }
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            }else{
                                // Any other end cause, such as an error or a cancel, drops the
                                // name so the sticker can be tapped again.
                                downloadingStickers.remove(sticker.getName());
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
                    // An adapter position of -1 means the holder is no longer tied to a row, so
                    // nothing is selected or stored.
                    if(holder.getAdapterPosition() == -1){
                        return;
                    }
                    MtSDK.get().setDynamicStickerName(sticker.getName());
                    MtSharedPreferences.getInstance().setDynamicStickerName(sticker.getName());
                    int last = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    // The index is stored on its own so the constructor of a later adapter can
                    // restore the highlight.
                    MtSharedPreferences.getInstance().setHotStickerPosition(selectedPosition);
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(last);
                    RxBus.get().post("ACTION_ENABLE_CANCEL",  "default");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Resets only the highlight and its stored index. The sticker name held by the SDK and in
     * preferences is not touched here.
     */
    public void cancelSelected() {
        selectedPosition = -1;
        MtSharedPreferences.getInstance().setHotStickerPosition(selectedPosition);
        notifyDataSetChanged();
    }
}
