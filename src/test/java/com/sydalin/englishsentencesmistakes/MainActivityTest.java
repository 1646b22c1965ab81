/*
 * Checks that the package's launch intent resolves to MainActivity and that each of its four
 * buttons starts the matching topic screen.
 */
package com.sydalin.englishsentencesmistakes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityAndEachButtonOpensItsTopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launch intent comes from the package manager's view of the manifest, so this fails
        // if MainActivity is not the launcher entry.
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        assertOpens(main, R.id.general_button, General.class);
        assertOpens(main, R.id.article_button, Article.class);
        assertOpens(main, R.id.interview_button, Interview.class);
        assertOpens(main, R.id.meeting_button, Meeting.class);
    }

    private void assertOpens(MainActivity main, int button, Class<?> screen) {
        main.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue. Each call
        // therefore sees only the intent its own click started, which is checked by class name.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
