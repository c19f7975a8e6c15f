/*
 * Shared string and numeric constants: channel type names, network timeouts, request and result
 * codes, payment type names, shelf-change actions, state keys and intent extra keys. It holds no
 * state and declares no methods.
 */
package com.belrivo.book.net;

public class ChannelType {
    public static final String RECOMMEND_TYPR = "recommend"; //精品推荐
    public static final String CHOICENESS_TYPR = "choiceness"; //精选
    public static final String BOOKSTACK_TYPR = "bookStack"; //书库
    public static final String TOPRANK_TYPR = "topRank"; //排行榜
    public static final String PORTAL_TYPE = "app";//门户类型
    /*多少毫秒*/
    public static final int READ_TIMEOUT = 20000;
    /**
     * All three timeouts are 20000 ms, that is 20 seconds each, and the milliseconds note above
     * covers them too.
     */
    public static final int CONNECT_TIMEOUT = 20000;

    public static final int WRITE_TIMEOUT = 20000;

    //充值请求
    public static final int RequestCode_Recharge = 10001;
    /**
     * The request codes 10001, 10002 and 10021 are all different, so a result handler can tell by
     * code alone which request came back.
     */
    public static final int RequestCode_PayChapterList = 10002;
    public static final String LAST_PAY_TYPE_KEY = "user_recharge_pay_type";

    //充值返回
    public static final int ResultCode_Recharge_OK = 0;

    /**
     * Both result codes equal 0, so a result code on its own does not show which flow it came
     * from; the request code has to be checked as well.
     */
    public static final int ResultCode_PayChapterList_Ok = 0;
    //充值类型
    public static final String PAY_TYPE_WX = "weixin";
    public static final String PAY_TYPE_HW = "huawei";
    public static final String PAY_TYPE_ZFB = "alipay";
    //图片选择
    public static final int REQUEST_CODE_PICTURE_SELECT = 10021;

    //拉去数据
    public static final String DELETE = "Delete";//删除
    public static final String ADD = "Add"; //添加
    public static final String Move = "Move"; //移动

    //状态值
    public static final String LOGOUT_STATE = "log_statue";//退出状态值
    public static final String JG_STATE = "jg_statue";// 极光推送
    public static final String GAME_URL = "game_url";//打开游戏状态

    //具体传参
    public static final String INTENT_BEAN = "recommendBooksBean";//BeanKey
    public static final String INTENT_POSITION = "position"; //postionKey
    public static final String INTENT_BOOK_LIST = "bookList";//BookList的集合Key
    public static final String INTENT_PAGE_POSITION = "pagePosition"; //当前阅读的Position
    public static final String INTENT_CHAPTER_NAME = "chapterName";//章节名称
    public static final String INTENT_CHAPTER_ID = "chapterId"; //书线章节id
    public static final String INTENT_BOOK_ID = "bookid"; //书籍id
    public static final String INTENT_CHAPTER_ORDER = "chapterOrder"; //章节序号
    public static final String INTENT_CHAPTER_FEE = "chapterFee"; //章节Fee
    public static final String INTENT_BOOK_LIST_ID = "bookListid"; //BookList的ID
    public static final String GAME = "Game"; //游戏
}
