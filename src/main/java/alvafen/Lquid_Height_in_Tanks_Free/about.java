/*
 * The About screen as an Android activity: onCreate sets up the static process BA once,
 * registering this class's static underscore methods by name, then shows an empty BALayout and
 * polls it every 5 ms through WaitForLayout. Once the layout has a width, afterFirstLayout builds
 * the activity BA and raises globals and then activity_create, which loads the "about" layout. The
 * static fields mostCurrent, afterFirstLayout, isFirst and processBA are shared by every instance,
 * and onPause and onResume keep mostCurrent pointing at the instance on screen.
 */
package alvafen.Lquid_Height_in_Tanks_Free;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class about extends Activity implements B4AActivity {
	public static about mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has run, and is passed to it as
	 * its firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		about.mostCurrent = this;
        // processBA is static and outlives each instance, so the subs are loaded and the device
        // scale is set only on the first create.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "alvafen.Lquid_Height_in_Tanks_Free", "alvafen.Lquid_Height_in_Tanks_Free.about");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Marks the module paused until afterFirstLayout ends, so raiseEvent2 calls that do not
        // allow a pause are dropped until then.
        processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // At onCreate the layout has no size yet, so creation waits for the first layout pass and
        // layout code can use real widths.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Ends the poll if creation already ran, or if the screen was paused in the meantime
			// and onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width 0 means the layout is not measured yet, so the same runnable is posted again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "alvafen.Lquid_Height_in_Tanks_Free", "alvafen.Lquid_Height_in_Tanks_Free.about");
        // A weak reference, so the shared state does not keep this activity's BA from being
        // collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals runs before activity_create so that _aboutlabel already holds a wrapper when
        // LoadLayout binds the label view into it.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
	}
    @Override
	public void onPause() {
		super.onPause();
        // An older instance paused after a newer one took over must not mark the newer one paused
        // or clear it.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _aboutlabel = null;
/**
 * Loads the "about" layout into this activity's panel; the firsttime flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("about",mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._aboutlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
