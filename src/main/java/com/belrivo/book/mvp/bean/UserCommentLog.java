/*
 * Holds one comment or reply: the ids of its post, itself, the reply and both users, the author's
 * nick and avatar, the nick replied to, the text, type and flags, the time, like state and counts,
 * nested replies and attached items. Replies are themselves UserCommentLog objects, so the type
 * nests. getDisplayListAlbums copies the attached items into a caller's list and returns a grid
 * column count.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a post or a folder, or a reply to one (replyId set); timeStamp is in seconds.
 */
public class UserCommentLog implements Serializable {
    private Long topicId;
    private Long commentId;
    /**
     * replyId has a getter but no setter, so no method of this class writes it.
     */
    private Long replyId;
    private Long userId;
    /**
     * Write-only here: replyUserId has a setter but no getter.
     */
    private Long replyUserId;
    private String nick;
    private String headImg;
    private String replyNick;
    private String comments;
    private int commentType;
    private int flags;
    private long timeStamp;
    private int likeNum;
    private int islike;
    /**
     * replyNum is a separate stored count and is not computed from the size of replys, so the two
     * can differ when replys holds only some of the replies.
     */
    private int replyNum;
    /**
     * Each element is another UserCommentLog, and it can carry replys of its own.
     */
    private List<UserCommentLog> replys;
    private List<UserCommentItem> albums;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getReplyId() {
        return replyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setReplyUserId(Long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<UserCommentLog> getReplys() {
        return replys;
    }

    public List<UserCommentItem> getAlbums() {
        return albums;
    }

    /**
     * Fills list with the albums to show and returns the grid column count: one column for a
     * single item, at most three.
     */
    public int getDisplayListAlbums(ArrayList<UserCommentItem> list) {
        // Null and empty albums both return 0 without touching list, so a non-null list is needed
        // only when items exist.
        if (albums == null || albums.isEmpty()) {
            return 0;
        }
        // Copies all items, even past the third, so the caller's list can hold more entries than
        // there are columns.
        list.addAll(albums);
        // The item count capped at three: 2 items give 2, 4 items give 3.
        return Math.min(albums.size(), 3);
    }
}
