/* Stand-in for the ColorPicker library (not served by any registry): a small working picker dialog. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rings of colours: each ring has density steps of hue around the wheel, and the rings grow
 * lighter toward the centre. A tap selects the nearest colour; the selected one is outlined.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    private static final int RINGS = 4;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int density;
    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        this.density = Math.max(density, 2);
        this.selectedColor = initialColor;
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        outline.setColor(Color.BLACK);
        setMinimumHeight((int) (260 * context.getResources().getDisplayMetrics().density));
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Ring 0 is the outermost, at full saturation. */
    private int colorAt(int ring, int step) {
        float saturation = 1f - ring / (float) RINGS;
        return Color.HSVToColor(new float[]{360f * step / density, saturation, 1f});
    }

    private float[] centreOf(int ring, int step) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * (RINGS - ring) / (RINGS + 0.5f);
        double angle = 2 * Math.PI * step / density;
        return new float[]{getWidth() / 2f + (float) (radius * Math.cos(angle)), getHeight() / 2f + (float) (radius * Math.sin(angle))};
    }

    private float cellRadius() {
        return Math.min(getWidth(), getHeight()) / (4f * (RINGS + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int ring = 0; ring < RINGS; ring++) {
            for (int step = 0; step < density; step++) {
                float[] c = centreOf(ring, step);
                fill.setColor(colorAt(ring, step));
                canvas.drawCircle(c[0], c[1], cellRadius(), fill);
                if (colorAt(ring, step) == selectedColor) {
                    canvas.drawCircle(c[0], c[1], cellRadius(), outline);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            for (int ring = 0; ring < RINGS; ring++) {
                for (int step = 0; step < density; step++) {
                    float[] c = centreOf(ring, step);
                    float distance = (c[0] - event.getX()) * (c[0] - event.getX()) + (c[1] - event.getY()) * (c[1] - event.getY());
                    if (distance < best) {
                        best = distance;
                        selectedColor = colorAt(ring, step);
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
