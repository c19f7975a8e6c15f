package com.belrivo.book.util;

/**
 * 页面名称（页面统计、页面时长）
 */
public enum PageName {

    ACCOUNT_CARD("AccountCard"), // 卡券
    ACCOUNT_COIN("AccountCoin"), // 充值记录
    ACCOUNT_COUPON("AccountCoupon"), // 优惠券
    AUTO_PAY("AutoPay"), // 自动购买
    BOOK_DETAIL("BookDetail"), // 书籍详情
    BOOK_LIST("BookList"), // 书单
    BOOK_LIST_MORE("BookListMore"), // 书单详情
    BOOK_READ("BookRead"), // 阅读
    BOOK_READ_NATIVE("BookReadNative"), // 原生阅读
    CHOICENESS("Choiceness"), // 精选
    CHOICENESS_CATEGORY_LIST("ChoicenessCategoryList"), // 精选更多
    DESCOVERY_FOLDER("DiscoveryFolder"), // 发现-书单
    DESCOVERY_MAIN("DiscoveryMain"), // 发现
    DESCOVERY_USER("DiscoveryUser"), // 发现-用户
    FEED_BACK("FeedBack"), // 意见反馈
    FOLDER_BOOKS("FolderBooks"), // 收藏夹书籍
    FOLDER_COMMENTS("FolderComments"), // 收藏夹评论
    FOLDER_COMMENTS_DETAIL("FolderCommentsDetail"), // 收藏夹评论详情
    FOLDER_DETAIL("FolderDetail"), // 收藏夹详情
    GUIDE("Guide"), // 引导页
    LOGIN("Login"), // 登录
    MASTER("Master"), // 小编
    MASTER_DETAIL("MasterDetail"), // 小编详情
    MESSAGE_LIST("MessageList"), // 消息
    RANK("Rank"), // 排行
    RECHARGE("Recharge"), // 充值
    RECOMMEND("Recommend"), // 推荐
    SEARCH_RESULT("SearchResult"), // 搜索结果
    SEARCH_RESULT_UU("SearchResultUU"), // 搜索结果-书城
    SEARCH_RESULT_WEB("SearchResultWeb"), // 搜索结果-网页
    SETTINGS("Settings"), // 设置
    SHELF("Shelf"), // 书架
    SPECIALLIST("SpecialList"), // 专题
    SPLASH_PAGE("SplashPage"), // 开屏
    STACKS("Stacks"), // 书库
    STACK_CATEGORY_LIST("StackCategoryList"), // 书库分类
    USER_ACTION_LOG_COMMENTS_DETAIL("UserActionLogCommentsDetail"), // 动态详情
    USER_ACTION_LOG_LIST("UserActionLogList"), // 动态
    USER_ACTION_LOG_WRITE("UserActionLogWrite"), // 发动态
    USER_CHAT_LIST("UserChatList"), // 私信
    USER_CHAT_SESSION("UserChatSession"), // 私信会话
    USER_COMMENT_DETAIL("UserCommentDetail"), // 评论详情
    USER_CUSTOMIZE_BOOK("UserCustomizeBook"), // 偏好分类
    USER_EDIT_PROFILE("UserEditProfile"), // 编辑资料
    USER_FANS("UserFans"), // 粉丝
    USER_INTEREST("UserInterest"), // 关注
    USER_LOGIN_ACCT_LIST("UserLoginAcctList"), // 账号绑定
    USER_SPACE_DETAIL("UserSpaceDetail"), // 个人空间
    WEB_PAGE("WebPage"); // 网页

    private final String value;

    PageName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
