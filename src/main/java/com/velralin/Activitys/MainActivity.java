package com.velralin.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velralin.Adapters.IndexAdapter;
import com.velralin.Database.DBHelper;
import com.velralin.R;
import com.velralin.Utils.Cons;

/**
 * Start screen: lists the songs of Cons.SONG_CAT_ID, titled with that category's name.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DBHelper dbHelper = new DBHelper(this);
        // Carries out the recopy that onUpgrade flags when Cons.DB_VERSION is raised.
        dbHelper.updateDataBase();

        getSupportActionBar().setTitle(dbHelper.getCategories(Cons.SONG_CAT_ID).getCategory());

        RecyclerView songList = findViewById(R.id.songListId);
        songList.setLayoutManager(new LinearLayoutManager(this));
        songList.setAdapter(new IndexAdapter(this, dbHelper.getAllSongIndex(Cons.SONG_CAT_ID)));
    }
}
