// Stand-in for the B4A runtime's IntentWrapper (the real runtime can't be had).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    private Intent intent;

    public void Initialize(String action, String uri) {
        intent = new Intent(action, uri.length() == 0 ? null : Uri.parse(uri));
    }

    public Intent getObject() {
        return intent;
    }
}
