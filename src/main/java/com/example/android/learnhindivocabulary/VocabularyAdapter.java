/*
 * Turns a list of word entries into list rows by inflating one row layout and filling its picture,
 * three text fields and background for each position. The colour is fixed per adapter when it is
 * built, and a row the ListView hands back for reuse is refilled in full, including whether its
 * picture shows.
 */
package com.example.android.learnhindivocabulary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.devstudios.learnhindifrombangla.R;

import java.util.ArrayList;

/**
 * Shows each WordItem as a row: its picture (hidden where it has none), the Hindi word, the
 * romanised reading and the Bengali meaning, on the colour the screen gives.
 */
public class VocabularyAdapter extends ArrayAdapter<WordItem> {

    /**
     * A packed ARGB int passed straight to setBackgroundColor, e.g. 0xFF00008B, whose alpha byte
     * FF makes the row opaque.
     */
    private int colour;

    public VocabularyAdapter(Context context, ArrayList<WordItem> words, int colour) {
        // Layout id 0 is never used, because getView inflates its own row instead of relying on
        // the base class.
        super(context, 0, words);
        this.colour = colour;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        WordItem word = getItem(position);

        ImageView image = row.findViewById(R.id.image);
        // Both branches are needed, because a reused row may still show the previous entry's
        // picture or still be GONE.
        if (word.hasImage()) {
            image.setImageResource(word.getImageResourceId());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        ((TextView) row.findViewById(R.id.hindi_text_view)).setText(word.getHindiWord());
        ((TextView) row.findViewById(R.id.romanised_text_view)).setText(word.getRomanisedWord());
        ((TextView) row.findViewById(R.id.bengali_text_view)).setText(word.getBengaliWord());
        row.setBackgroundColor(colour);
        return row;
    }
}
