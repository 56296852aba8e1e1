package emotion.onekm.model.constant;

/**
 * Adbrix+에서 사용되는 Code List
 *
 */
public class AdBrixConstants {
	
	/**
	 * Adbrix+ retention keys. Each value repeats its constant name. Per the notes below, _TIME
	 * keys record times and _FAIL keys record failure counts.
	 */
	public class RETENTION {
		/**
		 * 토크방 입장 시간
		 */
		public static final String TALK_ENTR_TIME = "TALK_ENTR_TIME";
		/**
		 * 토크방 입장 실패 횟수
		 */
		public static final String TALK_ENTR_FAIL = "TALK_ENTR_FAIL";
		/**
		 * 토크방 리스트 표시 시간
		 */
		public static final String TALK_LIST_TIME = "TALK_LIST_TIME";
		/**
		 * 토크방 리스트 표시 실패 횟수
		 */
		public static final String TALK_LIST_FAIL = "TALK_LIST_FAIL";
		/**
		 * 토크방 리스트 표시 갯수
		 */
		public static final String TALK_LIST_COUNT = "TALK_LIST_COUNT";
		/**
		 * 토크 전송 시간
		 */
		public static final String TALK_SEND_TIME = "TALK_SEND_TIME";
		/**
		 * 토크 전송 실패 횟수
		 */
		public static final String TALK_SEND_FAIL = "TALK_SEND_FAIL";
	}

	/**
	 * 에러 코드
	 */
	public class CUSTOM_ERROR {
		/**
		 * 상대가 나가거나 상대 채팅 캔슬을 누른 후에 내가 채팅 취소 버튼을 눌렀을때
		 */
		public static final int TALK_DETAIL_CANCEL_CLIENT = 20000;
	}
}
