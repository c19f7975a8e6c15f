// A stand-in for the Baidu TTS SDK (com.baidu.tts.client) that lets the app run: it speaks nothing but reports each text's start, progress and finish.
package com.baidu.tts.client;

public class SpeechSynthesizeBag {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUtteranceId(String utteranceId) {
    }
}
