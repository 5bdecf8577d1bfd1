package com.quabevia.ui.trailer;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.databinding.TrailerPreviewBinding;
import app.listeners2.ActivityObserver;
import app.listeners2.StreamOptionListener;
import app.quality.QualityOption;
import app.util.ViewUtils;
import settings.AppContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Trailer preview screen, opened with the Media in the "movie" extra: it shows the title and
 * plays its trailer from the source the settings name ("All" lets the user pick the YouTube or the
 * stream trailer). It holds a dispatcher of its own (set by
 * AppComponent.TrailerPreviewActivityInjector).
 */
public class TrailerPreviewActivity extends AppCompatActivity implements HasAndroidInjector {
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    public AppContext appSettings;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /** The settings the trailer source is read from (the observer's name for appSettings). */
    public AppContext viewModel;
    public TrailerPreviewBinding binding;
    public Media media;
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();
    public String trailerUrl;
    public String trailerTitle;
    public String trailerPoster;
    /** The kept trailer is a YouTube link (the "Youtube" source): YoutubePlayer plays it. */
    public boolean trailerYoutube;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = appSettings;
        binding = DataBindingUtil.setContentView(this, R.layout.trailer_preview);
        mediaLiveData.observe(this, new ActivityObserver(this, 4));
        Media extra = getIntent().getParcelableExtra("movie");
        if (extra != null) {
            mediaLiveData.setValue(extra);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /** Both trailers are offered; the chosen one plays (StreamOptionListener case 1). */
    public final void playAll(String youtube, String title, String poster, String stream) {
        ArrayList<QualityOption> options = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (youtube != null && !youtube.isEmpty()) {
            options.add(option("Youtube", youtube));
            labels.add("Youtube");
        }
        if (stream != null && !stream.isEmpty()) {
            options.add(option("Stream", stream));
            labels.add("Stream");
        }
        if (options.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.source_quality)
                .setItems(labels.toArray(new String[0]),
                        new StreamOptionListener(new TrailerLinkListener(), title, options, poster, 1))
                .show();
    }

    /** Keeps the one trailer link; the play button (setupListeners) starts it. */
    public final void playSource(String link, String title, String poster, boolean youtube) {
        trailerUrl = link;
        trailerTitle = title;
        trailerPoster = poster;
        trailerYoutube = youtube;
    }

    public final void setYear(String year) {
        binding.yearText.setText(year != null ? year : "");
    }

    public final void setTitle(String title) {
        binding.titleText.setText(title != null ? title : "");
    }

    public final void setGenres(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (Genre genre : genres) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(genre.getName());
            }
        }
        binding.genresText.setText(names.toString());
    }

    public final void setRating(Float rating) {
        binding.ratingBar.setRating(rating != null ? rating / 2 : 0f);
    }

    /** The play button is enabled only when a single trailer link was kept. */
    public final void setupPlayer() {
        binding.playButton.setEnabled(trailerUrl != null);
    }

    public final void setupListeners() {
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.playButton.setOnClickListener(v -> {
            if (trailerUrl != null && trailerYoutube) {
                startActivity(new android.content.Intent(this, com.quabevia.ui.player.activities.YoutubePlayer.class).putExtra("link", trailerUrl));
                finish();
            } else if (trailerUrl != null) {
                ViewUtils.startTrailer(this, trailerUrl, trailerTitle, trailerPoster, appSettings, trailerPoster);
                finish();
            }
        });
    }

    public final void showMedia(Media media) {
        this.media = media;
        ViewUtils.loadImage(this, binding.posterImage, media.getBackdropPath());
    }

    private static QualityOption option(String quality, String url) {
        QualityOption option = new QualityOption();
        option.quality = quality;
        option.url = url;
        return option;
    }

    /** The trailer chooser's view of the screen. */
    public class TrailerLinkListener {
        public final TrailerPreviewActivity outer = TrailerPreviewActivity.this;
    }
}
