// Stand-in for com.ixuea.android.downloader.callback.DownloadListener (the com.ixuea.android
// downloader library), which no registry these machines reach serves. Written from the app's own
// listeners, which implement all of these.
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.exception.DownloadException;

/**
 * DownloadManager calls these on the main thread. This stand-in never queues, pauses or removes a
 * download, so it does not call onWaited, onPaused or onRemoved.
 */
public interface DownloadListener {

  void onStart();

  void onWaited();

  void onPaused();

  /** pos bytes written so far out of size (the server's Content-Length, -1 when it gives none). */
  void onDownloading(long pos, long size);

  void onRemoved();

  void onDownloadSuccess();

  void onDownloadFailed(DownloadException e);
}
