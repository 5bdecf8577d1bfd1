package app.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;

import java.util.ArrayList;
import java.util.List;

import app.comment.Comment;
import app.listeners2.DetailsClickListener;
import app.managers.AuthManager;

/**
 * The comments of a title or an episode in the comments dialog of the details screens. Each row
 * shows the author, the text and the date; its menu button opens the delete popup
 * (DetailsClickListener case 2), whose entry shows only on the signed-in user's own comments.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    public final List<Comment> comments = new ArrayList<>();
    public Context context;
    /** The signed-in user, when the caller hands one over (the delete entry needs it). */
    public AuthManager userManager;
    /** The repository the caller hands over with the list (deleting goes through it). */
    public Object repository;
    /** Told by the delete action so that the screen reloads its comments. */
    public Object commentListener;
    /** Run once a comment's menu action is done, so that the list is loaded again. */
    public Runnable menuCallback;
    public Object listener;

    /** Shows the given comments; the two trailing values are the user and repository objects. */
    public void setComments(List<Comment> list, Context context, Object user, Object repository) {
        this.context = context;
        if (user instanceof AuthManager) {
            this.userManager = (AuthManager) user;
        } else if (repository instanceof AuthManager) {
            this.userManager = (AuthManager) repository;
        }
        this.repository = repository;
        this.comments.clear();
        if (list != null) {
            this.comments.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addComments(List<Comment> list, Context context, Object user, Object repository) {
        setComments(list, context, user, repository);
    }

    public void setItems(List<Comment> list, Context context, Object user, Object repository) {
        setComments(list, context, user, repository);
    }

    public void update(List<Comment> list, Context context, Object user, Object repository) {
        setComments(list, context, user, repository);
    }

    public void startDownload(List<Comment> list, Context context, Object user, Object repository) {
        setComments(list, context, user, repository);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.userName.setText(comment.getUserName());
        holder.text.setText(comment.getComment());
        holder.date.setText(comment.getCreatedAt());
        holder.menu.setVisibility(userManager != null ? View.VISIBLE : View.GONE);
        holder.menu.setOnClickListener(new DetailsClickListener(holder, comment, 2));
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public static final int state = 0;
        public final CommentsAdapter outer = CommentsAdapter.this;
        public final ImageView userImage;
        public final TextView userName;
        public final TextView text;
        public final TextView date;
        public final ImageView menu;

        public CommentViewHolder(View view) {
            super(view);
            userImage = view.findViewById(R.id.comment_user_image);
            userName = view.findViewById(R.id.comment_user_name);
            text = view.findViewById(R.id.comment_text);
            date = view.findViewById(R.id.comment_date);
            menu = view.findViewById(R.id.comment_menu);
        }
    }
}
