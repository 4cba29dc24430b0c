// Stand-in for the B4A runtime's ActivityWrapper (the real runtime can't be had): an activity's own panel and its layouts.
package anywheresoftware.b4a.objects;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** Shell mode is never on here. */
    public void reinitializeForShell(BA ba, String name) {
    }

    public void Finish() {
        ba.activity.finish();
    }

    /**
     * Loads the designer layout asset {@code name + ".bal"}: a JSON array, one object a view (type, name, left, top,
     * width, height in dip, and text, hint or image). Each view goes into the module's field {@code _name}, where it has one, and raises
     * {@code name_click}, or for a spinner {@code name_itemclick(position, value)} when the user picks another item.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        InputStream in = ba.context.getAssets().open(name.toLowerCase(BA.cul) + ".bal");
        JSONArray views = new JSONArray(new String(in.readAllBytes(), "UTF8"));
        in.close();
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String type = v.getString("type"), event = v.getString("name").toLowerCase(BA.cul);
            View view = (View) Class.forName(type.contains(".") ? type : "android.widget." + type)
                    .getConstructor(android.content.Context.class).newInstance(ba.context);
            if (view instanceof TextView) {
                ((TextView) view).setText(v.optString("text"));
                ((TextView) view).setHint(v.optString("hint"));
            }
            if (v.has("image"))
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(ba.context.getAssets().open(v.getString("image"))));
            if (view instanceof Spinner) {
                ArrayAdapter<String> items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item, new ArrayList<String>());
                items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((Spinner) view).setAdapter(items);
                ((Spinner) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    int last = 0; // a spinner shows its first item by itself: only a change is the user's pick
                    public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                        if (position != last)
                            ba.raiseEventFromUI(view, event + "_itemclick", position, parent.getItemAtPosition(position));
                        last = position;
                    }
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else
                view.setOnClickListener(clicked -> ba.raiseEventFromUI(view, event + "_click"));
            AddView(view, Common.DipToCurrent(v.getInt("left")), Common.DipToCurrent(v.getInt("top")),
                    Common.DipToCurrent(v.getInt("width")), Common.DipToCurrent(v.getInt("height")));
            try {
                ((ViewWrapper) ba.activity.getClass().getField("_" + event).get(ba.activity)).setObject(view);
            } catch (NoSuchFieldException e) {
                // a view that the module does not declare stays unbound; its events are raised all the same
            }
        }
    }
}
