/*
 * Shows head pictures as fixed-size square ImageViews in a RecyclerView, one per array element. No
 * layout file is used: views are built in code, and position indexes straight into the array.
 */
package com.net.yuesejiaoyou.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;

/** Head pictures of a host's closest users (UserBean.likep, comma-separated), in a row. */
public class UserQinmiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given. Its length is the row count, and a null array would fail in getItemCount.
     */
    private final String[] heads;

    public UserQinmiAdapter(String[] heads) {
        this.heads = heads;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 36 dp is converted to pixels for the screen's density, so each head has the same
        // physical size on every device.
        int size = Tools.dp2px(parent.getContext(), 36);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made. The holder
        // keeps only itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only creates ImageViews.
        ImageUtils.loadHead(heads[position], (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return heads.length;
    }
}
