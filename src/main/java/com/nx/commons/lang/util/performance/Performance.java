package com.nx.commons.lang.util.performance;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 성능 측정용 클래스
 *
 */
public class Performance {
    private static final DecimalFormat decimalFormater = new DecimalFormat("#,##0.000");

    /**
     * For example 1234567 prints as 1,234,567.
     */
    private static final DecimalFormat integerFormater = new DecimalFormat("#,##0");

    private static final Runtime rt = Runtime.getRuntime();

    /**
     * 측정 전에 워밍업을 위해 테스트 코드를 미리 반복 할 횟수이다.
     */
    private static final int warmCount = 10;

    /**
     * JVM을 초기 시스템 상태로 시켜주는데 시도 할수 있는 최대 횟수{@value}이다.
     */
    private static final int maxRestoreCount = 10;

    private final PerformanceCallback callback;

    /**
     * 성능 테스트를 반복할 횟수이다.
     */
    private final int runCount;

    public Performance(PerformanceCallback callback, int runCount) {
        this.callback = callback;
        this.runCount = runCount;
    }
    
    /**
     * 성능 테스트를 수행 및 테스트 결과를 콘솔에 표시한다.
     * 
     * @throws Exception
     */
    public void execute() throws Exception {
        // 워밍업을 위해 측정 전에 테스트 코드를 10번 수행한다.
        for(int i=0 ; i < warmCount ; i++) {
            callback.run();
        }
        // JVM을 테스트 시작 초기 상태로 변경 시킨다.
        restoreJVM();
        // 테스트 수행전 GC를 수행한 횟수 / 시간 을 체크한다.
        long gcTimes = getGCTimes();
        // Collector counts and times are cumulative since JVM start, so only the difference across
        // the timed loop is reported.
        long gcCost = getGCCost();
        long start = System.nanoTime();
        for(int i=0 ; i < runCount ; i++) {
            callback.run();
        }
        // Only the measured runs are timed; warm-up and heap settling happen outside this span.
        long cost = System.nanoTime() - start;
        // 테스트 수행후 GC를 수행한 횟수 / 시간 을 체크한다.
        long gct = getGCTimes() - gcTimes;
        long gcc = getGCCost() - gcCost;
        System.out.printf("%25s total cost = %14sns, each cost = %7sns[gc times:%3d, gc cost:%10s]\n",
                callback.getName(),
                integerFormater.format(cost),
                decimalFormater.format((double) cost / runCount),
                gct,
                integerFormater.format(gcc)
        );
        // JVM을 테스트 종료 초기 상태로 변경 시킨다.
        restoreJVM();
    }

    /**
     * JVM 에서 GC를 수행 하고 이전 사용 메모리보다 현재 사용메모리가 낮은경우 10번 이내로 히프메모리를 안정화 시킨다.
     */
    private static void restoreJVM() {
        long memUsedPrev = memoryUsed();
        for (int i = 0; i < maxRestoreCount; i++) {
            rt.runFinalization();
            System.gc();

            long memUsedNow = memoryUsed();
            // Stop once nothing awaits finalization and a collection no longer lowers used memory;
            // otherwise retry, at most maxRestoreCount times.
            if (ManagementFactory.getMemoryMXBean().getObjectPendingFinalizationCount() == 0 && memUsedNow >= memUsedPrev) {
                break;
            }
            memUsedPrev = memUsedNow;
        }
    }

    private static long memoryUsed() {
        return rt.totalMemory() - rt.freeMemory();
    }

    private static long getGCCost() {
        long gcCost = 0;
        List<GarbageCollectorMXBean> lstGC = ManagementFactory.getGarbageCollectorMXBeans();
        for (GarbageCollectorMXBean gc : lstGC) {
            // getCollectionTime is in milliseconds; scale to nanoseconds to match nanoTime, e.g.
            // 12 ms becomes 12,000,000 ns.
            gcCost += gc.getCollectionTime() * 1000000l;
        }
        return gcCost;
    }

    private static long getGCTimes() {
        long gcTimes = 0;
        List<GarbageCollectorMXBean> lstGC = ManagementFactory.getGarbageCollectorMXBeans();
        for (GarbageCollectorMXBean gc : lstGC) {
            gcTimes += gc.getCollectionCount();
        }
        return gcTimes;
    }
}
