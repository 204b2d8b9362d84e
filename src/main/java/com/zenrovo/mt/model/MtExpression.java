package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/**
 * One expression of the catalogue expressions.json: thumb and dir are relative to the SDK expression URL; the
 * download is the zip dir + ".zip", unpacked into the SDK expression folder.
 */
public class MtExpression {
    private String name;
    private String dir;
    private String category;
    private String thumb;
    private boolean voiced;
    private boolean downloaded;
    /** Prompt shown while the expression is active, e.g. "open your mouth". */
    private String hint;

    public String getName() {
        return name;
    }

    public String getDir() {
        return dir;
    }

    public String getCategory() {
        return category;
    }

    public String getThumb() {
        return MtSDK.get().getExpressionUrl() + thumb;
    }

    public String getUrl() {
        return MtSDK.get().getExpressionUrl() + dir + ".zip";
    }

    public boolean isVoiced() {
        return voiced;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void expressionDownload(Context context) {
        MtExpressionManager manager = MtJsonParser.getInstance().getExpressionManager();
        if (manager != null) {
            MtExpression item = manager.findExpression(this.name);
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().expressionDownload(new Gson().toJson(manager));
            }
        }
    }
}
