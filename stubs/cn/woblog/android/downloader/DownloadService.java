// Stand-in for cn.woblog.android.downloader (not served): the download service and the access
// point to its one DownloadManager (an in-memory record of downloads, see DownloadManager).
package cn.woblog.android.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.config.Config;

public class DownloadService extends Service {
    private static DownloadManager downloadManager;

    /** The one manager (the stand-in ignores config). */
    public static synchronized DownloadManager getDownloadManager(Context context, Config config) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }

    public static DownloadManager getDownloadManager(Context context) {
        return getDownloadManager(context, new Config());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
