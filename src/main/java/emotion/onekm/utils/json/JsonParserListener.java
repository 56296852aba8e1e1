package emotion.onekm.utils.json;

/**
 * Passed to JsonParseHandler's constructor and kept in its callback field.
 */
public interface JsonParserListener {

    /**
     * 파싱 작업이 끝났을 때 호출 된다
     *
     * @param obj 결과 객체
     */
    void onParseDone(Object obj);

    /**
     * 파싱 작업중 오류가 있을 때 호출 된다.
     *
     * @param obj 오류 객체
     */
    void onParseError(Object obj);

}
