/*
 * Process-wide holder for speech and background-music state, which WeatherUtteranceListener reads
 * and updates from main-thread posts.
 */
package app.voice

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import java.util.Locale

/** 全局共享的语音播报资源 */
internal object SharedVoice {
    var tts: TextToSpeech? = null
    var bgmPlayer: MediaPlayer? = null
    var isPlaying = false
    val mainHandler = Handler(Looper.getMainLooper())

    /** TTS 初始化回调：初始化完成后播放语音 */
    fun onTtsInit(text: String, status: Int) {
        // Speech starts only if the engine initialised and a Chinese locale is available;
        // otherwise the text is dropped without notice.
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
