/*
 * Shows the articles table as a scrolling list of sentence pairs under a banner ad, with a back
 * button that closes the screen. onCreate first copies the bundled database into the app's files
 * directory. It then reads the right and wrong columns through DataBaseHelper, joins each column
 * into one string with ##### after every entry, and splits that string back into an array. Both
 * arrays go to ArticleAdpter, which pairs them by index; the speech engine that adapter creates is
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

public class Article extends AppCompatActivity {
    ImageView go_back;
    DataBaseHelper db_helper;
    ArticleAdpter listadpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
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

        ListView listView = findViewById(R.id.article);
         db_helper = new DataBaseHelper(this, this.getFilesDir().getAbsolutePath());

        // prepare_database logs and absorbs copy failures itself, so this catch only satisfies its
        // declared IOException.
        try {
            db_helper.prepare_database();
        } catch (IOException e) {

        }

        String text_correct = show_data();
        // split drops trailing empty strings, so "A#####B#####" gives [A, B]; with no rows the
        // text is "" and the array holds one empty string, which shows as one blank row.
        String[] text_correct_array = text_correct.split("#####");

        String text_wrong = show_data_wrong();
        String[] text_wrong_array = text_wrong.split("#####");

        listadpter = new ArticleAdpter(this, text_correct_array, text_wrong_array);
        listView.setAdapter(listadpter);

    }

    @Override
    protected void onDestroy() {
        // textoSpeech stays null until the adapter binds its first row, hence the check.
        if (listadpter.textoSpeech != null) listadpter.textoSpeech.shutdown();
        super.onDestroy();
    }

    public String show_data() {

        // get_article stores the right column through setWrong, so getWrong here returns the
        // correct sentence; a null cell is appended as the text null.
        List<Data_get_set> list = db_helper.get_article();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }

    public String show_data_wrong() {

        List<Data_get_set> list = db_helper.get_article_wrong();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).getWrong());
            buffer.append("#####");
        }

        return buffer.toString();


    }
}
