/*
 * Hosts the liquid-height calculator screen and connects Android lifecycle callbacks to the B4A
 * event runtime. onCreate builds one process-wide BA the first time it runs, installs a BALayout
 * and polls until that layout has a size. afterFirstLayout then creates the per-activity BA, runs
 * the globals and raises activity_create and activity_resume; later callbacks forward to hooks or
 * to named events. The static mostCurrent pointer is shared by every handler, because the
 * underscore-prefixed event methods are static and reach views only through it. The calculate
 * handler reads diameter, length and volume, converts the volume by the selected units, and then
 * steps a trial height until the computed liquid volume passes the entered volume.
 */
package alvafen.Lquid_Height_in_Tanks_Free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each instance is one showing of the screen. Static fields carry state across recreations within
 * the process, so a rotation or a relaunch reuses processBA and the process globals.
 */
public class main extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers and the posted runnables check it, so work aimed at a paused or replaced instance
	 * is dropped.
	 */
	public static main mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width. Every onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout clears it right
	 * after raising that event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-level globals of this screen and the about
     * screen are reset once per process, not once per activity.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept for the life of the process; every
	 * event and hook passes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It stays null until afterFirstLayout, which lets onResume
	 * tell the first resume from later ones.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak pointer to the instance that last paused without finishing. A later onCreate finishes
     * it if it is still alive, so two copies of the screen do not both receive events.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Key material for decodeString. Parts 0 to 2 are filled on its first call and reused; part 3
     * is rewritten on every call.
     */
    private static byte[][] keyParts;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main.mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its subs and records the
        // display density; later instances take the else branch.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "alvafen.Lquid_Height_in_Tanks_Free", "alvafen.Lquid_Height_in_Tanks_Free.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// On re-creation, an older instance remembered by onPause is finished if it still
			// exists and is not this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout has raised activity_create, so
        // events are not delivered before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the old instance's activity BA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs afterFirstLayout again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when the starter helper call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has been measured; a width of 0 means the layout
	 * has not been laid out yet.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout params, so the size seen by activity_create
			// stays fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so any poll still queued returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; only mostCurrent
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alvafen.Lquid_Height_in_Tanks_Free", "alvafen.Lquid_Height_in_Tanks_Free.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this instance's layout creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events hand the objects over before the normal
        // create sequence starts; SHELL is raised only on the first create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "alvafen.Lquid_Height_in_Tanks_Free.main", processBA, activityBA, _activity,
					anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both run before activity_create, so
        // the handler sees fresh wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one, which changes
		// mostCurrent; in that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection after create, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		// Collects items registered during activity_create; onCreateOptionsMenu turns them into
		// real menu entries. The list is created on first use.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override 
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists. Any
            // failure of the reflective calls is logged and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no registered items, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On API 11 and later, items flagged for the bar are shown there when there is
                    // room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override

	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Presses of the home button raise activity_actionbarhomeclick and are consumed; other
        // items go to the platform default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which skips dispatch on focus changes
       // that nothing listens for.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item; it raises eventName_click with the item title as sender and always
	 * consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached lookups: null means not yet checked. Each one is filled on the first matching key
     * event of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the keypress handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and its handler runs on a later
            // message. Other keys are handled synchronously, so the handler's return value decides
            // whether the key is consumed.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
				
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc carries the key code for the posted path; runDirectly is also called directly for other
	 * keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result finishes the activity for
			// Back; for any other key it returns false so the platform default runs.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for keypress: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause if the runtime was never set up for this instance, or if
        // another instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the runtime paused and clears mostCurrent, so the static
        // handlers then see no current activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak pointer so the next onCreate has no previous instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // On the first start, afterFirstLayout raises activity_resume instead of this message.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance only weakly, so a queued message does not keep a destroyed activity
     * alive. It does nothing unless that instance is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		 // The result goes to the runtime first; the hook receives only the request and result
		 // codes, not the data.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	             
	private static void initializeGlobals() {
		// Raised by name through processBA on every afterFirstLayout, so the view wrappers are new
		// for each instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, paired with grantResults by
    // index, carrying true when that permission was granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static boolean isAnyActivityVisible() {
    boolean vis = false;
    // True when main.mostCurrent or about.mostCurrent is non-null, that is, when either screen has
    // an instance that has not paused.
    vis = vis | (main.mostCurrent != null);
    vis = vis | (about.mostCurrent != null);
    return vis;
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _selectunitsspinner = null;
public anywheresoftware.b4a.objects.ButtonWrapper _clearbutton = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ledittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _dedittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedittext = null;
public anywheresoftware.b4a.objects.LabelWrapper _hlabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _calculatebutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitbutton = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vesseltypespinner = null;
public anywheresoftware.b4a.objects.LabelWrapper _vunit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lunit = null;
public anywheresoftware.b4a.objects.LabelWrapper _dunit = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _newunitspinner = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abutton = null;
/**
 * Selected length unit. The units spinner sets it, the unit labels show it, and the volume
 * conversion in calculate branches on it.
 */
public static String _units = "";
/**
 * Set when the vessel spinner is clicked and defaulted in calculate; the height loops read the
 * spinner directly instead.
 */
public static String _vesseltype = "";
/**
 * Holds the last link opened by a click handler.
 */
public static String _url = "";
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public alvafen.Lquid_Height_in_Tanks_Free.about _about = null;
public static String  _abutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"about");
 return "";
}
/**
 * Loads the layout, fills the three spinners, blanks the unit labels, checks connectivity, and
 * then adds a banner ad sized to the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
double _approximatescreensize = 0;
int _height = 0;
mostCurrent._activity.LoadLayout("",mostCurrent.activityBA);
mostCurrent._selectunitsspinner.Clear();
mostCurrent._selectunitsspinner.Add("");
mostCurrent._selectunitsspinner.Add("mm");
mostCurrent._selectunitsspinner.Add("inch");
mostCurrent._selectunitsspinner.Add("");
mostCurrent._vesseltypespinner.Clear();
mostCurrent._vesseltypespinner.Add("Flat");
mostCurrent._vesseltypespinner.Add("ASME F&D/Dished");
mostCurrent._vesseltypespinner.Add("Elliptical");
mostCurrent._vesseltypespinner.Add("Hemispherical");
mostCurrent._newunitspinner.Clear();
mostCurrent._newunitspinner.Add("");
mostCurrent._newunitspinner.Add("");
mostCurrent._newunitspinner.Add("inch3");
mostCurrent._newunitspinner.Add("");
mostCurrent._newunitspinner.Add("Gallon (UK)");
mostCurrent._newunitspinner.Add("Gallon (US)");
mostCurrent._newunitspinner.Add("Barrel (Oil)");
mostCurrent._newunitspinner.Add("Liter (L)");
mostCurrent._newunitspinner.Add("Pint (UK)");
mostCurrent._newunitspinner.Add("Pint (US)");
// Units start unset, and all three unit labels show the same text.
_units = "";
mostCurrent._vunit.setText(BA.ObjectToCharSequence(_units));
mostCurrent._lunit.setText(BA.ObjectToCharSequence(_units));
mostCurrent._dunit.setText(BA.ObjectToCharSequence(_units));
// Finish only ends the activity afterwards; this method carries on and still sets up the ad.
if (_hasinternetconnection()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Ensure that your Device"+anywheresoftware.b4a.keywords.Common.CRLF+"is Data Connected by Phone"+anywheresoftware.b4a.keywords.Common.CRLF+"or is WiFi Connected."+anywheresoftware.b4a.keywords.Common.CRLF+"The paid version has no adverts and will work without internet connection"),BA.ObjectToCharSequence("No Internet Connection"),processBA);
mostCurrent._activity.Finish();
 };
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"","",mostCurrent._adview.SIZE_SMART_BANNER);
_approximatescreensize = 0;
_approximatescreensize = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize();
_height = 0;
// Under 6 inches, the ad is 32 dip high in landscape (width greater than height) and 50 dip in
// portrait; otherwise it is 90 dip. A 5-inch phone held upright gets 50 dip.
if (_approximatescreensize<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// The ad sits at the top-left of the panel and spans the full screen width.
mostCurrent._pnlad.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_height);
mostCurrent._adview.LoadAd();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _ad) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","failed: "+_ad,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","received",0);
return "";
}
/**
 * Reads D, L and V, converts V using the units and volume-unit spinners, rejects volumes larger
 * than the cylinder capacity, and then finds the height by stepping. Any exception is logged and
 * the height label is left unchanged.
 */
