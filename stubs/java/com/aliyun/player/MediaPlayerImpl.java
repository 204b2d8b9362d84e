// Part of the stand-in for the Aliyun video player SDK (not served): the one player behind AliPlayer and
// AliListPlayer. It hands the data source, surface, looping and playback on to android.media.MediaPlayer and
// reports MediaPlayer's prepared/info/error events through the SDK-style listeners.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

class MediaPlayerImpl implements AliPlayer, AliListPlayer {

    static final int STATE_PREPARED = 2, STATE_STARTED = 3, STATE_PAUSED = 4, STATE_STOPPED = 5, STATE_ERROR = 7;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, String> urls = new HashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private String url;
    private boolean prepared;
    private boolean stopped;
    private boolean loop;
    private boolean autoPlay;
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnInfoListener onInfo;
    private OnErrorListener onError;
    private OnStateChangedListener onStateChanged;
    /**
     * Only the begin and end of buffering reach this listener in this stub; onLoadingProgress is
     * never called, while the SDK's player also reports loading progress as a percent and a speed.
     */
    private OnLoadingStatusListener onLoading;

    MediaPlayerImpl() {
        player.setOnPreparedListener(mp -> {
            if (stopped) {
                mp.stop();
                return;
            }
            prepared = true;
            state(STATE_PREPARED);
            if (onPrepared != null) onPrepared.onPrepared();
            else if (autoPlay) start();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (onLoading != null) onLoading.onLoadingBegin();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (onLoading != null) onLoading.onLoadingEnd();
            } else if (onInfo != null) {
                onInfo.onInfo(new InfoBean(what, extra));
            }
            return true;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            error(what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
    }

    @Override
    public void setDataSource(UrlSource source) {
        url = source.getUri();
        prepared = false;
        player.reset();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            url = null;
            error(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    @Override
    public void moveTo(String uid) {
        String next = urls.get(uid);
        if (next == null) {
            error(-1, "no source for " + uid);
            return;
        }
        UrlSource source = new UrlSource();
        source.setUri(next);
        setDataSource(source);
        prepare();
    }

    @Override
    public void setPreloadCount(int count) {
        // MediaPlayer loads one source at a time; nothing is preloaded.
    }

    @Override
    public void prepare() {
        if (url == null) return;
        stopped = false;
        player.setLooping(loop);
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            error(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void start() {
        if (!prepared) return;
        player.start();
        state(STATE_STARTED);
    }

    @Override
    public void pause() {
        if (!prepared || !player.isPlaying()) return;
        player.pause();
        state(STATE_PAUSED);
    }

    @Override
    public void stop() {
        stopped = true; // a clip still preparing stops once it is prepared, as the SDK's player does
        if (!prepared) return;
        prepared = false;
        player.stop();
        state(STATE_STOPPED);
    }

    @Override
    public void release() {
        prepared = false;
        player.release();
    }

    @Override
    public void redraw() {
        // MediaPlayer redraws its surface by itself.
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
        // MediaPlayer picks its decoder by itself.
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        // The config is only kept and handed back by getConfig; none of its fields, such as
        // mClearFrameWhenStop, is applied to MediaPlayer, whereas the SDK's player acts on the
        // config it is given.
        this.config = config;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        player.setLooping(loop);
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStart = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoading = l;
    }

    private void state(int state) {
        if (onStateChanged != null) onStateChanged.onStateChanged(state);
    }

    private void error(int code, String msg) {
        state(STATE_ERROR);
        if (onError != null) onError.onError(new ErrorInfo(code, msg));
    }
}
