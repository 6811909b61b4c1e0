/*
 * Shows a scrollable list of body-part vocabulary rows, each pairing a Hindi word, its romanized
 * form and a Bangla meaning with a picture and a sound clip, and plays that clip when a row is
 * tapped. A banner ad view is built in code, sized from the screen width in dp, loaded, and hidden
 * or shown by its load callbacks. All playback goes through the one mediaPlayer field: each tap
 * first releases any earlier player, then asks for transient audio focus, and creates and starts a
 * new player only if focus is granted. The player is released when its clip completes, when focus
 * is lost for good, or when the activity stops, and each release also gives back audio focus.
 */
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
 * Activity that owns the word list, the ad view and the single media player for the whole screen.
 */
public class BodypartsActivity extends Activity {
    /**
     * Created and added to the layout in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Frame from the layout that holds the ad view created in code.
     */
    private FrameLayout adContainer;

    //on completion listener method to release mediaplayer resources
    private OnCompletionListener completionListener = new OnCompletionListener() {
        // Frees the player as soon as its clip ends, so a finished player is not kept until the
        // next tap or onStop.
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };

    /**
     * Fetched in onCreate; used to request focus on each tap and to abandon it in
     * releaseMediaPlayer.
     */
    private AudioManager audioManager;

    //create audiofocusChange listener incase of calls and other interruptions
    private OnAudioFocusChangeListener audioFocusListener = new OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // On a short focus loss the clip is paused and rewound to the start, so a later
            // AUDIOFOCUS_GAIN replays the word from its beginning instead of mid-word.
            if(focusChange== AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            else if(focusChange==AudioManager.AUDIOFOCUS_GAIN){
                mediaPlayer.start();
            }
            else if(focusChange==AudioManager.AUDIOFOCUS_LOSS){
                releaseMediaPlayer();
            }
        }
    };


    /**
     * Non-null only from a granted tap until the next release; releaseMediaPlayer sets it back to
     * null.
     */
    MediaPlayer mediaPlayer;


    /**
     * Turns the screen width from pixels into dp by dividing by the density, e.g. 1080 px at
     * density 3.0 gives 360, and asks for an anchored adaptive banner of that width in the current
     * orientation; the int cast drops any fraction.
     */
    private  AdSize computeAdSize(){
        Display display= getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixel=outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth= (int) (widthPixel/density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

    }
    /**
     * The size has to be set on the AdView before loadAd is called; onCreate calls this only after
     * the ad unit id is set and the view is in its container.
     */
    private void loadAd(){
        AdRequest adRequest=  new AdRequest.Builder()
                .build();
        AdSize adsize= computeAdSize();
        adView.setAdSize(adsize);
        adView.loadAd(adRequest);
    }


    /**
     * Safe to call more than once: after the first call the field is null and the whole body is
     * skipped, so focus is abandoned only when a player existed.
     */
    private void releaseMediaPlayer() {//method to release resource
        if (mediaPlayer != null) {//stop the mediaplayer and release resource
            mediaPlayer.release();
            // Clearing the field is what lets later calls from onStop, the next tap or a focus
            // loss do nothing.
            mediaPlayer = null;

            // Gives up the focus requested for this clip, so other apps can play again.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.listview_layout);
        // find view by id for adview and load its ad
        adContainer=findViewById(R.id.adView);
        // Built in code rather than taken from the layout, so its ad unit id and adaptive size can
        // be set before loading.
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();

        // hide the banner when the ad fails to load, show it again from the other callback
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // GONE also frees the banner's space, so the list can use the full height when no
                // ad loads.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Makes the banner visible again when a later load succeeds after a failure.
                adView.setVisibility(View.VISIBLE);

            }
        });

        // Cast from the generic system service lookup; needed by the click listener and by
        // releaseMediaPlayer.
        audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // Final so the click listener can read it; the order of the adds sets each row's position,
        // and the tapped index i is used directly to get its word.
        final ArrayList<WordItem> words = new ArrayList<>();
        words.add(new WordItem(R.drawable.hair, "बाल","Baal","চুল", R.raw.hair));
        words.add(new WordItem(R.drawable.eyes1, "आंखें","Aankhe","চোখ", R.raw.eyes));
        words.add(new WordItem(R.drawable.face, "मुंह","Muh","মুখ", R.raw.mouth));
        words.add(new WordItem(R.drawable.arm,"बांह", "Baah","বাহু",R.raw.arm));
        words.add(new WordItem(R.drawable.teeth, "दांत","Daant","দাঁত", R.raw.teeth));
        words.add(new WordItem(R.drawable.back, "कमर","Kamar","কোমর",R.raw.back));
        words.add(new WordItem(R.drawable.shoulder, "कन्धा","Kandhaa","কাঁধ",R.raw.shoulder));
        words.add(new WordItem(R.drawable.stomach, "पेट","Pet","পেট",R.raw.stomach));
        words.add(new WordItem(R.drawable.throat, "गला","Galaa","গলা",R.raw.throat));
        words.add(new WordItem(R.drawable.leg, "पैर","Pair","পা", R.raw.leg));
        words.add(new WordItem(R.drawable.hand, "हाथ","Haath","হাত",R.raw.hand));
        words.add(new WordItem(R.drawable.nose, "नाक","Naak","নাক",R.raw.nose));
        words.add(new WordItem(R.drawable.ear, "कान","Kaan","কান",R.raw.ear));
        words.add(new WordItem(R.drawable.head,"सिर", "Sir","মাথা",R.raw.head));
        words.add(new WordItem(R.drawable.face,"चेहरा" , "Chehra","মুখমণ্ডল", R.raw.face));
        words.add(new WordItem(R.drawable.neck,"गरदन" , "Gardan","\u0998\u09be\u09a1\u09bc",R.raw.neck));
        words.add(new WordItem(R.drawable.beard,"\u0926\u093e\u095d\u0940" , "Daadi","\u09a6\u09be\u09a1\u09bc\u09bf",R.raw.beard));
        words.add(new WordItem(R.drawable.moustach,"मूंछ" , "Moonch","গোঁফ", R.raw.moustache));
        words.add(new WordItem(R.drawable.hip,"कूल्हा" , "Koolha","নিতম্ব/পাছা", R.raw.hip));
        words.add(new WordItem(R.drawable.nails,"नाखून" , "Naakhoon","\u09a8\u0996", R.raw.nail));
        words.add(new WordItem(R.drawable.skin,"त्वचा" , "Tvacha","\u099a\u09be\u09ae\u09a1\u09bc\u09be", R.raw.skin));
        words.add(new WordItem(R.drawable.fist,"मुठ्ठी" , "Muttee","মুঠো",R.raw.fist));
        words.add(new WordItem(R.drawable.lips,"होंठ" , "Hont","অধর",R.raw.lips));
        words.add(new WordItem(R.drawable.blood,"खून" , "Khoon","রক্ত",R.raw.blood));
        words.add(new WordItem(R.drawable.brows,"\u092d\u094c\u0902\u0939" , "Bhouha","ভুরু",R.raw.brow));
        words.add(new WordItem(R.drawable.elbow,"कोहनी" , "Kohnee","কনুই",R.raw.elbow));
        words.add(new WordItem(R.drawable.navel,"नाभि" , "Naabhi","নাভি",R.raw.navel));
        words.add(new WordItem(R.drawable.armpit,"बगल" , "Bagal","বগল",R.raw.armpit));
        words.add(new WordItem(R.drawable.chin,"ठुड्डी" , "Tuddee","থুতনি",R.raw.chin));
        words.add(new WordItem(R.drawable.cheek,"गाल" , "Gaal","গাল",R.raw.cheek));
        words.add(new WordItem(R.drawable.ankle,"टखना" , "Takhnaa","\u0997\u09cb\u09a1\u09bc\u09be\u09b2\u09bf",R.raw.ankle));
        words.add(new WordItem(R.drawable.brain,"दिमाग" , "Dimaag","মস্তিষ্ক",R.raw.brain));
        words.add(new WordItem(R.drawable.eyelid,"पलक" , "Palak","নেত্রপল্লব",R.raw.eyelid));
        words.add(new WordItem(R.drawable.tongue,"जीभ" , "Jeebh","জিভ",R.raw.tongue));
        words.add(new WordItem(R.drawable.heart,"दिल" , "Dil","\u09b9\u09c3\u09a4\u09cd\u09aa\u09bf\u09a3\u09cd\u09a1",R.raw.heart));
        words.add(new WordItem(R.drawable.toes,"पैर की उंगली" , "Pyr ki ungli","পদাঙ্গুলি",R.raw.toe));
        words.add(new WordItem(R.drawable.body,"शरीर" , "Shareer","শরীর",R.raw.body));
        words.add(new WordItem(R.drawable.fingers,"उंगलियाँ" , "Ungliya","আঙ্গুলের",R.raw.fingers));
        words.add(new WordItem(R.drawable.thumb,"अंगूठा" , "Angoota","অঙ্গুষ্ঠ",R.raw.thumb));
        words.add(new WordItem(R.drawable.intestine,"आंत" , "Aant","অন্ত্র",R.raw.intestine));
        words.add(new WordItem(R.drawable.heel,"\u090f\u0922\u093c\u0940" , "Edi","\u0997\u09cb\u09a1\u09bc\u09be\u09b2\u09bf",R.raw.heel));
        words.add(new WordItem(R.drawable.wrist,"कलाई" , "Kalaai","কবজি",R.raw.wrist));
        words.add(new WordItem(R.drawable.skull,"\u0916\u094b\u092a\u0921\u093c\u0940" , "Khopdee","খুলি",R.raw.skull));
        words.add(new WordItem(R.drawable.kidneys,"गुर्दा" , "Gurdaa","বৃক্ক",R.raw.kidney));
        words.add(new WordItem(R.drawable.knee,"घुटने" , "Ghutne","হাঁটু",R.raw.knees));
        words.add(new WordItem(R.drawable.chest,"छाती" , "Chaati","বুক",R.raw.chest));
        words.add(new WordItem(R.drawable.jaw,"\u091c\u092c\u0921\u093c\u093e" , "Jabdaa","\u099a\u09cb\u09af\u09bc\u09be\u09b2",R.raw.jaw));
        words.add(new WordItem(R.drawable.thigh,"जाँघ" , "Jaangh","উরু",R.raw.thigh));
        words.add(new WordItem(R.drawable.liver,"जिगर" , "Jigar","যকৃত",R.raw.liver));
        words.add(new WordItem(R.drawable.nostrill,"नथुना" , "Nathuna","নাসারন্ধ্র",R.raw.nostril));
        words.add(new WordItem(R.drawable.nerve,"नस" , "Nas","শিরা",R.raw.nerve));
        words.add(new WordItem(R.drawable.rib,"पसली" , "Pasli","পাঁজর",R.raw.rib));
        words.add(new WordItem(R.drawable.lungs,"फेफडे" , "Fefde","শ্বাসযন্ত্র",R.raw.lungs));
        words.add(new WordItem(R.drawable.muscle,"माँसपेशीया" , "Maanspeshiya","পেশী",R.raw.muscles));
        words.add(new WordItem(R.drawable.spine,"\u0930\u0940\u0922\u093c" , "Reed","মেরুদণ্ড",R.raw.spine));
        words.add(new WordItem(R.drawable.bone,"हड्डी" , "Haddi","\u09b9\u09be\u09a1\u09bc",R.raw.bone));
        words.add(new WordItem(R.drawable.fingers,"हथेली" , "Hatheli","করতল",R.raw.palm));

        //create array adapter instance to populate listview data
        VocabularyAdapter itemsAdapter = new VocabularyAdapter(this, words,Color.parseColor("#00008b"));

        // The adapter holds the same list, so row position i matches words.get(i) in the listener
        // below.
        ListView listView = findViewById(R.id.Listview1);//listview listview1 created from xml layout
        listView.setAdapter(itemsAdapter);

        //set an onitemclick Listener on a single data and play music/sound for that
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Releasing first keeps at most one player alive and gives back the old focus
                // before a new request is made.
                releaseMediaPlayer();//stop a sound that is still playing
                // get the word item at the selected position
                WordItem word = words.get(i);

                // Request audio focus for playback
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // If focus is refused nothing plays, and mediaPlayer stays null from the release
                // above.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // Create and setup the {@link MediaPlayer} for the audio resource associated
                    // with the current word
                    mediaPlayer = MediaPlayer.create(BodypartsActivity.this, word.getAudioResourceId());

                    // Start the audio file
                    mediaPlayer.start();
                    // Attaches the listener that releases this player once its clip has played to
                    // the end.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }

            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping playback here keeps a sound from carrying on and keeps focus from being held
        // while the screen is not visible.
        releaseMediaPlayer();//releases the media player resources as activity is not visible on screen now
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the superclass call, while the activity is still fully alive.
        adView.destroy();
        super.onDestroy();
    }


}
