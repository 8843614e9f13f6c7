package xf.app.shuati.vip.units.download_downloading.model;

/**
 * 下载中的视频
 */
public class DownLoadingBean {

    /**
     * Folder of the video; its hashCode is the download id.
     */
    public String folder;
}
