// Stand-in for the B4A runtime's Common keywords (the real runtime can't be had): the keywords this app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static float Density = 1;

    public static class LayoutValues {
        public int Width, Height;

        /** The diagonal in inches, taking 160 pixels to the inch at scale 1. */
        public double getApproximateScreenSize() {
            return Math.sqrt(Width * Width + Height * Height) / 160 / Density;
        }
    }

    /** The activity that the module's current screen belongs to. */
    private static Activity activity(BA ba) {
        return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double ACos(double value) {
        return Math.acos(value);
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(percent / 100 * ba.vg.getHeight());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Width = ba.context.getResources().getDisplayMetrics().widthPixels;
        lv.Height = ba.context.getResources().getDisplayMetrics().heightPixels;
        return lv;
    }

    /** Groups thousands, with at least minimumIntegers digits before the point and at most maximumFractions after it. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        new AlertDialog.Builder(activity(ba)).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Starts an Intent, an activity Class, or the activity module of that name. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Activity current = activity(ba);
        if (activity instanceof String)
            activity = Class.forName(BA.packageName + "." + ((String) activity).toLowerCase(BA.cul));
        current.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(current, (Class<?>) activity));
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }
}
