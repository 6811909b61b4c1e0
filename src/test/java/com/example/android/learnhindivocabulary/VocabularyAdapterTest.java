/*
 * Checks that the adapter resets the picture's visibility when it refills a reused row, by passing
 * one row back in for an entry without a picture and then for an entry with one.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.devstudios.learnhindifrombangla.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VocabularyAdapterTest {

    @Test
    public void aRecycledRowShowsOrHidesThePictureForItsOwnEntry() {
        VocabularyAdapter adapter = new VocabularyAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(
                        new WordItem(R.drawable.dog, "कुत्ता", "Kutta", "কুকুর", R.raw.dog),
                        new WordItem("क", "", "KA", R.raw.w13))),
                0xFF00008B);
        // A parent is needed so that inflating the row can build its layout params.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View row = adapter.getView(0, null, parent);
        // Reusing the row for entry 1 must hide the picture, and reusing it again for entry 0 must
        // show the picture once more.
        assertEquals(View.GONE, adapter.getView(1, row, parent).findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(0, row, parent).findViewById(R.id.image).getVisibility());
    }
}
