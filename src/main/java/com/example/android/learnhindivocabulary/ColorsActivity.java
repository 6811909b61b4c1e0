package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.devstudios.learnhindifrombangla.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists color vocabulary. A tap plays that word's clip, keeping at most one MediaPlayer and
 * holding audio focus only while it exists.
 */
public class ColorsActivity extends Activity {
    private AdView adView;
    private FrameLayout adContainer;

    //on completion listener method to release mediaplayer resources
    private OnCompletionListener completionListener = new OnCompletionListener() {
        // Frees the player and returns focus as soon as the clip finishes.
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };

    private AudioManager audioManager;

    //create audiofocusChange listener incase of calls and other interruptions
    private OnAudioFocusChangeListener audioFocusListener = new OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Pausing and rewinding to 0 lets a later AUDIOFOCUS_GAIN replay the word from the
            // start. Ducking is handled the same way.
            if(focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            else if(focusChange==AudioManager.AUDIOFOCUS_GAIN){
                mediaPlayer.start();
            }
            else if(focusChange==AudioManager.AUDIOFOCUS_LOSS){
                // A permanent loss frees the player and abandons focus.
                releaseMediaPlayer();
            }
        }
    };


    MediaPlayer mediaPlayer;


    private  AdSize computeAdSize(){
        Display display= getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixel=outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels to dp, truncated toward zero. For example, 720 px at density 2.0 gives 360.
        int adWidth= (int) (widthPixel/density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

    }
    /**
     * Requires setAdUnitId to have run first, which onCreate does.
     */
    private void loadAd(){
        AdRequest adRequest=  new AdRequest.Builder()
                .build();
        AdSize adsize= computeAdSize();
        adView.setAdSize(adsize);
        adView.loadAd(adRequest);
    }


    /**
     * Can be called any number of times: the null check and the reset stop a second release, and
     * focus is abandoned only if a player existed.
     */
    private void releaseMediaPlayer() {//method to release resource
        if (mediaPlayer != null) {//stop the mediaplayer and release resource
            mediaPlayer.release();
            mediaPlayer = null;

            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listview_layout);
        // find view by id for adview and load its ad
        adContainer=findViewById(R.id.adView);
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();

// hide the banner when the ad fails to load, show it again from the other callback
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // GONE, so the failed banner takes no layout space.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);

            }
        });


        audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // Row position i indexes this list directly, so the order of adds is the order shown and
        // played. The list is final because the click listener captures it.
        final ArrayList<WordItem> words = new ArrayList<>();
        words.add(new WordItem(R.drawable.colors, "रंग","Rang","রং", R.raw.color));
        words.add(new WordItem(R.drawable.black, "काला","Kaalaa","কালো রঙ", R.raw.black));
        words.add(new WordItem(R.drawable.blue, "नीला","Neela","নীল", R.raw.blue));
        words.add(new WordItem(R.drawable.brown,"भूरा", "Bhoora","বাদামী রং",R.raw.brown));
        words.add(new WordItem(R.drawable.green, "हरा","Haraa","সবুজ রং", R.raw.green));
        words.add(new WordItem(R.drawable.orange, "नारंगी","Naarangi","কমলা রঙ",R.raw.orangecolor));
        words.add(new WordItem(R.drawable.pink, "गुलाबी","Gulaabi","গোলাপী রং",R.raw.pink));
        words.add(new WordItem(R.drawable.purple, "जामुनी","Jaamuni","purple",R.raw.purple));
        words.add(new WordItem(R.drawable.red, "लाल","Laal","লাল", R.raw.red));
        words.add(new WordItem(R.drawable.white, "सफेद","Safed","সাদা",R.raw.white));
        words.add(new WordItem(R.drawable.yellow, "पीला","Peela","হলুদ",R.raw.yellow));
        words.add(new WordItem(R.drawable.violet, "बैंगनी","Baingani","বেগুনী",R.raw.violet));
        words.add(new WordItem(R.drawable.silver,"चांदी का रंग" , "Chaandi ka rang","রূপালী", R.raw.silver));
        words.add(new WordItem(R.drawable.gold,"सुनहरा रंग" , "Sunhara rang","সুবর্ণ রঙ", R.raw.golden));
        words.add(new WordItem(R.drawable.gray,"धूसर" , "Dhoosar","ধূসর", R.raw.gray));

        //create array adapter instance to populate listview data
        VocabularyAdapter itemsAdapter = new VocabularyAdapter(this, words,Color.parseColor("#190033"));

        ListView listView = findViewById(R.id.Listview1);//listview listview1 created from xml layout
        listView.setAdapter(itemsAdapter);

        //set an onitemclick Listener on a single data and play music/sound for that
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Releasing first means a new tap stops the previous clip before the next player
                // is created.
                releaseMediaPlayer();//stop a sound that is still playing
                // get the word item at the selected position
                WordItem word = words.get(i);

                // Request audio focus for playback
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // When focus is refused, nothing is created and mediaPlayer remains null.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // Create and setup the {@link MediaPlayer} for the audio resource associated
                    // with the current word
                    mediaPlayer = MediaPlayer.create(ColorsActivity.this, word.getAudioResourceId());

                    // Start the audio file
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer();//releases the media player resources as activity is not visible on screen now
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }


}
