/*
 * Read-only access to the cached-video records: each call rereads the stored JSON text and parses
 * it again, so no state is kept between calls. A null parse result counts as an empty list.
 * getVideoStatus filters by status and getVideoById returns the first record whose id matches.
 */
package xf.app.shuati.vip.units.download_my.util;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 缓存视频的记录（id、folder、status），保存在 SharedPreferences "cache_video" 的 "videos" 中。
 */
public class CacheVideoUtil {

    private static final CacheVideoUtil instance = new CacheVideoUtil();

    public static CacheVideoUtil getInstance() {
        return instance;
    }

    private JSONArray videos() {
        String videos = SkbApp.getmContext().getSharedPreferences("cache_video", Context.MODE_PRIVATE).getString("videos", null);
        JSONArray array = JsonUtil.toJSONArray(videos);
        return array != null ? array : new JSONArray();
    }

    /**
     * The records with this status (1 downloading, 2 downloaded).
     */
    public JSONArray getVideoStatus(int status) {
        JSONArray result = new JSONArray();
        JSONArray videos = videos();
        for (int i = 0; i < videos.size(); i++) {
            // getIntValue yields 0 for a record with no status, so such records match only status
            // 0.
            if (videos.getJSONObject(i).getIntValue("status") == status) {
                result.add(videos.getJSONObject(i));
            }
        }
        return result;
    }

    public JSONObject getVideoById(String id) {
        JSONArray videos = videos();
        for (int i = 0; i < videos.size(); i++) {
            if (videos.getJSONObject(i).getString("id").equals(id)) {
                return videos.getJSONObject(i);
            }
        }
        // Null when no record has this id.
        return null;
    }
}
