/*
 * Drives AccelerometerStepData and StepCounterStepData directly, with no activity or service, by
 * sending readings through AppHost to the registered sensor listeners.
 */
package com.brasario.stepchallenge.source;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import com.brasario.stepchallenge.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Step detection from accelerometer and step-counter readings. */
@RunWith(RobolectricTestRunner.class)
public class StepDetectionTest {
    /**
     * Each step-listener call appends its step difference, so the size counts calls and the order
     * keeps their values.
     */
    private final List<Long> diffs = new ArrayList<>();

    @Before
    public void phone() {
        // Without these sensors getDefaultSensor finds nothing for the sources to listen to.
        AppHost.addSensors();
    }

    @Test
    public void accelerometerCountsOneStepPerSwingCycleOnlyWhileStarted() {
        AccelerometerStepData source = new AccelerometerStepData(RuntimeEnvironment.getApplication());
        source.addStepListener(diffs::add);

        AppHost.walk(5);
        assertEquals("not started: the detector follows the signal but counts nothing", 0, diffs.size());

        // The five earlier cycles already gave the detector its previous swing, so all ten cycles
        // after start count, unlike the first cycle lost after a launch.
        source.start();
        AppHost.walk(10);
        assertEquals(10, source.getCurrentValue());
        assertEquals(10, diffs.size());

        source.stop();
        assertEquals(0, source.getCurrentValue());
        AppHost.walk(3);
        assertEquals(10, diffs.size());
    }

    @Test
    public void accelerometerIgnoresSwingsBelowTheLimit() {
        AccelerometerStepData source = new AccelerometerStepData(RuntimeEnvironment.getApplication());
        source.start();
        // Each cycle swings the axes between 9 and 11, a spread of 2 against a walk's 5 to 15, and
        // must stay under the detector's limit.
        for (int i = 0; i < 20; i++) {
            for (float reading : new float[]{10, 11, 10, 9}) {
                AppHost.sense(Sensor.TYPE_ACCELEROMETER, reading, reading, reading);
            }
        }
        assertEquals(0, source.getCurrentValue());
    }

    @Test
    public void stepCounterTurnsReadingsIntoDifferences() {
        StepCounterStepData source = new StepCounterStepData(RuntimeEnvironment.getApplication());
        source.addStepListener(diffs::add);

        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 1200);
        assertEquals("ignored while not started", 0, diffs.size());

        source.start();
        // The first reading after start is one step, not 1200; then 1205 - 1200 = 5 and 1230 -
        // 1205 = 25.
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 1200);
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 1205);
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 1230);
        assertEquals(List.of(1L, 5L, 25L), diffs);

        // After a stop and a new start, 1240 counts as a first reading: one step, not 1240 - 1230
        // = 10.
        source.stop();
        source.start();
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 1240);
        assertEquals("after a stop the next reading counts one step", Long.valueOf(1), diffs.get(3));
    }
}
