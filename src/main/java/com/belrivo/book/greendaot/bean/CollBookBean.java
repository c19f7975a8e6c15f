/*
 * Describes one shelf book, its content type (network, authorized, web page, local txt or epub, or
 * reserved) and the reader's last chapter and position, and carries it across Parcel boundaries.
 * Several getters fill fields lazily: getContenttype infers and caches the content type from path
 * and ids, getUnionid builds an id from that type, and getBookChapterList loads chapters from
 * BookRepository on first use. getLoadMode turns the content type into a loading mode, so it goes
 * through the same inference. Code that reads the fields directly, such as the copy constructor
 * and writeToParcel, sees these values only after a getter has filled them.
 */
package com.belrivo.book.greendaot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.utils.StringUtils;

import java.util.List;

public class CollBookBean implements Parcelable  {
	
	/**
	 * These codes are stored in contenttype. getContenttype derives one of them when the field is
	 * empty, and getLoadMode maps each one to a BOOK_LOAD_* mode.
	 */
	public static final String BOOK_CONTENT_TYPE_WEB_SITE = 		"W";
	public static final String BOOK_CONTENT_TYPE_WEB_PAGE = 		"P";
	public static final String BOOK_CONTENT_TYPE_AUTHORIZED = 		"A";
	public static final String BOOK_CONTENT_TYPE_NO_CONTENT = 		"N";//原本不用有内容的
	public static final String BOOK_CONTENT_TYPE_LOCAL_TXT = 		"LT";
	public static final String BOOK_CONTENT_TYPE_LOCAL_EPUB = 		"LE";

	/**
	 * These are the loading modes returned by getLoadMode. Both local content types share
	 * BOOK_LOAD_MODE_DOCUMENT, and BOOK_LOAD_MODE_SEARCH is also the fallback for any unrecognized
	 * content type.
	 */
	public static final int BOOK_LOAD_MODE_NETWORK  = 	0;
	public static final int BOOK_LOAD_MODE_DOCUMENT = 	1;//本地目录
	public static final int BOOK_LOAD_TYPE_WEB_PAGE = 	2;
	public static final int BOOK_LOAD_MODE_WEBSITE = 	3;
	public static final int BOOK_LOAD_MODE_SEARCH = 	9;//由搜索调页来的
	
	private String bookid;

	private String title;
	
	private String author;
	
	private String intro;
	
	private String bookPic;
	/** 是否收藏，“1”收藏的 */
	private String isCollection;
	
	private String updated;
	/** 最后阅读时间 */
	private String lastRead;
	/** 是否有更新 */
	private boolean isUpdate;
	/** 章节数据 */
	private List<Charpter> bookChapterList;
	
	private String path;			//书籍的网址或本地文件路径
	private int userdirid;		//本地书籍所属龙目录ID
	private String unionid;		//唯一ID
	private String chaptername;
	private int chapterorder;			//章回序号0,1,2，，，，，，n
	private int charpterpos;
	/*自定义章节在书架上的排序*/
	private int sort;
	/**书籍类型**/
	private String tags;
	private String contenttype;	//书籍内容类型：W-网络书籍；A-授权书籍；P-网页书籍；LT-本地txt书籍；LE-本地epub书籍；N-预留书籍
	private int isprivate;		//权限属性，为0为公开，否则为用id记录属主的权限书籍
	/*创建时间,秒*/
	private Long createdate;
	
