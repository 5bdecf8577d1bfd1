package com.quabevia.ui.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

import dagger.android.AndroidInjection;

import settings.AppContext;

import javax.inject.Inject;

/**
 * Receives pushed notices and posts them as notifications. appSettings is set by
 * AppComponent.NotificationManagerInjector.
 */
public class NotificationManager extends Service {
    @Inject
    public AppContext appSettings;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that appSettings is set before any lifecycle
        // code reads it.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service.
        return null;
    }

    /** Channel that every notice of this service is posted on. */
    public static final String CHANNEL_ID = "notifications";

    /** Image posted when a notice's own image could not be loaded. */
    public Bitmap getDefaultBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.placehoder_episodes);
    }

    /** A movie notice with the image as large icon; a tap opens the movie's screen. */
    public static void sendMovieNotification(NotificationManager nm, Bitmap bitmap, Media media, String title, String message) {
        post(nm, builder(nm, title, message, movieIntent(nm, media)).setLargeIcon(bitmap));
    }

    /** A movie notice that shows the image expanded. */
    public static void sendMovieBigPictureNotification(NotificationManager nm, Bitmap bitmap, Media media, String title, String message) {
        post(nm, builder(nm, title, message, movieIntent(nm, media)).setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)));
    }

    /** A movie notice with the image as large icon and the whole message when expanded. */
    public static void sendMovieLargeIconNotification(NotificationManager nm, Bitmap bitmap, Media media, String title, String message) {
        post(nm, builder(nm, title, message, movieIntent(nm, media)).setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message)));
    }

    /** A movie notice with the image as thumbnail, shown expanded with the thumbnail kept. */
    public static void sendMovieThumbnailNotification(NotificationManager nm, Bitmap bitmap, Media media, String title, String message) {
        post(nm, builder(nm, title, message, movieIntent(nm, media)).setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)));
    }

    /** An episode notice with the image as large icon; a tap opens the episode's up-next screen. */
    public static void sendEpisodeNotification(NotificationManager nm, Bitmap bitmap, LatestEpisodes episode, String title, String message) {
        post(nm, builder(nm, title, message, episodeIntent(nm, episode)).setLargeIcon(bitmap));
    }

    /** An episode notice that shows the image expanded. */
    public static void sendEpisodeBigPictureNotification(NotificationManager nm, Bitmap bitmap, LatestEpisodes episode, String title, String message) {
        post(nm, builder(nm, title, message, episodeIntent(nm, episode)).setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)));
    }

    /** A plain notice; a tap opens the link. */
    public static void sendShowNotification(NotificationManager nm, Bitmap bitmap, String title, String message, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        post(nm, builder(nm, title, message, intent).setLargeIcon(bitmap));
    }

    /** A plain notice that shows the image expanded; a tap opens the app. */
    public static void sendShowBigPictureNotification(NotificationManager nm, Bitmap bitmap, String title, String message) {
        Intent intent = nm.getPackageManager().getLaunchIntentForPackage(nm.getPackageName());
        post(nm, builder(nm, title, message, intent).setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)));
    }

    private static Intent movieIntent(Context context, Media media) {
        return new Intent(context, MovieNotificationLaunchActivity.class).putExtra("movie", media);
    }

    private static Intent episodeIntent(Context context, LatestEpisodes episode) {
        return new Intent(context, EpisodeDetailsActivity.class).putExtra("episode", new Gson().toJson(episode));
    }

    private static NotificationCompat.Builder builder(Context context, String title, String message, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    private static void post(Context context, NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager system = context.getSystemService(android.app.NotificationManager.class);
            system.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
    }
}
