/*
 * Shows a time in a text view, starting at the current system time, and lets the user change it
 * through a time picker dialog. The activity holds the selected hour and minute. The dialog
 * fragment reads them to fill the picker, writes the chosen values back, then asks the activity to
 * redraw the text.
 */
package time.picker.demo;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerDemoActivity extends Activity {
    private TextView text_view_for_time;
    /**
     * Selected time, shared with the fragment, which reads and writes it through getActivity().
     */
    private int current_selected_hour;
    private int current_selected_minute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker_demo);

        // find the text view for time
        text_view_for_time = (TextView)findViewById(R.id.text_view_for_time);

        // find current time
        Calendar current_system_time = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, matching the 24-hour picker and the two-digit display.
        current_selected_hour = current_system_time.get(Calendar.HOUR_OF_DAY);
        current_selected_minute = current_system_time.get(Calendar.MINUTE);

        // update the text view for time
        update_text_view();
    }

    public void show_time_picker_dialog(View clicked_button) {
        // create the dialog to pick the time, and show it
        DialogFragment time_picker_fragment = new TimePickerFragment();
        time_picker_fragment.show(getFragmentManager(), "timePicker");
    }

    /**
     * The fragment casts getActivity(), so it only works when hosted by TimePickerDemoActivity.
     */
    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            TimePickerDemoActivity activity = (TimePickerDemoActivity) getActivity();
            // The final true selects 24-hour mode, and the picker opens at the last selected time.
            return new TimePickerDialog(activity, this, activity.current_selected_hour, activity.current_selected_minute, true);
        }

        @Override
        public void onTimeSet(TimePicker view, int new_selected_hour_of_day, int new_selected_minute) {
            // update the current selected time
            TimePickerDemoActivity activity = (TimePickerDemoActivity) getActivity();
            activity.current_selected_hour = new_selected_hour_of_day;
            activity.current_selected_minute = new_selected_minute;

            // update the text view
            activity.update_text_view();
        }
    }

    private void update_text_view() {
        // update the text view for time
        text_view_for_time.setText(String.format("%02d:%02d", current_selected_hour, current_selected_minute));
    }
}
