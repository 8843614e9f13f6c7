// Stand-in for cn.woblog.android.downloader (not served): download manager settings. The stand-in
// manager does no network transfer, so they are only kept.
package cn.woblog.android.downloader.config;

public class Config {
    private int downloadThread = 1;
    private int eachDownloadThread = 1;
    private int connectTimeout;
    private int readTimeout;

    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }

    public void setEachDownloadThread(int eachDownloadThread) {
        this.eachDownloadThread = eachDownloadThread;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
