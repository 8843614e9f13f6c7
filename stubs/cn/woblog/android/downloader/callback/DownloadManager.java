// Stand-in for cn.woblog.android.downloader (not served): keeps the downloads by id, in memory,
// with their status. No network transfer happens here: download() records a download as
// downloading, pause() marks it paused, resume() marks it downloading again.
package cn.woblog.android.downloader.callback;

import android.util.SparseArray;

import cn.woblog.android.downloader.domain.DownloadInfo;

public class DownloadManager {
    private final SparseArray<DownloadInfo> downloads = new SparseArray<>();

    public void download(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
        downloads.put(info.getId(), info);
    }

    /** The download with this id, or null. */
    public DownloadInfo getDownloadById(int id) {
        return downloads.get(id);
    }

    public void pause(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_PAUSED);
    }

    public void resume(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
    }
}
