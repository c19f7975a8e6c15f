/*
 * Reads an EPUB with epublib and fills the bean. The first author and first title come from the
 * metadata, and the title replaces the file-name title. A resource with id "cover" is saved as the
 * cover image when it has data. Each content resource then becomes one chapter, numbered from 1,
 * except those with id "page" or "catalog". Its bytes are decoded with the platform default
 * charset, parsed with Jsoup, and reduced to the page title plus the text of every p element.
 */
package com.belrivo.book.document;

import android.content.Context;
import android.util.Log;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.readveiw.manager.BookCacheManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Metadata;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.epub.EpubReader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BookDocumentAdapterEpub extends BookDocumentAdapter {

    private static final String TAG = BookDocumentAdapterEpub.class.getName();

    public BookDocumentAdapterEpub(Context context) {
        super(context);
    }

    @Override
    public void parseDocument(CollBookBean collBookBean, BookDocument document, File docFile) {

        try (FileInputStream inputStream = new FileInputStream(docFile)) {
            EpubReader epubReader = new EpubReader();
            Book book = epubReader.readEpub(inputStream);
            Metadata metadata = book.getMetadata();
            // With no authors or titles, get(0) throws a runtime exception that the IOException
            // catch does not take, so it reaches getBook, which returns null.
            collBookBean.setAuthor(metadata.getAuthors().get(0).toString());
            collBookBean.setTitle(metadata.getTitles().get(0));//使用epub文件中的标题
            Resource resource = book.getResources().getById("cover");
            if (resource != null && resource.getData() != null) {
                collBookBean.setBookPic(BookCacheManager.getInstance().saveBookCoverImg(collBookBean.getBookid(), "cover", resource.getData()));
            }
            parseCharpter(collBookBean, book);

            // The union id and content type are set only when reading succeeds; after a caught
            // IOException they stay unset.
            collBookBean.setUnionid("LE--" + collBookBean.getBookid());
            collBookBean.setContenttype("LE");

        } catch (IOException e) {
            Log.i(TAG, "getBook->e=" + e);
        }
    }

    /**
     * 解析章节，跳过 page 和 catalog 资源
     */
    private void parseCharpter(CollBookBean collBookBean, Book book) {

        List<Charpter> charpters = new ArrayList<>();
        // The list is attached before it is filled, so chapters parsed before a failing resource
        // are kept.
        collBookBean.setBookChapters(charpters);
        List<Resource> contents = book.getContents();
        if (contents != null && contents.size() > 0) {
            // The counter advances only for kept resources, so ids stay consecutive: contents
            // page, text, catalog, text give ids 1 and 2.
            Integer charpterId = 1;
            for (Resource resource : contents) {
                try {
                    byte[] bytes = resource.getData();
                    Log.i(TAG, "chapterid=" + resource.getId());
                    if (resource.getId().equals("page")) {
                        continue;
                    }
                    if ("catalog".equals(resource.getId())) {
                        continue;
                    }

                    // Bytes are decoded with the device's default charset, not a charset declared
                    // inside the EPUB.
                    CharBuffer charBuffer = Charset.defaultCharset().decode(ByteBuffer.wrap(bytes));
                    String chapText = charBuffer.toString();

                    Charpter charpter = new Charpter();
                    charpter.setBookid(collBookBean.getBookid());
                    charpter.setChapterid("" + charpterId);
                    charpter.setChapterorder(charpterId);
                    // This name is a placeholder; parseCharperContent replaces it with the title
                    // of the parsed HTML page.
                    charpter.setChaptername(resource.getTitle());
                    charpter.setFee("0");
                    charpter.setIsRead("0");
                    charpter.setVip("0");
                    parseCharperContent(charpter, chapText);

                    charpters.add(charpter);
                    charpterId++;
                } catch (IOException e) {
                    Log.e(TAG, "parseCharpter e=" + e);
                }
            }
        }
    }

    /**
     * Each paragraph's text is prefixed with "\r\n", so the content starts with a line break, and
     * a page without p elements yields an empty string.
     */
    private void parseCharperContent(Charpter charpter, String charperContent) throws IOException {

        String content = "";
        Document document = Jsoup.parse(charperContent);
        charpter.setChaptername(document.title());
        Elements p = document.getElementsByTag("p");
        Iterator<Element> elementIterator = p.iterator();
        while (elementIterator.hasNext()) {
            content += "\r\n" + elementIterator.next().text();
        }
        charpter.setContent(content);
    }

}
