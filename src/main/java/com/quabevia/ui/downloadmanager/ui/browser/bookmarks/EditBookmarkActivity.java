package com.quabevia.ui.downloadmanager.ui.browser.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.dialogs.FragmentCallback;
import app.ui.listeners.BookmarkDetailsFragment;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

/**
 * Shows the bookmark editor for the "bookmark" extra and returns its outcome as the result: the
 * intent's action names what happened, its "bookmark" extra the bookmark.
 */
public class EditBookmarkActivity extends AppCompatActivity implements FragmentCallback {
    private static final String TAG_EDITOR = "bookmark_details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserBookmark bookmark = getIntent().getParcelableExtra("bookmark");
        if (bookmark == null) {
            finish();
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(TAG_EDITOR) == null) {
            BookmarkDetailsFragment.newInstance(bookmark).show(getSupportFragmentManager(), TAG_EDITOR);
        }
    }

    @Override
    public void onFragmentFinished(Fragment fragment, Intent intent, ResultCode code) {
        setResult(code == ResultCode.OK ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        finish();
    }
}