public static String  _calculatebutton_click() throws Exception{
double _d = 0;
double _l = 0;
double _v = 0;
double _f = 0;
double _t = 0;
double _m = 0;
double _pi = 0;
try { _vesseltype = mostCurrent._vesseltypespinner.getSelectedItem();
if (_units.equals("")) { 
_units = "";
 };
// An empty vessel type falls back to Flat, although the height loops below read the spinner rather
// than this field.
if (_vesseltype.equals("")) { 
_vesseltype = "Flat";
 };
_d = 0;
_d = Double.parseDouble(mostCurrent._dedittext.getText());
_l = 0;
_l = Double.parseDouble(mostCurrent._ledittext.getText());
_v = 0;
_v = 0;
_v = Double.parseDouble(mostCurrent._vedittext.getText());
// Each branch re-parses the volume field and scales it. A combination that matches no branch keeps
// the plain parsed value from above.
if (_units.equals("")) { 
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText());
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(1e-09);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("inch3")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(1.6387064e-05);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.028316847);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.00454609);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.0037854118);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Barrel (Oil)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.15898729);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Liter (L)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.0010);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.00056826125);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.00047317647);
 };
 };
// With mm selected, 1 Liter (L) becomes 1000000, the same scale as a D and L typed in mm.
if (_units.equals("mm")) { 
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(1E09);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText());
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("inch3")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(16387.064);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(2.8316847E07);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(4546090);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(3785411.8);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Barrel (Oil)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(158987290);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Liter (L)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(1000000);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(568261.25);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(473176.47);
 };
 };
