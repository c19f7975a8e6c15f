package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserMessageNotifyFragment;
import com.belrivo.book.mvp.bean.MsgInfo;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.ArrayList;
import java.util.List;

public class UserMessageNotifyPresent extends XPresent<UserMessageNotifyFragment> {

    public void getMessageList(int page) {
        List<MsgInfo> listAll = new ArrayList<>();

        MsgInfo msgInfo = new MsgInfo();
        msgInfo.setId("1");
        msgInfo.setIntro("小消息消息消息下次下小媳妇六点十分大发大师傅大师傅的说法俺的沙发的沙发的范德萨范德萨");
        msgInfo.setStatus(0);
        msgInfo.setTitle("充值通知！");
        msgInfo.setUrl("");
        msgInfo.setCreatedate(System.currentTimeMillis() / 1000);
        listAll.add(msgInfo);

        getV().showMessageList(listAll);
    }

    public void updateMessageInfo(String id,String status) {
        ApiMangerClient.UpdateMsgInfoRequest(id,status)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> bodyDataResponse) {

                    }
                });
    }

}
