/*
 * Handles a confirm click in playback, report and comment dialogs. caseIndex is fixed at
 * construction and decides which concrete types the four Object fields hold and which action runs.
 * Most cases start playback from a picked quality or server link through ViewUtils or
 * AdConfigHolder and then hide the dialog. One case sends a report and one posts a comment, both
 * asynchronously. The caller must pass objects that match caseIndex, or the casts fail with
 * ClassCastException.
 */
package app.listeners3;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.history.ui.AdConfigs.AdConfigHolder.SingleServerObserver;
import app.listeners.DownloadTask;
import app.listeners.DownloadTask.CastMenuOwner;
import app.listeners.CommentPostObserver;
import app.listeners.ReportSentObserver;
import app.response.HomeResponse;
import app.history.ui.HistoryStreamPickCallback;
import app.history.ui.QualityPickerCallback;
import app.servers.ServerGroup;
import servers.ServerItem;
import seasons.SeasonItem;
import app.quality.QualityOption;
import app.factory.CompositeState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

public final class DialogClickListener2 implements View.OnClickListener {

	public final int caseIndex;
	public final Object source, data, item, dialog;

	public DialogClickListener2(Object source, Object data, Object item, Object dialog, int caseIndex) {
		this.caseIndex = caseIndex;
		this.source = source;
		this.data = data;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		// Each case casts the fields anew, because source, data, item and dialog mean different
		// things in each case.
		switch (caseIndex) {
			case 0: {
			EpisodeQualityCallback source = (EpisodeQualityCallback) this.source;
			ArrayList data = (ArrayList) this.data;
			LatestEpisodes item = (LatestEpisodes) this.item;
			Dialog dialog = (Dialog) this.dialog;
			// Plays only the first quality option, so data must hold at least one QualityOption or
			// get(0) throws.
			ViewUtils.playLatestEpisode(source.owner.host.context, ((QualityOption) data.get(0)).url, item, source.owner.host.settingsManager);
			dialog.hide();
			return; }
			case 1: {
			QualitySelectCallback source = (QualitySelectCallback) this.source;
			ArrayList data = (ArrayList) this.data;
			Media item = (Media) this.item;
			Dialog dialog = (Dialog) this.dialog;

			// The episode comes from the first entry of the media's first season. An empty seasons
			// or episodes list throws IndexOutOfBoundsException.
			ViewUtils.playEpisode(source.owner.host.context, ((QualityOption) data.get(0)).url, (ServerGroup) ((SeasonItem) item.getSeasons().get(0)).getEpisodes().get(0),
					source.owner.host.settingsManager);
			dialog.hide();
			return; }
			case 2: {
			DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot source = (DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot) this.source;
			ArrayList data = (ArrayList) this.data;
			Media item = (Media) this.item;
			Dialog dialog = (Dialog) this.dialog;

			ViewUtils.launchEpisode(source.host.host.context, ((QualityOption) data.get(0)).url, (ServerGroup) ((SeasonItem) item.getSeasons().get(0)).getEpisodes().get(0),
					source.host.host.settingsManager);
			dialog.hide();
			return; }
			case 3: {
			EpisodeAdapter.EpisodeViewHolder source = (EpisodeAdapter.EpisodeViewHolder) this.source;
			String data = (String) this.data;
			LatestEpisodes item = (LatestEpisodes) this.item;
			Dialog dialog = (Dialog) this.dialog;

			// Here data is already the chosen URL rather than a list of options.
			ViewUtils.startLatestEpisode(source.host.context, data, item, source.host.settingsManager);
			dialog.hide();
			return; }
			case 4: {
			CastMenuOwner source = (CastMenuOwner) this.source;
			EditText data = (EditText) this.data;
			String item = (String) this.item;
			Dialog dialog = (Dialog) this.dialog;
			int TYPE_CAST = CastMenuOwner.TYPE_CAST;

			data.getText();
			// The report is sent on an IO thread, and its result is handled on the main thread by
			// ReportSentObserver, which also receives the dialog. This case does not hide the
			// dialog itself.
			if (data.getText() != null) {
				DownloadTask task = source.host;
				task.repository.sendReport(task.authManager.getUser().id, item, data.getText().toString())
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ReportSentObserver(source, dialog));
			}
			return; }
			case 5: {
			SerieDetailsActivity source = (SerieDetailsActivity) this.source;
			EditText data = (EditText) this.data;
			String item = (String) this.item;
			// In this case the fourth field holds the comments list, not a dialog.
			RecyclerView list = (RecyclerView) this.dialog;
			int DEFAULT_FLAGS = SerieDetailsActivity.DEFAULT_FLAGS;

			// An empty comment is not sent; the type_comment message is shown instead.
			if (!TextUtils.isEmpty(data.getText().toString())) {
				CompositeState repository = source.mediaRepository;
				String comment = data.getText().toString();
				// Posting runs on the computation scheduler. CommentPostObserver receives the
				// result on the main thread, together with the input field, the item and the list.
				repository.apiService.addComment(comment, item)
						.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new CommentPostObserver(source, data, item, list));
			} else {
				ViewUtils.showMessage(source.getApplicationContext(), source.getString(R.string.type_comment));
			}
			return; }
			case 6: {
			SingleServerObserver source = (SingleServerObserver) this.source;
			HomeResponse data = (HomeResponse) this.data;
			History item = (History) this.item;
			Dialog dialog = (Dialog) this.dialog;

			// Starts at position 0, with the first video of the first server group in the
			// response.
			AdConfigHolder.startEpisode(source.host, data, item, 0, ((ServerItem) ((ServerGroup) data.getEpisodes().get(0)).getVideos().get(0)).getLink());
			dialog.hide();
			return; }
			case 7: {
			HistoryStreamPickCallback source = (HistoryStreamPickCallback) this.source;
			ArrayList data = (ArrayList) this.data;
			HomeResponse item = (HomeResponse) this.item;
			Dialog dialog = (Dialog) this.dialog;

			// The last two cases run the same code and differ only in the callback type cast from
			// source.
			ViewUtils.startEpisode(source.owner.host.host.context, ((QualityOption) data.get(0)).url, (ServerGroup) item.getEpisodes().get(0), source.owner.host.host.settingsManager);
			dialog.hide();
			return; }
			default: {
			QualityPickerCallback source = (QualityPickerCallback) this.source;
			ArrayList data = (ArrayList) this.data;
			HomeResponse item = (HomeResponse) this.item;
			Dialog dialog = (Dialog) this.dialog;

			ViewUtils.startEpisode(source.owner.host.host.context, ((QualityOption) data.get(0)).url, (ServerGroup) item.getEpisodes().get(0), source.owner.host.host.settingsManager);
			dialog.hide();
			return; }
		}
	}
}
