// Stand-in for the B4A runtime's ServiceHelper (the real runtime can't be had).
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** This app has no Starter service: the activity goes on at once. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable onStarted, boolean isActivity) {
            return true;
        }
    }
}
