// Stand-in for com.ixuea.android.downloader.exception.DownloadException (the com.ixuea.android
// downloader library), which no registry these machines reach serves. The app only receives it in
// onDownloadFailed.
package com.ixuea.android.downloader.exception;

import java.io.IOException;

/** Why a download failed: an HTTP status other than 2xx, or the I/O error met on the way. */
public class DownloadException extends IOException {

  public DownloadException(String message) {
    super(message);
  }

  public DownloadException(Throwable cause) {
    super(cause);
  }
}
