// Stand-in for cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout (BGAPhotoPicker):
// a three-column grid of chosen photos (loaded with Glide) followed by an "add" cell while
// fewer than nine are chosen. Tap a photo to open it, long-press it to delete it.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends RecyclerView {
    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes are passed on but never read, so the grid always has three columns,
        // whatever the library's layout attributes ask for.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext()) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // square cells
                    }
                };
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImageView view = (ImageView) holder.itemView;
                if (position == data.size()) {
                    view.setScaleType(ImageView.ScaleType.CENTER);
                    view.setImageResource(android.R.drawable.ic_input_add);
                    view.setBackgroundColor(Color.LTGRAY);
                    view.setOnClickListener(v -> {
                        if (delegate != null) delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data);
                    });
                    view.setOnLongClickListener(null);
                    return;
                }
                String model = data.get(position);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setBackground(null);
                Glide.with(view).load(model).into(view);
                view.setOnClickListener(v -> {
                    if (delegate != null) delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, model, data);
                });
                // A long press stands in for delete here. The library shows a delete icon on each
                // photo and reports a tap on that icon through onClickDeleteNinePhotoItem.
                view.setOnLongClickListener(v -> {
                    if (delegate != null) delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, model, data);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return data.size() < getMaxItemCount() ? data.size() + 1 : data.size();
            }
        });
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> photos) {
        ArrayList<String> kept = photos == null ? new ArrayList<>() : new ArrayList<>(photos); // may be this very list
        data.clear();
        data.addAll(kept);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The maximum is fixed at nine here. The library reads it from the layout's XML attributes,
     * with nine as the default.
     */
    public int getMaxItemCount() {
        return 9;
    }

    public int getItemCount() {
        return data.size();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos == null) return;
        for (String photo : photos) {
            if (data.size() < getMaxItemCount()) data.add(photo);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        /**
         * This stub never calls the method because it has no drag-to-reorder, while the library's
         * sortable layout reports each swap through it.
         */
        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
