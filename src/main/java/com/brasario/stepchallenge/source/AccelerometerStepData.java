/*
 * Counts steps from the default accelerometer by tracking the averaged acceleration for
 * alternating peaks and troughs of similar size. The constructor registers an inner listener at
 * once, so the detector's history updates from creation until unregister(). start() and stop()
 * only decide whether a detected step is counted. Each counted step adds one to currentValue and
 * sends a diff of 1 to every StepListener, and the callback shares currentValue and isStarted with
 * the public methods.
 */
package com.brasario.stepchallenge.source;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 가속도계 센서를 이용하여 걸음수를 계산하는 클래스
 */
public class AccelerometerStepData implements StepDataSource
{
    /**
     * Kept so that both register and unregister can look up the SensorManager.
     */
    final private Context context;

    /**
     * unregister passes this same object to unregisterListener, so it must stay the listener
     * registered in the constructor.
     */
    private SensorEventListener listener;
    /**
     * Zero also means "not seeded": setInitialStepCount only takes effect while this is zero, and
     * stop() sets it back to zero.
     */
    private long currentValue = 0;
    private boolean isStarted = false;

    final private List<StepListener> stepListeners = new ArrayList<>();

    @Inject
    public AccelerometerStepData(Context context)
    {
        this.context = context;

        listener = new AccelerometerStepListener();

        register(listener);
    }

    @Override
    public void setInitialStepCount(long count)
    {
        // A seed is ignored once a step has been counted or a seed has been set, so call stop()
        // first to reseed.
        if (currentValue == 0)
            currentValue = count;
    }

    @Override
    public long getCurrentValue()
    {
        return currentValue;
    }

    @Override
    public void start()
    {
        // This leaves the sensor registration alone, because detection already runs and only
        // counting is switched on here.
        isStarted = true;
    }

    @Override
    public boolean isStarted()
    {
        return isStarted;
    }

    @Override
    public void stop()
    {
        isStarted = false;
        // Returning to zero lets the next setInitialStepCount call take effect.
        currentValue = 0;
    }

    @Override
    public void unregister()
    {
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
    }

    @Override
    public void addStepListener(StepListener listener)
    {
        // Duplicates are checked with equals, so adding the same listener twice keeps a single
        // entry.
        if (!stepListeners.contains(listener))
            stepListeners.add(listener);
    }

    @Override
    public void removeStepListener(StepListener listener)
    {
        stepListeners.remove(listener);
    }

    /**
     * 센서를 등록하는 메서드
     */
    private void register(SensorEventListener listener)
    {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        try
        {
            // Any exception thrown while registering is caught and dropped, so the constructor
            // still completes.
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        catch (Exception e)
        {

        }
    }

    private class AccelerometerStepListener implements SensorEventListener
    {
        private static final String TAG = "StepDetector";
        float stepCount = 0f;
        private float mLimit = 10;
        /**
         * onSensorChanged keeps all of its history in slot k = 0 of these six-slot arrays.
         */
        private float[] mLastValues = new float[3 * 2];
        private float[] mScale = new float[2];
        private float mYOffset;

        private float[] mLastDirections = new float[3 * 2];
        private float[][] mLastExtremes = { new float[3 * 2], new float[3 * 2] };
        private float[] mLastDiff = new float[3 * 2];
        private int mLastMatch = -1;

        public AccelerometerStepListener() {
            int h = 480;
            mYOffset = h * 0.5f;
            mScale[0] = - (h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
            // With h = 480, mYOffset is 240. The accelerometer path uses mScale[1] = -(240 /
            // MAGNETIC_FIELD_EARTH_MAX), which is -(240 / 60) = -4.
            mScale[1] = - (h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
        }

        /**
         * Sets mLimit, the smallest swing between a peak and a trough that can count as a step
         * (default 10).
         */
        public void setSensitivity(float sensitivity) {
            mLimit = sensitivity;
        }

        public void onSensorChanged(SensorEvent event) {
            Sensor sensor = event.sensor;
            synchronized (this) {
                if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
                } else {
                    // j picks the scale slot, and only accelerometer events (j == 1) reach the
                    // detector.
                    int j = (sensor.getType() == Sensor.TYPE_ACCELEROMETER) ? 1 : 0;
                    if (j == 1) {
                        float vSum = 0;
                        for (int i = 0; i < 3; i++) {
                            final float v = mYOffset + event.values[i] * mScale[j];
                            vSum += v;
                        }
                        int k = 0;
                        // Example: readings (0, 0, 9.8) give (240 + 240 + 240 - 39.2) / 3 ≈ 226.9,
                        // so more total acceleration means a smaller v.
                        float v = vSum / 3;

                        // +1 when rising, -1 when falling and 0 when equal to the previous
                        // average.
                        float direction = (v > mLastValues[k] ? 1 : (v < mLastValues[k] ? -1 : 0));
                        // A reversal makes the previous value a turning point. Rising after
                        // falling marks it as a trough (extType 0), and falling after rising marks
                        // it as a peak (extType 1).
                        if (direction == -mLastDirections[k]) {
                            // Direction changed
                            int extType = (direction > 0 ? 0 : 1); // minumum or maximum?
                            mLastExtremes[extType][k] = mLastValues[k];
                            // The swing is the distance between this extreme and the most recent
                            // extreme of the opposite type.
                            float diff = Math.abs(mLastExtremes[extType][k] - mLastExtremes[1 - extType][k]);

                            if (diff > mLimit) {

                                // Example: after a previous swing of 30, a swing of 25 passes both
                                // size tests (25 > 20 and 30 > 8.3), while a swing of 15 fails the
                                // first.
                                boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff[k]*2/3);
                                boolean isPreviousLargeEnough = mLastDiff[k] > (diff/3);
                                // This rejects a match right after a counted match of the opposite
                                // type, so a peak and the trough that follows are not both
                                // counted.
                                boolean isNotContra = (mLastMatch != 1 - extType);

                                if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {

                                    // 조건 만족하면 걸음, 현재 값은 +1
                                    if (isStarted)
                                    {
                                        // The detector runs even while stopped so its history
                                        // stays current, and only this increment and the
                                        // notifications are gated.
                                        currentValue++;

                                        for (StepListener sl : stepListeners)
                                        {
                                            if (sl != null)
                                                sl.onStepChanged(1);
                                        }
                                    }
                                    // This is recorded even when not started, so the contra test
                                    // works from the first counted step.
                                    mLastMatch = extType;
                                } else {
                                    mLastMatch = -1;
                                }
                            }
                            // This is updated on every reversal, including swings at or below
                            // mLimit, so the next test compares against the latest swing.
                            mLastDiff[k] = diff;
                        }
                        // These are saved for the next event's direction test.
                        mLastDirections[k] = direction;
                        mLastValues[k] = v;
                    }
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
