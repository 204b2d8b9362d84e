/*
 * Shows the cute-effect categories as a horizontal row of icons in a RecyclerView, built by init
 * from a fixed list of drawables passed to MtCuteClassAdapter.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtCuteClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class MtCuteClassView extends FrameLayout {
    private RecyclerView cuteRV;

    /**
     * Drawable ids in display order, so an icon's list position is its category index.
     */
    private List<Integer> classList;

    public MtCuteClassView(Context context) {
        super(context);
    }

    public MtCuteClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtCuteClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MtCuteClassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run once before use, because initView creates classList and initData then fills it.
     */
    public void init() {
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_cute, this);

        cuteRV = findViewById(R.id.cute_recyclerview);

        classList = new ArrayList<>();
    }

    private void initData() {
        classList.clear();
        // The order matters: MtBeautyPanel.selectCuteClass maps positions 0 to 6 to sticker,
        // expression, mask, atmosphere, watermark, portrait and green screen.
        classList.add(R.drawable.icon_class_sticker);
        classList.add(R.drawable.icon_class_expression);
        classList.add(R.drawable.icon_class_mask);
        classList.add(R.drawable.icon_class_atmosphere);
        classList.add(R.drawable.icon_class_watermark);
        classList.add(R.drawable.icon_class_portrait);
        classList.add(R.drawable.icon_green_screen);

        cuteRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        MtCuteClassAdapter adapter = new MtCuteClassAdapter(classList);
        cuteRV.setAdapter(adapter);
    }
}
