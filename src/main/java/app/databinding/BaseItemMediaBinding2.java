package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of a home-section media card (poster, labels, badges, title, rating) that the section
 * adapters read. The adapters name the same view differently; each name they use is a field.
 */
public abstract class BaseItemMediaBinding2 extends ViewDataBinding {

    // The root view, also read as a field.
    public final View root;
    // R.id.item_card, read under each of these names.
    public final FrameLayout card;
    public final FrameLayout itemLayout;
    public final FrameLayout itemCard;
    public final FrameLayout mediaCard;
    public final FrameLayout playButton;
    // R.id.poster, read under each of these names.
    public final ImageView image;
    public final ImageView poster;
    public final ImageView posterImage;
    public final ImageView mediaImage;
    public final ImageView posterView;
    // R.id.genre_label, read under each of these names.
    public final TextView genreLabel;
    public final TextView genre;
    public final TextView mediaLabel;
    public final TextView genreText;
    // R.id.label, read under each of these names.
    public final TextView label;
    public final TextView labelText;
    public final TextView subtitleText;
    public final TextView description;
    public final ImageView badge;
    // R.id.new_episodes_badge, read under each of these names.
    public final ImageView indicator;
    public final ImageView newEpisodesBadge;
    public final ImageView newEpisodeBadge;
    public final ImageView badgeView;
    // R.id.premium_badge, read under each of these names.
    public final ImageView premiumBadge;
    public final ImageView featuredBadge;
    public final ImageView flagView;
    public final ImageView secondaryBadge;
    // R.id.title, read under each of these names.
    public final TextView title;
    public final TextView titleText;
    public final TextView mediaTitle;
    public final RatingBar ratingBar;
    public final TextView ratingText;

    protected BaseItemMediaBinding2(DataBindingComponent bindingComponent, View root, FrameLayout itemCard, ImageView poster, TextView genreLabel, TextView label, ImageView badge, ImageView newEpisodesBadge, ImageView premiumBadge, TextView title, RatingBar ratingBar, TextView ratingText) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.card = itemCard;
        this.itemLayout = itemCard;
        this.itemCard = itemCard;
        this.mediaCard = itemCard;
        this.playButton = itemCard;
        this.image = poster;
        this.poster = poster;
        this.posterImage = poster;
        this.mediaImage = poster;
        this.posterView = poster;
        this.genreLabel = genreLabel;
        this.genre = genreLabel;
        this.mediaLabel = genreLabel;
        this.genreText = genreLabel;
        this.label = label;
        this.labelText = label;
        this.subtitleText = label;
        this.description = label;
        this.badge = badge;
        this.indicator = newEpisodesBadge;
        this.newEpisodesBadge = newEpisodesBadge;
        this.newEpisodeBadge = newEpisodesBadge;
        this.badgeView = newEpisodesBadge;
        this.premiumBadge = premiumBadge;
        this.featuredBadge = premiumBadge;
        this.flagView = premiumBadge;
        this.secondaryBadge = premiumBadge;
        this.title = title;
        this.titleText = title;
        this.mediaTitle = title;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
    }
}
