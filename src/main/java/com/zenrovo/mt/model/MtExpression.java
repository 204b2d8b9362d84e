/*
 * An expression catalogue entry with URLs under MtSDK's expression URL, carrying a hint text
 * alongside the common fields.
 */
package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/** One expression of the catalogue expressions.json. */
public class MtExpression extends MtDownloadItem {
    /** Prompt shown while the expression is active, e.g. "open your mouth". */
    private String hint;

    public String getHint() {
        return hint;
    }

    @Override
    protected String baseUrl() {
        return MtSDK.get().getExpressionUrl();
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void expressionDownload(Context context) {
        // The catalogue is updated through the parsed manager's own entry of that name, because
        // only the manager is serialised and saved through MtJsonParser. When either the manager
        // or the entry is missing, the call does nothing.
        MtExpressionManager manager = MtJsonParser.getInstance().getExpressionManager();
        if (manager != null) {
            MtExpression item = manager.findExpression(getName());
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().expressionDownload(new Gson().toJson(manager));
            }
        }
    }
}
