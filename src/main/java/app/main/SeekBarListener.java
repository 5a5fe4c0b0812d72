package app.main;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dnagda.elite.MainActivity;
import com.dnagda.elite.R;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarListener(MainActivity a) { activity = a; }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int p, boolean b) {
        MainActivity $this = activity;

        // Adds the change since the last callback, so lastProgress must be updated right after.
        // Moving 40 to 55 adds 15.
        $this.progressBar.incrementProgressBy(p - $this.lastProgress);
        $this.lastProgress = p;
        // Shows 80% of progress, truncated: p = 55 gives "+44%".
        $this.percentText.setText(String.format("+%d%%", (int) (p * 0.8)));

        // Width uses sizeSteps[1] and height sizeSteps[0], each rounded up and added to its base.
        $this.sizeText.setText(String.format("%s\n%dx%d%s", $this.getString(R.string.difficulty),
                (int) (Math.ceil((p * $this.sizeSteps[1])) + $this.settings.baseWidth()),
                (int) (Math.ceil((p * $this.sizeSteps[0])) + $this.settings.baseHeight()),
                $this.getString(R.string.megabytes)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
