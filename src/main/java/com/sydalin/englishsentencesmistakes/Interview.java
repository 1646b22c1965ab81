/*
 * Lists the interview table's sentence pairs under a banner ad, with a back button that finishes
 * the activity. onCreate copies the bundled database into the files directory, reads the right and
 * wrong columns, joins each into a #####-separated string and splits it back into an array. Both
 * arrays go to InterviewAdpter, which binds them by index, and that adapter's speech engine is
 * shut down in onDestroy.
 */
package com.sydalin.englishsentencesmistakes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;

public class Interview extends AppCompatActivity {
    ImageView go_back;
    DataBaseHelper db_helper;
    InterviewAdpter listadpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        go_back = findViewById(R.id.back);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView listView = findViewById(R.id.interview);
         // Built on getFilesDir, so the copy and every later query use files/English.db.
         db_helper = new DataBaseHelper(this, this.getFilesDir().getAbsolutePath());

        try {
            // Failures inside the copy are logged by prepare_database, so nothing reaches this
            // catch from the copy itself.
            db_helper.prepare_database();
        } catch (IOException e) {

        }

        String text_correct = show_data();
        String[] text_correct_array = text_correct.split("#####");

        String text_wrong = show_data_wrong();
        // Without rows the joined text is "", and split returns a single empty string, so the list
        // shows one blank row.
        String[] text_wrong_array = text_wrong.split("#####");

        listadpter = new InterviewAdpter(this, text_correct_array, text_wrong_array);
        listView.setAdapter(listadpter);

    }

    @Override
    protected void onDestroy() {
        // The adapter creates textoSpeech only when it binds a row, so it may still be null here.
        if (listadpter.textoSpeech != null) listadpter.textoSpeech.shutdown();
        super.onDestroy();
    }

    public String show_data() {

        // get_interview puts the right column into each object's wrong field, which is why
        // getWrong reads it.
        List<Data_get_set> list = db_helper.get_interview();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }

    public String show_data_wrong() {

        List<Data_get_set> list = db_helper.get_interview_wrong();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }
}