	/**
	 * 无参构造，创建对象的时候，设置了createdate为当前时间搓，！！！(如果添加了新的有参构造，一定要重新设置次createdate的值)
	 */
	public CollBookBean(){
		// The value is in whole seconds: 5,000,999 ms becomes 5000 by integer division. The other
		// constructors do not set this default, so the bookid-only constructor leaves createdate
		// null.
		this.createdate = System.currentTimeMillis()/1000;
	}
	public CollBookBean(String bookid) {
		this.bookid = bookid;
	}
	public CollBookBean(String bookid, String title, String author, String intro, String bookPic, String isCollection, String updated, String lastRead, boolean isUpdate, String path, int userdirid, String unionid, String chaptername, int chapterorder, int charpterpos, int sort, String tags, String contenttype, int isprivate, Long createdate) {
		this.bookid = bookid;
		this.title = title;
		this.author = author;
		this.intro = intro;
		this.bookPic = bookPic;
		this.isCollection = isCollection;
		this.updated = updated;
		this.lastRead = lastRead;
		this.isUpdate = isUpdate;

		this.path = path;
		this.userdirid = userdirid;
		this.unionid = unionid;
		this.chaptername = chaptername;
		this.chapterorder = chapterorder;
		this.charpterpos = charpterpos;
		this.sort = sort;
		this.tags = tags;
		this.contenttype = contenttype;
		this.isprivate = isprivate;
		this.createdate = createdate;
	}

	/**
	 * Copies fields directly rather than through the source's lazy getters, so an empty
	 * contenttype or unionid stays empty and an unloaded chapter list stays null. A loaded list is
	 * shared by reference, not copied.
	 */
	public CollBookBean(CollBookBean bookBean) {
		this.setBookChapters(bookBean.bookChapterList);
		this.setPath(bookBean.path);
		this.setIsCollection(bookBean.isCollection);
		this.setBookid(bookBean.bookid);
		this.setBookPic(bookBean.bookPic);
		this.setTitle(bookBean.title);
		this.setAuthor(bookBean.author);
		this.setIntro(bookBean.intro);
		this.setIsUpdate(bookBean.isUpdate);
		this.setLastRead(bookBean.lastRead);
		this.setUpdated(bookBean.updated);
		this.setUserdirid(bookBean.userdirid);
		this.setUnionid(bookBean.unionid);
		this.setChaptername(bookBean.chaptername);
		this.setChapterorder(bookBean.chapterorder);
		this.setCharpterpos(bookBean.charpterpos);
		this.setSort(bookBean.sort);
		this.setTags(bookBean.tags);
		this.setContenttype(bookBean.contenttype);
		this.setIsprivate(bookBean.isprivate);
		this.setCreatedate(bookBean.createdate);
	}

	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The write order must match the Parcel constructor exactly, including the byte for
		// isUpdate and the typed chapter list between the strings.
		dest.writeString(this.bookid);
		dest.writeString(this.title);
		dest.writeString(this.author);
		dest.writeString(this.intro);
		dest.writeString(this.bookPic);
		dest.writeString(this.isCollection);
		dest.writeString(this.updated);
		dest.writeString(this.lastRead);
		dest.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
		dest.writeTypedList(this.bookChapterList);
		
		dest.writeString(this.path);
		dest.writeInt(this.userdirid);
		dest.writeString(this.unionid);
		dest.writeString(this.chaptername);
		dest.writeInt(this.chapterorder);
		dest.writeInt(this.charpterpos);
		dest.writeInt(this.sort);

