// A stand-in for the Tencent ads SDK (com.qq.e) that lets the app run: every ad request answers "no ad".
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
