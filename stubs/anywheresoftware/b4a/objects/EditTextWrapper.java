// Stand-in for the B4A runtime's EditTextWrapper (the real runtime can't be had).
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
