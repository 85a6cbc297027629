package com.iflytek;

import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * One speech synthesizer for the whole app: the article pages read their text aloud through it.
 * Playing a new text stops the one being read.
 */
public class TTSUtil {

    private static TTSUtil instance;
    private final SpeechSynthesizer mTts;

    private TTSUtil() {
        mTts = SpeechSynthesizer.createSynthesizer(Utils.getApp());
    }

    public static synchronized TTSUtil getInstance() {
        if (instance == null) {
            instance = new TTSUtil();
        }
        return instance;
    }

    public void play(String text, SynthesizerListener listener) {
        mTts.startSpeaking(text, listener);
    }

    public void stop() {
        mTts.stopSpeaking();
    }

    public boolean isSpeaking() {
        return mTts.isSpeaking();
    }
}
