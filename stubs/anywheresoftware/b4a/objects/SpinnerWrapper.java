// Stand-in for the B4A runtime's SpinnerWrapper (the real runtime can't be had): a spinner of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> items() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    public void Clear() {
        items().clear();
    }

    public void Add(String item) {
        items().add(item);
    }

    public String getSelectedItem() {
        return (String) getObject().getSelectedItem();
    }
}
