/*
 * Click handler for main-player controls, selected by type. Type 0 opens the list panel, shows
 * both of its sub-layouts again and wires the close button. It then reads the media type from
 * PlayerInfo, starts the matching request and observes the view-model LiveData that fills the
 * list. Series, anime and streaming requests are subscribed on io, delivered on the main thread,
 * and added to the view model's CompositeDisposable. Every other type opens the genre spinner.
 */
package app.player;

import android.view.View;

import app.callbacks.ErrorDispatcher;
import app.dispatchers.CallbackDispatcher;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.handlers.FailureDispatcher;
import app.mediaobservers.MediaObserver;
import io.reactivex.rxjava3.core.Observable;
import app.player.PlayerInfo;
import app.livedata.CastPoster;
import app.livedata.GenresByIdPoster;
import app.livedata.ReportMediaPoster;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * 0 opens the content list; 1 and any other value open the genre spinner.
     */
    public final int type;
    public final EasyPlexMainPlayer player;

    public PlayerClickListener(EasyPlexMainPlayer easyPlexMainPlayer, int type) {
        this.type = type;
        this.player = easyPlexMainPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                // 0 is View.VISIBLE.
                easyPlexMainPlayer.binding.listLayout.setVisibility(0);
                // A pick in the episodes or the live TV list hid its part: the list opens whole again.
                easyPlexMainPlayer.binding.episodesLayout.setVisibility(View.VISIBLE);
                easyPlexMainPlayer.binding.channelsLayout.setVisibility(View.VISIBLE);
                // A new CloseClickListener kind 1 is attached each time the panel opens, replacing
                // whatever listener the close button had before.
                easyPlexMainPlayer.binding.closeListButton.setOnClickListener(new CloseClickListener(easyPlexMainPlayer, 1));
                String mediaType = ((PlayerInfo) easyPlexMainPlayer.getPlayerInfo()).getMediaType();
                // "0" marks a movie: loadMovie starts the fetch inside the view model, and
                // MediaObserver kind 3 handles mediaLiveData.
                if ("0".equals(mediaType)) {
                    easyPlexMainPlayer.viewModel.loadMovie(((PlayerInfo) easyPlexMainPlayer.getPlayerInfo()).getMediaId(), easyPlexMainPlayer.settingsManager.getSettings().apiKey);
                    easyPlexMainPlayer.viewModel.mediaLiveData.observe(easyPlexMainPlayer, new MediaObserver(easyPlexMainPlayer, 3));
                } else if ("1".equals(mediaType)) {
                    PlayerViewModel playerViewModel = easyPlexMainPlayer.viewModel;
                    String serieId = ((PlayerInfo) easyPlexMainPlayer.getPlayerInfo()).getSerieId();
                    String apiKey = easyPlexMainPlayer.settingsManager.getSettings().apiKey;
                    CompositeDisposable disposables = playerViewModel.disposables;
                    // The request is subscribed on io and delivered on the main thread. The
                    // observer goes into the view model's CompositeDisposable so it can be disposed
                    // along with the other subscriptions.
                    Observable request = playerViewModel.repository.api.getSerieById(serieId, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // GenresByIdPoster kind 1 is the success consumer and posts the series into
                    // videoLiveData, which DetailsObserver kind 1 below renders;
                    // CallbackDispatcher kind 10 is the error consumer.
                    GenresByIdPoster poster = new GenresByIdPoster(playerViewModel.videoLiveData, 1);
                    CallbackDispatcher dispatcher = new CallbackDispatcher(playerViewModel, 10);
                    disposables.add(request.subscribe(poster, dispatcher));
                    easyPlexMainPlayer.viewModel.videoLiveData.observe(easyPlexMainPlayer, new DetailsObserver(easyPlexMainPlayer, 1));
                } else if ("anime".equals(mediaType)) {
                    PlayerViewModel playerViewModel2 = easyPlexMainPlayer.viewModel;
                    String serieId2 = ((PlayerInfo) easyPlexMainPlayer.getPlayerInfo()).getSerieId();
                    String apiKey2 = easyPlexMainPlayer.settingsManager.getSettings().apiKey;
                    CompositeDisposable disposables2 = playerViewModel2.disposables;
                    Observable request2 = playerViewModel2.repository.api.getAnimeById(serieId2, apiKey2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    CastPoster poster2 = new CastPoster(playerViewModel2.videoLiveData, 3);
                    ErrorDispatcher dispatcher2 = new ErrorDispatcher(playerViewModel2, 11);
                    disposables2.add(request2.subscribe(poster2, dispatcher2));
                    easyPlexMainPlayer.viewModel.videoLiveData.observe(easyPlexMainPlayer, new DismissClickListener(easyPlexMainPlayer, 0));
                } else if ("streaming".equals(mediaType) && easyPlexMainPlayer.settingsManager.getSettings().getStreaming() == 1) {
                    PlayerViewModel playerViewModel3 = easyPlexMainPlayer.viewModel;
                    String mediaId = ((PlayerInfo) easyPlexMainPlayer.getPlayerInfo()).getMediaId();
                    String apiKey3 = easyPlexMainPlayer.settingsManager.getSettings().apiKey;
                    CompositeDisposable disposables3 = playerViewModel3.disposables;
                    Observable request3 = playerViewModel3.repository.api.getStreamById(mediaId, apiKey3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // ReportMediaPoster kind 2 posts into mediaLiveData, and PlayerListObserver
                    // kind 1 turns that Media into the videos list.
                    ReportMediaPoster poster3 = new ReportMediaPoster(playerViewModel3.mediaLiveData, 2);
                    FailureDispatcher dispatcher3 = new FailureDispatcher(playerViewModel3, 11);
                    disposables3.add(request3.subscribe(poster3, dispatcher3));
                    easyPlexMainPlayer.viewModel.mediaLiveData.observe(easyPlexMainPlayer, new PlayerListObserver(easyPlexMainPlayer, 1));
                }
                // Runs after whichever branch ran, or none, so the playback controls never cover
                // the opened list.
                easyPlexMainPlayer.controlsView.hide();
                return;
            case 1:
                EasyPlexPlayerActivity activity = this.player;
                // EasyPlexMainPlayer is assignable to EasyPlexPlayerActivity, so the click reaches
                // the same binding; performClick opens the spinner's dropdown as if the user had
                // tapped it.
                activity.binding.genreSpinner.performClick();
                return;
            default:
                EasyPlexPlayerActivity activity2 = this.player;
                activity2.binding.genreSpinner.performClick();
                return;
        }
    }
}
