// Stand-in for com.shizhefei.fragment.LazyFragment (ViewPagerIndicator), which is not served.
// Builds the content at onCreateView time inside a FrameLayout holder.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment {
    private LayoutInflater inflater;
    private FrameLayout holder;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        holder = new FrameLayout(inflater.getContext());
        // Called at once here, unlike the library's LazyFragment, which by default waits until the
        // fragment first becomes visible before building its content.
        onCreateViewLazy(savedInstanceState);
        return holder;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, holder, false));
    }

    public void setContentView(View view) {
        holder.removeAllViews();
        holder.addView(view);
        contentView = view;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewLazy();
        contentView = null;
    }
}
