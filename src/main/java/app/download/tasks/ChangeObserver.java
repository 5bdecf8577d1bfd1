/*
 * Routes a LiveData change to one of three actions chosen by the type given at construction. Type
 * 0 forwards pending download rows into the repository's mediator, but only once the database has
 * been created. Type 1 reacts to an access-code check on the login screen. Type 2 reloads the
 * comment list on the series details screen. The casts of target and argument depend on type, so a
 * pairing that does not match its type throws ClassCastException on the first change.
 */
package app.download.tasks;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentsAdapter;
import app.util.AppConfig;
import app.comment.Comment;
import app.listeners.CommentPostObserver;
import responses.WatchlistResponse;
import app.response.HomeResponse;
import app.transfer.PendingItem;

import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

public final class ChangeObserver implements Observer {
    /**
     * Selects the switch branch in onChanged: 0, 1 or 2; any other value makes onChanged do
     * nothing.
     */
    public final int type;
    /**
     * Owner of the state that is changed: the DownloadRepository, LoginActivity or
     * CommentPostObserver, matching type.
     */
    public final Object target;
    /**
     * Extra input for the branch: the AppDatabase, the entered access code, or the RecyclerView to
     * refresh.
     */
    public final Object argument;

    public ChangeObserver(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                DownloadRepository repository = (DownloadRepository) this.target;
                AppDatabase appDatabase = (AppDatabase) this.argument;
                List<PendingItem> downloads = (List) obj;
                // databaseCreated only gets a value once DatabaseInitTask finishes its
                // transaction, so lists emitted before that are dropped rather than queued; the
                // next emission after creation is delivered.
                if (appDatabase.databaseCreated.getValue() != null) {
                    repository.pendingItems.postValue(downloads);
                    return;
                }
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.target;
                String code = (String) this.argument;
                WatchlistResponse response = (WatchlistResponse) obj;
                // A null response or any status other than "match" hides the loader (8 is GONE)
                // and the login form, and shows the access-code input (0 is VISIBLE) again.
                if (response == null || !response.getStatus().equals("match")) {
                    loginActivity.loader.setVisibility(8);
                    loginActivity.code_access_enable.setVisibility(0);
                    loginActivity.formContainer.setVisibility(8);
                    return;
                } else if (loginActivity.tokenManager.getToken().getAccessToken() != null) {
                    loginActivity.code_access_enable.setVisibility(8);
                    loginActivity.startActivity(new Intent(loginActivity, BaseActivity.class));
                    loginActivity.finish();
                    return;
                } else {
                    // A fresh editor replaces the activity's editor field; the matched code is
                    // saved under ACCESS_CODE with apply(), which writes asynchronously, before
                    // the login form is shown.
                    SharedPreferences.Editor edit = loginActivity.sharedPreferences.edit();
                    loginActivity.editor = edit;
                    edit.putString(AppConfig.ACCESS_CODE, code);
                    loginActivity.editor.apply();
                    loginActivity.code_access_enable.setVisibility(8);
                    loginActivity.formContainer.setVisibility(0);
                    return;
                }
            case 2:
                CommentPostObserver commentPostObserver = (CommentPostObserver) this.target;
                RecyclerView recyclerView = (RecyclerView) this.argument;
                HomeResponse homeResponse = (HomeResponse) obj;
                CommentsAdapter commentsAdapter = commentPostObserver.activity.commentsAdapter;
                List<Comment> list = homeResponse.getComments();
                SerieDetailsActivity serieDetailsActivity = commentPostObserver.activity;
                commentsAdapter.setItems(list, serieDetailsActivity, serieDetailsActivity.appStatus, serieDetailsActivity.repository);
                // The scroll target is the last index of the adapter attached at this moment, for
                // example position 4 for 5 items; this happens before setAdapter and the notify
                // call below.
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                recyclerView.setAdapter(commentPostObserver.activity.commentsAdapter);
                commentPostObserver.activity.commentsAdapter.notifyDataSetChanged();
                return;
        }
    }
}
