/*
 * Shows a fixed list of Hindi phrases, each with a romanized form and a Bengali translation, plays
 * the tapped phrase's audio clip, and shows an adaptive banner ad. onCreate builds the ad view,
 * the phrase list and the tap handler. A tap first releases any current player, then asks for
 * transient audio focus, and only when focus is granted creates and starts a new player. Focus
 * loss, clip completion and onStop all lead to releaseMediaPlayer, which frees the player and
 * gives up focus, so at most one player exists at a time.
 */
package com.example.android.learnhindivocabulary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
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

@SuppressLint("NewApi")
public class SentencesActivity extends Activity
{
@SuppressLint("NewApi")

private AudioManager audioManager;
/**
 * Reacts to focus changes for the current clip. Regaining focus resumes playback, a permanent loss
 * frees the player, and a short loss pauses it.
 */
private AudioManager.OnAudioFocusChangeListener audioFocusListener=new AudioManager.OnAudioFocusChangeListener()
{
	@Override
	public void onAudioFocusChange(int focusChange) 
	{
		if(focusChange==AudioManager.AUDIOFOCUS_GAIN)
		{
			mediaPlayer.start();
		}
		
		else if(focusChange==AudioManager.AUDIOFOCUS_LOSS)
		{
			releaseMediaPlayer();
		}
		else if(focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT||
			focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
		{
			mediaPlayer.pause();
			// Rewinding after the pause means a clip interrupted by another sound plays again from
			// its start when focus returns, rather than from the middle.
			mediaPlayer.seekTo(0);
		}
	}
};
	/**
	 * The player for the clip now playing, or null when nothing is playing. The tap handler, both
	 * listeners and releaseMediaPlayer all read or replace it.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Frees the player as soon as its clip ends, so the decoder and audio focus are not held while
	 * the list sits idle.
	 */
	private OnCompletionListener completionListener=new OnCompletionListener()
	{

		@Override
		public void onCompletion(MediaPlayer mediaPlayer) 
		{
			releaseMediaPlayer();
			
		}
		
	};
	private AdView adView;
	private FrameLayout adContainer;
	/**
	 * Turns the display width in pixels into density-independent units, because the anchored
	 * adaptive banner size is looked up from a width in dp for the current orientation.
	 */
	private AdSize getAdSize()
	{
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// The cast truncates toward zero. For example, 1080 px at density 3.0 gives 360, and 1080
		// px at density 2.625 gives 411.43, which becomes 411.
		int adWidth = (int) (widthPixels / density);

		// Get the ad size for this width and return it for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
/**
 * Gives the ad view its computed size before the request is sent, and then starts the load.
 */
private void loadAd()
{
	AdRequest adRequest = new AdRequest.Builder()
			.build();
	AdSize adSize = getAdSize();
	// Set the ad size on the ad view.
	adView.setAdSize(adSize);

	// Start loading the ad in the background.
	adView.loadAd(adRequest);
}
	/**
	 * Does nothing when no player exists. Focus is abandoned only alongside a real release.
	 */
	private void releaseMediaPlayer() 
	{
	
		if(mediaPlayer!=null)
		{
			mediaPlayer.release();
		// Clearing the field makes later calls skip the release, and it marks that nothing is
		// playing.
		mediaPlayer=null;
		audioManager.abandonAudioFocus(audioFocusListener);
	}
	}
	@SuppressLint({ "NewApi", "NewApi" })
	@SuppressWarnings({ "null", "null" })
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_layout);
		 // The layout view with this id serves as a container. The banner itself is created in
		 // code and added into it.
		 adContainer = findViewById(R.id.adView);
		    adView = new AdView(SentencesActivity.this);
		    adView.setAdUnitId(getString(R.string.listviewbannerid));
		    adContainer.addView(adView);
		    loadAd();
		    // Collapses the banner when loading fails, so it takes no space, and shows it again
		    // once an ad loads.
		    adView.setAdListener(new AdListener() {
		        @Override
		        public void onAdFailedToLoad(int errorCode) {
		            // Hide the ad view if ad fails to load
		            adView.setVisibility(View.GONE);
		        }

		        @Override
		        public void onAdLoaded() {
		            // Show the ad view again
		            adView.setVisibility(View.VISIBLE);
		        }
		    });
		// Kept in a field because both the tap handler and releaseMediaPlayer use it to request
		// and abandon focus.
		audioManager=(AudioManager) getSystemService(Context.AUDIO_SERVICE);

		 // Declared final so the anonymous tap handler can read it. The order of the adds sets
		 // each phrase's list position, which the handler uses as its index.
		 final ArrayList<WordItem> wordItems=new ArrayList<WordItem>();
		wordItems.add(new WordItem("नमस्ते","Namastey","হাই",R.raw.hi));
		wordItems.add(new WordItem("अलविदा।","Alvida !","বিদায়",R.raw.goodbye));
		wordItems.add(new WordItem("सुप्रभात","Suprabhaat","সুপ্রভাত",R.raw.goodmorning));
		wordItems.add(new WordItem("शुभ संध्या","Shubh sandhyaa","শুভ সন্ধ্যা",R.raw.goodevening));
		wordItems.add(new WordItem("शुभ रात्री।","Shubh raatri","শুভ রাত্রি",R.raw.goodnight));
		wordItems.add(new WordItem("आपका स्वागत हैं ।","Aapka swaagat hai! ","আপনি স্বাগত জানাই",R.raw.welcome));
		wordItems.add(new WordItem("आप कैसे हैं ?","Aap kaisey hain? ","আপনি কেমন আছেন",R.raw.howareyou));
		wordItems.add(new WordItem("मैं ठीक हुँ ।","My theek hoon","আমি ভালো আছি",R.raw.iamfine));
		wordItems.add(new WordItem("अच्छा","Accha","ভাল",R.raw.good));
		wordItems.add(new WordItem("शुक्रीया","Shukriyaa","ধন্যবাদ",R.raw.thankyou));
		wordItems.add(new WordItem("क्या चल रहा हैं ?","Kyaa chal rahaa hai ?","কি হচ্ছে",R.raw.whatisgoingon));
		wordItems.add(new WordItem("क्या मैं मदद कर सकता हुँ","Kya my madad kar sakta hu","আমি কি সাহায্য করতে পারি",R.raw.canihelp));
		wordItems.add(new WordItem("एक मिनट","Ek minat","এক মিনিট",R.raw.onemomentplease));
		wordItems.add(new WordItem("मुझे जाने दो","Mujye jaaney do","আমাকে যেতে দাও",R.raw.letmego));
		wordItems.add(new WordItem("मुझे बाज़ार जाना है |","Mujhye baazaaar jaana hai","আমি বাজারে যেতে হবে",R.raw.ihavetogotothemarket));
		wordItems.add(new WordItem("फिर कभी आना","Fir kabhee aana","পরে এসো",R.raw.comesomeothertime));
		wordItems.add(new WordItem("जल्दी वापस आना","Jaldee waapas aana","শীঘ্রই ফিরে এসো",R.raw.comebacksoon));
		wordItems.add(new WordItem("मैं यह कैसे कर सकता हूँ","Main yah kaise kar sakta hu","কিভাবে আমি এটি করতে পারব",R.raw.howcanidothis));
		wordItems.add(new WordItem("आपका नाम क्या है","Aapka naam kya hi","আপনার নাম কি",R.raw.whatisyourname));
		wordItems.add(new WordItem("मेरा नाम राज है","Mera naam raj hi","আমার নাম রাজ",R.raw.mynameisraj));
		wordItems.add(new WordItem("आप कहाँ से है","aap kaha se hi","তুমি কোথা থেকে আসছো",R.raw.whereareyoufrom));
		wordItems.add(new WordItem("मै लंदन से हूँ","My london se hu","আমি লন্ডন থেকে এসেছি",R.raw.iamfromlondon));
		wordItems.add(new WordItem("आप क्या करते है","Aap kya karte hai","আপনি কি করেন",R.raw.whatdoyoudo));
		wordItems.add(new WordItem("मै अध्यापक हूँ","My adhyaapak hu","আমি একজন শিক্ষক",R.raw.iamateacher));
		wordItems.add(new WordItem("आप कहाँ जा रहे है","Aap kaha jaa rahe hai","আপনি কোথায় যাচ্ছেন",R.raw.whereareyougoing));
		wordItems.add(new WordItem("मै घर जा रहा  हूँ","My ghar jaa raha hu","আমি বাড়ি যাচ্ছি",R.raw.iamgoingtohome));
		wordItems.add(new WordItem("राज आ रहा है","Raj aa raha hai","রাজ আসছে",R.raw.rajiscoming));
		wordItems.add(new WordItem("राज जा रहा है","Raj jaa raha hai","রাজ যাচ্ছে",R.raw.rajisgoing));
		wordItems.add(new WordItem("होटल कहा है","Hotel kaha hai","যেখানে হোটেল",R.raw.whereishotel));
		wordItems.add(new WordItem("मुझे पानी चाहिए","Mujhe paani chaahiye","আমার পানি দরকার",R.raw.ineedwater));
		wordItems.add(new WordItem("मै भूखा हूँ","My bhookha hu","আমি ক্ষুধার্ত",R.raw.iamhungry));
		wordItems.add(new WordItem("मै प्यासा हूँ","My pyaasaa hu","আমি তৃষ্ণার্ত",R.raw.iamthirsty));
		wordItems.add(new WordItem("इसकी कीमत क्या है","Iski keemat kya hi","মূল্য কি",R.raw.whatisitsprice));
		wordItems.add(new WordItem("मुझे शौचालय जाना है","Mujhe shouchaalay jaanaa hi","আমি শৌচাগারে যেতে চাই",R.raw.ineedtogototoilet));
		
		// The adapter draws rows from the same list the tap handler indexes, along with a colour
		// parsed from a hex string.
		VocabularyAdapter adapter=new VocabularyAdapter(this,wordItems,Color.parseColor("#333300"));
		ListView listView=findViewById(R.id.Listview1);

		listView.setAdapter(adapter);
listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id)

	{
		// Stops any clip still playing, so tapping a new row cuts off the previous phrase instead
		// of overlapping it.
		releaseMediaPlayer( );
		WordItem word = wordItems.get(position);
		// Transient focus suits a short clip: the focus is given back when the player is released.
		int result=audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
				);

		// If focus is denied, nothing plays and the player field stays null.
		if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
		{
			mediaPlayer = MediaPlayer.create(SentencesActivity.this, word.getAudioResourceId());
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(completionListener);
		}
	}
});

	}
	@Override
	protected void onStop(){
		super.onStop();
		// Frees the player and audio focus once the activity is no longer visible, so a clip does
		// not keep playing in the background.
		releaseMediaPlayer( );
	}

	@Override
	protected void onDestroy() {
		// Releases the banner's resources before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
