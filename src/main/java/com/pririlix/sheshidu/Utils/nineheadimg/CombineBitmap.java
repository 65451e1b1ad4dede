/*
 * Composes several remote pictures into one square group-avatar bitmap and shows it in an
 * ImageView. A fluent builder collects the settings, and build asks the ILayoutManager for one
 * square per picture and starts one Glide load per square. A shared pending counter lets the
 * bitmap be drawn once, after the last load succeeds or fails. The builder instance is stored as a
 * tag on the ImageView, and draw checks that tag so the result of an older build on a reused view
 * is dropped. Tap positions are mapped from view pixels to bitmap pixels and matched against the
 * same squares.
 */
package com.pririlix.sheshidu.Utils.nineheadimg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pririlix.sheshidu.Utils.nineheadimg.layout.ILayoutManager;
import com.pririlix.sheshidu.Utils.nineheadimg.layout.WechatLayoutManager;
import com.pririlix.sheshidu.Utils.nineheadimg.listener.OnSubItemClickListener;

/**
 * Builds a group avatar from the members' pictures: CombineBitmap.init(context), then the layout,
 * the size and gap (dp), the gap colour, the URLs, the target ImageView and a listener for taps on
 * a single picture, and build(). The pictures are loaded with Glide, drawn into one bitmap (a
 * picture that fails stays a grey square) and shown in the ImageView.
 */
public class CombineBitmap {

    private final Context context;
    /**
     * Used unless setLayoutManager replaces it.
     */
    private ILayoutManager layoutManager = new WechatLayoutManager();
    private int sizeDp = 50;
    private int gapDp = 2;
    private int gapColor = Color.WHITE;
    /**
     * Never null, since setUrls turns null into an empty array, so build can always read its
     * length.
     */
    private String[] urls = new String[0];
    private ImageView imageView;
    private OnSubItemClickListener onSubItemClickListener;

    private CombineBitmap(Context context) {
        this.context = context;
    }

    public static CombineBitmap init(Context context) {
        return new CombineBitmap(context);
    }

    public CombineBitmap setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Size of the avatar in dp. */
    public CombineBitmap setSize(int sizeDp) {
        this.sizeDp = sizeDp;
        return this;
    }

    /** Gap between the pictures in dp. */
    public CombineBitmap setGap(int gapDp) {
        this.gapDp = gapDp;
        return this;
    }

    public CombineBitmap setGapColor(int gapColor) {
        this.gapColor = gapColor;
        return this;
    }

    public CombineBitmap setUrls(String... urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    public CombineBitmap setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public CombineBitmap setOnSubItemClickListener(OnSubItemClickListener listener) {
        this.onSubItemClickListener = listener;
        return this;
    }

    private int dp(int value) {
        // Converts dp to px for the current screen density; at density 2, 50 dp gives 100 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void build() {
        if (imageView == null) {
            return;
        }
        // At least 1 px, because createBitmap rejects a zero width or height.
        final int size = Math.max(1, dp(sizeDp));
        // One square per picture to draw; only as many pictures as squares are loaded, so extra
        // URLs beyond what the layout places are ignored.
        final Rect[] rects = layoutManager.layout(size, dp(gapDp), urls.length);
        final Bitmap[] parts = new Bitmap[rects.length];
        // One-element array so the anonymous targets can decrement a shared count of loads not yet
        // finished; draw runs when it reaches 0.
        final int[] pending = {rects.length};
        // The view may be recycled for another row while loading; only the latest build draws.
        imageView.setTag(imageView.getId(), this);
        if (rects.length == 0) {
            // With no squares no load callback would ever fire, so the background-only bitmap is
            // drawn at once.
            draw(size, rects, parts);
        }
        for (int i = 0; i < rects.length; i++) {
            final int index = i;
            Glide.with(context).asBitmap().load(urls[i]).centerCrop()
                    .into(new CustomTarget<Bitmap>(Math.max(1, rects[i].width()), Math.max(1, rects[i].height())) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            parts[index] = resource;
                            done();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load leaves parts[index] null, drawn as the placeholder
                            // square, and still counts down so the avatar is not held back.
                            done();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        private void done() {
                            if (--pending[0] == 0) {
                                draw(size, rects, parts);
                            }
                        }
                    });
        }
        // Click handling is set up at once, before any picture arrives, using the same squares as
        // the drawing.
        setClicks(size, rects);
    }

    private void draw(int size, Rect[] rects, Bitmap[] parts) {
        // Drops the result when a later build has claimed this ImageView.
        if (imageView.getTag(imageView.getId()) != this) {
            return;
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The background colour shows through the gaps and around the squares.
        canvas.drawColor(gapColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint empty = new Paint();
        empty.setColor(Color.parseColor("#FFCCCCCC"));
        for (int i = 0; i < rects.length; i++) {
            if (parts[i] != null) {
                // A null source rect draws the whole picture, scaled into its square.
                canvas.drawBitmap(parts[i], null, rects[i], paint);
            } else {
                canvas.drawRect(rects[i], empty);
            }
        }
        imageView.setImageBitmap(result);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setClicks(final int size, final Rect[] rects) {
        if (onSubItemClickListener == null) {
            return;
        }
        final OnSubItemClickListener listener = onSubItemClickListener;
        // Last ACTION_DOWN position in view pixels, written by the touch listener and read by the
        // click listener.
        final float[] down = new float[2];
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down[0] = event.getX();
                    down[1] = event.getY();
                }
                // Returns false so the view still handles the touch itself and fires its click.
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is scaled to the view; map the touch back into avatar pixels.
                int x = v.getWidth() > 0 ? (int) (down[0] * size / v.getWidth()) : 0;
                int y = v.getHeight() > 0 ? (int) (down[1] * size / v.getHeight()) : 0;
                // With a 100 px view showing a 150 px avatar, a tap at (60, 30) becomes (90, 45)
                // and selects the first square containing it.
                for (int i = 0; i < rects.length; i++) {
                    if (rects[i].contains(x, y)) {
                        listener.onSubItemClick(i);
                        return;
                    }
                }
                // A tap on a gap still opens the group, as the first picture.
                if (rects.length > 0) {
                    listener.onSubItemClick(0);
                }
            }
        });
    }
}
