package commentlist;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;

import app.comment.Comment;
import app.comments.CommentsAdapter;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The menu of one comment row (kind 0). Delete, offered only on the signed-in user's own
 * comments, asks the server to delete the comment; once it has, the row leaves the list and the
 * adapter's menu callback reloads the comments.
 */
public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentsAdapter.CommentViewHolder holder;
    public final Comment comment;
    public final int kind;

    public CommentMenuListener(CommentsAdapter.CommentViewHolder holder, Comment comment, int kind) {
        this.holder = holder;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.delete_menu) {
            return false;
        }
        CommentsAdapter adapter = holder.outer;
        String token = adapter.userManager.getUser().getAccessToken();
        ApiClient.getService().deleteComment(String.valueOf(comment.getId()), "Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    adapter.comments.remove(comment);
                    adapter.notifyDataSetChanged();
                    if (adapter.menuCallback != null) {
                        adapter.menuCallback.run();
                    }
                }, error -> Toast.makeText(adapter.context, error.getMessage(), Toast.LENGTH_SHORT).show());
        return true;
    }
}
