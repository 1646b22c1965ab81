/*
 * Binds one correct and one wrong sentence to each list row and lets the user hear either one.
 * Both arrays are read at the same position, so they must stay in step with each other. A single
 * TextToSpeech engine is made the first time a row is bound and is reused for every later row; the
 * activity that holds the adapter shuts it down. The articles, general and meetings screens all
 * use this adapter.
 */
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

class ArticleAdpter extends ArrayAdapter<String> {

    Context c;
    String[] correct;
    String[] wrong;
    // One speech engine for the whole list; its screen shuts it down in onDestroy.
    TextToSpeech textoSpeech;

    ArticleAdpter(Context c, String[] correct, String[] wrong) {
        // Row count comes from correct. wrong must have at least correct.length entries, or binding
        // throws ArrayIndexOutOfBoundsException.
        super(c, R.layout.custom_list, R.id.textView1, correct);
        this.correct=correct;
        this.wrong=wrong;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row view is reused as it is; only a missing one is inflated from custom_list.
        if (convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.custom_list, parent,false);
        }

        final TextView wrongText = convertView.findViewById(R.id.textView1);
        final TextView correctText = convertView.findViewById(R.id.textView2);
        ImageView speakWrong = convertView.findViewById(R.id.voice);
        ImageView speakRight = convertView.findViewById(R.id.voice_right);

        // Made on the first bind only, so every row shares one engine; the init callback ignores
        // its status.
        if (textoSpeech == null) textoSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {


            }
        });

        // Listeners are set again on every bind, so a recycled row speaks the text of the position
        // it now shows rather than the one it showed before.
        speakWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The text is read from the view at click time, not captured from the array when
                // the row is bound.
                String toSpeak = wrongText.getText().toString();
                // QUEUE_FLUSH cuts off any sentence still being spoken before starting this one.
                textoSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

            }
        });

        speakRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String toSpeak = correctText.getText().toString();
                textoSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

            }
        });


        // correct goes to textView2 and wrong goes to textView1, matching the voice_right
        // and voice buttons.
        correctText.setText(correct[position]);
        wrongText.setText(wrong[position]);


        return convertView;
    }
}
