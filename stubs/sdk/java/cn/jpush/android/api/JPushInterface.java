// Stand-in for JPush's JPushInterface: no push service; keeps the alias, whether push is stopped and the silence time, and answers callbacks with 0.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static String alias;
    private static boolean stopped;
    private static int[] silenceTime;

    // There is no push service to start or to report activity statistics to.
    public static void init(Context context) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        // Always answers success (code 0) on the main thread without contacting any server, unlike
        // JPush, which registers the alias remotely and can answer with an error code.
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[] {startHour, startMinute, endHour, endMinute};
    }

    /** For tests: the last alias set. */
    public static String getAlias() {
        return alias;
    }

    /** For tests: whether stopPush was called after the last resumePush. */
    public static boolean isStopped() {
        return stopped;
    }

    /** For tests: the last silence time as {startHour, startMinute, endHour, endMinute}, or null. */
    public static int[] getSilenceTime() {
        return silenceTime;
    }
}
