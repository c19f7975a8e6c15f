/*
 * Maps a two-character weather code to a Chinese weather label.
 */
package com.galsanex.main.mvp;

/*00 晴
01 多云
02 阴
03 阵雨
04 暴雨
*/
public class WeatherIDUtils {
    public static String transfer(String wid) {
        String weather = "";
        switch (wid) {
            case "00":
                weather = "晴";
                break;
            case "01":
                weather = "多云";
                break;
            case "02":
                weather = "阴";
                break;
            case "03":
                weather = "阵雨";
                break;
            case "04":
                weather = "暴雨";
                break;
            // Any code outside 00 to 04 falls back to the same label as 00. A null wid throws
            // NullPointerException, since a string switch calls hashCode on it.
            default:
                weather = "晴";
        }
        return weather;
    }
}
