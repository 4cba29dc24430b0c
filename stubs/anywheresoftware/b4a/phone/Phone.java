// Stand-in for the B4A Phone library's Phone (the real library can't be had): reads the device's state.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    private static final String[] DATA_STATES = {"DISCONNECTED", "CONNECTING", "CONNECTED", "SUSPENDED", "DISCONNECTING"};

    /** The mobile data state by its name. */
    public String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        return DATA_STATES[tm.getDataState()];
    }

    public String GetSettings(String name) {
        return Settings.System.getString(BA.applicationContext.getContentResolver(), name);
    }
}