		dest.writeString(this.tags);
		dest.writeString(this.contenttype);
		dest.writeInt(this.isprivate);
		// A null createdate is written as 0, so after a round trip through a Parcel it comes back
		// as 0 rather than null.
		dest.writeLong(createdate==null?0 : createdate.longValue());
	}
	public int getLoadMode(){
		// Uses the getter, not the field, so an empty type is inferred first. For example, a path
		// ending in ".epub" gives LE and thus BOOK_LOAD_MODE_DOCUMENT.
		String contenttype = getContenttype();
		if(contenttype.equals(BOOK_CONTENT_TYPE_AUTHORIZED)){//授权
			return BOOK_LOAD_MODE_NETWORK;
		}else if(contenttype.equals(BOOK_CONTENT_TYPE_LOCAL_EPUB )){
			return BOOK_LOAD_MODE_DOCUMENT;
		}else if(contenttype.equals(BOOK_CONTENT_TYPE_LOCAL_TXT)){
			return BOOK_LOAD_MODE_DOCUMENT;
		}else if(contenttype.equals(BOOK_CONTENT_TYPE_WEB_SITE)){
			return BOOK_LOAD_MODE_WEBSITE;
		}else if(contenttype.equals(BOOK_CONTENT_TYPE_WEB_PAGE)){
			return BOOK_LOAD_TYPE_WEB_PAGE;
		}else if(contenttype.equals(BOOK_CONTENT_TYPE_NO_CONTENT)){
			return BOOK_LOAD_MODE_SEARCH;
		}
		
		return BOOK_LOAD_MODE_SEARCH;
	}

	public Long getCreatedate() {
		return createdate;
	}
	
	public void setCreatedate(Long createdate) {
		this.createdate = createdate;
	}

	public int getIsprivate() {
		return isprivate;
	}
	
	public void setIsprivate(int isprivate) {
		this.isprivate = isprivate;
	}
	public String getBookid() {
		return bookid;
	}
	
	public void setBookid(String bookid) {
		this.bookid = bookid;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getIntro() {
		return intro;
	}
	
	public void setIntro(String intro) {
		this.intro = intro;
	}
	
	public String getBookPic() {
		return bookPic;
	}
	
	public void setBookPic(String bookPic) {
		this.bookPic = bookPic;
	}
	
	public String getIsCollection() {
		return isCollection;
	}
	
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	
	public boolean isBookCollection() {
		// Only the exact string "1" counts as collected; null or any other value gives false.
		return "1".equals(isCollection);
	}
	
	public String getUpdated() {
		return updated;
	}
	
	public void setUpdated(String updated) {
		this.updated = updated;
	}
	
	public String getLastRead() {
		return lastRead;
	}
	
	public void setLastRead(String lastRead) {
		this.lastRead = lastRead;
	}
	
	public boolean getIsUpdate() {
		return isUpdate;
	}
	
	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getContenttype() {
		// Inference runs only while the field is empty, and the result is stored so later calls
		// return it unchanged.
		if(StringUtils.isEmpty(contenttype)){
			
			if(!StringUtils.isEmpty(path)
					&& path.startsWith("http")){
				if(getBookid().startsWith("R")){
					contenttype = BOOK_CONTENT_TYPE_WEB_PAGE;
				}else{
					contenttype = BOOK_CONTENT_TYPE_WEB_SITE;
				}
			}else if(!StringUtils.isEmpty(path)
					&& path.endsWith(".txt")){
				contenttype = BOOK_CONTENT_TYPE_LOCAL_TXT;
			}else if(!StringUtils.isEmpty(path)
					&& path.endsWith(".epub")){
				contenttype = BOOK_CONTENT_TYPE_LOCAL_EPUB;
			}else if(!StringUtils.isEmpty(unionid)
					&& unionid.startsWith("N")){
				contenttype = BOOK_CONTENT_TYPE_NO_CONTENT;
			}else{
				contenttype = BOOK_CONTENT_TYPE_AUTHORIZED;
			}
		}
		
		return contenttype;
	}
	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}
	public void setBookChapters(List<Charpter> bookChapterList) {
		this.bookChapterList = bookChapterList;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public int getUserdirid() {
		return userdirid;
	}
	public void setUserdirid(int userdirid) {
		this.userdirid = userdirid;
	}
	public String getUnionid() {
		// Fills an empty union id once and keeps it in the field. The content type is resolved
		// first, and that step may itself infer and cache a value.
		if(StringUtils.isEmpty(unionid)){
			String mContenttype = getContenttype();
			if(mContenttype.equals(BOOK_CONTENT_TYPE_AUTHORIZED)){
				unionid = mContenttype + "--" + getBookid();
			}else if(mContenttype.equals(BOOK_CONTENT_TYPE_LOCAL_EPUB )){
				unionid = mContenttype + "-" + LoginUtil.getInstance().getUserLongId() + "-" + getBookid();
			}else if(mContenttype.equals(BOOK_CONTENT_TYPE_LOCAL_TXT)){
				unionid = mContenttype + "-" + LoginUtil.getInstance().getUserLongId() + "-" + getBookid();
			}else if(mContenttype.equals(BOOK_CONTENT_TYPE_WEB_SITE)){
				unionid = mContenttype + "--" + getBookid();
			}else if(mContenttype.equals(BOOK_CONTENT_TYPE_WEB_PAGE)){
				unionid = mContenttype + "--" + getBookid();
			}
			// The stored value is the content type, two dashes and the book id. For example, type
			// "A" with book id "42" gives "A--42".
			unionid = mContenttype + "--" + getBookid();
		}
		return unionid;
	}
	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
	public String getChaptername() {
		return chaptername;
	}
	public void setChaptername(String chaptername) {
		this.chaptername = chaptername;
	}
	public int getChapterorder() {
		return chapterorder;
	}
	public void setChapterorder(int chapterorder) {
		this.chapterorder = chapterorder;
	}
	public int getCharpterpos() {
		return charpterpos;
	}
	public void setCharpterpos(int charpterpos) {
		this.charpterpos = charpterpos;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	
	public List<Charpter> getBookChapters() {
		// Returns the loaded list if present; otherwise it loads the list from the repository
		// through getBookChapterList.
		if(bookChapterList != null){ return bookChapterList; }
		return getBookChapterList();
	}
	//大小
	public int getChapterCount(){
		// Counts only a list that is already loaded or assigned and never triggers a repository
		// load, so it returns 0 before the chapters are fetched.
		if(bookChapterList == null){ return 0; }
		return bookChapterList.size();
	}
	public List<Charpter> getBookChapterList(){
        if(bookChapterList == null){

        	// The repository query runs outside the lock, so two threads may both query, but the
        	// re-check under the lock keeps only the first result that gets assigned.
        	List<Charpter> mChapterList = BookRepository.getInstance().getChapterList(bookid, "asc");
            synchronized (this){
                if(bookChapterList == null){
                	bookChapterList = mChapterList;
                }
            }
        }
        return bookChapterList;
    }
	
	

	protected CollBookBean(Parcel in) {
		this.bookid  = in.readString();
		this.title  = in.readString();
		this.author  = in.readString();
		this.intro  = in.readString();
		this.bookPic  = in.readString();
		this.isCollection  = in.readString();
		this.updated  = in.readString();
		this.lastRead  = in.readString();
		this.isUpdate  = in.readByte() != 0;
		// Reads back the list written by writeTypedList in writeToParcel, rebuilding each element
		// with Charpter.CREATOR.
		this.bookChapterList = in.createTypedArrayList(Charpter.CREATOR);
		this.path = in.readString();
		this.userdirid = in.readInt();
		this.unionid = in.readString();
		this.chaptername = in.readString();
		this.chapterorder = in.readInt();
		this.charpterpos = in.readInt();
		this.sort = in.readInt();
		
		this.tags = in.readString();
		this.contenttype = in.readString();
		this.isprivate = in.readInt();
		this.createdate = in.readLong();
	}
	
	/**
	 * Android finds this field by name to rebuild a CollBookBean from a Parcel through the
	 * protected constructor.
	 */
	public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
		@Override
		public CollBookBean createFromParcel(Parcel source) {
			return new CollBookBean(source);
		}
		
		@Override
		public CollBookBean[] newArray(int size) {
			return new CollBookBean[size];
		}
	};
	@Override
	public String toString() {
		// Lists only some of the fields; path, chapter position, sort, tags, content type and
		// dates are left out.
		return "CollBookBean{" +
				"bookid='" + bookid + '\'' +
				", title='" + title + '\'' +
				", author='" + author + '\'' +
				", intro='" + intro + '\'' +
				", bookPic='" + bookPic + '\'' +
				", isCollection='" + isCollection + '\'' +
				", updated='" + updated + '\'' +
				", lastRead='" + lastRead + '\'' +
				", isUpdate=" + isUpdate +
				"', userdirid=" + userdirid +
				", unionid=" + unionid +
				'}';
	}
}
