/*
 * Builds each topic screen through its full start-up and checks its list against the database
 * table it is meant to show, opening the files-directory copy of English.db directly. A second
 * test checks the per-row speak buttons, the list's shared speech engine, the ad request, and the
 * back button, with the engine shut down on destroy.
 */
package com.sydalin.englishsentencesmistakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

    @Test
    public void generalShowsTheGeneralTable() {
        assertShowsTable(General.class, R.id.general_list, "general");
    }

    @Test
    public void articleShowsTheArticlesTable() {
        assertShowsTable(Article.class, R.id.article, "articles");
    }

    @Test
    public void interviewShowsTheInterviewTable() {
        assertShowsTable(Interview.class, R.id.interview, "interview");
    }

    @Test
    public void meetingShowsTheMeetingsTable() {
        assertShowsTable(Meeting.class, R.id.meeting, "meetings");
    }

    @Test
    public void speakButtonsReadTheirRowAndBackFinishes() {
        // General, Article and Meeting share ArticleAdpter; Interview has its own adapter.
        assertSpeaksAndGoesBack(Article.class, R.id.article);
        assertSpeaksAndGoesBack(Interview.class, R.id.interview);
    }

    /**
     * Reading the copy after setup relies on the screen having prepared it during start-up.
     */
    private void assertShowsTable(Class<? extends Activity> screen, int list, String table) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView listView = activity.findViewById(list);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getFilesDir() + "/English.db", null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT right, wrong FROM " + table, null);
        assertTrue(cursor.getCount() > 0);
        assertEquals(cursor.getCount(), listView.getAdapter().getCount());
        // Rows are compared by position: textView2 must show the right column and textView1 the
        // wrong column, so the adapter must keep the table's row order.
        for (int i = 0; cursor.moveToNext(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(cursor.getString(0), text(row, R.id.textView2));
            assertEquals(cursor.getString(1), text(row, R.id.textView1));
        }
        db.close();
    }

    private void assertSpeaksAndGoesBack(Class<? extends Activity> screen, int list) {
        // The controller is kept so the test can later pause, stop and destroy the same activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        ListView listView = activity.findViewById(list);
        // Position 1 is bound first, so the table needs at least two rows.
        View row = listView.getAdapter().getView(1, null, listView);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Binding another row reuses the list's one speech engine.
        listView.getAdapter().getView(0, null, listView);
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
        ShadowTextToSpeech speech = shadowOf(engine);

        // The voice button speaks the wrong sentence from textView1, flushing anything still
        // queued, while voice_right speaks textView2.
        row.findViewById(R.id.voice).performClick();
        assertEquals(text(row, R.id.textView1), speech.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());
        row.findViewById(R.id.voice_right).performClick();
        assertEquals(text(row, R.id.textView2), speech.getLastSpokenText());
        // Without distinct texts, the two spoken-text checks could pass even if both buttons read
        // the same view.
        assertNotEquals(text(row, R.id.textView1), text(row, R.id.textView2));

        // A non-null request shows that the screen called loadAd during start-up.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Driving the rest of the life cycle is what must shut the speech engine down; finishing
        // alone is not checked for it.
        controller.pause().stop().destroy();
        assertTrue(speech.isShutdown());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
