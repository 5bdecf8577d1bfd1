/*
 * Receives LiveData results for two screens, and the kind number picks how each value is applied.
 * For a comment post callback, refreshed comments are pushed into the details activity's comment
 * adapter, and the list is scrolled and redrawn. For the streaming screen, a submitted report
 * closes the report dialog and confirms with a toast.
 */
package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.model.report.Report;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.response.HomeResponse;

public final class SubmitObserver implements Observer {
    /**
     * 0 treats the target as a CommentPostCallback and view as its RecyclerView; any other value
     * treats them as the streaming activity and its report dialog.
     */
    public final int kind;
    public final Object target;
    public final Object view;

    public SubmitObserver(Object target, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                CommentPostCallback callback = (CommentPostCallback) this.target;
                RecyclerView recyclerView = (RecyclerView) this.view;
                HomeResponse homeResponse = (HomeResponse) value;
                callback.activity.commentAdapter.setComments(homeResponse.getComments(), callback.activity, callback.activity.user, callback.activity.session);
                // The scroll target is the item count of the adapter attached at this moment minus
                // one. That adapter must not be null, and with no items the target is -1.
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                recyclerView.setAdapter(callback.activity.commentAdapter);
                // notifyDataSetChanged redraws every row, since the adapter's list was replaced
                // rather than changed item by item.
                callback.activity.commentAdapter.notifyDataSetChanged();
                return;
            default:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                Dialog dialog = (Dialog) this.view;
                Report report = (Report) value;
                // A null report leaves the dialog open and shows no message; only a non-null
                // result counts as submitted.
                if (report != null) {
                    dialog.dismiss();
                    Toast.makeText(streamingetailsActivity, "Your report has been submitted successfully", 0).show();
                }
        }
    }
}
