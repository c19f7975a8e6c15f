/*
 * Constants for the listen-to-book feature: integer message codes that speech synthesis and
 * playback callbacks send to a main-thread handler, and the speaker, speed and sleep-timer
 * options. Each option type pairs a label for the user with the value the speech engine or timer
 * uses, so callers show the label and pass the value on.
 */
package com.belrivo.book.readveiw.listener.util;

/**
 * 听书的常量：合成/播放回调发往主线程 Handler 的消息码，发音人、语速和定时关闭的选项
 */
public interface MainHandlerConstant {
    int SPEECH_PROGRESS_CHANGED = 1;   // 朗读进度改变
    int SYNTHESIZE_DATA_ARRIVED = 2;   // 合成数据到达
    int SPEECH_START = 3;              // 朗读开始
    int SPEECH_FINISH = 4;             // 朗读结束

    /**
     * 发音人：显示名称与 TTS 的发音人参数值
     */
    enum Speaker {
        /**
         * The values are 0, 1, 3 and 4, with no 2, so a speaker's value cannot be taken from its
         * ordinal and must be read through getValue().
         */
        FEMALE("普通女声", "0"),
        MALE("普通男声", "1"),
        EMOTIONAL_MALE("情感男声", "3"),
        EMOTIONAL_CHILD("情感童声", "4");

        private final String speaker;
        private final String value;

        Speaker(String speaker, String value) {
            this.speaker = speaker;
            this.value = value;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 语速：TTS 的语速参数值与按钮上的倍速文字
     */
    class SpeedParams {
        private final String speed;
        private final String speedText;

        public SpeedParams(String speed, String speedText) {
            this.speed = speed;
            this.speedText = speedText;
        }

        public String getSpeed() {
            return speed;
        }

        public String getSpeedText() {
            return speedText;
        }
    }

    /**
     * 定时关闭
     */
    enum TimerTaskRegular {
        /**
         * NOT holds 0 minutes. Every other option holds a count of minutes, read through
         * getMinutes().
         */
        NOT(0),
        FIFTEEN_MIN(15),
        THIRTY_MIN(30),
        ONE_HOUR(60),
        NINETY_MINUTES(90);

        private final int minutes;

        TimerTaskRegular(int minutes) {
            this.minutes = minutes;
        }

        public int getMinutes() {
            return minutes;
        }
    }
}
