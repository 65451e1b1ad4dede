/*
 * Stand-in for ParticleSystem of Leonids (com.plattysoft.leonids). No registry serves the library.
 * oneShot puts a view over the activity's content that draws the particles (the drawable given) flying
 * out of the centre of the emitter view with the configured speed (dp per ms; the last speed setter
 * wins, as each replaces the previous initial speed), acceleration (dp per ms², angle in degrees) and
 * fade-out, and removes the view again once the particles' time to live has passed.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {

    private static final int SPEED_RANGE = 0;
    private static final int SPEED_MODULE_AND_ANGLE = 1;
    private static final int SPEED_COMPONENTS = 2;

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final float dpToPx;
    private final Random random = new Random();

    private int speedMode = -1;
    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle = 360;
    private float speedMinX;
    private float speedMaxX;
    private float speedMinY;
    private float speedMaxY;
    private float acceleration;
    private int accelerationAngle;
    private long fadeOutDuration;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = ContextCompat.getDrawable(activity, drawableRedId);
        this.timeToLive = timeToLive;
        this.dpToPx = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        speedMode = SPEED_RANGE;
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        speedMode = SPEED_MODULE_AND_ANGLE;
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        speedMode = SPEED_COMPONENTS;
        this.speedMinX = speedMinX;
        this.speedMaxX = speedMaxX;
        this.speedMinY = speedMinY;
        this.speedMaxY = speedMaxY;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setFadeOut(long milisecondsBeforeEnd) {
        this.fadeOutDuration = milisecondsBeforeEnd;
        return this;
    }

    /** Emits numParticles particles at once from the centre of the emitter view. */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null || drawable == null) {
            return;
        }
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        float x = location[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float y = location[1] - parentLocation[1] + emitter.getHeight() / 2f;

        List<Particle> particles = new ArrayList<>();
        int count = Math.min(numParticles, maxParticles);
        double accelAngle = Math.toRadians(accelerationAngle);
        float ax = (float) (acceleration * Math.cos(accelAngle)) * dpToPx;
        float ay = (float) (acceleration * Math.sin(accelAngle)) * dpToPx;
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.x0 = x;
            p.y0 = y;
            p.ax = ax;
            p.ay = ay;
            initSpeed(p);
            particles.add(p);
        }

        final ParticleField field = new ParticleField(activity, particles);
        parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                field.time = (Float) animation.getAnimatedValue();
                field.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(field);
            }
        });
        animator.start();
    }

    private void initSpeed(Particle p) {
        switch (speedMode) {
            case SPEED_RANGE:
            case SPEED_MODULE_AND_ANGLE: {
                float speed = (speedMin + random.nextFloat() * (speedMax - speedMin)) * dpToPx;
                int from = speedMode == SPEED_RANGE ? 0 : minAngle;
                int to = speedMode == SPEED_RANGE ? 360 : maxAngle;
                double angle = Math.toRadians(to == from ? from : from + random.nextInt(to - from));
                p.vx = (float) (speed * Math.cos(angle));
                p.vy = (float) (speed * Math.sin(angle));
                break;
            }
            case SPEED_COMPONENTS:
                p.vx = (speedMinX + random.nextFloat() * (speedMaxX - speedMinX)) * dpToPx;
                p.vy = (speedMinY + random.nextFloat() * (speedMaxY - speedMinY)) * dpToPx;
                break;
            default:
                break;
        }
    }

    private static class Particle {
        float x0;
        float y0;
        float vx;
        float vy;
        float ax;
        float ay;
    }

    /** The overlay that draws every particle at the current time. */
    private class ParticleField extends View {
        private final List<Particle> particles;
        float time;

        ParticleField(Context context, List<Particle> particles) {
            super(context);
            this.particles = particles;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 20;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 20;
            int alpha = 255;
            if (fadeOutDuration > 0 && time > timeToLive - fadeOutDuration) {
                alpha = (int) (255 * Math.max(0f, (timeToLive - time) / fadeOutDuration));
            }
            drawable.setAlpha(alpha);
            for (Particle p : particles) {
                float px = p.x0 + p.vx * time + p.ax * time * time;
                float py = p.y0 + p.vy * time + p.ay * time * time;
                drawable.setBounds((int) (px - w / 2f), (int) (py - h / 2f), (int) (px + w / 2f), (int) (py + h / 2f));
                drawable.draw(canvas);
            }
        }
    }
}
