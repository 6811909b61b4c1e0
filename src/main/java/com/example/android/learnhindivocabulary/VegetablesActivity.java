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
 * Lists vegetable and spice words, each with a picture, and plays a word's recording when its row
 * is tapped. At most one player exists at a time.
 */
public class VegetablesActivity extends Activity{

    /**
     * Holds the clip now playing, or null when nothing plays. releasePlayer keeps it null after
     * every release.
     */
    MediaPlayer mediaPlayer;

    //the AudioManager used to request and abandon audio focus
    private AudioManager audioManager;
    //create a new onAudioFocusChangeListener
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A short loss rewinds as well as pauses, so the word replays from its first sound
            // when focus returns instead of mid-word.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //pause playback
                mediaPlayer.pause();
                //restart the sound from beginning
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resumes the rewound clip once the transient loss is over.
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
            // Freeing the player as soon as the clip ends also gives the audio focus back, so
            // other sound can resume.
            releasePlayer();
        }
    };

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Gives a banner size for the full screen width, counted in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Pixels divided by density gives dp, cut down to a whole number. For example, 1080 px at
        // density 2.625 is 411.43, so the width is 411.
        int adWidth = (int) (outMetrics.widthPixels / density);

        // Get Adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The size is set on the view before the request is made, and it is worked out once, from
        // the width at creation.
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

        // The banner view is built in code and placed in the layout's frame, so the layout only
        // provides the container.
        adContainer = this.findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);

        loadBannerAd();
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load collapses the banner, so the list gets that space back.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });




        //initialise the AudioManager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Final so the click listener can read it. A row position equals an index here because the
        // adapter gets this same list.
        final ArrayList<WordItem> words = new ArrayList<WordItem>();
        // Arguments are picture, Hindi word, romanised reading, Bengali meaning and recording.
        // List order is display order.
        words.add(new WordItem(R.drawable.vegetables,"सब्जिया","Sabjiya","শাকসবজি",R.raw.vegetables));
        words.add(new WordItem(R.drawable.tomatoe,"टमाटर","Tamaatar","টমেটো",R.raw.tomato));
        words.add(new WordItem(R.drawable.tamarind,"इमली","Imli","তেঁতুল",R.raw.tamarind));
        words.add(new WordItem(R.drawable.bitterguard,"करेला ","Karela","করলা",R.raw.bittergourd));
        words.add(new WordItem(R.drawable.bottleguard,"लौकी","Louki","লাউ",R.raw.bottlegourd));
        words.add(new WordItem(R.drawable.cabbage,"पत्ता गोभी ","Patta Gobhi","বাঁধাকপি",R.raw.cabbage));
        words.add(new WordItem(R.drawable.cauliflower,"फूल गोभी","Phul Gobhi","ফুলকপি",R.raw.cauliflower));
        words.add(new WordItem(R.drawable.carrot,"गाजर","Gaajar","গাজর",R.raw.carrot));
        words.add(new WordItem(R.drawable.chilli,"मिर्च","Mirch","লঙ্কা",R.raw.chilli));
        words.add(new WordItem(R.drawable.cucumber,"ककड़ी","Kakadi","শসা",R.raw.cucumber));
        words.add(new WordItem(R.drawable.brinjal,"बैंगन","Baingan","বেগুন",R.raw.brinjal));
        words.add(new WordItem(R.drawable.ash_gourd1,"पेठा","Peta","চাল কুমড়ো",R.raw.ashgourd));
        words.add(new WordItem(R.drawable.beetroot,"चुकंदर","Chukandar","বীট",R.raw.beetroot));
        words.add(new WordItem(R.drawable.bellpepper,"शिमला मिर्च","Shimla mirch","কাপ্সিকুম/ক্যাপসিকাম",R.raw.capsicum));
        words.add(new WordItem(R.drawable.coriander,"धनिया","Dhaniya","ধনিয়া",R.raw.coriander));
        words.add(new WordItem(R.drawable.corn,"मक्का","Makka","ভূট্টা",R.raw.corn));
        words.add(new WordItem(R.drawable.fenugreek_leaves,"मेथी","Methi","কাসুরি মেথি",R.raw.fenugreekleaf));
        words.add(new WordItem(R.drawable.garlic,"लहसुन","Lahsun","রসুন",R.raw.garlic));
        words.add(new WordItem(R.drawable.green_chili,"हरी मिर्च","Hari mirch","কাঁচা মরিচ",R.raw.greenchilli));
        words.add(new WordItem(R.drawable.okra,"भिन्डी","Bhindi","ভেন্ডি",R.raw.okra));
        words.add(new WordItem(R.drawable.mushroom,"कुकुरमुत्ता","Kukurmutta","মাশরুম",R.raw.mushroom));
        words.add(new WordItem(R.drawable.onion,"प्याज","Pyaaj","পেঁয়াজ",R.raw.onions));
        words.add(new WordItem(R.drawable.peas,"मटर","Matar","মটরশুটি",R.raw.peas));
        words.add(new WordItem(R.drawable.potato,"आलू","Aalu","আলু",R.raw.potato));
        words.add(new WordItem(R.drawable.radish,"मूली","Mooli","মূলা",R.raw.radish));
        words.add(new WordItem(R.drawable.spinach,"पालक","Paalak","পালং",R.raw.spinach));
        words.add(new WordItem(R.drawable.sweet_potato_1,"शकर कन्द","Shakar kand","মিষ্টি আলু",R.raw.sweetpotato));
        words.add(new WordItem(R.drawable.turmeric,"हल्दी","Haldi","হলুদ",R.raw.turmeric));
        words.add(new WordItem(R.drawable.turnip,"शलगम","Shalgam","ওলকপি",R.raw.turnip));
        words.add(new WordItem(R.drawable.ginger,"अदरक","Adarak","আদা",R.raw.ginger));
        words.add(new WordItem(R.drawable.blackpepper,"काली मिर्च","Kaali mirch","গোল মরিচ",R.raw.blackpepper));
        words.add(new WordItem(R.drawable.elaichi,"इलायची","Ilaaychi","এলাচ",R.raw.cardamom));
        words.add(new WordItem(R.drawable.ridgeguard,"तुरई","turee","ঝিংগা ",R.raw.ridgeguard));
        words.add(new WordItem(R.drawable.mint,"पुदीना ","Pudeena ","মেন্থল ",R.raw.mint));
        words.add(new WordItem(R.drawable.clusterbeans,"गवार फली ","Gawaar Fali","ঝার শিম",R.raw.clusterbeans));
        words.add(new WordItem(R.drawable.curryleaves,"करी पत्ते","karee patte","কারি পাতা",R.raw.curryleaves));
        words.add(new WordItem(R.drawable.groundnut,"मूंगफली","Moong fali","চীনাবাদাম ",R.raw.groundnut));
        words.add(new WordItem(R.drawable.lentils,"दाल","Daal","ডাল",R.raw.lentils));
        words.add(new WordItem(R.drawable.cuminseeds,"जीरा","Jeera","জিরা",R.raw.cuminseeds));


        //set up the ArrayAdapter and pass the all the contents
        VocabularyAdapter itemsAdapter = new VocabularyAdapter(this, words,
                /*custom color for list view*/
                Color.parseColor("#000066"));

        //find the ListView in the Layout
        final ListView listView = findViewById(R.id.Listview1);

        //set the ArrayAdapter on the ListView
        listView.setAdapter(itemsAdapter);

        //calling onItemClick when a particular word is clicked on the list view
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stops any clip still playing and gives back its focus before asking again, so
                // two taps never play at once.
                releasePlayer();
                //get the word that is clicked, on whole row
                WordItem wordItem = words.get(position);

                //request for the audio focus,if granted then play the media player
                int result = audioManager.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // Transient focus suits a clip lasting a few seconds. When focus is refused
                // nothing plays and mediaPlayer stays null.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                    //create a new media player
                    mediaPlayer = MediaPlayer.create(VegetablesActivity.this, wordItem.getAudioResourceId());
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
        // Stops playback once the screen is no longer visible, so a clip does not keep sounding
        // over another screen.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    //clean up the media player by releasing its resources
    private void releasePlayer() {
        // The null check makes repeated calls from a tap, completion, focus loss or onStop do
        // nothing once the player is gone. Focus is only abandoned when a player existed.
        if (mediaPlayer != null) {
            //release the media player because we no longer need it
            mediaPlayer.release();
            //set the media player back to null
            mediaPlayer = null;

            // abandon the audio focus
            audioManager.abandonAudioFocus(focusListener);
        }
    }
}
