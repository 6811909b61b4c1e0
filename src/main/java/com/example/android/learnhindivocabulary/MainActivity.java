/*
 * Shows the category labels from a string-array resource in a list and, on a tap, starts the
 * screen class stored at the same position in a fixed array. The list position is the only link
 * between a label and its screen, so the label resource and SCREENS must keep the same length and
 * order.
 */
package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.devstudios.learnhindifrombangla.R;

/**
 * The launcher: lists the categories and opens the tapped one's screen.
 */
public class MainActivity extends Activity {

    /** In the order of the labels in R.array.categories. */
    private static final Class<?>[] SCREENS = {
            AnimalsActivity.class, BirdsActivity.class, BodypartsActivity.class, ColorsActivity.class,
            PeopleActivity.class, SentencesActivity.class, VegetablesActivity.class, VerbsActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.categories)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position past the end of SCREENS, which a longer label array would give,
                // throws ArrayIndexOutOfBoundsException here.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
