// Stand-in for the B4A runtime's ViewWrapper (the real runtime can't be had): holds the view that a layout binds to it.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
    public static int lastId;
    private T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }
}
