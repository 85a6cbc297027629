// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (cloud text-to-speech): it "speaks" a text
// at about five characters a second without sound, calling onSpeakBegin, onSpeakProgress (in tenths)
// and onCompleted(null) on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static final int STEPS = 10;
    private static final long MS_PER_CHAR = 200;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean speaking;

    public static SpeechSynthesizer createSynthesizer(Context context) {
        return new SpeechSynthesizer();
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        speaking = true;
        int length = text == null ? 0 : text.length();
        long step = Math.max(1, length * MS_PER_CHAR / STEPS);
        main.post(() -> {
            if (listener != null) listener.onSpeakBegin();
        });
        for (int i = 1; i <= STEPS; i++) {
            int done = i;
            main.postDelayed(() -> {
                if (listener != null) listener.onSpeakProgress(done * 100 / STEPS, 0, length * done / STEPS);
                if (done == STEPS) {
                    speaking = false;
                    if (listener != null) listener.onCompleted(null);
                }
            }, step * i);
        }
        return 0;
    }

    public void stopSpeaking() {
        main.removeCallbacksAndMessages(null);
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }
}
