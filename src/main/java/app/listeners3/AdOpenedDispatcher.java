package app.listeners3;

import app.ads2.MediaAdapter;
import app.util.ViewUtils;

import com.appnext.core.callbacks.OnAdOpened;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

/**
 * The OnAdOpened counterpart of AdLoadedDispatcher, using the same screen indices.
 */
public final class AdOpenedDispatcher implements OnAdOpened {

  public static final AdOpenedDispatcher handlerZero = new AdOpenedDispatcher(0);
  public static final AdOpenedDispatcher handlerOne = new AdOpenedDispatcher(1);
  /** Kind 1, as the rewarded ad of the notification screen names it. */
  public static final AdOpenedDispatcher REWARDED = handlerOne;
  public static final AdOpenedDispatcher handlerTwo = new AdOpenedDispatcher(2);
  /** Index 2, as the player media list's interstitial set-up names it. */
  public static final AdOpenedDispatcher INSTANCE = handlerTwo;
  public static final AdOpenedDispatcher handlerThree = new AdOpenedDispatcher(3);
  public static final AdOpenedDispatcher handlerFour = new AdOpenedDispatcher(4);
  public final int index;

  public AdOpenedDispatcher(int index) {
    this.index = index;
  }

  @Override
  public final void adOpened() {
    // Cases 0-2 only read the screen's static ad state; the value is not used.
    switch (this.index) {
      case 0: {
        int state = EpisodeAdapter.EpisodeViewHolder.adState;
        return;
      }
      case 1: {
        int state = MovieNotificationLaunchActivity.adState;
        return;
      }
      case 2: {
        int state = MediaAdapter.MediaViewHolder.adState;
        return;
      }
      case 3:
        return;
      // Index 4 and any other unlisted index reset ViewUtils.adCounter to 0. This is the only case
      // with a side effect.
      default:
        ViewUtils.adCounter = 0;
        return;
    }
  }
}
