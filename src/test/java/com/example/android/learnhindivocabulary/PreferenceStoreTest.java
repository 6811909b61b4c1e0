/*
 * Checks an int store built on the Robolectric application: a written value reads back under its
 * key, an unknown key reads 0, and a null key throws NullPointerException.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    /**
     * JUnit makes a new test object for each method, so each test gets its own store object.
     */
    private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

    @Test
    public void keepsAnIntUnderItsKey() {
        store.writeInt("level", 7);
        assertEquals(7, store.readInt("level"));
    }

    @Test
    public void readsZeroWhereNothingIsStored() {
        assertEquals(0, store.readInt("missing"));
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullKey() {
        store.writeInt(null, 1);
    }
}
