// A stand-in for the Baidu TTS SDK (com.baidu.tts.client) that lets the app run: it speaks nothing but reports each text's start, progress and finish.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
