// Stand-in for the B4A AdMob library's AdViewWrapper: the ad service is not rebuilt; a plain grey view, no network, no ads.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        setObject(new View(ba.context));
        getObject().setBackgroundColor(Color.LTGRAY);
    }

    public void LoadAd() {
    }
}
