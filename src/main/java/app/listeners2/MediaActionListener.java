package app.listeners2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import app.util.ViewUtils;

/**
 * The comments button of the anime screen (kind 0): opens the comments sheet, which shows the
 * anime's comments as they load into the view model and lets a signed-in user post one; without a
 * signed-in user it shows the login snackbar. Kind 6 is the movie screen's watchlist button.
 */
public final class MediaActionListener implements View.OnClickListener {
    public final Object host;
    public final Media media;
    public final int kind;

    public MediaActionListener(Object host, Media media, int kind) {
        this.host = host;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 6: the movie screen's watchlist button, whose logic is DetailsClickListener kind 6.
        if (kind == 6) {
            new DetailsClickListener(host, media, 6).onClick(view);
            return;
        }
        AnimeDetailsActivity activity = (AnimeDetailsActivity) host;
        if (activity.authManager.getUser().getAccessToken() == null) {
            // Comments need a signed-in user: the login snackbar's button (SwitchActionListener
            // kind 0) opens the login screen instead.
            ViewUtils.showLoginSnackbar(activity, activity.binding.getRoot(), snackbar -> new SwitchActionListener(activity, snackbar, 0));
            return;
        }
        Dialog dialog = new Dialog(activity);
        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_comments, false));
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;

        RecyclerView recyclerView = dialog.findViewById(R.id.rv_comments);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        TextView commentTotal = dialog.findViewById(R.id.comment_total);
        FloatingActionButton sendButton = dialog.findViewById(R.id.add_comment_btn);
        EditText input = dialog.findViewById(R.id.comment_message);
        LinearLayout noComment = dialog.findViewById(R.id.no_comment_found);

        activity.animeViewModel.fetchComments(Integer.parseInt(media.getId()));
        CommentsObserver2 observer =
                new CommentsObserver2(activity, recyclerView, noComment, commentTotal, sendButton, input, media.getId());
        activity.animeViewModel.commentsData.observe(activity, observer);
        dialog.setOnDismissListener(d -> activity.animeViewModel.commentsData.removeObserver(observer));

        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
    }
}
