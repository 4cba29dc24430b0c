// Stand-in for the B4A runtime's ButtonWrapper (the real runtime can't be had).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
