/*
 * Reports steps from the platform step-counter sensor, which delivers a running total since
 * reboot. The constructor registers an inner listener at once. While started, each event's total
 * is compared with the stored value, the difference goes to every StepListener, and then
 * currentValue takes the new raw total. isStepSensorAvailable lets callers check for support
 * before creating the source.
 */
package com.brasario.stepchallenge.source;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 만보기 센서를 이용한 걸음 수 읽기 클래스
 *
 * !!! API 19(안드로이드 4.4) 이상에서만 사용 가능
 */
@Singleton
public class StepCounterStepData implements StepDataSource
{
    final private Context context;

    private SensorEventListener listener;
    private long currentValue = 0;
    private boolean isStarted = false;

    final private List<StepListener> stepListeners = new ArrayList<>();

    @Inject
    public StepCounterStepData(Context context)
    {
        this.context = context;

        listener = new Listener();

        register(listener);
    }

    @Override
    public void setInitialStepCount(long count)
    {
        // The seed must be on the sensor's scale, because the next event subtracts it from the raw
        // total: seeding 1200 and then reading 1205 reports 5.
        if (currentValue == 0)
            currentValue = count;
    }

    @Override
    public long getCurrentValue()
    {
        return currentValue;
    }

    /**
     * 걸음수 계산기 시작
     */
    @Override
    public void start()
    {
        isStarted = true;
    }

    @Override
    public boolean isStarted()
    {
        return isStarted;
    }

    /**
     * 걸음수 계산기 정지
     */
    @Override
    public void stop()
    {
        isStarted = false;
        // With the value at zero, the first event after start() reports 1 and stores the raw total
        // as the new baseline.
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

        // Below KitKat no lookup is made and null is passed on. Any exception from registration is
        // caught and dropped, so construction still completes.
        final Sensor sensor = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;

        try
        {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * 만보기 센서 사용 가능 여부를 반환합니다.
     *
     * 만보기 센서를 사용하기 위해서는 안드로이드 4.4 이상 기기여야 하고
     * 걸음수를 감지할 수 있는 하드웨어를 탑재하고 있어야 합니다.
     *
     * @param context 만보기 센서의 값을 제대로 읽기 위한 context 객체.
     * @return 만보기 센서의 사용 가능 여부
     */
    public static boolean isStepSensorAvailable(Context context)
    {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        Sensor sensor = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;

        // Returns true only on KitKat or later when a default step-counter sensor exists.
        return sensor != null;
    }

    private class Listener implements SensorEventListener
    {
        /**
         * 오늘 걸음 수를 받아오는 Listener
         */
        @Override
        public void onSensorChanged(SensorEvent event)
        {
            // Events before start() are dropped without storing anything, so the first event
            // afterwards reports the whole gap between the stored value and the new total.
            if (isStarted)
            {
                float stepSinceReboot = event.values[0];

                // The cast truncates the float difference toward zero, and a zero baseline reports
                // 1 instead of the raw total.
                long stepDiff = currentValue == 0 ? 1 : (long) (stepSinceReboot - currentValue);

                for (StepListener sl : stepListeners)
                {
                    if (sl != null)
                        sl.onStepChanged(stepDiff);
                }

                // From here on, currentValue is the last raw total and no longer a count since
                // start().
                currentValue = (long) stepSinceReboot;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {

        }
    }
}
