/*
 * Start screen that sets its layout and then binds each of four buttons to a topic screen, so that
 * a click starts that screen as a new activity on top of this one.
 */
package com.sydalin.englishsentencesmistakes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: one button per topic, each opening that topic's screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The wiring must come after setContentView, because findViewById looks the buttons up in
        // the inflated layout.
        open(R.id.general_button, General.class);
        open(R.id.article_button, Article.class);
        open(R.id.interview_button, Interview.class);
        open(R.id.meeting_button, Meeting.class);
    }

    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
