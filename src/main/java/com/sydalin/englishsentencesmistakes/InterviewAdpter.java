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
 * Row with the correct sentence in textView2 and the wrong one in textView1, each with a speak
 * button.
 */
class InterviewAdpter extends ArrayAdapter<String> {

    Context c;
    String[] correct;
    String[] wrong;
    // One speech engine for the whole list; its screen shuts it down in onDestroy.
    TextToSpeech textoSpeech;

    InterviewAdpter(Context c, String[] correct, String[] wrong) {
        // The adapter counts rows from correct. The wrong array is indexed at the same positions, so
        // it needs at least as many entries.
        super(c, R.layout.custom_list, R.id.textView1, correct);
        this.correct=correct;
        this.wrong=wrong;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView may be a recycled row, so the views are looked up again and their text is
        // reset below.
        if (convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.custom_list, parent,false);
        }

        final TextView wrongText = convertView.findViewById(R.id.textView1);
        final TextView correctText = convertView.findViewById(R.id.textView2);
        ImageView speakWrong = convertView.findViewById(R.id.voice);
        ImageView speakRight = convertView.findViewById(R.id.voice_right);

        if (textoSpeech == null) textoSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {


            }
        });

        speakWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String toSpeak = wrongText.getText().toString();
                // QUEUE_FLUSH stops anything this engine is still speaking before the new text.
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


        // correct goes to textView2, read by voice_right; wrong goes to textView1, read by
        // voice.
        correctText.setText(correct[position]);
        wrongText.setText(wrong[position]);


        return convertView;
    }
}
