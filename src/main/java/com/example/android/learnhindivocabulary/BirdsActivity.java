/*
 * Shows a list of Devanagari characters and consonant-vowel combinations, each paired with a
 * Latin-letter label and a raw audio clip, and plays the tapped entry's clip. A banner ad sized to
 * the screen width sits in a container. onCreate sets up the banner and the entry list, and the
 * click listener releases any earlier player, requests transient audio focus and starts a new
 * MediaPlayer only when focus is granted. stopPlayer releases the player field and the focus grant
 * together, after each clip ends, on permanent focus loss, in onStop and before every tap, so only
 * one clip plays at a time.
 */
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

public class BirdsActivity extends Activity {

    /**
     * The single active clip, or null when idle. Only stopPlayer sets it back to null.
     */
    MediaPlayer player;
    private AudioManager audioManager;
    /**
     * A transient loss pauses and rewinds, so regaining focus restarts the clip from its
     * beginning. A permanent loss releases everything through stopPlayer.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
            {
                player.pause();
                player.seekTo(0);
            }

            else  if(focusChange == AudioManager.AUDIOFOCUS_GAIN)
            {
                player.start();
            }
            else if(focusChange == AudioManager.AUDIOFOCUS_LOSS)
            {

                stopPlayer();
            }
        }
    };

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Divides pixel width by density to get dp for the adaptive banner. For example, 720 px at
     * density 2.0 gives 360 dp, and any fraction is dropped by the int cast.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Calculate the width of the ad based on the screen width/density
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The banner's size comes from the current screen width and is set before the request is sent.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Get the size of the ad based on the screen width.
        AdSize adSize = buildAdSize();
        // Set the adSize for the AdView.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Releases the player, clears the field and abandons focus in one guarded step, so calling it
     * again when nothing plays does nothing.
     */
    private void stopPlayer()
    {
        if(player != null){
            player.release();
            player = null;
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * Hands each finished clip to stopPlayer, so the player and focus are not held after the audio
     * ends.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopPlayer();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);
        // The AdView is built in code and added to the FrameLayout, which lets loadAd pick its
        // size at runtime.
        adContainer = findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();
        // A loaded ad makes the banner visible, and a failure collapses it with GONE so no empty
        // space remains.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
        // Needed before any tap, since both the focus request and stopPlayer use it.
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // Entries use the four-argument constructor, which takes no drawable, and all pass an
        // empty second string. Position in this list is the row position in onItemClick, so
        // tapping row 0 plays R.raw.w1 and row 12 plays R.raw.w13.
        final ArrayList<WordItem> words = new ArrayList<WordItem>();
        words.add(new WordItem("अ","","A",R.raw.w1));
        words.add(new WordItem("आ","","AA ",R.raw.w2));
        words.add(new WordItem("इ","","I",R.raw.w3));
        words.add(new WordItem("ई","","EE",R.raw.w4));
        words.add(new WordItem("उ","","U",R.raw.w5));
        words.add(new WordItem("ऊ","","OO",R.raw.w6));
        words.add(new WordItem("ए","","E",R.raw.w7));
        words.add(new WordItem("ऐ","","AI",R.raw.w8));
        words.add(new WordItem("ओ","","O",R.raw.w9));
        words.add(new WordItem("औ","","OU",R.raw.w10));
        words.add(new WordItem("अं","","AN",R.raw.w11));
        words.add(new WordItem("अ:","","AH",R.raw.w12));
        words.add(new WordItem("क","","KA",R.raw.w13));
        words.add(new WordItem("ख","","KHA",R.raw.w14));
        words.add(new WordItem("ग","","GA",R.raw.w15));
        words.add(new WordItem("घ","","GHA",R.raw.w16));
        words.add(new WordItem("च","","CHA",R.raw.w17));
        words.add(new WordItem("छ","","CHHA",R.raw.w18));
        words.add(new WordItem("ज","","JA",R.raw.w19));
        words.add(new WordItem("झ","","JHA",R.raw.w20));
        words.add(new WordItem("ट","","TA",R.raw.w21));
        words.add(new WordItem("ठ","","TA",R.raw.w22));
        words.add(new WordItem("ड","","DA",R.raw.w23));
        words.add(new WordItem("ढ","","DA",R.raw.w24));
        words.add(new WordItem("ण","","NA",R.raw.w25));
        words.add(new WordItem("त","","TA",R.raw.w26));
        words.add(new WordItem("थ","","THA",R.raw.w27));
        words.add(new WordItem("द","","DA",R.raw.w28));
        words.add(new WordItem("ध","","DHA",R.raw.w29));
        words.add(new WordItem("न","","NA",R.raw.w30));
        words.add(new WordItem("प","","PA",R.raw.w31));
        words.add(new WordItem("फ","","FA",R.raw.w32));
        words.add(new WordItem("ब","","BA",R.raw.w33));
        words.add(new WordItem("भ","","BHA",R.raw.w34));
        words.add(new WordItem("म","","MA",R.raw.w35));
        words.add(new WordItem("य","","YA",R.raw.w36));
        words.add(new WordItem("र","","RA",R.raw.w37));
        words.add(new WordItem("ल","","LA",R.raw.w38));
        words.add(new WordItem("व","","VA",R.raw.w39));
        words.add(new WordItem("श","","SHA",R.raw.w40));
        words.add(new WordItem("ष","","SHA",R.raw.w40));
        words.add(new WordItem("स","","SA",R.raw.w41));
        words.add(new WordItem("ह","","HA",R.raw.w42));
        words.add(new WordItem("क्ष","","KSHA",R.raw.w43));
        words.add(new WordItem("ज्ञ","","GYA",R.raw.w44));
        words.add(new WordItem("क + अ = क","","K  + A = KA",R.raw.w45));
        words.add(new WordItem("क + आ = का","","K + AA = KAA",R.raw.w46));
        words.add(new WordItem("क + इ = कि","","K + I  = KI",R.raw.w47));
        words.add(new WordItem("क + ई = की","","K + II  = KII",R.raw.w48));
        words.add(new WordItem("क + उ = कु","","K + U  = KU",R.raw.w49));
        words.add(new WordItem("क + ऊ = कू","","K + OO  = KOO ",R.raw.w50));
        words.add(new WordItem("क + ए = के","","K  + E  = KE",R.raw.w51));
        words.add(new WordItem("क + ऐ = कै","","K  + AI  = KAI",R.raw.w52));
        words.add(new WordItem("क + ओ = को","","K + O  = KO",R.raw.w53));
        words.add(new WordItem("क + औ = कौ","","K+ OU =  KOU",R.raw.w54));
        words.add(new WordItem("क + अं = कं","","K + AN = KAN",R.raw.w55));






        // Parses to the opaque ARGB int 0xFF330033, which is passed to the adapter with the
        // entries.
        VocabularyAdapter adapter = new VocabularyAdapter(this,words,Color.parseColor("#330033"));
        ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(adapter);
        // After that we need to create an OnItemClickListener
        // for our ListView
        // We have just to add an anonymous class with overrided
        // onItemClick method
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Releases the previous clip and its focus first, so successive taps never leave
                // two players alive.
                stopPlayer();

                WordItem currentWord = words.get(position);

                int result = audioManager.requestAudioFocus(focusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // A player is created and started only when focus is granted. Otherwise the tap
                // plays nothing and player remains null.
                if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    player = MediaPlayer.create(BirdsActivity.this,currentWord.getAudioResourceId());
                    player.start();
                    player.setOnCompletionListener(completionListener);
                }
            }
        });
    }
    @Override
    protected void onStop()
    {
        super.onStop();
        // Releases audio and focus when the screen stops being visible.
        stopPlayer();
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the superclass runs its own teardown.
        adView.destroy();
        super.onDestroy();
    }

}
