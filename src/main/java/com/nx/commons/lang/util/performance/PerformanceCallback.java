package com.nx.commons.lang.util.performance;

/**
 * 성능 측정용 콜백 클래스
 *
 */
public interface PerformanceCallback {
    /**
     * 콜백 명칭을 반환한다.
     * 
     * @return String 콜백 명칭
     */
    String getName();

    /**
     * 테스트를 수행할 코드를 작성한다.
     * 
     * @throws Exception
     */
    void run() throws Exception;
}
