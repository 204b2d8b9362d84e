/*
 * Lists face-shaping options, each an MtFaceShape enum constant, using one of two row layouts
 * chosen by the constant's type, and highlights the tapped one. A tap records the row index, posts
 * an RxBus event with no payload whose tag matches the option, and then redraws every row. The
 * selection starts at the first row and is never persisted, so each new adapter begins there.
 */
package com.zenrovo.mt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtFaceShape;

import java.util.List;

public class MtFaceShapeAdapter extends RecyclerView.Adapter<MtDesViewHolder> {
    /**
     * These are the view-type codes that MtFaceShape.getType() returns. TYPE_CRITICAL rows use the
     * critical-point layout; every other value, TYPE_COMMON included, falls through to the plain
     * descriptive layout.
     */
    public static final int TYPE_CRITICAL = 2;
    public static final int TYPE_COMMON = 1;
    private final List<MtFaceShape> list;
    /**
     * Index of the highlighted row, kept only in memory.
     */
    private int selectedPosition;

    public MtFaceShapeAdapter(List<MtFaceShape> list) {
        this.list = list;
        selectedPosition = 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so RecyclerView keeps separate recycle pools for
        // the two layouts and never hands a critical-point view to a plain row.
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public MtDesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_CRITICAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_critical_point, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_des, parent, false);
        }

        return new MtDesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtDesViewHolder holder, int position) {
        // Only the first row gets a 20 dp left margin, rounded to pixels: at density 2.0,
        // 20*2+0.5=40.5 becomes 40 px. Other rows are reset to zero because recycled views keep
        // their old margins.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins((int) (20 * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }

        holder.textTV.setText(list.get(position).getString(holder.itemView.getContext()));
        holder.imageIV.setImageDrawable(list.get(position).getImageDrawable(holder.itemView.getContext()));
        // There is no cover image here; the highlight is only the selected state of the text and
        // the image.
        if (selectedPosition == position) {
            holder.textTV.setSelected(true);
            holder.imageIV.setSelected(true);
        } else {
            holder.textTV.setSelected(false);
            holder.imageIV.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION: the row's index cannot be resolved, so the tap
                // is dropped before the selection changes.
                if (holder.getAdapterPosition() == -1) {
                    return;
                }
                // The selection changes before the event is posted, and it changes even for a
                // constant that has no case below.
                selectedPosition = holder.getAdapterPosition();

                // The switch runs on the enum constant itself. Each case posts a tag with no
                // payload, so subscribers learn which option was chosen but not its row or any
                // value. A constant without a case posts nothing but is still selected and
                // highlighted.
                switch (list.get(holder.getAdapterPosition())) {
                    // 大眼设置
                    case EYE_ENLARGING:
                        RxBus.get().post("ACTION_EYE_ENLARGING");
                        break;
                    // 瘦脸设置
                    case CHEEK_THINNING:
                        RxBus.get().post("ACTION_CHEEK_THINNING");
                        break;
                    // 窄脸设置
                    case CHEEK_NARROWING:
                        RxBus.get().post("ACTION_CHEEK_NARROWING");
                        break;
                    // 目字型 缩小
                    case CHEEK_BONE_THINNING:
                        RxBus.get().post("ACTION_CHEEK_BONE_THINNING");
                        break;
                    // 国字型   下巴骨骼
                    case JAW_BONE_THINNING:
                        RxBus.get().post("ACTION_JAW_BONE_THINNING");
                        break;
                    // 瘦太阳穴
                    case TEMPLE_ENLARGING:
                        RxBus.get().post("ACTION_TEMPLE_ENLARGING");
                        break;
                    // 缩小头型
                    case HEAD_LESSENING:
                        RxBus.get().post("ACTION_HEAD_LESSENING");
                        break;
                    // 缩小脸型
                    case FACE_LESSENING:
                        RxBus.get().post("ACTION_FACE_LESSENING");
                        break;
                    // 下巴
                    case CHIN_TRIMMING:
                        RxBus.get().post("ACTION_CHIN_TRIMMING");
                        break;
                    // 人中
                    case PHILTRUM_TRIMMING:
                        RxBus.get().post("ACTION_PHILTRUM_TRIMMING");
                        break;
                    // 额头
                    case FOREHEAD_TRIMMING:
                        RxBus.get().post("ACTION_FOREHEAD_TRIMMING");
                        break;
                    // 眼距
                    case EYE_SPACING:
                        RxBus.get().post("ACTION_EYE_SPACING");
                        break;
                    // 眼角 缩小
                    case EYE_CORNER_TRIMMING:
                        RxBus.get().post("ACTION_EYE_CORNER_TRIMMING");
                        break;
                    // 眼角 扩大
                    case EYE_CORNER_ENLARGING:
                        RxBus.get().post("ACTION_EYE_CORNER_ENLARGING");
                        break;
                    // 鼻型 放大
                    case NOSE_ENLARGING:
                        RxBus.get().post("ACTION_NOSE_ENLARGING");
                        break;
                    // 瘦鼻
                    case NOSE_THINNING:
                        RxBus.get().post("ACTION_NOSE_THINNING");
                        break;
                    // 鼻尖
                    case NOSE_APEX_LESSENING:
                        RxBus.get().post("ACTION_NOSE_APEX_LESSENING");
                        break;
                    // 鼻根
                    case NOSE_ROOT_ENLARGING:
                        RxBus.get().post("ACTION_NOSE_ROOT_ENLARGING");
                        break;
                    // 嘴型
                    case MOUTH_TRIMMING:
                        RxBus.get().post("ACTION_MOUTH_TRIMMING");
                        break;

                    // 微笑嘴角
                    case MOUTH_SMILING:
                        RxBus.get().post("ACTION_MOUTH_SMILING");
                        break;
                    // 黑眼圈
                    case DARK_CIRCLE:
                        // This case posts the tag "ACTION_DARK_SMILING", and subscribers must
                        // listen for exactly that string.
                        RxBus.get().post("ACTION_DARK_SMILING");
                        break;
                }
                // Every row is redrawn rather than just the old and new ones, because the previous
                // index is not kept.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
