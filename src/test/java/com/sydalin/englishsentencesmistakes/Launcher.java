/*
 * Drives the app headless. MainActivity is built through its full start-up, and every text view
 * under its content root is printed depth first. When a button is named, the intent its click
 * started is replayed to build the target screen, whose list rows are then printed.
 */
package com.sydalin.englishsentencesmistakes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Start command, not a test (its name keeps it out of the plain test run): plays the launcher's
 * part on Robolectric. It starts MainActivity, prints the texts on screen and, given -Dopen=<button
 * text>, clicks that button, starts the screen asked for and prints each row it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View buttons = main.findViewById(android.R.id.content);
        print(buttons);
        String open = System.getProperty("open");
        if (open == null) {
            return;
        }
        ArrayList<View> found = new ArrayList<>();
        // Collects the views whose text contains the given string, ignoring case. Only the first
        // match is clicked, and with no match get(0) throws.
        buttons.findViewsWithText(found, open, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The target class is resolved by name from the intent's component. The same intent is
        // passed on, so the screen starts with what the click sent.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + open);
        ListView list = findList(activity.findViewById(android.R.id.content));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position. textView2
            // is printed as the correct sentence and textView1 as the wrong one.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("correct: " + ((TextView) row.findViewById(R.id.textView2)).getText()
                    + "\n  wrong: " + ((TextView) row.findViewById(R.id.textView1)).getText());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first search that returns the first ListView found, or null if the tree holds
        // none. Views that are not groups end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
