// Stand-in for com.ixuea.android.downloader.DownloadService (the com.ixuea.android downloader
// library), which no registry these machines reach serves. Written from the app's own calls: only
// DownloadService.getDownloadManager(context) is used. No Android service is involved, so the
// manifest needs no entry for it.
package com.ixuea.android.downloader;

import android.content.Context;

import com.ixuea.android.downloader.callback.DownloadManager;

public final class DownloadService {

  private static final DownloadManager MANAGER = new DownloadManager();

  private DownloadService() {
  }

  public static DownloadManager getDownloadManager(Context context) {
    return MANAGER;
  }
}
