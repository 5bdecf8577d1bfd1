package app.ads2;

import android.content.DialogInterface;

import app.quality.QualityOption;
import app.servers.ServerGroup;

import java.util.ArrayList;

public final class QualityClickListener implements DialogInterface.OnClickListener {
  public final QualityDialogListener handler;
  public final ServerGroup request;
  public final ArrayList qualityList;
  public final int episodeIndex;
  public final int serverIndex;

  public QualityClickListener(
      QualityDialogListener handler, ServerGroup request, ArrayList qualityList,
      int episodeIndex, int serverIndex) {
    this.handler = handler;
    this.request = request;
    this.qualityList = qualityList;
    this.episodeIndex = episodeIndex;
    this.serverIndex = serverIndex;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // `which` is the tapped row. It indexes qualityList because the dialog rows were built from that
    // list in the same order. serverIndex selects the server within request.
    handler.listener.selectQuality(
        request,
        ((QualityOption) qualityList.get(which)).url,
        episodeIndex,
        request.getVideos().get(serverIndex));
  }
}