// With inch selected, inch3 leaves V unchanged and 2 Gallon (US) becomes 2 × 231 = 462.
if (_units.equals("inch")) { 
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(61023.744);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(6.1023744e-05);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("inch3")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText());
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(1728);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(277.41943);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(231);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Barrel (Oil)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(9702);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Liter (L)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(61.023744);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(34.677429);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(28.875);
 };
 };
if (_units.equals("")) { 
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(35.314667);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(3.5314667e-08);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("inch3")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.0005787037);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText());
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.16054365);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Gallon (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.13368056);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Barrel (Oil)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(5.6145833);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Liter (L)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.035314667);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (UK)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.020067957);
 };
if (mostCurrent._newunitspinner.getSelectedItem().equals("Pint (US)")) { 
_v = Double.parseDouble(mostCurrent._vedittext.getText())*(0.016710069);
 };
 };
_f = 0;
_f = 0;
_t = 0;
_t = 0;
_m = 0;
// m is the trial height. It starts at 0.001 and grows by 0.001 on each pass, so the result has
// three decimals in the user's length unit.
_m = 0.001;
_pi = 0;
_pi = 0;
_pi = 3.141592654;
// The capacity check uses the cylinder alone, pi·(D/2)²·L. D=2 and L=3 give about 9.42, so V=10
// shows the error and no height.
if (_v>_pi*anywheresoftware.b4a.keywords.Common.Power(_d/2,2)*_l) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Liquid Volume is greater than Maximum tank capacity"),BA.ObjectToCharSequence("Error!"),processBA);
 }else {
if (mostCurrent._vesseltypespinner.getSelectedItem().equals("Flat")) { 
// The expression is the area of a circle segment of depth m in a circle of radius D/2, times L.
// The step is added after each evaluation, so the label shows one step above the first m whose
// volume passed V. For D=2, L=1 and V=1.5708, the volume first passes V at m=1.001, and the label
// shows about 1.002.
while (_f<=_v) {
_f = (anywheresoftware.b4a.keywords.Common.Power(_d/2,2)*anywheresoftware.b4a.keywords.Common.ACos((_d/2-_m)/(_d/2))-(_d/2-_m)*anywheresoftware.b4a.keywords.Common.Power(_d*_m-anywheresoftware.b4a.keywords.Common.Power(_m,2),0.5))*_l;
_m = _m+((0.001));
 }
;
 };
if (mostCurrent._vesseltypespinner.getSelectedItem().equals("ASME F&D/Dished")) { 
while (_t<=_v) {
// Adds k·m²·(1.5·D − m) to the cylinder term, with k = 0.215483 here. The Elliptical and
// Hemispherical blocks use the same form with a larger k, so a given V reaches a lower height.
_t = (anywheresoftware.b4a.keywords.Common.Power(_d/2,2)*anywheresoftware.b4a.keywords.Common.ACos((_d/2-_m)/(_d/2))-(_d/2-_m)*anywheresoftware.b4a.keywords.Common.Power(_d*_m-anywheresoftware.b4a.keywords.Common.Power(_m,2),0.5))*_l+(0.215483*anywheresoftware.b4a.keywords.Common.Power(_m,2))*((3/(double)2)*_d-_m);
_m = _m+((0.001));
 }
;
 };
if (mostCurrent._vesseltypespinner.getSelectedItem().equals("Elliptical")) { 
// Reuses f as the Flat block does; only one vessel type can match, so f is still 0 here.
while (_f<=_v) {
_f = (anywheresoftware.b4a.keywords.Common.Power(_d/2,2)*anywheresoftware.b4a.keywords.Common.ACos((_d/2-_m)/(_d/2))-(_d/2-_m)*anywheresoftware.b4a.keywords.Common.Power(_d*_m-anywheresoftware.b4a.keywords.Common.Power(_m,2),0.5))*_l+(0.5235987756666667*anywheresoftware.b4a.keywords.Common.Power(_m,2))*((3/(double)2)*_d-_m);
_m = _m+((0.001));
 }
;
 };
if (mostCurrent._vesseltypespinner.getSelectedItem().equals("Hemispherical")) { 
while (_t<=_v) {
_t = (anywheresoftware.b4a.keywords.Common.Power(_d/2,2)*anywheresoftware.b4a.keywords.Common.ACos((_d/2-_m)/(_d/2))-(_d/2-_m)*anywheresoftware.b4a.keywords.Common.Power(_d*_m-anywheresoftware.b4a.keywords.Common.Power(_m,2),0.5))*_l+(1.0471975513333334*anywheresoftware.b4a.keywords.Common.Power(_m,2))*((3/(double)2)*_d-_m);
_m = _m+((0.001));
 }
;
 };
// Shows the final m with at most three decimals.
mostCurrent._hlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_m,0,3)));
 };
 } 
       catch (Exception e) {
			// Parse failures, such as an empty field, land here: the error is logged and the
			// height label keeps its previous text.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Clears the three inputs and the result and refills the spinners. _units is not touched, so it
 * keeps the last selection until the units spinner fires again.
 */
public static String  _clearbutton_click() throws Exception{
mostCurrent._ledittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._hlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._dedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._vedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._selectunitsspinner.Clear();
mostCurrent._selectunitsspinner.Add("");
mostCurrent._selectunitsspinner.Add("mm");
mostCurrent._selectunitsspinner.Add("inch");
mostCurrent._selectunitsspinner.Add("");
mostCurrent._vesseltypespinner.Clear();
mostCurrent._vesseltypespinner.Add("Flat");
mostCurrent._vesseltypespinner.Add("ASME F&D/Dished");
mostCurrent._vesseltypespinner.Add("Elliptical");
mostCurrent._vesseltypespinner.Add("Hemispherical");
mostCurrent._newunitspinner.Clear();
mostCurrent._newunitspinner.Add("");
mostCurrent._newunitspinner.Add("");
mostCurrent._newunitspinner.Add("inch3");
mostCurrent._newunitspinner.Add("");
mostCurrent._newunitspinner.Add("Gallon (UK)");
mostCurrent._newunitspinner.Add("Gallon (US)");
mostCurrent._newunitspinner.Add("Barrel (Oil)");
mostCurrent._newunitspinner.Add("Liter (L)");
mostCurrent._newunitspinner.Add("Pint (UK)");
mostCurrent._newunitspinner.Add("Pint (US)");
return "";
}
public static String  _engineeringarticleslabel_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Opens the link in a viewer; failures such as having no app to handle it are logged instead of
// thrown.
try { _url = "http://www.appvendor-articles.example";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _exitbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Gives every view field a fresh wrapper each time an instance is set up, including the ad view
// and its panel.
mostCurrent._selectunitsspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._clearbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ledittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._dedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._hlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._calculatebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._exitbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vesseltypespinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vunit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lunit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dunit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._newunitspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._abutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_url = "";
return "";
}
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i1 = null;
try { _url = "http://www.appvendor.example";
_i1 = new anywheresoftware.b4a.objects.IntentWrapper();
_i1.Initialize(_i1.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i1.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Returns true when the device has an IP and either mobile data reports CONNECTED or a Wi-Fi IP
 * exists; any exception leaves the result false.
 */
public static boolean  _hasinternetconnection() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
boolean _result = false;
_p = new anywheresoftware.b4a.phone.Phone();
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_result = false;
// The server socket is used here only for its local-address lookups.
try { _ss.Initialize(processBA,0,"");
anywheresoftware.b4a.keywords.Common.LogImpl("","mobile data state: "+_p.GetDataState()+" wifi_on: "+_p.GetSettings("wifi_on")+" server ip: "+_ss.GetMyIP()+""+_ss.GetMyWifiIP(),0);
// !Not(...) is a plain case-insensitive test for CONNECTED.
if ((_ss.GetMyIP()).equals("") == false && (!anywheresoftware.b4a.keywords.Common.Not(_p.GetDataState().equalsIgnoreCase("CONNECTED")) || (_ss.GetMyWifiIP()).equals("") == false)) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 }else {
_result = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
		};
return _result;
}
/**
 * The flag is set before the calls, so a failure is not retried; the checked exception is wrapped
 * so that lifecycle code need not declare it.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		        about._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/** XORs the bytes in place with key material taken from the package name, version and seed, then reads them as UTF-8. */
public static String decodeString(final byte[] data, final int seed) throws Exception {
    // The work runs in the instance initializer of an anonymous Runnable, so it happens as the
    // object is built; the object is discarded and run is never called.
    new Runnable() {
        {
            // Integer division: seeds 0 to 8 all give 942276, and seed 9 gives 942277.
            int mixedSeed = seed / 9 + 942276;
            // The package name, the version name and the low byte of the version code are read
            // once per process and cached.
            if (keyParts == null) {
                keyParts = new byte[4][];
                keyParts[0] = BA.packageName.getBytes("UTF8");
                keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (keyParts[1].length == 0)
                    keyParts[1] = "".getBytes("UTF8");
                keyParts[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // Big-endian bytes of the mixed seed; seed 0 gives 0x00, 0x0E, 0x60, 0xC4.
            keyParts[3] = new byte[] {(byte) (mixedSeed >>> 24), (byte) (mixedSeed >>> 16), (byte) (mixedSeed >>> 8), (byte) mixedSeed};
            // Each part is applied across the whole array, cycling through it, so byte i is XORed
            // with part[i % length]. XOR is its own inverse and order-independent, so the order of
            // the parts does not change the result.
            for (int part = 0; part < 4; part++) {
                try {
                    for (int index = 0; index < data.length; index++) {
                        data[index] ^= keyParts[part][index % keyParts[part].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        public void run() {
        }
    };
    // data is changed in place, so the caller's array holds the decoded bytes afterwards.
    return new String(data, "UTF8");
}
/**
 * Resets the screen's static selections; it is run once per process through
 * initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_units = "";
_vesseltype = "";
return "";
}
public static String  _selectunitsspinner_itemclick(int _position,Object _value) throws Exception{
// Stores the chosen length unit for calculate and shows it in all three unit labels.
_units = mostCurrent._selectunitsspinner.getSelectedItem();
mostCurrent._vunit.setText(BA.ObjectToCharSequence(_units));
mostCurrent._lunit.setText(BA.ObjectToCharSequence(_units));
mostCurrent._dunit.setText(BA.ObjectToCharSequence(_units));
return "";
}
public static String  _vesseltypespinner_itemclick(int _position,Object _value) throws Exception{
// Only records the choice; calculate reads the spinner itself.
_vesseltype = mostCurrent._vesseltypespinner.getSelectedItem();
return "";
}
}
