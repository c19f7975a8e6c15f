/*
 * Holds one post: author id, nick and avatar, text, time, like state and counts, and the attached
 * items in albums. getDisplayListAlbums is the one method with logic: it copies the attached items
 * into a list the caller supplies and returns the number of grid columns to lay them out in.
 * topicId, timeStamp and commentNum have getters only.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post (动态) of a user; timeStamp is in seconds.
 */
public class UserActionLog implements Serializable {
    private Long topicId;
    private Long userId;
    private String nick;
    private String headImg;
    private String content;
    private long timeStamp;
    private int likeNum;
    private int islike;
    private int commentNum;
    private List<UserActionItem> albums;

    public Long getTopicId() {
        return topicId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getCommentNum() {
        return commentNum;
    }

    public List<UserActionItem> getAlbums() {
        return albums;
    }

    public void setAlbums(List<UserActionItem> albums) {
        this.albums = albums;
    }

    /**
     * Fills list with the albums to show and returns the grid column count: one column for a
     * single item, at most three.
     */
    public int getDisplayListAlbums(ArrayList<UserActionItem> list) {
        // A null list and an empty list both return 0 and leave the caller's list untouched, so 0
        // means there is no grid to show; list is only touched when there is at least one item.
        if (albums == null || albums.isEmpty()) {
            return 0;
        }
        // Every item is copied, not only the first three: with five items, list receives all five
        // while the return value is 3.
        list.addAll(albums);
        // The column count is the item count capped at three: 2 items give 2 columns, 3 give 3,
        // and 7 still give 3.
        return Math.min(albums.size(), 3);
    }
}
