// Stand-in for cn.woblog.android.downloader (not served): download manager settings. The stand-in
// manager does no network transfer, so they are ignored.
package cn.woblog.android.downloader.config;

public class Config {

    public void setDownloadThread(int downloadThread) {
    }

    public void setEachDownloadThread(int eachDownloadThread) {
    }

    public void setConnectTimeout(int connectTimeout) {
    }

    public void setReadTimeout(int readTimeout) {
    }
}
