/*
 * Describes a local file chosen for import: its id, title, path, MIME type and size text, plus a
 * checked flag and the CollBookBean produced once it is imported. getFileType works out the
 * extension from path through FileUtils only when none is set yet and keeps the result, and
 * BookDocumentAdapter.parse uses that value to pick a parser.
 */
package com.belrivo.book.document;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.util.FileUtils;
import com.belrivo.framework.utils.StringUtils;

public class BookDocument {

    public long id;//书籍id
    public String title;//书籍标题
    public String path;//书籍路径
    public String mimeType;//类型
    public String dataSize;//数据大小

    public String date;//时间
    protected String fileType;//文件类型
    protected int checked;
    protected CollBookBean collBookBean;//导入记录

    public CollBookBean getCollBookBean() {
        return collBookBean;
    }

    public void setCollBookBean(CollBookBean collBookBean) {
        this.collBookBean = collBookBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataSize() {
        return dataSize;
    }

    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * A value from setFileType or an earlier call wins; the value is computed from path only while
     * fileType is empty, so changing path afterwards does not update it.
     */
    public String getFileType() {

        if (!StringUtils.isEmpty(fileType)) {
            return fileType;
        }

        fileType = FileUtils.getFileType(path);
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public BookDocument(long id, String title, String path, String mimeType, String dataSize) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.mimeType = mimeType;
        this.dataSize = dataSize;
    }

}
