/*
 * Declares the contract for a comment-detail screen's presenter: load a page of replies, publish a
 * reply and delete one. Publish and delete report through a callback that gets an error code and
 * message as strings.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserCommentsDetailActivity;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.framework.mvp.XPresent;

public abstract class UserCommentsDetailPresent extends XPresent<UserCommentsDetailActivity> {

    public abstract void getUserCommentReplyList(long topicId, int commentId, int pageSize);

    public abstract void publishCommentReply(UserCommentLog userCommentLog, PublishCommentReplyCallback callback);

    public abstract void deleteCommentReply(UserCommentLog userCommentLog, PublishCommentReplyCallback callback);

    public interface PublishCommentReplyCallback {

        void onSuccess();

        void onError(String code, String message);

    }

}
