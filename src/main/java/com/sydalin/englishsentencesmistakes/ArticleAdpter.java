package com.sydalin.englishsentencesmistakes;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds a two-line row: correct text in textView2 and wrong text in textView1, each with its own
 * speak button.
 */
class ArticleAdpter extends ArrayAdapter<String> {

    Context c;
    String[] Names;
    String[] wrong;
    // One speech engine for the whole list; its screen shuts it down in onDestroy.
    TextToSpeech textoSpeech;

    ArticleAdpter(Context c, String[] Names, String[] wrong) {
        // Row count comes from Names. wrong must have at least Names.length entries, or binding
        // throws ArrayIndexOutOfBoundsException.
        super(c, R.layout.custom_list, R.id.textView1, Names);
        this.Names=Names;
        this.wrong=wrong;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused, so every view is looked up and rebound below to show this
        // position's text.
        if (convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.custom_list, parent,false);
        }

        final TextView Name = convertView.findViewById(R.id.textView1);
        final TextView Name1 = convertView.findViewById(R.id.textView2);
        ImageView images = convertView.findViewById(R.id.voice);
        ImageView images2 = convertView.findViewById(R.id.voice_right);

        if (textoSpeech == null) textoSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {


            }
        });

        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String toSpeak = Name.getText().toString();
                // QUEUE_FLUSH drops whatever this engine is still saying before it speaks the new
                // text.
                textoSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

            }
        });

        images2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String toSpeak = Name1.getText().toString();
                textoSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

            }
        });


        // Names (correct) goes to textView2 and wrong goes to textView1, matching the voice_right
        // and voice buttons.
        Name1.setText(Names[position]);
        Name.setText(wrong[position]);


        return convertView;
    }
}
