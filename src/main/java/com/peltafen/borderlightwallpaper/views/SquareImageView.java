/*
 * An ImageView whose measured height is tied to its width, so each instance lays out as a square
 * sized by the width its parent offers.
 */
package com.peltafen.borderlightwallpaper.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measurement runs first, and then both dimensions are overwritten with the
        // width value passed in, so the image's own height is discarded.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);

    }
}
