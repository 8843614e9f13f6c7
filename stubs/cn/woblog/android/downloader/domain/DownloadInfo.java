// Stand-in for cn.woblog.android.downloader (not served): one download (its id) and its status.
// Built with DownloadInfo.Builder.
package cn.woblog.android.downloader.domain;

public class DownloadInfo {
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;

    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Builder {
        private int id;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public DownloadInfo build() {
            DownloadInfo info = new DownloadInfo();
            info.id = id;
            return info;
        }
    }
}
