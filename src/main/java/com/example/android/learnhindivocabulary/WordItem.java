/*
 * Holds one entry's picture resource id, three strings and audio resource id, with no setters, so
 * an entry is fixed once built. The four-argument constructor leaves the picture at a sentinel,
 * and hasImage compares against it; the adapter reads hasImage to hide the picture.
 */
package com.example.android.learnhindivocabulary;

/**
 * One vocabulary entry: a picture (or none), the Hindi word, its romanised reading, its Bengali
 * meaning and the clip that says it.
 */
public class WordItem {

    /** Marks an entry that has no picture. */
    private static final int NO_IMAGE = -1;

    /**
     * Starts at the sentinel, so an entry built without a picture argument reports no image.
     */
    private int imageResourceId = NO_IMAGE;
    private String hindiWord;
    private String romanisedWord;
    private String bengaliWord;
    private int audioResourceId;

    public WordItem(String hindiWord, String romanisedWord, String bengaliWord, int audioResourceId) {
        this.hindiWord = hindiWord;
        this.romanisedWord = romanisedWord;
        this.bengaliWord = bengaliWord;
        this.audioResourceId = audioResourceId;
    }

    public WordItem(int imageResourceId, String hindiWord, String romanisedWord, String bengaliWord,
                    int audioResourceId) {
        this(hindiWord, romanisedWord, bengaliWord, audioResourceId);
        // Set after the shared fields; passing -1 here still gives an entry with no picture.
        this.imageResourceId = imageResourceId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public boolean hasImage() {
        return imageResourceId != NO_IMAGE;
    }

    public String getHindiWord() {
        return hindiWord;
    }

    public String getRomanisedWord() {
        return romanisedWord;
    }

    public String getBengaliWord() {
        return bengaliWord;
    }

    public int getAudioResourceId() {
        return audioResourceId;
    }
}
