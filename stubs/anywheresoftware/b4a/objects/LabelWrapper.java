// Stand-in for the B4A runtime's LabelWrapper (the real runtime can't be had).
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
