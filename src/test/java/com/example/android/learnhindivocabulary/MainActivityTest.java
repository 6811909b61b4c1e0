/*
 * Starts the launcher under Robolectric and checks that its list holds exactly eight labels in a
 * fixed order. For each label it clicks the row, reads the intent that the click sent and starts
 * the named screen from it. This pins every label to one screen class, so reordering either the
 * label resource or the launcher's screen array makes the test fail.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.devstudios.learnhindifrombangla.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app as its users start it: the launcher lists the categories and opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheCategoriesAndOpensEachScreen() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView listView = launcher.findViewById(R.id.Listview1);
        ListAdapter adapter = listView.getAdapter();
        String[][] expected = {
                {"Animals and birds", "AnimalsActivity"}, {"Alphabet", "BirdsActivity"},
                {"Body parts", "BodypartsActivity"}, {"Colours", "ColorsActivity"},
                {"Family and people", "PeopleActivity"}, {"Phrases", "SentencesActivity"},
                {"Vegetables and spices", "VegetablesActivity"}, {"Verbs", "VerbsActivity"}};
        assertEquals(expected.length, adapter.getCount());
        for (int position = 0; position < expected.length; position++) {
            assertEquals(expected[position][0], adapter.getItem(position));
            // The row view comes from getView with no view to reuse, and the position is also
            // passed as the row id.
            listView.performItemClick(adapter.getView(position, null, listView), position, position);
            // Returns and removes the most recent started intent, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            String screen = getClass().getPackage().getName() + "." + expected[position][1];
            assertEquals(screen, intent.getComponent().getClassName());

            // Class.forName needs the screen to be in the test's own package; starting it from the
            // intent checks that the screen opens and fills its word list.
            Activity opened = Robolectric.buildActivity(
                    Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
            ListView words = opened.findViewById(R.id.Listview1);
            assertTrue(words.getAdapter().getCount() > 0);
        }
    }
}
