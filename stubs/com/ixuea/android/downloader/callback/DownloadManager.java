// Stand-in for com.ixuea.android.downloader.callback.DownloadManager (the com.ixuea.android
// downloader library), which no registry these machines reach serves. Written from the app's own
// calls: only download(DownloadInfo) is used.
package com.ixuea.android.downloader.callback;

import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches each DownloadInfo's url to its path on a worker thread of its own with
 * HttpURLConnection, and reports start, progress (at most every 100 ms, and at the end), success or
 * failure to its listener on the main thread.
 */
public class DownloadManager {

  private static final long PROGRESS_EVERY_NS = 100_000_000L;

  private final Handler main = new Handler(Looper.getMainLooper());

  public void download(final DownloadInfo info) {
    Thread worker = new Thread(new Runnable() {
      @Override
      public void run() {
        fetch(info);
      }
    }, "download");
    worker.setDaemon(true);
    worker.start();
  }

  private void fetch(DownloadInfo info) {
    final DownloadListener listener = info.getDownloadListener();
    main.post(new Runnable() {
      @Override
      public void run() {
        listener.onStart();
      }
    });
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(30000);
      int code = conn.getResponseCode();
      if (code < 200 || code > 299) {
        throw new DownloadException("HTTP " + code + " for " + info.getUrl());
      }
      final long size = conn.getContentLengthLong();
      File file = new File(info.getPath());
      File dir = file.getParentFile();
      if (dir != null) {
        dir.mkdirs();
      }
      try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buf = new byte[64 * 1024];
        long pos = 0;
        long last = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
          out.write(buf, 0, n);
          pos += n;
          long now = System.nanoTime();
          if (now - last >= PROGRESS_EVERY_NS || pos == size) {
            last = now;
            final long p = pos;
            main.post(new Runnable() {
              @Override
              public void run() {
                listener.onDownloading(p, size);
              }
            });
          }
        }
      }
      main.post(new Runnable() {
        @Override
        public void run() {
          listener.onDownloadSuccess();
        }
      });
    } catch (IOException | RuntimeException e) {
      final DownloadException de =
          e instanceof DownloadException ? (DownloadException) e : new DownloadException(e);
      main.post(new Runnable() {
        @Override
        public void run() {
          listener.onDownloadFailed(de);
        }
      });
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
    }
  }
}
