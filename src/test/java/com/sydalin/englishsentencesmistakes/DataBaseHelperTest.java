/*
 * Tests the helper that copies the bundled sqlite/English.db asset into the app's files directory
 * and reads its tables into lists. One test walks the copy's life cycle: a check before any copy,
 * the copy itself, an overwrite and a delete. The other test prepares the copy and compares each
 * list with the table it is read from, opening the copy directly with SQLite.
 */
package com.sydalin.englishsentencesmistakes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final File copy = new File(context.getFilesDir(), "English.db");
    /**
     * The helper is given the same files directory that copy points into, so copy names the file
     * the helper writes and deletes.
     */
    private final DataBaseHelper helper = new DataBaseHelper(context, context.getFilesDir().getAbsolutePath());

    @Test
    public void copiesChecksAndDeletesTheBundledDatabase() throws IOException {
        assertFalse(helper.check_DB());
        // Deleting when no copy exists is expected to pass without error and to leave no file.
        helper.delete_db();
        assertFalse(copy.exists());

        byte[] asset = context.getAssets().open("sqlite/English.db").readAllBytes();
        helper.prepare_database();
        assertTrue(helper.check_DB());
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));

        // An existing copy is overwritten from the asset.
        Files.write(copy.toPath(), "stale".getBytes());
        helper.prepare_database();
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));

        helper.delete_db();
        assertFalse(helper.check_DB());
        assertFalse(copy.exists());
    }

    @Test
    public void vowelsAndWritingReturnTheirTablesColumns() throws IOException {
        helper.prepare_database();
        assertColumns("vowels", helper.get_vowels(), helper.get_vowels_wrong());
        assertColumns("writing", helper.get_writing(), helper.get_writing_wrong());
    }

    private void assertColumns(String table, List<Data_get_set> right, List<Data_get_set> wrong) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT right, wrong FROM " + table, null);
        assertTrue(cursor.getCount() > 0);
        assertEquals(cursor.getCount(), right.size());
        assertEquals(cursor.getCount(), wrong.size());
        for (int i = 0; cursor.moveToNext(); i++) {
            // Rows are matched by position, so the helper must keep the query's row order. The
            // right list carries the right column in its getWrong field, and the wrong list
            // carries the wrong column.
            assertEquals(cursor.getString(0), right.get(i).getWrong());
            assertEquals(cursor.getString(1), wrong.get(i).getWrong());
        }
        db.close();
    }
}
