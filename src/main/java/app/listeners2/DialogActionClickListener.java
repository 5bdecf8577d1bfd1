package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabevia.ui.settings.SettingsActivity;

import app.ads2.MediaAdapter2;

/**
 * "Go Pro" button of the player list's unlock dialog (text_view_go_pro): opens the settings screen,
 * where the plans are, and dismisses the dialog. kind is the creator's number for the button (11:
 * the player list's media access check).
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final MediaAdapter2.MediaViewHolder holder;
    public final Dialog dialog;
    public final int kind;

    public DialogActionClickListener(MediaAdapter2.MediaViewHolder holder, Dialog dialog, int kind) {
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.context.startActivity(new Intent(holder.adapter.context, SettingsActivity.class));
        dialog.dismiss();
    }
}
