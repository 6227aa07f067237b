/*
 * Plays one raw audio resource at a time through a single shared MediaPlayer. Each play call
 * releases the previous player, prepares the new one asynchronously, starts it when it is ready
 * and releases it on completion.
 */
package com.example.chemical.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

object MediaPlayerHelper {

    private var mediaPlayer: MediaPlayer? = null

    fun playRawMp3(context: Context, resId: Int) {
        stopAudio() // 停止播放当前正在播放的音频

        val uri = Uri.parse("android.resource://${context.packageName}/$resId")
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setDataSource(context, uri)
            prepareAsync()

            setOnPreparedListener {
                start()
            }

            setOnCompletionListener {
                stopAudio()
            }
        }
    }

    private fun stopAudio() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        // Cleared so that the next playRawMp3 or a completion callback finds no player left to
        // stop.
        mediaPlayer = null
    }

}
