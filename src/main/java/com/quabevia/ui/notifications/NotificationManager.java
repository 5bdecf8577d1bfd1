package com.quabevia.ui.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

import app.notification.EpisodeBigPictureTarget;
import app.notification.EpisodeNotificationTarget;
import app.notification.MovieBigPictureTarget;
import app.notification.MovieLargeIconTarget;
import app.notification.MovieNotificationTarget;
import app.notification.MovieThumbnailTarget;
import app.notification.ShowBigPictureTarget;
import app.notification.ShowNotificationTarget;
import dagger.android.AndroidInjection;

import settings.AppContext;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives pushed notices and posts them as notifications. appSettings is set by
 * AppComponent.NotificationManagerInjector.
 *
 * A notice's data: "title", "message", "image" (URL of its picture), "type" ("movie" or "episode",
 * with the title's JSON under "media"; any other type is a plain notice, opening "link" when
 * it has one), "style" ("big_picture", "large_icon" or "thumbnail"; none is the plain layout).
 */
public class NotificationManager extends FirebaseMessagingService {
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
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        String style = data.get("style") != null ? data.get("style") : "";
        Bitmap[] bitmaps = new Bitmap[1];
        CustomTarget<Bitmap> target;
        if ("movie".equals(data.get("type"))) {
            Media media = new Gson().fromJson(data.get("media"), Media.class);
            if (style.equals("big_picture")) {
                target = new MovieBigPictureTarget(this, bitmaps, media, title, message);
            } else if (style.equals("large_icon")) {
                target = new MovieLargeIconTarget(this, bitmaps, media, title, message);
            } else if (style.equals("thumbnail")) {
                target = new MovieThumbnailTarget(this, bitmaps, media, title, message);
            } else {
                target = new MovieNotificationTarget(this, bitmaps, media, title, message);
            }
        } else if ("episode".equals(data.get("type"))) {
            LatestEpisodes episode = new Gson().fromJson(data.get("media"), LatestEpisodes.class);
            if (style.equals("big_picture")) {
                target = new EpisodeBigPictureTarget(this, bitmaps, episode, title, message);
            } else {
                target = new EpisodeNotificationTarget(this, bitmaps, episode, title, message);
            }
        } else if (data.get("link") != null) {
            target = new ShowNotificationTarget(this, bitmaps, title, message, data.get("link"));
        } else {
            target = new ShowBigPictureTarget(this, bitmaps, title, message);
        }
        // Messages arrive on a worker thread; image loads start on the main thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Glide.with(getApplicationContext()).asBitmap().load(data.get("image")).into(target));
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
