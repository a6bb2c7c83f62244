package com.brasario.stepchallenge.source;

/**
 * diff is the increase since the previous notification, not a running total.
 */
public interface StepListener
{
    // 걸음 변경 알림 리스너
    void onStepChanged(long diff);
}
