/*
 * Lists the meetings table's sentence pairs under a banner ad, with a back button that finishes
 * the activity. onCreate first makes sure the working database copy exists, then reads the right
 * and wrong columns and turns each into an array by joining with ##### and splitting again.
 * ArticleAdpter pairs the two arrays by index and owns the speech engine, which onDestroy shuts
 * down.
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

public class Meeting extends AppCompatActivity {

    ImageView go_back;
    DataBaseHelper db_helper;
    ArticleAdpter listadpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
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

        ListView listView = findViewById(R.id.meeting);
         // The files directory path is passed in so the helper can place English.db there.
         db_helper = new DataBaseHelper(this, this.getFilesDir().getAbsolutePath());

        try {
            // The copy overwrites files/English.db with the asset on every screen start.
            db_helper.prepare_database();
        } catch (IOException e) {

        }

        String text_correct = show_data();
        String[] text_correct_array = text_correct.split("#####");

        String text_wrong = show_data_wrong();
        // Trailing separators vanish in split, so two rows give two elements, matching the count
        // of the correct array when the table is consistent.
        String[] text_wrong_array = text_wrong.split("#####");

        listadpter = new ArticleAdpter(this, text_correct_array, text_wrong_array);
        listView.setAdapter(listadpter);

    }

    @Override
    protected void onDestroy() {
        // Null until the adapter binds a row; shutting it down here frees the engine when the
        // screen is destroyed.
        if (listadpter.textoSpeech != null) listadpter.textoSpeech.shutdown();
        super.onDestroy();
    }

    public String show_data() {

        // get_meeting stores the right column through setWrong, so each entry's text is read with
        // getWrong.
        List<Data_get_set> list = db_helper.get_meeting();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }

    public String show_data_wrong() {

        // Same join for the wrong column; its order must match show_data for the rows to pair up.
        List<Data_get_set> list = db_helper.get_meeting_wrong();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }
}
