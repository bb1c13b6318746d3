/*
 * Toggles spoken weather text with background music: a call while speaking stops both and reports
 * onFinish; otherwise it replaces the TTS engine, speaks once that engine initialises, and plays
 * the raw weather_bgm track while the utterance runs. Listener callbacks are posted to the main
 * thread.
 */
package app.voice

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.core.base.AppContext
import com.lanberia.library_weather.R
import java.util.Locale

/**
 * 管理 TTS 语音播报和背景音乐播放。
 */
class VoicePlayer(
    private var listener: Listener?
) {

    interface Listener {
        fun onStart()
        fun onFinish()
    }

    private var tts: TextToSpeech? = null

    private var bgmPlayer: MediaPlayer? = null

    /**
     * Utterance callbacks may arrive off the main thread, so media and listener work is posted
     * through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 开始或停止 TTS 播报文字。如果正在播放则停止，否则开始新的播报。
     */
    fun speak(context: Context?, text: String?) {
        // 如果正在播放，停止当前播放
        if (tts?.isSpeaking == true) {
            tts?.stop()
            bgmPlayer?.let { if (it.isPlaying) it.stop() }
            listener?.onFinish()
            return
        }

        // 开始新的播报
        if (text != null) {
            // The previous engine is shut down before a new one replaces it, so only the newest
            // engine is kept.
            tts?.shutdown()
            tts = TextToSpeech(AppContext.getContext()) { status ->
                onTtsInit(status, text)
            }
            // The listener is attached right after construction, so it is in place when onTtsInit
            // calls speak.
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    mainHandler.post {
                        // 启动背景音乐
                        bgmPlayer?.let {
                            if (it.isPlaying) it.stop()
                            it.release()
                        }
                        // MediaPlayer.create returns null if creation fails; then no music plays
                        // but onStart is still reported.
                        bgmPlayer = MediaPlayer.create(context, R.raw.weather_bgm)
                        bgmPlayer?.start()
                        listener?.onStart()
                    }
                }

                override fun onDone(utteranceId: String?) {
                    mainHandler.post {
                        // The player is stopped but not released; onStart releases it when the
                        // next utterance replaces it.
                        bgmPlayer?.stop()
                        listener?.onFinish()
                    }
                }

                override fun onError(utteranceId: String?) {
                    mainHandler.post {
                        bgmPlayer?.stop()
                        listener?.onFinish()
                    }
                }
            })
        }
    }

    /**
     * Speaks at rate 0.9 with QUEUE_FLUSH, dropping any queued speech, only when setLanguage
     * reports a Chinese locale as available.
     */
    private fun onTtsInit(status: Int, text: String) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.CHINA)
            if (result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE ||
                result == TextToSpeech.LANG_COUNTRY_AVAILABLE ||
                result == TextToSpeech.LANG_AVAILABLE
            ) {
                tts?.setSpeechRate(0.9f)
                tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "WeatherVoice")
            }
        }
    }
}
