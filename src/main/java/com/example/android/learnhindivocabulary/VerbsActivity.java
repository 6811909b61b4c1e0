package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
 * Lists verb words and plays a word's recording when its row is tapped. At most one player exists
 * at a time.
 */
public class VerbsActivity extends Activity {

    /**
     * Holds the clip now playing, or null when nothing plays.
     */
    MediaPlayer mediaPlayer;

    //the AudioManager used to request and abandon audio focus
    private AudioManager audioManager;
    //create a new onAudioFocusChangeListener
    private AudioManager.OnAudioFocusChangeListener focusListener=new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A short loss pauses and rewinds, so the verb is heard whole from its start once
            // focus returns.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //pause playback
                mediaPlayer.pause();
                //restart the sound from beginning
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resumes the rewound clip after the transient loss ends.
                mediaPlayer.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //stop playback andclean up the resouces
                releasePlayer();
            }
        }
    };

    //release and nullify audio player
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Releasing on completion also abandons focus, so other audio can resume right after
            // the word.
            releasePlayer();
        }
    };

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Gives a banner size for the full screen width in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // For example, 720 px at density 2.0 gives a width of 360. Any fraction is dropped by the
        // cast.
        int adWidth = (int) (outMetrics.widthPixels / density);

        // Get Adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The size goes onto the view before loadAd runs, and it uses the width at creation.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        // The banner view is created in code and added to the frame from the layout.
        adContainer = this.findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);

        loadBannerAd();
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load hides the banner, so the list can use that space.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        //initialise the AudioManager
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        //create arraylist of type word
        final ArrayList<WordItem> words = new ArrayList<WordItem>();
        //Add items in the arraylist
        words.add(new WordItem("क्रिया","Kriyaa","ক্রিয়া",R.raw.verbs));

        // Arguments are Hindi word, romanised reading, Bengali meaning and recording. Verbs carry
        // no picture. List order is display order.
        words.add(new WordItem("खाना","Khaanaa","খাওয়া",R.raw.eat));

        words.add(new WordItem("पीना"," peenaa ","পান করা",R.raw.drink));

        words.add(new WordItem("काटना","Kaatna","কাটা",R.raw.bite));

        words.add(new WordItem("सोना","Sona","ঘুমাতে",R.raw.sleep));

        words.add(new WordItem("बैठना","Baitna","বসা",R.raw.sit));

        words.add(new WordItem("देना","Dena","দিতে",R.raw.give));

        words.add(new WordItem("लेना","Lena","গ্রহণ করা",R.raw.take));

        words.add(new WordItem("जलाना","Jalaana","দাহ করা",R.raw.burn));

        words.add(new WordItem("चलना","Chalna","পদব্রজে ভ্রমণ",R.raw.walk));

        words.add(new WordItem("दौडना","Doudna","চালান",R.raw.run));

        words.add(new WordItem("जाना","Jaanaa","যাওয়া",R.raw.go));

        words.add(new WordItem("आना","Aanaa","আসা",R.raw.come));

        words.add(new WordItem("बोलना","Bolna","কথা বলা",R.raw.speak));

        words.add(new WordItem("सुनना","Sunanaa","শোনা",R.raw.hear));

        words.add(new WordItem("देखना","Dekhnaa","দেখ",R.raw.look));

        words.add(new WordItem("करना","Karna","করা",R.raw.todo));

        words.add(new WordItem("सोचना","Sochna","মনে",R.raw.think));

        words.add(new WordItem("चाहना","Chaahna","প্রয়োজন",R.raw.want));

        words.add(new WordItem("पूछना","Poochnaa","জিজ্ঞাসা করা",R.raw.ask));

        words.add(new WordItem("लिखना","Likhna","লেখা",R.raw.write));

        words.add(new WordItem("पढना","Padnaa","পড়া",R.raw.read));

        words.add(new WordItem("गाना","Gaanaa","গান করা",R.raw.sing));

        words.add(new WordItem("हसना","Hasnaa","হাস্যময়",R.raw.smile));

        words.add(new WordItem("रोना","Rona","কান্না",R.raw.cry));

        words.add(new WordItem("नाचना","Naachnaa","নাচ",R.raw.dance));

        words.add(new WordItem("नहाना","Nahaana","গোসল করা",R.raw.bath));

        words.add(new WordItem("तैरना","Tyrnaa","সাতার কাটা",R.raw.swim));

        words.add(new WordItem("जानना","Jaanana","জানতে",R.raw.know));

        words.add(new WordItem("ढूंढना","Dhoondna","আবিষ্কার",R.raw.find));

        words.add(new WordItem("पाना","Paanaa","পাওয়া",R.raw.get));

        words.add(new WordItem("मारना","Maarnaa","বধ",R.raw.kill));

        words.add(new WordItem("मरना","Marna","মরা",R.raw.die));

        words.add(new WordItem("खरीदना","Khareedna","কেনা",R.raw.buy));

        words.add(new WordItem("बेचना","Bechna","বিক্রি করা",R.raw.sell));

        //set up the ArrayAdapter and pass the all the contents
        VocabularyAdapter itemsAdapter = new VocabularyAdapter(this, words,
                /*custom color for list view*/ Color.parseColor("#00008b"));

        //find the ListView in the Layout
        final ListView listView = findViewById(R.id.Listview1);

        //set the ArrayAdapter on the ListView
        listView.setAdapter(itemsAdapter);

        //calling onItemClick when a particular word is clicked on the list view
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Releases any clip still playing, and its focus, before a new request, so clips
                // never overlap.
                releasePlayer();
                //get the word that is clicked, on whole row
                WordItem wordItem = words.get(position);

                //request for the audio focus,if granted then play the media player
                int result = audioManager.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // Transient focus fits a short clip. On refusal nothing plays and mediaPlayer
                // stays null.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    //create a new media player
                    mediaPlayer = MediaPlayer.create(VerbsActivity.this, wordItem.getAudioResourceId());
                    //start media playback
                    mediaPlayer.start();
                    //play the track and listen for completion event
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    //release the media player resources
    @Override
    protected void onStop() {
        super.onStop();
        // Ends playback when the screen stops being visible.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    //clean up the media player by releasing its resources
    private void releasePlayer() {
        // The null check turns repeated calls into no-ops. Focus is only abandoned when a player
        // existed.
        if (mediaPlayer != null) {
            //release the media player because we no longer need it
            mediaPlayer.release();
            //set the media player back to null
            mediaPlayer = null;
            //abandon the audio focus
            audioManager.abandonAudioFocus(focusListener);
        }
    }
}
