// Stand-in for cn.woblog.android.downloader (not served): one download (id, url, file path) and
// its status. Built with DownloadInfo.Builder; the id defaults to url.hashCode().
package cn.woblog.android.downloader.domain;

public class DownloadInfo {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_COMPLETED = 5;

    private int id;
    private String url;
    private String path;
    private int status = STATUS_NONE;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Builder {
        private Integer id;
        private String url;
        private String path;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            DownloadInfo info = new DownloadInfo();
            info.id = id != null ? id : url.hashCode();
            info.url = url;
            info.path = path;
            return info;
        }
    }
}
