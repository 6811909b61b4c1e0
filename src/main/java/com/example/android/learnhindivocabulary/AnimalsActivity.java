/*
 * Shows a scrollable list of vocabulary entries and plays the tapped entry's audio clip, with a
 * banner ad sized to the screen width in a container. onCreate builds the banner and the word
 * list. The item click listener drives playback: it releases any earlier MediaPlayer, asks for
 * transient audio focus, and only then creates and starts a new player. The player field and the
 * focus grant are shared state that stopPlayer tears down together. It runs on clip completion, on
 * permanent focus loss, in onStop and before every tap, so at most one clip plays at a time.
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

public class AnimalsActivity extends Activity {

    /**
     * Holds the clip currently playing, or null when nothing plays. Only stopPlayer clears it, and
     * each tap that is granted focus replaces it.
     */
    MediaPlayer player;
    private AudioManager audioManager;
    /**
     * Handles focus changes for the transient focus requested in onItemClick. A temporary loss
     * pauses and rewinds to the start, so a later regain replays the word from the beginning
     * rather than from the middle. A permanent loss releases the player and gives up focus.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                player.pause();
                player.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                player.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                stopPlayer();
            }
        }
    };
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the screen width from physical pixels to density-independent pixels, the unit the
     * adaptive banner API takes. For example, 1080 px at density 2.75 gives 392.7, which the int
     * cast truncates to 392 dp. The size returned fits the orientation at the moment of the call.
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
     * The size is set on the AdView before loadAd is called, so the request is made for a banner
     * that already has its width.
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
     * Releases the native player, clears the field and abandons audio focus as one step. The null
     * check makes repeated calls harmless, which matters because completion, onStop, focus loss
     * and each tap can all call it in turn.
     */
    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * Frees the player as soon as its clip ends, so an idle list holds no MediaPlayer and no audio
     * focus.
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
        // The layout's adView id names a FrameLayout used as a container. The AdView itself is
        // created in code and added to it, so loadAd can choose its size at runtime.
        adContainer = findViewById(R.id.adView);
        adView = new AdView(this );
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();
        // Shows the banner once an ad arrives and sets it to GONE on failure, so a failed request
        // leaves no empty space in the layout.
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
        // Fetched before the list gets its click listener, because every tap and every stopPlayer
        // call uses it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Final so the anonymous click listener can read it. The adapter gets this same list that
        // onItemClick indexes by position, so row order and playback both follow the order of
        // these add calls; tapping row 2, for example, plays R.raw.cat. Each entry takes a
        // drawable, three strings and a raw audio resource.
        final ArrayList<WordItem> words = new ArrayList<WordItem>();
        words.add(new WordItem(R.drawable.animals, "जानवर","Jaanvar","পশু", R.raw.animal));
        words.add(new WordItem(R.drawable.dog, "कुत्ता","Kutta","কুকুর",R.raw.dog));
        words.add(new WordItem(R.drawable.cat, "बिल्ली","Billi ","বিড়াল",R.raw.cat));
        words.add(new WordItem(R.drawable.bear,"भालू","Bhaalu","ভালুক",R.raw.bear));
        words.add(new WordItem(R.drawable.buffalo,"भैंस","Bhais","মহিষ",R.raw.buffalo));
        words.add(new WordItem(R.drawable.camel,"ऊंट","oont","উট",R.raw.camel));
        words.add(new WordItem(R.drawable.cow,"गाय","Gaay","গরু /গাভী",R.raw.cow));
        words.add(new WordItem(R.drawable.donkey,"गधा","Gadha","গাধা",R.raw.donkey));
        words.add(new WordItem(R.drawable.elephant,"हाथी","Haathi","হাতি",R.raw.elephant));
        words.add(new WordItem(R.drawable.fox,"लोमड़ी","Lomdi","শিয়াল",R.raw.fox));
        words.add(new WordItem(R.drawable.crocodile,"मगरमच्छ","Magarmach","কুম্ভীর",R.raw.crocodile));
        words.add(new WordItem(R.drawable.deer,"हिरन","Hiran","হরিণ",R.raw.deer));
        words.add(new WordItem(R.drawable.frog,"मेंडक","Mendak","বেঙ",R.raw.frog));
        words.add(new WordItem(R.drawable.goat,"बकरी","Bakri","ছাগল",R.raw.goat));
        words.add(new WordItem(R.drawable.horse,"घोडा","Ghoda","ঘোড়া",R.raw.horse));
        words.add(new WordItem(R.drawable.lion,"सिंह","Simha","সিংহ",R.raw.lion));
        words.add(new WordItem(R.drawable.lizard,"छिपकली","Chipkali","টিকটিকি",R.raw.lizard));
        words.add(new WordItem(R.drawable.monkey,"बन्दर","Bandar","বানর",R.raw.monkey));
        words.add(new WordItem(R.drawable.mosquito,"मच्छर","Machar","মশা",R.raw.mosquito));
        words.add(new WordItem(R.drawable.rat,"चूहा","Chooha","ইঁদুর",R.raw.rat));
        words.add(new WordItem(R.drawable.ox,"बैल","Byle","ষাঁড়",R.raw.ox));
        words.add(new WordItem(R.drawable.pig,"सुअर","Suar","শূকর",R.raw.pig));
        words.add(new WordItem(R.drawable.rabbit,"खरगोश","Khargosh","খরগোশ",R.raw.rabbit));
        words.add(new WordItem(R.drawable.sheep,"भेड","Bhed","ভেড়া",R.raw.sheep));
        words.add(new WordItem(R.drawable.snake,"साँप","Saamp","সাপ",R.raw.snake));
        words.add(new WordItem(R.drawable.scorpion,"बिच्छू","bichoo","বৃশ্চিক",R.raw.scorpion));
        words.add(new WordItem(R.drawable.fish,"मछली","Machlee","মাছ",R.raw.fish));
        words.add(new WordItem(R.drawable.spider,"मकडी","Makdi","মাকড়সা",R.raw.spider));
        words.add(new WordItem(R.drawable.squirrel,"गिलहरी","Gilahari","কাঠবিড়াল",R.raw.squirrel));
        words.add(new WordItem(R.drawable.animals,"बाघ","Baagh","বাঘ",R.raw.tiger));
        words.add(new WordItem(R.drawable.tortoise,"कछुआ","kachuaa","কচ্ছপ",R.raw.tortoise));
        words.add(new WordItem(R.drawable.wolf,"भेड़िया","Bhediya","নেকড়ে",R.raw.wolf));
        words.add(new WordItem(R.drawable.ant,"चींटी","Chiinti","পিঁপড়ে",R.raw.ant));
        words.add(new WordItem(R.drawable.housefly,"मक्खी","Makhii","মাছি",R.raw.housefly));
        words.add(new WordItem(R.drawable.swans,"चिड़िया","Chidiya","পাখি",R.raw.birds));
        words.add(new WordItem(R.drawable.cock,"मुर्गा","Murga","মোরগ",R.raw.cock));
        words.add(new WordItem(R.drawable.hen,"मुर्गी","Murgi","মুরগি",R.raw.hen));
        words.add(new WordItem(R.drawable.crow,"कौआ","Kauva","কাক",R.raw.crow));
        words.add(new WordItem(R.drawable.cuckoo,"कोयल","Koyal","কোকিল",R.raw.cuckoo));
        words.add(new WordItem(R.drawable.pigeon,"कबूतर","Kabootar","পায়রা",R.raw.pigeon));
        words.add(new WordItem(R.drawable.duck,"बतख","Batakh","হাঁস",R.raw.duck));
        words.add(new WordItem(R.drawable.eagle2,"बाज","Baaj","ঈগল",R.raw.eagle));
        words.add(new WordItem(R.drawable.kingfisher,"राम चिडिया","Ram chidiya","মাছরাঙ্গা",R.raw.kingfisher));
        words.add(new WordItem(R.drawable.mynah,"मैना","Myna","ময়না",R.raw.mynah));
        words.add(new WordItem(R.drawable.nightingale,"बुलबुल","Bulbul","পাপিয়া",R.raw.nightingale));
        words.add(new WordItem(R.drawable.ostrich,"शुतरमुर्ग","Shutarmurg","উটপাখী",R.raw.ostrich));
        words.add(new WordItem(R.drawable.owl,"उल्लू","Ulloo","পেঁচা",R.raw.owl));
        words.add(new WordItem(R.drawable.parrot,"तोता","Tota","তোতাপাখি",R.raw.parrot));
        words.add(new WordItem(R.drawable.peacock,"मोर","Mor","ময়ুর",R.raw.peacock));
        words.add(new WordItem(R.drawable.skylark,"अबाबील","Abaabiil","ভরত",R.raw.skylark));
        words.add(new WordItem(R.drawable.sparrow,"गौरैया","Gouraiya","চড়ুই",R.raw.sparrow));
        words.add(new WordItem(R.drawable.swans,"हंस","Hans","রাজহাঁস",R.raw.swan));
        words.add(new WordItem(R.drawable.woodpecker,"कठफोडवा","Katfodva","কাঠঠোকরা",R.raw.woodpecker));
        words.add(new WordItem(R.drawable.crane,"सारस","Saaras","সারস পাখি",R.raw.crane));
        words.add(new WordItem(R.drawable.quail,"बटेर","Bater","জাতীয় সুখাদ্য ছোটো পাখি",R.raw.quail));





        // The hex string parses to the opaque ARGB int 0xFF00008B, which is handed to the adapter
        // along with the context and the words.
        VocabularyAdapter adapter = new VocabularyAdapter(this, words, Color.parseColor("#00008b"));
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
                // Releases any clip still playing and abandons its focus before asking again, so a
                // quick second tap cuts off the first clip instead of overlapping it.
                stopPlayer();

                WordItem currentWord = words.get(position);

                int result = audioManager.requestAudioFocus(focusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // Only a granted request creates a player. If focus is denied, nothing plays and
                // player stays null from the stopPlayer call above.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    player = MediaPlayer.create(AnimalsActivity.this, currentWord.getAudioResourceId());
                    player.start();
                    // On completion the finished player goes to stopPlayer, which releases it and
                    // gives up focus.
                    player.setOnCompletionListener(completionListener);
                }
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen releases the player and focus, so the audio does not keep playing
        // after the activity is hidden.
        stopPlayer();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown runs, which ends its ad work
        // together with the activity.
        adView.destroy();
        super.onDestroy();
    }
}
