/*
 * Lists the general table's sentence pairs under a banner ad, with a back button that finishes the
 * activity. onCreate runs in a fixed order: it builds the helper on the files directory, copies
 * the bundled database, and then reads both columns. It hands the split arrays to ArticleAdpter,
 * which also holds the speech engine that onDestroy closes.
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

/**
 * Screen for the general table: correct sentences come from get_general and wrong ones from
 * get_general_wrong, paired by row index.
 */
public class General extends AppCompatActivity {

    ImageView go_back;
    DataBaseHelper db_helper;
    ArticleAdpter listadpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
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

        ListView listView = findViewById(R.id.general_list);
         // The helper gets the app's files directory, so the working copy sits at
         // files/English.db.
         db_helper = new DataBaseHelper(this, this.getFilesDir().getAbsolutePath());

        try {
            db_helper.prepare_database();
        } catch (IOException e) {

        }

        String text_correct = show_data();
        // Each entry is followed by #####, and split discards the trailing empty piece, so three
        // rows give three elements; a sentence that itself contained ##### would split into extra
        // elements and shift the pairing.
        String[] text_correct_array = text_correct.split("#####");

        String text_wrong = show_data_wrong();
        String[] text_wrong_array = text_wrong.split("#####");

        listadpter = new ArticleAdpter(this, text_correct_array, text_wrong_array);
        listView.setAdapter(listadpter);

    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine when the screen closes; it is still null if no row was ever
        // bound.
        if (listadpter.textoSpeech != null) listadpter.textoSpeech.shutdown();
        super.onDestroy();
    }

    public String show_data() {

        // Right-column text arrives in the wrong field of each Data_get_set, so getWrong is the
        // getter that returns it.
        List<Data_get_set> list = db_helper.get_general();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }

    public String show_data_wrong() {

        // Same join for the wrong column; its entry count decides whether the adapter can index
        // every row.
        List<Data_get_set> list = db_helper.get_general_wrong();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }
}
