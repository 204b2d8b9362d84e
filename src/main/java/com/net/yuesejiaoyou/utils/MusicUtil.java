/*
 * Keeps at most one MediaPlayer in a static field, and playSound always stops the previous one
 * before building a new one. Both methods are synchronized on the class, so calls from different
 * threads cannot interleave their use of the field.
 */
package com.net.yuesejiaoyou.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.net.yuesejiaoyou.base.YhApplication;

/**
 * Ring tone for calls: playSound(type, volume) loops the phone's ringtone (type 1) or
 * notification sound (other types) at volume 0..100 until stopPlay().
 */
public class MusicUtil {
    private static MediaPlayer player;

    public static synchronized void playSound(int type, int volume) {
        stopPlay();
        Uri uri = RingtoneManager.getDefaultUri(type == 1 ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            // Plays on the music stream, so the loudness depends on the media volume as well as on
            // the volume argument.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(YhApplication.getApplication(), uri);
            player.setLooping(true);
            // Maps 0..100 onto the player's 0..1 scale; for example 50 gives 0.5f on both
            // channels.
            player.setVolume(volume / 100f, volume / 100f);
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.i("MusicUtil", "play failed: " + e);
            // Any failure releases the partly built player and sets the field back to null.
            stopPlay();
        }
    }

    public static synchronized void stopPlay() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player never reached a started or
                // prepared state. The exception is swallowed so release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
