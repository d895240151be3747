/*
 * Robolectric tests of the demo activity: each test instance sets up a fresh activity, opens its
 * time picker through the view beside the text, and compares the shown text with the dialog's
 * time.
 */
package time.picker.demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDemoActivityTest {
    /**
     * Taken before setup, so a minute rollover during startup still matches one of two %tR
     * (24-hour HH:MM) strings.
     */
    private final String timeBefore = String.format("%tR", new Date());
    private final TextView text = Robolectric.setupActivity(TimePickerDemoActivity.class)
            .findViewById(R.id.text_view_for_time);

    private String shown() {
        return text.getText().toString();
    }

    private TimePickerDialog openPicker() {
        ((ViewGroup) text.getParent()).getChildAt(1).performClick();
        // Runs queued main-looper work so the dialog is showing before it is fetched.
        shadowOf(getMainLooper()).idle();
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsCurrentTime() {
        assertTrue(shown().equals(timeBefore) || shown().equals(String.format("%tR", new Date())));
    }

    @Test
    public void buttonOpens24HourPickerAtShownTime() {
        var state = openPicker().onSaveInstanceState();
        assertTrue(state.getBoolean("is24hour"));
        // Hour 9, minute 5 formats as 09:05, matching the %tR display.
        assertEquals(shown(), String.format("%02d:%02d", state.getInt("hour"), state.getInt("minute")));
    }

    @Test
    public void pickedTimeIsShownAndCancelKeepsIt() {
        var dialog = openPicker();
        dialog.updateTime(9, 5);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("09:05", shown());
        dialog = openPicker();
        // Midnight differs from 09:05, so applying it on cancel would fail the next check.
        dialog.updateTime(0, 0);
        dialog.cancel();
        assertEquals("09:05", shown());
        ((Activity) text.getContext()).recreate();
        // No assertion follows; the test passes if reopening after recreation does not throw.
        openPicker();
    }
}
