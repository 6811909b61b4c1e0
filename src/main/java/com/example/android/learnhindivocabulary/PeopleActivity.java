/*
 * Shows a scrollable list of vocabulary words, each with a picture, text and an audio clip, and
 * shows an adaptive banner ad above or beside the list. onCreate builds the ad first, then fills a
 * word list, hands it to a VocabularyAdapter and installs a click listener. A tap releases any
 * playing clip, asks for transient audio focus and, if granted, plays that item's raw audio. The
 * single mediaPlayer field is shared by the click, completion and focus listeners and onStop. Each
 * of them ends playback through releaseMediaPlayer, which also gives up audio focus.
 */
package com.example.android.learnhindivocabulary;

import android.app.Activity;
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

public class PeopleActivity extends Activity {
	/**
	 * Handles playback of all the sound files
	 */
	MediaPlayer mediaPlayer;
	
	/**
	 * Built in code in onCreate rather than inflated from the layout, and destroyed in onDestroy.
	 */
	private AdView adView;
	
	/**
	 * Layout view found by R.id.adView that only hosts the AdView created in code.
	 */
	private FrameLayout adContainer;
	/** Handles Audio Focus when playing a sound file */
	private AudioManager audioManager;
	/**
	 * The adaptive banner API takes its width in density-independent units, so the screen's pixel
	 * width is divided by its density. For example, 1080 px at density 3.0 gives 360 dp. The
	 * returned size has a height suited to the current orientation.
	 */
	private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates rather than rounds: 1080 px at density 2.625 is 411.43, which becomes
        // 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
	 /**
	  * The ad size must be set on the view before loadAd is called, so these two steps keep this
	  * order.
	  */
	 private void loadAd() {
	        // A default request with no extra targeting.
	        AdRequest adRequest = new AdRequest.Builder().build();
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
		
		adContainer=findViewById(R.id.adView);
		adView = new AdView(this);

		// The unit id comes from a string resource and must be set before the view is loaded.
		adView.setAdUnitId(getString(R.string.listviewbannerid));
		adContainer.addView(adView);
	   loadAd();
	   // A loaded banner becomes visible; a failed one is set to GONE, so it takes no space in the
	   // layout.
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
	    
	  
		 // Fetched here, before any click can reach the listener that uses it.
		 audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Declared final so the anonymous click listener can read it. The list order is the
		// display order and the position passed to onItemClick.
		final ArrayList<WordItem> hindiFamilyMembers = new ArrayList<WordItem>();
		// Each entry passes an image resource, three strings and a raw audio resource. Only the
		// audio id is read back in this class, through getAudioResourceId.
		hindiFamilyMembers.add(new WordItem(R.drawable.father, "\u092a\u093f\u0924\u093e", "Pita","\u09aa\u09bf\u09a4\u09be", R.raw.father));
		hindiFamilyMembers.add(new WordItem(R.drawable.mother, "\u092e\u093e\u0901", "Maa","\u09ae\u09be", R.raw.mother));
		hindiFamilyMembers.add(new WordItem(R.drawable.son, "\u092c\u0947\u091f\u093e", "Beta","\u09aa\u09c1\u09a4\u09cd\u09b0", R.raw.son));
		hindiFamilyMembers.add(new WordItem(R.drawable.daughter, "\u092c\u0947\u091f\u0940", "Beti","\u0995\u09a8\u09cd\u09af\u09be", R.raw.daughter));
		hindiFamilyMembers.add(new WordItem(R.drawable.younger_brother, "\u091b\u094b\u091f\u093e \u092d\u093e\u0908", "Chota bhai","\u099b\u09cb\u099f \u09ad\u09be\u0987", R.raw.youngerbrother));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_brother, "\u092c\u0921\u093e \u092d\u093e\u0908", "Bada bhai", "\u0985\u0997\u09cd\u09b0\u099c",R.raw.elderbrother));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_sister, "\u092c\u0921\u093c\u0940 \u092c\u0939\u0928", "Badi Bahan", "\u09ac\u09a1\u09bc \u09ac\u09cb\u09a8",R.raw.eldersister));
		hindiFamilyMembers.add(new WordItem(R.drawable.younger_sister, "\u091b\u094b\u091f\u0940 \u092c\u0939\u0928", "Choti Bahan","\u099b\u09cb\u099f \u09ac\u09cb\u09a8", R.raw.youngersister));
		hindiFamilyMembers.add(new WordItem(R.drawable.father, "\u092a\u0924\u093f", "Pati", "\u09b8\u09cd\u09ac\u09be\u09ae\u09c0",R.raw.husband));
		hindiFamilyMembers.add(new WordItem(R.drawable.mother, "\u092a\u0924\u094d\u0928\u0940", "Patni","\u09b8\u09cd\u09a4\u09cd\u09b0\u09c0", R.raw.wife));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_brother, "\u0938\u093e\u0932\u093e", "Saalaa", "\u09b6\u09be\u09b2\u09be",R.raw.wifesbrother));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_sister, "\u0938\u093e\u0932\u0940", "Saali","\u09b6\u09be\u09b2\u09c0", R.raw.wifessister));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_sister, "\u0928\u0928\u0926", "Nanad","\u09a8\u09a8\u09a6", R.raw.husbandssister));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_brother, "\u091c\u0947\u0920", "Jeth","\u09b6\u09cd\u09af\u09be\u09b2\u0995", R.raw.husbandselderbrother));
		hindiFamilyMembers.add(new WordItem(R.drawable.grandfather, "\u0938\u0938\u0941\u0930", "Sasur", "\u09b6\u09cd\u09ac\u09b6\u09c1\u09b0",R.raw.fatherinlaw));
		hindiFamilyMembers.add(new WordItem(R.drawable.grandmother, "\u0938\u093e\u0938", "Saas", "\u09b6\u09cd\u09ac\u09b6\u09cd\u09b0\u09c1",R.raw.motherinlaw));
		hindiFamilyMembers.add(new WordItem(R.drawable.father, "\u0926\u093e\u092e\u093e\u0926", "Daamaad","\u099c\u09be\u09ae\u09be\u09a4\u09be", R.raw.soninlaw));
		hindiFamilyMembers.add(new WordItem(R.drawable.mother, "\u092c\u0939\u0941", "Bahu", "\u09aa\u09c1\u09a4\u09cd\u09b0\u09ac\u09a7\u09c2",R.raw.daughterinlaw));
		hindiFamilyMembers.add(new WordItem(R.drawable.children1, "\u092c\u091a\u094d\u091a\u0947", "Bache", "\u09b6\u09bf\u09b6\u09c1",R.raw.children));
		hindiFamilyMembers.add(new WordItem(R.drawable.son, "\u092d\u093e\u0902\u091c\u093e", "Bhaanja","\u09ad\u09be\u0987\u09aa\u09cb", R.raw.sistersson));
		hindiFamilyMembers.add(new WordItem(R.drawable.daughter, "\u092d\u093e\u0902\u091c\u0940", "Bhaanji", "\u09ad\u09be\u0987\u099d\u09bf",R.raw.sistersdaughter));
		hindiFamilyMembers.add(new WordItem(R.drawable.younger_brother, "\u092d\u0924\u0940\u091c\u093e", "Bhatiija","\u09ad\u09be\u0987\u09aa\u09cb", R.raw.brothersson));
		hindiFamilyMembers.add(new WordItem(R.drawable.younger_sister, "\u092d\u0924\u0940\u091c\u0940", "Bhatiiji","\u09ad\u09be\u0987\u099d\u09bf", R.raw.brothersdaughter));
		hindiFamilyMembers.add(new WordItem(R.drawable.grandfather, "\u0926\u093e\u0926\u093e", "Dada","\u09aa\u09bf\u09a4\u09be\u09ae\u09b9", R.raw.fathersfather));
		hindiFamilyMembers.add(new WordItem(R.drawable.grandmother, "\u0926\u093e\u0926\u0940", "Dadi","\u09a8\u09be\u09a8\u09c0", R.raw.fathersmother));
		hindiFamilyMembers.add(new WordItem(R.drawable.grandmother, "\u0928\u093e\u0928\u0940", "Naani", "\u09a8\u09be\u09a8\u09c0",R.raw.mothersmother));
		hindiFamilyMembers.add(new WordItem(R.drawable.grandfather, "\u0928\u093e\u0928\u093e", "Naanaa","\u09aa\u09bf\u09a4\u09be\u09ae\u09b9", R.raw.mothersfather));
		hindiFamilyMembers.add(new WordItem(R.drawable.father, "\u092e\u093e\u092e\u093e", "Maama","\u0995\u09be\u0995\u09be", R.raw.mothersbrother));
		hindiFamilyMembers.add(new WordItem(R.drawable.mother, "\u092e\u093e\u092e\u0940", "Maami", "\u099a\u09be\u099a\u09c0",R.raw.mothersbrotherswife));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_sister, "\u092e\u094c\u0938\u0940", "Mousi", "\u099a\u09be\u099a\u09c0",R.raw.motherssister));
		hindiFamilyMembers.add(new WordItem(R.drawable.father, "\u091a\u093e\u091a\u093e", "Chaachaa", "\u0995\u09be\u0995\u09be",R.raw.fathersyoungerbrother));
		hindiFamilyMembers.add(new WordItem(R.drawable.mother, "\u091a\u093e\u091a\u0940", "chachii", "\u099a\u09be\u099a\u09c0",R.raw.fathersyoungerbrotherswife));
		hindiFamilyMembers.add(new WordItem(R.drawable.son, "\u0926\u094b\u0938\u094d\u0924", "Dost","\u09ac\u09a8\u09cd\u09a7\u09c1", R.raw.friend));
		hindiFamilyMembers.add(new WordItem(R.drawable.son, "\u0932\u0921\u0915\u093e", "Ladka","\u099b\u09c7\u09b2\u09c7", R.raw.boy));
		hindiFamilyMembers.add(new WordItem(R.drawable.daughter, "\u0932\u0921\u0915\u0940", "Ladki","\u09ae\u09c7\u09af\u09bc\u09c7", R.raw.girl));
		hindiFamilyMembers.add(new WordItem(R.drawable.father, "\u0906\u0926\u092e\u0940", "Aadmi","\u09ae\u09be\u09a8\u09c1\u09b7", R.raw.man));
		hindiFamilyMembers.add(new WordItem(R.drawable.mother, "\u0914\u0930\u0924", "Aurat","\u09ae\u09b9\u09bf\u09b2\u09be", R.raw.woman));
		hindiFamilyMembers.add(new WordItem(R.drawable.people, "\u092a\u0930\u093f\u0935\u093e\u0930", "Parivaar","\u09aa\u09b0\u09bf\u09ac\u09be\u09b0", R.raw.family));
		hindiFamilyMembers.add(new WordItem(R.drawable.older_brother, "\u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930", "Rishtedaar", "\u0986\u09a4\u09cd\u09ae\u09c0\u09af\u09bc-\u09b8\u09cd\u09ac\u099c\u09a8",R.raw.relative));
		hindiFamilyMembers.add(new WordItem(R.drawable.people, "\u0932\u094b\u0917", "Log", "\u099c\u09a8\u09b8\u09be\u09a7\u09be\u09b0\u09a3",R.raw.people));

		
		// Besides the context and list, the adapter receives a color int parsed from the hex
		// string "#336600".
		VocabularyAdapter adapter = new VocabularyAdapter(this, hindiFamilyMembers,Color.parseColor("#336600"));
		ListView listView = findViewById(R.id.Listview1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(android.widget.AdapterView<?> parent,
					View view, int position, long id) {
				// Releasing first stops a clip that is still playing, so quick repeated taps never
				// leave two players alive.
				releaseMediaPlayer();
				WordItem wordItem =hindiFamilyMembers.get(position);
				// Transient focus suits short clips: other apps are asked to pause or duck only
				// for the clip's length.
				int result = audioManager.requestAudioFocus(audioFocusListener,
						// use the music stream
						AudioManager.STREAM_MUSIC,
						// request transient focus
						AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				// If focus is refused, nothing is created and mediaPlayer stays null.
				if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					mediaPlayer=MediaPlayer.create(PeopleActivity.this,wordItem.getAudioResourceId());
					mediaPlayer.start();
					// When the clip ends, the completion listener frees the player and abandons
					// focus.
					mediaPlayer.setOnCompletionListener(completionListener);
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops and frees any clip once the activity is no longer visible.
		releaseMediaPlayer();
	}

	@Override
	protected void onDestroy() {
		// Frees the ad view's resources before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * On transient loss the clip is paused and rewound, so a later AUDIOFOCUS_GAIN replays it from
	 * the start. Permanent loss frees the player and gives up focus.
	 */
	private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		public void onAudioFocusChange(int focusChange) {
			if (focusChange ==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
					|| focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
				mediaPlayer.pause();
				// Rewinding to 0 ms makes a resumed clip play from its beginning, not from where
				// it was cut off.
				mediaPlayer.seekTo(0);
			}
			else if(focusChange ==AudioManager.AUDIOFOCUS_GAIN){
			   mediaPlayer.start();
			}
			else if(focusChange==AudioManager.AUDIOFOCUS_LOSS)
			{
				releaseMediaPlayer();
			}
		}
	};

	
	/**
	 * Frees the player as soon as its clip finishes, rather than waiting for the next tap or
	 * onStop.
	 */
	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
	
		public void onCompletion(MediaPlayer mp) {
			releaseMediaPlayer();
			
		}
	};
	/**
	 * The null check makes repeated calls harmless. Focus is abandoned only when a player existed,
	 * which is the only case where focus was granted.
	 */
	private void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			// Run after the player is released, so focus is handed back only once no sound can
			// still play.
			audioManager.abandonAudioFocus(audioFocusListener);
		}
	}

}
