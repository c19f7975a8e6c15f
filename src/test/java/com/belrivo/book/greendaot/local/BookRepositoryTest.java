/*
 * Works on the BookRepository singleton directly. Of two saved books, only the one marked as
 * collected appears on the shelf. Chapters saved twice and out of order come back once each,
 * sorted by order, and a reading record resolves to a page and a chapter. A second test builds a
 * version-3 database by hand and opens it with MyOpenHelper. It then checks that the shelf folder
 * table has a CREATEDATE column.
 */
package com.belrivo.book.greendaot.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShelfBook;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The shelf, its chapters and the reading record, kept in the greenDAO database. */
@RunWith(com.galsanex.main.AppTestRunner.class)
public class BookRepositoryTest {

    /**
     * Builds a chapter of book 200001 with the given id and order and a name built from the order;
     * order 2, for example, gives 第2章.
     */
    private static Charpter chapter(String id, int order) {
        Charpter c = new Charpter();
        c.setBookid("200001");
        c.setChapterid(id);
        c.setChaptername("第" + order + "章");
        c.setChapterorder(order);
        return c;
    }

    @Test
    public void shelfBooksChaptersAndRecordAreStoredAndReadBack() {
        BookRepository books = BookRepository.getInstance();
        CollBookBean onShelf = new CollBookBean("200001");
        onShelf.setTitle("青云剑歌");
        onShelf.setIsCollection("1");
        books.saveCollBook(onShelf);
        CollBookBean notOnShelf = new CollBookBean("200002");
        notOnShelf.setIsCollection("0");
        books.saveCollBook(notOnShelf);

        // Null folder argument; 200002 has collection flag "0" and is left out.
        List<ShelfBook> shelf = books.getShelfBooks(null);
        assertEquals(1, shelf.size());
        assertEquals("200001", shelf.get(0).getBookid());

        books.saveBookChapters(Arrays.asList(chapter("c2", 2), chapter("c1", 1)));
        // c1 saved again under the same id replaces its row, so two chapters remain.
        books.saveBookChapters(Arrays.asList(chapter("c1", 1))); // saved again, not twice
        List<Charpter> chapters = books.getCollBookAndChapterList("200001").getBookChapterList();
        assertEquals(Arrays.asList("c1", "c2"), Arrays.asList(chapters.get(0).getChapterid(), chapters.get(1).getChapterid()));

        // Record for chapter 1 at page 7. With c1 at order 1 and c2 at order 2, chapter 1 resolves
        // to c2, so the chapter number is a zero-based index into the sorted list.
        books.saveBookRecord(new BookRecordBean("200001", 1, 7));
        assertEquals(7, books.getBookRecord("200001").getPagePos());
        assertEquals("c2", books.getBookRecordChapter("200001").getChapterid());

        // Deleting 200001 leaves 200002 in place, and getCollBook then returns null for the
        // deleted id.
        books.deleteCollBook("200001");
        assertFalse(books.isExistBook("200001"));
        assertTrue(books.isExistBook("200002"));
        assertNull(books.getCollBook("200001"));
    }

    /** A database kept from version 3 is brought up to date whole at the next start. */
    @Test
    public void aVersion3DatabaseIsUpgraded() {
        // Only the two old tables, each with just an id column, exist at version 3, so a
        // SHELF_FOLDER table found later has to come from the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("old_db"), null);
        old.execSQL("CREATE TABLE \"COLL_BOOK_BEAN\" (\"_id\" TEXT PRIMARY KEY)");
        old.execSQL("CREATE TABLE \"CHARPTER\" (\"_id\" TEXT PRIMARY KEY)");
        old.setVersion(3);
        old.close();

        Cursor columns = new MyOpenHelper(RuntimeEnvironment.getApplication(), "old_db", null)
                .getWritableDatabase().rawQuery("PRAGMA table_info(SHELF_FOLDER)", null);
        boolean createDate = false;
        while (columns.moveToNext()) {
            createDate |= "CREATEDATE".equals(columns.getString(1));
        }
        columns.close();
        assertTrue(createDate);
    }
}
