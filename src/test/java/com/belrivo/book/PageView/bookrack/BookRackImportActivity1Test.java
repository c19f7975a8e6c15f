package com.belrivo.book.PageView.bookrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.belrivo.book.PageView.read.UUBookReaderActivity;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Importing a TXT and an EPUB file found on the phone's storage, then reading one. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookRackImportActivity1Test {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void importsTheChosenTxtAndEpubToTheShelfAndOpensTheTxtInTheReader() throws Exception {
        host.quiet = true;
        host.launch();
        StringBuilder txt = new StringBuilder("第一章 雪夜\\n");
        for (int i = 0; i < 80; i++) txt.append("雪落了一夜，城门外的老槐树被压弯了枝，守门的老兵望着远处的灯火。\\n");
        host.step("file Download/雪夜.txt " + txt);
        host.step("file Download/短.txt 太短的文件不列出");
        host.step("file Download/notes.doc " + txt);
        File epub = new File(Environment.getExternalStorageDirectory(), "Books/客栈.epub");
        writeEpub(epub, "山间客栈", "林小舟");

        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap manager_shelf_img", "tap 导入本地书籍"}) {
            host.step(step);
        }
        assertTrue(host.texts().toString(), host.texts().contains("雪夜.txt") && host.texts().contains("客栈.epub"));
        assertFalse(host.texts().contains("短.txt")); // under 1 KB
        assertFalse(host.texts().contains("notes.doc"));

        for (String step : new String[] {"tap 雪夜.txt", "tap 客栈.epub", "tap btn_import_btn", "tap 导入", "wait 2000"}) {
            host.step(step);
        }
        CollBookBean book = BookRepository.getInstance().getCollBookLocal(
                new File(Environment.getExternalStorageDirectory(), "Download/雪夜.txt").getAbsolutePath());
        assertNotNull(book);
        assertEquals(2, BookRepository.getInstance().getChapterCount(book.getBookid())); // split by size
        CollBookBean epubBook = BookRepository.getInstance().getCollBookLocal(epub.getAbsolutePath());
        assertEquals("山间客栈", epubBook.getTitle());
        assertEquals(2, BookRepository.getInstance().getChapterCount(epubBook.getBookid()));
        String cover = BookCacheManager.getInstance().saveBookCoverImg(epubBook.getBookid(), "cover", new byte[] {1, 2, 3});
        BookCacheManager.getInstance().saveBookCoverImg(epubBook.getBookid(), "cover", new byte[] {4, 5});
        assertEquals(2, new File(cover).length()); // a cover saved again replaces the old one

        host.step("tap 雪夜.txt"); // imported now: it opens in the reader
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUBookReaderActivity);
    }

    /** A small EPUB 2 book of two chapters. */
    static void writeEpub(File file, String title, String author) throws Exception {
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            put(zip, "content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title><dc:creator>" + author
                    + "</dc:creator><dc:identifier id=\"id\">t-1</dc:identifier></metadata><manifest>"
                    + "<item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/><item id=\"c2\" href=\"c2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "</manifest><spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
            for (int c = 1; c <= 2; c++) {
                StringBuilder body = new StringBuilder();
                for (int p = 0; p < 12; p++) body.append("<p>山路弯弯，林深雾重，少年背着竹篓一步步往上走。</p>");
                put(zip, "c" + c + ".xhtml", "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>第" + c
                        + "章</title></head><body>" + body + "</body></html>");
            }
        }
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
