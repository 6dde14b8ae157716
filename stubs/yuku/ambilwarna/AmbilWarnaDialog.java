// Stand-in for the AmbilWarna colour picker library (not served by any registry): a small
// AlertDialog built in code, with hue, saturation, value and (optionally) alpha SeekBars and
// a preview of the picked colour.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Builds the whole dialog in its constructor: the starting colour is split into hue, saturation,
 * value and alpha SeekBar positions, each bar change recomputes the colour and repaints the
 * preview, OK passes that colour to the listener, and Cancel or a back-press cancel calls
 * onCancel; show() only displays the already built dialog.
 */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onOk(AmbilWarnaDialog dialog, int color);

        void onCancel(AmbilWarnaDialog dialog);
    }

    private final AlertDialog dialog;
    private final View preview;
    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar value;
    private final SeekBar alpha; // null when alpha is not supported

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
            final OnAmbilWarnaListener listener) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));

        hue = addBar(context, layout, "Hue", 360, Math.round(hsv[0]));
        saturation = addBar(context, layout, "Saturation", 100, Math.round(hsv[1] * 100));
        value = addBar(context, layout, "Value", 100, Math.round(hsv[2] * 100));
        alpha = supportsAlpha ? addBar(context, layout, "Alpha", 255, Color.alpha(color)) : null;
        updatePreview();

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", (d, which) -> listener.onOk(this, getColor()))
                .setNegativeButton("Cancel", (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    private SeekBar addBar(Context context, LinearLayout layout, String label, int max,
            int progress) {
        TextView text = new TextView(context);
        text.setText(label);
        layout.addView(text);
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
        return bar;
    }

    private int getColor() {
        float[] hsv = {
            hue.getProgress() % 360,
            saturation.getProgress() / 100f,
            value.getProgress() / 100f
        };
        return Color.HSVToColor(alpha == null ? 255 : alpha.getProgress(), hsv);
    }

    private void updatePreview() {
        preview.setBackgroundColor(getColor());
    }

    public void show() {
        dialog.show();
    }
}
