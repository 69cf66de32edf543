/*
 * Plays short sound previews through one MediaPlayer shared by the whole app.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one preview at a time; starting another stops the current one.
 */
object MediaPlayerUtils {
    /**
     * Null while nothing plays. stopMediaPlayer releases the player and resets the field, so a
     * later setVolume or stop does nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * volume runs from 0 to 1. A sound that cannot be opened plays nothing.
     */
    fun startMediaPlayer(context: Context, resId: Int, volume: Float) {
        stopMediaPlayer()
        mediaPlayer = MediaPlayer.create(context, resId)?.apply {
            setVolume(volume, volume)
            start()
        }
    }

    fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    fun stopMediaPlayer() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }
}
