package com.brasario.stepchallenge.source;

/**
 * 걸음수를 계산하는 데이터 소스의 인터페이스 (가속도계 기반, 만보계 기반 등)
 */
public interface StepDataSource
{
    // 초기 걸음수를 지정함 (ex. 서비스 재시작, 센서 초기화)
    void setInitialStepCount(long count);

    // 현재 걸음수를 조회함
    long getCurrentValue();

    // 센서 시작
    void start();

    // 센서 실행상태 확인
    boolean isStarted();

    // 센서 정지
    void stop();

    // Unregisters the sensor listener that the constructor registered, when the source is done.
    void unregister();

    /**
     * Both implementations ignore a listener that is already added. Removing one that is absent
     * does nothing.
     */
    void addStepListener(StepListener listener);

    void removeStepListener(StepListener listener);
}
