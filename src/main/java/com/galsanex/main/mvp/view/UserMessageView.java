/*
 * Callbacks that deliver a list of message infos or error text.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.MsgInfo;

import java.util.List;

public interface UserMessageView {
    void showMessageList(List<MsgInfo> msgInfos);

    void showErrorMsg(String msg);
}
