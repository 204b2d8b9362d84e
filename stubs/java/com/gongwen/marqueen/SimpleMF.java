// Stand-in for com.gongwen.marqueen.SimpleMF (marqueelibrary): makes one TextView per text.
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF {
    private final Context context;
    final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<? extends CharSequence> data) {
        views.clear();
        for (CharSequence text : data) {
            TextView view = new TextView(context);
            view.setText(text);
            views.add(view);
        }
    }
}
