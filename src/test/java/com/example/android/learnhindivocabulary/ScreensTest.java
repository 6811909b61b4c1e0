/*
 * Runs the same nine tests once for each vocabulary screen, with one row of expected data per
 * screen. Helpers tap a row, read the screen's player field by reflection and fire audio focus
 * changes through the listener that the screen registered. Together the tests set the playback
 * rules: focus comes before play, a refused request plays nothing, and a new tap, completion,
 * permanent loss or leaving the screen releases the player, while a transient loss only pauses and
 * rewinds.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.devstudios.learnhindifrombangla.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Each of the eight screens: its words, a tap's clip, the banner and the playback rules. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The name pattern labels each run with its screen class. A picture of 0 means the row must
     * hide its image, and colour is parsed with Color.parseColor and compared with the row's
     * background.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // screen, word count, a row, its picture (0: none), Hindi, romanised, Bengali, clip, colour
        return Arrays.asList(new Object[][]{
                {AnimalsActivity.class, 55, 1, R.drawable.dog, "कुत्ता", "Kutta", "কুকুর", R.raw.dog, "#00008b"},
                {BirdsActivity.class, 56, 12, 0, "क", "", "KA", R.raw.w13, "#330033"},
                {BodypartsActivity.class, 57, 3, R.drawable.arm, "बांह", "Baah", "বাহু", R.raw.arm, "#00008b"},
                {ColorsActivity.class, 15, 2, R.drawable.blue, "नीला", "Neela", "নীল", R.raw.blue, "#190033"},
                {PeopleActivity.class, 40, 0, R.drawable.father, "\u092a\u093f\u0924\u093e", "Pita", "\u09aa\u09bf\u09a4\u09be", R.raw.father, "#336600"},
                {SentencesActivity.class, 34, 1, 0, "अलविदा।", "Alvida !", "বিদায়", R.raw.goodbye, "#333300"},
                {VegetablesActivity.class, 39, 1, R.drawable.tomatoe, "टमाटर", "Tamaatar", "টমেটো", R.raw.tomato, "#000066"},
                {VerbsActivity.class, 35, 1, 0, "खाना", "Khaanaa", "খাওয়া", R.raw.eat, "#00008b"},
        });
    }

    private final Class<? extends Activity> screen;
    private final int count;
    private final int row;
    private final int picture;
    private final String hindi;
    private final String romanised;
    private final String bengali;
    private final int clip;
    private final String colour;

    /**
     * Kept so that leavingTheScreenReleases can take the screen through pause and stop.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private ListView listView;
    /**
     * Shadow of the screen's AudioManager: it records focus requests and abandons, and can be told
     * to refuse the next request.
     */
    private ShadowAudioManager audio;

    public ScreensTest(Class<? extends Activity> screen, int count, int row, int picture, String hindi,
                       String romanised, String bengali, int clip, String colour) {
        this.screen = screen;
        this.count = count;
        this.row = row;
        this.picture = picture;
        this.hindi = hindi;
        this.romanised = romanised;
        this.bengali = bengali;
        this.clip = clip;
        this.colour = colour;
    }

    @Before
    public void startScreen() {
        // Robolectric decodes no audio: describe every clip as ten seconds long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        listView = activity.findViewById(R.id.Listview1);
        audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * Returns the first field declared directly on the screen class whose type is MediaPlayer, so
     * an inherited field is not found. A null result means the screen holds no player at that
     * moment.
     */
    private MediaPlayer player() throws Exception {
        for (Field field : screen.getDeclaredFields()) {
            if (field.getType() == MediaPlayer.class) {
                field.setAccessible(true);
                return (MediaPlayer) field.get(activity);
            }
        }
        throw new AssertionError("no player in " + screen);
    }

    /**
     * Clicks the row through the ListView, as a user's tap would, and returns whatever player the
     * screen then holds, or null.
     */
    private MediaPlayer tap(int position) throws Exception {
        ListAdapter adapter = listView.getAdapter();
        listView.performItemClick(adapter.getView(position, null, listView), position,
                adapter.getItemId(position));
        return player();
    }

    private void focusChange(int change) {
        // Calls the listener from the screen's latest focus request directly, in place of the
        // system's focus change.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(change);
        // The player seeks on the main looper.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void showsItsWordsInOrder() {
        assertEquals(count, listView.getAdapter().getCount());
        // A new view is built rather than a reused one, so what it shows comes only from this
        // row's entry.
        View view = listView.getAdapter().getView(row, null, listView);
        ImageView image = view.findViewById(R.id.image);
        if (picture == 0) {
            assertEquals(View.GONE, image.getVisibility());
        } else {
            assertEquals(View.VISIBLE, image.getVisibility());
            // getCreatedFromResId gives the drawable resource that the ImageView was set from.
            assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals(hindi, ((TextView) view.findViewById(R.id.hindi_text_view)).getText().toString());
        assertEquals(romanised, ((TextView) view.findViewById(R.id.romanised_text_view)).getText().toString());
        assertEquals(bengali, ((TextView) view.findViewById(R.id.bengali_text_view)).getText().toString());
        assertEquals(Color.parseColor(colour), ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void tapPlaysThatRowsClip() throws Exception {
        MediaPlayer player = tap(row);
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player).getState());
        // Only the last focus request is checked, and it must ask for transient gain.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
    }

    @Test
    public void bannerCollapsesWhenTheLoadFails() {
        // Runs any work still queued on the main looper, such as the failure that the AdView stub
        // posts.
        shadowOf(activity.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.adView);
        // The banner must stay the container's only child, and a failed load must hide it rather
        // than remove it.
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void refusedFocusPlaysNothing() throws Exception {
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        // A refused request must leave the player field null, so no clip starts.
        assertNull(tap(row));
    }

    @Test
    public void newTapReleasesTheOldPlayerFirst() throws Exception {
        MediaPlayer first = tap(0);
        MediaPlayer second = tap(1);
        assertNotSame(first, second);
        // END is the shadow's state after release; the first player must be in it once the second
        // tap has run.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.STARTED, shadowOf(second).getState());
    }

    @Test
    public void completionReleasesAndAbandonsFocus() throws Exception {
        MediaPlayer player = tap(row);
        shadowOf(player).invokeCompletionListener();
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(player());
        // Focus must be abandoned with the same listener that the request registered.
        assertEquals(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void transientLossOrDuckPausesAndRewindsAndGainResumes() throws Exception {
        // Each pass taps again, so a new player is checked for both kinds of loss.
        for (int loss : new int[]{AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK}) {
            MediaPlayer player = tap(row);
            // Moved off zero so that the check below shows the screen seeks back to the start on a
            // loss.
            shadowOf(player).setCurrentPosition(1500);
            focusChange(loss);
            assertEquals(State.PAUSED, shadowOf(player).getState());
            assertEquals(0, player.getCurrentPosition());
            // The field must still hold the paused player so that the later gain can resume it.
            assertSame(player, player());
            focusChange(AudioManager.AUDIOFOCUS_GAIN);
            assertEquals(State.STARTED, shadowOf(player).getState());
        }
    }

    @Test
    public void permanentLossReleases() throws Exception {
        MediaPlayer player = tap(row);
        focusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(player());
        assertNotNull(audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void leavingTheScreenReleases() throws Exception {
        MediaPlayer player = tap(row);
        // Both onPause and onStop run, so the test shows release by the end of stop but not which
        // step does it.
        controller.pause().stop();
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(player());
    }
}
