package app.listeners3;

import app.ads2.MediaAdapter;
import app.util.ViewUtils;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

/**
 * OnAdLoaded callback shared by several screens; the index selects the screen.
 */
public final class AdLoadedDispatcher implements OnAdLoaded {

  /**
   * Five shared instances, one per screen index; index 4 and any index above 3 reach the default
   * case, which reads ViewUtils.adState.
   */
  public static final AdLoadedDispatcher handlerZero = new AdLoadedDispatcher(0);
  public static final AdLoadedDispatcher handlerOne = new AdLoadedDispatcher(1);
  /** Kind 1, as the rewarded ad of the notification screen names it. */
  public static final AdLoadedDispatcher REWARDED = handlerOne;
  public static final AdLoadedDispatcher handlerTwo = new AdLoadedDispatcher(2);
  /** Index 2, as the player media list's interstitial set-up names it. */
  public static final AdLoadedDispatcher INSTANCE = handlerTwo;
  public static final AdLoadedDispatcher handlerThree = new AdLoadedDispatcher(3);
  public static final AdLoadedDispatcher handlerFour = new AdLoadedDispatcher(4);
  
  public final int index;

  public AdLoadedDispatcher(int index) {
    this.index = index;
  }

  /**
   * Case 3 returns without reading anything, and every case returns at once, so the banner and
   * creative type are never used.
   */
  @Override
  public final void adLoaded(String banner, AppnextAdCreativeType creativeType) {
    // Each case only reads the screen's static ad state; the value is not used.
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
        
      default: {
        int state = ViewUtils.adState;
        return;
      }
    }
  }
}
