// Stand-in for io.rong.imkit.widget.adapter.ViewHolder of the RongCloud IMKit SDK: a RecyclerView holder with view helpers.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class ViewHolder extends RecyclerView.ViewHolder {
    private static final Map<String, Integer> GENERATED = new HashMap<>();
    private final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            if (v != null) views.put(id, v);
        }
        return (T) v;
    }

    public ViewHolder setText(int id, String text) {
        TextView v = getView(id);
        if (v != null) v.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int id, int color) {
        TextView v = getView(id);
        if (v != null) v.setTextColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int id, int resId) {
        View v = getView(id);
        if (v != null) v.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setVisible(int id, boolean visible) {
        View v = getView(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Stand-in helper: the app's view id of that name (its layouts replace the kit's), or a fixed generated id. */
    public static int idByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) return id;
        synchronized (GENERATED) {
            Integer g = GENERATED.get(name);
            if (g == null) GENERATED.put(name, g = View.generateViewId());
            return g;
        }
    }
}
