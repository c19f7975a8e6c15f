/*
 * Carries a list of book lists. Each entry holds a title, cover, description, book and collector
 * counts, and gender, and the ok flag comes from Base.
 */
package com.galsanex.main.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class BookLists extends Base {

    public List<BookListsBean> bookLists;

    /**
     * As a non-static inner class, each entry holds a hidden reference to its BookLists, and Java
     * serialization writes that reference out as well.
     */
    public class BookListsBean implements Serializable{
        /**
         * _id : 56de0d62fe2ce32365460698
         * title : 夏日文库
         * cover : /agent/http://bookcover.yuewen.com/qdbimg/349573/1000013845/180
         * desc : 编辑推荐：白天太热？想感受清凉惬意？想在夏日过上美读小时光？
         * bookCount : 18
         * collectorCount : 4547
         * gender : male
         */

        public String _id;
        public String title;
        public String author;
        public String cover;
        public String desc;
        public int bookCount;
        public int collectorCount;
        public String gender;
    }
}
