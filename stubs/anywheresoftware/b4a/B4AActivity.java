// Stand-in for the B4A runtime's B4AActivity (the real runtime can't be had): what every activity module offers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
