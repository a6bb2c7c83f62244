/*
 * Turns a step count into rounded calories, kilometres and miles using fixed per-step factors, and
 * formats counts in thousands with a "K" suffix.
 */
package com.brasario.stepchallenge;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StepUtil {

    public static float stepsToKcal(long steps) {
        return round(MALE_CAL_PER_STEP *steps, 1);
    }

    public static float stepsToKm(long steps) {
        return round(MALE_METRE_PER_STEP *steps / 1000.0f, 1);
    }

    public static float stepsToMile(long steps) {
        // Miles come from the already rounded kilometres. For example, 10000 steps give 7.62 km,
        // which rounds to 7.6; then 7.6 / 1.609 ≈ 4.72, which rounds to 4.7.
        return round(stepsToKm(steps) / 1.609, 1);
    }

    public static float round(double d, int decimalPlace) {
        if (decimalPlace < 0) throw new IllegalArgumentException();
        BigDecimal bd = new BigDecimal(d);
        return bd.setScale(decimalPlace, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Example: 12345 steps with one place give "12.3K". The float prints as Java shows it, so
     * 12000 gives "12.0K".
     */
    public static String kfy(long steps, int decimalPlace) {
        return StepUtil.round(steps/1000.0f, decimalPlace) + "K";
    }

    public static final float MALE_METRE_PER_STEP = 0.762f;
    private static final float MALE_CAL_PER_STEP = 0.0423f;
}
