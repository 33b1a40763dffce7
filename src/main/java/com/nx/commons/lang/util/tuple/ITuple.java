package com.nx.commons.lang.util.tuple;

/**
 * 값을 배열로 반환할수 있도록 정의한 인터페이스
 * 
 */
public interface ITuple {
    /**
    * 배열 데이터의 갯수를 반환한다.
    * 
    * @return int 배열 데이터의 갯수
    */
    public int size();

    /**
    * 모든 데이터를 배열로 반환한다.
    * 
    * @return Object[] 배열 데이터
    */
    public Object[] toArray();
}
