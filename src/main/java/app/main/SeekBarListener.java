/*
 * Keeps MainActivity's difficulty widgets in step with a seek bar. The progress bar moves by the
 * change since lastProgress, and two labels show a percentage and the resulting width and height.
 */
package app.main;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dnagda.elite.MainActivity;
import com.dnagda.elite.R;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarListener(MainActivity a) { activity = a; }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // lastProgress must hold the previous progress: going from 20 to 35 adds 15.
        activity.progressBar.incrementProgressBy(progress - activity.lastProgress);
        activity.lastProgress = progress;
        // Shows 80% of progress, truncated: 55 gives "+44%".
        activity.percentText.setText(String.format("+%d%%", (int) (progress * 0.8)));

        // Width uses sizeSteps[1] and height uses sizeSteps[0], each rounded up before the base is
        // added: progress 10, step 0.25 and base 32 give 3 + 32 = 35.
        activity.sizeText.setText(String.format("%s\n%dx%d%s", activity.getString(R.string.difficulty),
                (int) (Math.ceil((progress * activity.sizeSteps[1])) + activity.settings.baseWidth()),
                (int) (Math.ceil((progress * activity.sizeSteps[0])) + activity.settings.baseHeight()),
                activity.getString(R.string.megabytes)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
