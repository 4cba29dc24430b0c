// Stand-in for the B4A runtime's Msgbox (the real runtime can't be had): this app shows no modal dialog to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean force) {
    }
}
