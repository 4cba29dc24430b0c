/*
 * Robolectric test that starts main with a MAIN/LAUNCHER intent while mobile data reads as
 * connected, lets the main looper run 100 ms, then draws the window's decor view into a bitmap and
 * saves it as target/main.png. It asserts nothing and only produces the screenshot.
 */
package alvafen.Lquid_Height_in_Tanks_Free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a phone's launcher would, with mobile data connected, and writes the screen to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Without connected data and with no Wi-Fi address, main shows the No Internet Connection
        // dialog and finishes, as MainTest checks.
        shadowOf(phone).setDataState(TelephonyManager.DATA_CONNECTED);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(main.class, launcher).setup().get();
        // Runs what was posted to the main looper within 100 ms, such as the 5 ms layout polls and
        // the create events they start, so the screen is filled before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = screen.getWindow().getDecorView();
        // Takes the decor's size after setup; Bitmap.createBitmap throws if either width or height
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
