/*
 * Plays raw audio through one MediaPlayer owned by the process-wide PLAYER and reports to
 * whichever AudioCallback was set last. play resets or creates the player, sets an
 * android.resource URI for the raw id, installs listeners that forward prepared, completion and
 * error events when a callback is present, and prepares asynchronously. release frees the player
 * and clears the callback, so a later play builds a fresh player and needs a new setAudioCallback.
 */
package com.rallalio.englishtwo.util;

import android.media.MediaPlayer;
import android.net.Uri;

import com.rallalio.englishtwo.App;

/**
 * One shared MediaPlayer for a session's raw audio. play() prepares asynchronously and starts
 * once prepared, which is when the callback gets the duration.
 */
public class AudioPlayer {
    private static final AudioPlayer PLAYER = new AudioPlayer();
    private MediaPlayer mediaPlayer;
    private AudioCallback audioCallback;

    public static AudioPlayer getPlayer() {
        return PLAYER;
    }

    public void setAudioCallback(AudioCallback audioCallback) {
        this.audioCallback = audioCallback;
    }

    public void play(int rawId) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the player to the idle state from any state, which setDataSource requires
        // when switching tracks.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(App.getInstance(), Uri.parse("android.resource://" + App.getInstance().getPackageName() + "/" + rawId));
        } catch (Exception e) {
            if (audioCallback != null) {
                audioCallback.playError(e.getMessage());
            }
            return;
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (audioCallback != null) {
                audioCallback.playDuration(mp.getDuration());
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (audioCallback != null) {
                audioCallback.playComplete();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (audioCallback != null) {
                audioCallback.playError("播放出错：" + what);
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getCurrentPosition() {
        // Reads 0 before the first play and after release.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioCallback = null;
    }

    public interface AudioCallback {
        void playTrial();

        void playError(String msg);

        void playComplete();

        void playDuration(int duration);

        void playProgress(int progress, int duration);
    }
}
