/*
 * One shared registry of live activities: unit pages add themselves on create and remove
 * themselves on destroy, and finishAllActivity finishes every one still listed.
 */
package xf.app.shuati.vip.pdu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的页面栈。
 */
public class AtyManager {

    private static final AtyManager instance = new AtyManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AtyManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates a copy, so removeActivity calls during the loop cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
