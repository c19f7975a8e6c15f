/*
 * Response whose body lists MsgInfo messages along with a lastModifyTime string that marks when
 * they were last changed.
 */
package com.galsanex.main.mvp.bean.list;

import com.galsanex.main.mvp.bean.MsgInfo;

import java.util.List;

//动态消息
public class QueryMsgInfoResponse extends BaseResponse {

    public Body body;

    public class Body {
        /** msgInfo 消息体 */
        public List<MsgInfo> msgInfos;
        /** 上次修改时间 */
        public String lastModifyTime;
    }
}
