/*
 * Shows one song, looked up in the local database by the id passed in the launching intent, and
 * lets the user download its mp3 and play it. onCreate binds the views, loads the song, and builds
 * song_file_path from the song's download id. The download path, the download button visibility
 * and the player setup all share that path. A download resolves a URL from Firebase Storage, saves
 * the file to that path through AndroidNetworking, and then creates the MediaPlayer. While the
 * song plays, a background thread keeps the seek bar and time labels in step with the player.
 */
package com.velralin.Activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import com.velralin.Database.DBHelper;
import com.velralin.Models.Song;
import com.velralin.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

/**
 * A single onClick handles the play, forward, back and download buttons, which onCreate registers
 * with this activity.
 */
public class SongDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null when the database has no song for the requested id; setValueToTheComponents and the
     * download id both branch on that.
     */
    Song song;
    /**
     * Stays null until the mp3 exists at song_file_path, so the click handlers and lifecycle
     * methods check it before use.
     */
    private MediaPlayer mediaPlayer;
    private LinearLayout downloadContainer, downloadPlayerContainer;
    private Button btnplay, btnnext, btnprevious, btnDownload;
    private SeekBar seekBar;
    private ProgressBar downloadProgress;
    private TextView songCurrentProgressTime, songTotalTime ,downloadProgressText;
    /**
     * A new polling thread is created on each play; its loop ends on its own once the player is no
     * longer playing.
     */
    private Thread thread;
    /**
     * Names the mp3 both in the storage bucket and on the device, so the remote and local paths
     * stay in step.
     */
    private String download_id;
    private String song_file_path;
    private DBHelper dbHelper;
    private int songId;

    //Ads
    private AdView mAdView;
    /**
     * Created in loadAdsComponents, loaded on each play, and shown on pause only if that load has
     * finished.
     */
    private InterstitialAd mInterstitialAd;


    private TextView bibleVerse, vocal, lyrics, aurthor, year;
    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Asks for both read and write together, although verifyStoragePermissions checks only write.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_details);
        dbHelper = new DBHelper(this);

        Intent intent = getIntent();
        // With no "id" extra the screen falls back to song id 1.
        songId = intent.getIntExtra("id", 1);

        // Must run before the steps below, because they write to the view fields it assigns.
        initializeAllUiComponents();

        song = dbHelper.getSong(songId);

        // An id with no song gets no download id, and setValueToTheComponents shows "Nothing Found".
        download_id = song != null ? song.getDownload_id() : "";
        // For download id "abc" this gives <external storage>/Christian Songs/abc.mp3, the same
        // folder and name downloadFile saves to.
        song_file_path = Environment.getExternalStorageDirectory().getPath()
                + File.separator
                + "Christian Songs"
                + File.separator
                + download_id
                + ".mp3";

        // The download controls are hidden as soon as the file is already on the device.
        hideOrShowDownloadButton(song_file_path);

        setValueToTheComponents();

        /*************ADS****************/
        loadAdsComponents();
        /******************************/

        InitMediaPlayer();

        btnplay.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        btnprevious.setOnClickListener(this);
        btnDownload.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The polling thread also calls setProgress, which fires this listener; without
                // the fromUser check the player would be sought to its own position every 50 ms.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Does nothing while the file is absent, so it is called again after a finished download. When
     * the song ends, the completion listener rewinds both the player and the seek bar and restores
     * the play icon.
     */
    private void InitMediaPlayer() {
        File file = new File(song_file_path);
        if (file.exists()) {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(file.toString()));

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                    seekBar.setProgress(0);
                    btnplay.setBackgroundResource(android.R.drawable.ic_media_play);
                }
            });
            // The seek bar's max is the duration in milliseconds, so a progress value is a
            // playback position and can be passed straight to seekTo.
            seekBar.setMax(mediaPlayer.getDuration());
            // This listener replaces the one above, so it rewinds the player and seek bar too.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                    seekBar.setProgress(0);
                    btnplay.setBackgroundResource(android.R.drawable.ic_media_play);
                }
            });
        }
    }

    /**
     * Works in two asynchronous stages: the storage reference yields a download URL, and only on
     * success is the file fetched. Progress, completion and errors come back through listeners. A
     * failure to resolve the URL shows a dialog instead.
     */
    private void downloadFile() {

        StorageReference storageRef = FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://upashonasangeet.appspot.com");

        // The bucket path mirrors the local one: the "Christian Songs" folder plus download_id and
        // ".mp3".
        StorageReference songRef = storageRef.child("Christian Songs/" + download_id + ".mp3");

        downloadProgress.setProgress(0);

        final Task<Uri> task = songRef.getDownloadUrl();
        task.addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // The directory and file name rebuild song_file_path, so hideOrShowDownloadButton
                // and InitMediaPlayer find the file after the download.
                ANRequest.DownloadBuilder requestBuilder = AndroidNetworking.download(
                        uri.toString(),
                        Environment.
                                getExternalStorageDirectory().
                                getPath()
                                + "/Christian Songs/",
                        download_id + ".mp3");
                requestBuilder.setTag("downloadTest");
                requestBuilder.setPriority(Priority.MEDIUM);
                requestBuilder.b();
                ANRequest downloadRequest = requestBuilder.build();
                downloadRequest.setDownloadProgressListener(new DownloadProgressListener() {

                            private int prevProgress;

                            @Override
                            public void onProgress(long progress, long totalBytes) {
                                // The multiply happens in long arithmetic before the integer
                                // divide; for example, 2,500,000 of 5,000,000 bytes gives 50, and
                                // any fraction is truncated.
                                int progressPerCent = (int) (progress * 100 / totalBytes);

                                downloadProgress.setProgress(progressPerCent);
                                downloadProgressText.setText(progressPerCent + " %");

                                // On reaching 100 the bar and label go back to zero for the next
                                // download.
                                if (progressPerCent == 100) {
                                    downloadProgress.setProgress(0);
                                    downloadProgressText.setText("0 %");
                                }
                            }
                        });
                downloadRequest.startDownload(new DownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                // The file now exists, so the download controls are hidden.
                                hideOrShowDownloadButton(song_file_path);
                                Toast.makeText(getApplicationContext(),
                                        "Download Complete",
                                        Toast.LENGTH_SHORT)
                                        .show();
                                // The player can only be created now that the file is on disk.
                                InitMediaPlayer();
                            }

                            @Override
                            public void onError(ANError error) {
                                Toast.makeText(getApplicationContext(),
                                        "Download Faild",
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
            }
        });

        // Shown when no download URL could be resolved for this download id.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                AlertDialog.Builder builder = new
                        AlertDialog.Builder(SongDetailsActivity.this);

                builder.setTitle(getString(R.string.title_song_download));
                builder.setMessage(getString(R.string.content_song_download));
                builder.setPositiveButton("OK", null);
                builder.show();
            }
        });

    }

    /**
     * Hides the download controls when the file at the path exists and shows them otherwise.
     */
    private void hideOrShowDownloadButton(String path) {
        File file = new File(path);
        if (file.exists())
            downloadContainer.setVisibility(View.GONE);
        else
            downloadContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view field; later methods assume these are non-null.
     */
    private void initializeAllUiComponents() {
        bibleVerse = findViewById(R.id.songBibleVerseId);
        vocal = findViewById(R.id.songVocalId);
        lyrics = findViewById(R.id.songLyricsId);
        aurthor = findViewById(R.id.songAurthorId);
        year = findViewById(R.id.songYearId);
        btnplay = findViewById(R.id.btnPlayId);
        btnnext = findViewById(R.id.btnNextId);
        btnprevious = findViewById(R.id.btnPreviousId);
        btnDownload = findViewById(R.id.btnDownloadId);
        downloadProgress = findViewById(R.id.progressBarId);
        downloadProgressText = findViewById(R.id.downloadProgressText);
        downloadContainer = findViewById(R.id.downloadContainer);
        songCurrentProgressTime = findViewById(R.id.songCurrentProgressTime);
        songTotalTime = findViewById(R.id.songTotalTime);
        seekBar = findViewById(R.id.seekBarId);
        downloadPlayerContainer = findViewById(R.id.downloadPlayerContainer);
    }

    /**
     * Initializes the ads SDK and loads the banner at once. The interstitial only gets its unit id
     * here; playSong loads it.
     */
    private void loadAdsComponents() {
        MobileAds.initialize(this, getResources().getString(R.string.app_ad_unit_id));

        mAdView = findViewById(R.id.songDetailsBannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

        // Each banner callback is an empty body, so ad events have no effect on this screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Fills the screen from song. A missing song only shows "Nothing Found" in the lyrics view,
     * and every other view keeps its layout state.
     */
    private void setValueToTheComponents() {


        if (song == null) {
            lyrics.setText("Nothing Found");
        } else {

            // The action bar reads "title - song number".
            getSupportActionBar().setTitle(song.getTitle() + " - " + song.getSongNumber());
            // The verse is the only field checked for null as well as empty; the fields below are
            // checked only for empty.
            if (song.getBibleVerse() == null || song.getBibleVerse().isEmpty()) {
                bibleVerse.setVisibility(View.GONE);
            } else {
                bibleVerse.setVisibility(View.VISIBLE);
                bibleVerse.setText(song.getBibleVerse());
            }
            if (song.getVocal().isEmpty()) {
                vocal.setVisibility(View.GONE);
            } else {
                vocal.setVisibility(View.VISIBLE);
                vocal.setText(song.getVocal());
            }
            // The two-argument fromHtml needs API 24 (N); older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                lyrics.setText(Html.fromHtml(song.getLyrics(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                lyrics.setText(Html.fromHtml(song.getLyrics()));
            }

            // An empty composer shows a fixed placeholder after the "- " prefix.
            if (song.getComposer().isEmpty()) {
                aurthor.setText("- \u0985\u099c\u09cd\u099e\u09be\u09a4");
            } else {
                aurthor.setText("- " + song.getComposer());
            }
            if (song.getYear().isEmpty()) {
                year.setVisibility(View.GONE);
            } else {
                year.setVisibility(View.VISIBLE);
                year.setText(song.getYear());
            }
            // A song with a download id gets the player area and an enabled download button;
            // without one, the player is hidden and the button is disabled with a different label
            // and background.
            if (!song.getDownload_id().isEmpty()) {
                downloadPlayerContainer.setVisibility(View.VISIBLE);
                btnDownload.setEnabled(true);
                btnDownload.setText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 ");
                btnDownload.setBackgroundColor(getResources().getColor(R.color.enableBackground));
            } else {
                downloadPlayerContainer.setVisibility(View.GONE);
                btnDownload.setEnabled(false);
                btnDownload.setText("\u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf");
                btnDownload.setBackgroundColor(getResources().getColor(R.color.disableBackground));
            }


        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the four buttons registered in onCreate.
        switch (v.getId()) {

            case R.id.btnPlayId:
                // Toggles play and pause; with no player yet, playSong does nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pauseSong();
                } else {
                    playSong();
                }
                break;

            // Forward and back act only while the song is playing.
            case R.id.btnNextId:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    nextSong();
                }

                break;

            case R.id.btnPreviousId:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    previousSong();
                }

                break;

            case R.id.btnDownloadId:
                // The download passes a connectivity check and then a permission check before it
                // starts.
                isOnline();

                break;
        }
    }

    /**
     * Starts playback and begins polling; it does nothing when no file has been loaded.
     */
    public void playSong() {

        if (mediaPlayer != null) {

            // Load interstitial ad
            mInterstitialAd.loadAd(new AdRequest.Builder().build());


            // Keeps the display on during playback.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mediaPlayer.start();
            btnplay.setBackgroundResource(android.R.drawable.ic_media_pause);
            updateThread();
        }
    }

    /**
     * Pauses, restores the play icon, and shows the interstitial only if it finished loading since
     * the last play.
     */
    public void pauseSong() {

        if (mediaPlayer != null) {
            mediaPlayer.pause();
            btnplay.setBackgroundResource(android.R.drawable.ic_media_play);

            //Show Ads
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        }
    }

    public void nextSong() {
        // Jumps 5000 ms ahead; a position of 12000 becomes 17000.
        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 5000);
    }

    public void previousSong() {
        // Jumps 5000 ms back; a position of 12000 becomes 7000.
        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);
    }

    /**
     * Acts only while playing. It pauses and rewinds to 0 instead of stopping, so the player can
     * start again.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                btnplay.setBackgroundResource(android.R.drawable.ic_media_play);
            }
        }
    }

    /**
     * Polls every 50 ms while the player is playing. The view updates are posted to the UI thread
     * because views may only be touched there. A pause or completion ends the loop, and the next
     * play starts a new thread.
     */
    public void updateThread() {
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        Thread.sleep(50);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int currentPosition = mediaPlayer.getCurrentPosition();
                                int total = mediaPlayer.getDuration();
                                seekBar.setMax(total);
                                seekBar.setProgress(currentPosition);

                                // Formats the elapsed milliseconds as mm:ss; for example, 125000
                                // becomes "02:05", with minutes taken modulo 60.
                                String songCurrentTime = String.format("%02d:%02d",
                                        (mediaPlayer.getCurrentPosition() / (1000 * 60)) % 60,
                                        (mediaPlayer.getCurrentPosition() / 1000) % 60);
                                songCurrentProgressTime.setText(songCurrentTime);

                                // Remaining time: with a duration of 200000 and a position of
                                // 125000, 75000 ms remain and show as "01:15".
                                long songTotalTimes =
                                        mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                                String songProgressTotalTime = String.format("%02d:%02d",
                                        (songTotalTimes / (1000 * 60)) % 60,
                                        (songTotalTimes / 1000) % 60);
                                songTotalTime.setText(songProgressTotalTime);

                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /* Start Download System */

    public void isOnline() {
        // The active network decides whether to download or to show the no-connection dialog.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            // Without the storage permission the download waits for the answer to the request.
            if (verifyStoragePermissions(this)) {
                downloadFile();
            }
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(R.string.title_internet_connection));
            builder.setMessage(getString(R.string.content_download_connection));
            builder.setPositiveButton("OK", null);
            builder.show();
        }
    }

    /**
     * Checks only the write permission, but asks for both read and write under request code 1.
     * Returns whether the write permission is already granted.
     */
    public static boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When write is not yet granted, the prompt is raised here and the result arrives in
        // onRequestPermissionsResult.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Write permission is checked afresh rather than read from grantResults, so granting read
        // alone does not start the download.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download that asked for the storage permission starts once it is granted.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }

    /* End Download System */

    @Override
    public void onBackPressed() {

        // Pauses and rewinds any playing song before the activity finishes.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                stopMediaPlayer();
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Leaving the screen pauses playback and rewinds it to the start.
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                stopMediaPlayer();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Frees the player's resources; the object must not be used after this call.
        if (mediaPlayer != null)
            mediaPlayer.release();

        super.onDestroy();
    }

}
