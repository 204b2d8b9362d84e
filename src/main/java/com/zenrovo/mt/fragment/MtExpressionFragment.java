/*
 * Shows expression items from MtJsonParser in a five-column grid. The parser's cached list is used
 * directly when it has entries. Otherwise the list is requested through a callback, and the grid
 * is built only if the result is non-null. cancelExpression works on the adapter that
 * showExpression creates, so before the grid exists it has no effect.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtExpressionAdapter;
import com.zenrovo.mt.model.MtExpression;
import com.zenrovo.mt.utils.MtCallback;
import com.zenrovo.mt.utils.MtJsonParser;

import java.util.ArrayList;
import java.util.List;

public class MtExpressionFragment extends LazyFragment {

    private List<MtExpression> list = new ArrayList<>();
    private MtExpressionAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        // Without a context the grid layout manager cannot be created, so nothing is loaded.
        if (getContext() == null){
            return;
        }
        // Clearing stops entries from a previous view creation from piling up in the field.
        list.clear();

        List<MtExpression> expressions = MtJsonParser.getInstance().getAllExpressions();
        if (expressions == null || expressions.size() == 0){
            MtJsonParser.getInstance().getExpressions(new MtCallback<List<MtExpression>>() {
                @Override
                public void callback(List<MtExpression> result) {
                    if (result != null){
                        list.addAll(result);
                        showExpression();
                    }
                }
            });
        }else{
            list.addAll(expressions);
            showExpression();
        }
    }

    private void showExpression() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter wraps the field itself, so it shows exactly what was added before this call.
        adapter = new MtExpressionAdapter(list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void cancelExpression(){
        if (adapter!=null) {
            adapter.cancelSelected();
        }
    }
}
