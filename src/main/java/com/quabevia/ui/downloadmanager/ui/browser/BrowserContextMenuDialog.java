package com.quabevia.ui.downloadmanager.ui.browser;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * What a long press on a link or image in the browser offers (argument "url"): open it, download
 * it, or copy it.
 */
public class BrowserContextMenuDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String url = requireArguments().getString("url");
        CharSequence[] items = {"Open", "Download", "Copy link"};
        return new AlertDialog.Builder(requireContext())
                .setTitle(url)
                .setItems(items, (dialog, which) -> {
                    BrowserActivity activity = (BrowserActivity) requireActivity();
                    switch (which) {
                        case 0:
                            activity.viewModel.url.set(url);
                            activity.viewModel.loadUrl(activity.webView);
                            break;
                        case 1:
                            activity.handleRequest(url);
                            break;
                        default:
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
                            break;
                    }
                })
                .create();
    }
}
