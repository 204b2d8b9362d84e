package com.zenrovo.mt.model;

/**
 * One entry of a downloadable catalogue (stickers.json, masks.json, ...): thumb and dir are relative to the
 * catalogue's SDK URL; the download is the zip dir + ".zip", unpacked into the catalogue's SDK folder.
 */
public abstract class MtDownloadItem {
    private String name;
    private String dir;
    private String category;
    private String thumb;
    private boolean voiced;
    private boolean downloaded;

    /** The catalogue's SDK URL. */
    protected abstract String baseUrl();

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
        return baseUrl() + thumb;
    }

    public String getUrl() {
        return baseUrl() + dir + ".zip";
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
}
