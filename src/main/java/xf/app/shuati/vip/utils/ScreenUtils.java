package xf.app.shuati.vip.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import xf.app.shuati.vip.SkbApp;

/**
 * Screen size and the night-mode setting.
 */
public class ScreenUtils {

    /**
     * These are pixels in the current orientation, read through the app context's resources.
     */
    public static int getScreenWidth() {
        return SkbApp.getmContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return SkbApp.getmContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Stores the choice as "isDark" in the private "config" preferences (where the settings
     * switch reads it back), makes it the app's night mode and rebuilds the activity in it.
     */
    public static void setDarkMode(Activity activity, boolean isDark) {
        // apply writes to disk in the background. The new value is readable from these preferences
        // at once.
        activity.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isDark", isDark)
                .apply();
        AppCompatDelegate.setDefaultNightMode(isDark
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // recreate rebuilds the activity so that it picks up the new night mode.
        activity.recreate();
    }
}
