package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of a latest-episode card on the home screen: the clickable card with the episode name,
 * its genre, the premium badge and the button that opens the show.
 */
public abstract class BaseItemLatestEpisodeBinding extends ViewDataBinding {

    public final LinearLayout episodeCard;
    public final TextView episodeName;
    public final TextView episodeGenre;
    public final ImageView premiumBadge;
    public final ImageView infoButton;

    protected BaseItemLatestEpisodeBinding(DataBindingComponent bindingComponent, View root, LinearLayout episodeCard, TextView episodeName, TextView episodeGenre, ImageView premiumBadge, ImageView infoButton) {
        super(bindingComponent, root, 0);
        this.episodeCard = episodeCard;
        this.episodeName = episodeName;
        this.episodeGenre = episodeGenre;
        this.premiumBadge = premiumBadge;
        this.infoButton = infoButton;
    }
}
