package app.actions;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Series;

import app.browse.SeriesAdapter;
import app.history.ui.AdConfigs;
import io.reactivex.rxjava3.functions.Action;

/**
 * Two of the list screens' deferred actions. Kind 4 (run off the main thread): a serie taken out
 * of my list is deleted from the favourite series table. Kind 8 (an AdMob reward): the history
 * entry the rewarded ad unlocked plays.
 */
public final class ItemAction implements Action, OnUserEarnedRewardListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public ItemAction(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder) owner;
        holder.owner.repository.seriesDao.delete((Series) item);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((AdConfigs.AdConfigHolder) owner).playAfterReward((History) item);
    }
}
