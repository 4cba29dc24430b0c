/*
 * Robolectric tests that drive main through its own widgets and the wrapper fields it exposes.
 * launch sets the mobile data state and builds main, pick selects a spinner position, and
 * calculate fills D, L and V and presses Calculate. Each action is followed by idle, so the events
 * posted to the main looper run before the asserts. Dialogs are read with ShadowAlertDialog, and
 * started activities with shadowOf(m).getNextStartedActivity.
 */
package alvafen.Lquid_Height_in_Tanks_Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.InetAddress;
import java.text.NumberFormat;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private static void idle() {
        // Runs the tasks posted within 10 ms, enough for the 5 ms layout poll and for the events
        // that clicks and selections raise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Launches main as Android does, on a phone whose mobile data is connected or not. */
    private static main launch(boolean dataConnected) {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Set before building main, because main reads the data state while it starts.
        shadowOf(phone).setDataState(dataConnected ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
        main m = Robolectric.buildActivity(main.class).setup().get();
        idle();
        return m;
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Lets the selection's callback, and the itemclick event it raises, run before the caller
        // goes on.
        idle();
    }

    /** Picks the length unit and the vessel type, types D, L and V in the volume unit, presses Calculate; gives HLabel's text. */
    private static String calculate(main m, int unit, int vesselType, String d, String l, String v, int volumeUnit) {
        pick(m._selectunitsspinner.getObject(), unit);
        pick(m._vesseltypespinner.getObject(), vesselType);
        pick(m._newunitspinner.getObject(), volumeUnit);
        m._dedittext.getObject().setText(d);
        m._ledittext.getObject().setText(l);
        m._vedittext.getObject().setText(v);
        m._calculatebutton.getObject().performClick();
        return m._hlabel.getText();
    }

    private static double number(String text) throws Exception {
        // Parses with the default locale, the same one Common.NumberFormat formats with, so a
        // grouped text such as "1,234.5" reads back as 1234.5.
        return NumberFormat.getInstance().parse(text).doubleValue();
    }

    @Test
    public void startShowsTheFilledSpinnersTheUnitsAndTheAd() {
        main m = launch(true);
        // Four length units and ten volume units after start; clear must leave the same counts.
        assertEquals(4, m._selectunitsspinner.getObject().getCount());
        assertEquals("Flat", m._vesseltypespinner.getSelectedItem());
        assertEquals(10, m._newunitspinner.getObject().getCount());
        assertEquals(main._units, m._dunit.getText());
        // The ad panel holds exactly one child, the grey view that AdViewWrapper.Initialize2
        // creates.
        assertEquals(1, m._pnlad.getObject().getChildCount());
        assertFalse(m.isFinishing());
        // Null means no dialog was shown during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutDataOrWifiTheAppSaysSoAndCloses() {
        main m = launch(false);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(box).getTitle().toString());
        assertTrue(m.isFinishing());
    }

    @Test
    public void aWifiAddressAloneIsEnough() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // A non-zero Wi-Fi address makes GetMyWifiIP return a text, so main counts as connected
        // even though mobile data is off.
        shadowOf(info).setInetAddress(InetAddress.getByName("198.51.100.20"));
        shadowOf(wifi).setConnectionInfo(info);
        main m = launch(false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(m.isFinishing());
    }

    @Test
    public void pickingTheUnitAndTheVesselType() {
        main m = launch(true);
        // Position 2 is "inch", and picking it updates _units and all three unit labels.
        pick(m._selectunitsspinner.getObject(), 2);
        assertEquals("inch", main._units);
        assertEquals("inch", m._vunit.getText());
        assertEquals("inch", m._lunit.getText());
        assertEquals("inch", m._dunit.getText());
        pick(m._vesseltypespinner.getObject(), 3);
        assertEquals("Hemispherical", main._vesseltype);
    }

    @Test
    public void calculateGivesTheHeightForEachVesselType() throws Exception {
        main m = launch(true);
        // A flat cylinder holds π/4·1000²·2000 ≈ 1.5708e9, which this unit pair reads as 1570.8 L
        // (1571 is refused below); 785.398 is half of that, so the height is D/2 = 500.
        String flat = calculate(m, 1, 0, "1000", "2000", "785.3981634", 7); // half the capacity, in Liter
        assertEquals(500, number(flat), 0.01);
        // The height shows three digits, a point and three decimals, with no grouping.
        assertTrue(flat, flat.matches("\\d{3}\\.\\d{3}"));
        String dished = calculate(m, 1, 1, "1000", "2000", "785.3981634", 7);
        String elliptical = calculate(m, 1, 2, "1000", "2000", "785.3981634", 7);
        String hemispherical = calculate(m, 1, 3, "1000", "2000", "785.3981634", 7);
        // For the same D, L and V, the heights must rise in the order hemispherical, elliptical,
        // dished, flat.
        assertTrue(number(hemispherical) < number(elliptical) && number(elliptical) < number(dished) && number(dished) < number(flat));
        // π/4·40²·80 = 100,530.96 inch³; half of it is 50,265.48 inch³, which at 231 inch³ to the
        // US gallon is 217.6, so the height is again D/2 = 20.
        String inch = calculate(m, 2, 0, "40", "80", "217.6", 5); // half of 100,530.96 inch3, in Gallon (US)
        assertEquals(20, number(inch), 0.01);
    }

    @Test
    public void calculateRefusesTooMuchLiquidAndSkipsAFieldThatIsNoNumber() {
        main m = launch(true);
        // 1571 L is above the 1570.8 L capacity, so an error dialog appears and HLabel stays
        // empty.
        assertEquals("", calculate(m, 1, 0, "1000", "2000", "1571", 7));
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(box).getTitle().toString());
        assertEquals("Liquid Volume is greater than Maximum tank capacity", shadowOf(box).getMessage().toString());
        assertEquals("", calculate(m, 1, 0, "", "2000", "100", 7));
        // The same dialog object as before means the empty D field raised no new dialog.
        assertEquals(box, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(m.isFinishing());
    }

    @Test
    public void clearEmptiesTheFieldsAndRefillsTheSpinners() {
        main m = launch(true);
        // Fills HLabel first, so the check below shows that clear empties it.
        calculate(m, 1, 0, "1000", "2000", "100", 7);
        m._clearbutton.getObject().performClick();
        assertEquals("", m._dedittext.getText());
        assertEquals("", m._ledittext.getText());
        assertEquals("", m._vedittext.getText());
        assertEquals("", m._hlabel.getText());
        // The spinners are refilled, not appended to: the counts stay 4 and 10.
        assertEquals(4, m._vesseltypespinner.getObject().getCount());
        assertEquals(10, m._newunitspinner.getObject().getCount());
    }

    @Test
    public void exitClosesMain() {
        main m = launch(true);
        m._exitbutton.getObject().performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void aboutOpensItsScreenAndBackReturns() {
        main m = launch(true);
        m._abutton.getObject().performClick();
        // Robolectric records the started intent but does not open it, so about is built from that
        // intent below.
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(about.class.getName(), started.getComponent().getClassName());
        about a = Robolectric.buildActivity(about.class, started).setup().get();
        idle();
        // The label text comes from the about layout asset loaded in activity_create.
        assertTrue(a._aboutlabel.getText().contains("horizontal"));
        // Back finishes only about; main keeps running underneath.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(m.isFinishing());
    }

    private static void assertOpens(main m, View link, String url) {
        link.performClick();
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Compares the intent's URI as text, exactly as main passed it.
        assertEquals(url, view.getDataString());
    }

    @Test
    public void theImageAndTheArticlesLabelOpenTheirLinks() {
        main m = launch(true);
        assertOpens(m, m._imageview1.getObject(), "http://www.appvendor.example");
        View articles = null; // main holds no field for this label: find it on the screen by its words
        for (int i = 0; i < m.layout.getChildCount(); i++)
            if (m.layout.getChildAt(i) instanceof TextView && ((TextView) m.layout.getChildAt(i)).getText().toString().equals("Engineering articles"))
                articles = m.layout.getChildAt(i);
        // If no label with these words was found, articles is null and performClick throws.
        assertOpens(m, articles, "http://www.appvendor-articles.example");
    }
}
