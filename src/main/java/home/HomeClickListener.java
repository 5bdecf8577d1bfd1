package home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quabevia.R;

/**
 * A button of the home drawer's dialogs. Kind 2 (and any other), the about dialog's contact
 * button: opens the support link of the settings, or the R.string.yobex link when none is set.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String url = fragment.settingsManager.getSettings().getSupportUrl();
        if (url == null || url.trim().isEmpty()) {
            url = fragment.getString(R.string.yobex);
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
