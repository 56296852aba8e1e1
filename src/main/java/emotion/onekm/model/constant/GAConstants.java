package emotion.onekm.model.constant;

/**
 * Google Analytics에 사용되는 Category, Action, Label Code List
 * 
 */
public class GAConstants {

	/**
	 * Category Code
	 *
	 */
	public class Category {
		/**
		 * Main, 지도 화면
		 */
		public static final String MAIN = "main";
		/**
		 * People
		 */
		public static final String PEOPLE = "people";
		/**
		 * 클럽
		 */
		public static final String CLUB = "club";
		/**
		 * 프로필
		 */
		public static final String PROFILE = "profile";
		/**
		 * 토크방
		 */
		public static final String TALK = "Talk";
		/**
		 * 구글 플러스
		 */
		public static final String GOOGLE_PLUS = "googleplus";
		/**
		 * 페이스 북
		 */
		public static final String FACEBOOK = "facebook";
	}

	/**
	 * 액션 코드
	 */
	public class Action {
		/**
		 * 인디케이터, 탭 변경
		 */
		public static final String CHANGE_TAB = "change_tab";
		/**
		 * 인디케이터, 소식 > 사랑해, 좋아해 ... 변경
		 */
		public static final String CHANGE_SAY_CHANNEL = "change_tab";
		/**
		 * 인디케이터, 앨범 > 커버 사진변경
		 */
		public static final String CHANGE_PHOTO_CHANNEL = "change_tab";
		/**
		 * 앱인초대, 요청 버튼 클릭
		 */
		public static final String APPINVITE = "appinvite";
		/**
		 * 필터창 열기
		 */
		public static final String CLICK_FILTER = "click filter";
		/**
		 * 클럽 가입 후 나오는 앱인초대 요청
		 */
		public static final String CLUB_APPINVITE = "club appinvite";
		/**
		 * 좋아요 클릭
		 */
		public static final String LIKE = "like";
		
		/**
		 * + 토톡 전송
		 */
		public static final String PLUS = "plus";
		
		/**
		 * 토톡 제한 메세지 창 열림
		 */
		public static final String TALK_LIMIT_POPUP = "talk_limit_popup";
	}

	/**
	 * 레이블,라벨 코드
	 *
	 */
	public class Label {
		/**
		 * 필터창 바꾸기, 원래 필터창 사용자가 설정한 값이 있을때
		 */
		public static final String CLICK_FILTER_CHANGE = "change";
		/**
		 * 필터창 열기, 원래 필터 사용하지 않았을때(전체 회원 표시)
		 */
		public static final String CLICK_FILTER_SHOW = "show";
		/**
		 * 토톡 제한 : 리워드 비디오
		 */
		public static final String TALK_LIMIT_REWARDVIDEO = "rewardVideo";
		
		/**
		 * 토톡 제한 : 오퍼월
		 */
		public static final String TALK_LIMIT_OFFERWALL = "offerwall";

		/**
		 * 토톡 제한 : 아이템 스토어
		 */
		public static final String TALK_LIMIT_ITEMSTORE = "itemStore";
	}
	
	/**
	 * Screen View DAU
	 *
	 */
	public class ScreenViewDau {
		/**
		 * 회원 = Access
		 */
		public static final String ACCESS = "access";
		/**
		 * 회원 = Signin/Start/Onekm
		 */
		public static final String SIGNIN_START_ONEKM = "signin/start/onekm";
		/**
		 * 회원 = Signin/Start/Facebook
		 */
		public static final String SIGNIN_START_FACEBOOK = "signin/start/facebook";
		/**
		 * 회원 = Signin/Start/Google
		 */
		public static final String SIGNIN_START_GOOGLE = "signin/start/google";
		/**
		 * 회원 = Signin/Start/Kakao
		 */
		public static final String SIGNIN_START_KAKAO = "signin/start/kakao";
		/**
		 * 회원 = Signin/Start/Twitter
		 */
		public static final String SIGNIN_START_TWITTER = "signin/start/twitter";
		/**
		 * 회원 = Signin/Finish/Onekm
		 */
		public static final String SIGNIN_FINISH_ONEKM = "signin/finish/onekm";
		/**
		 * 회원 = Signin/Finish/Facebook
		 */
		public static final String SIGNIN_FINISH_FACEBOOK = "signin/finish/facebook";
		/**
		 * 회원 = Signin/Finish/Google
		 */
		public static final String SIGNIN_FINISH_GOOGLE = "signin/finish/google";
		/**
		 * 회원 = Signin/Finish/Kakao
		 */
		public static final String SIGNIN_FINISH_KAKAO = "signin/finish/kakao";
		/**
		 * 회원 = Signin/Finish/Twitter
		 */
		public static final String SIGNIN_FINISH_TWITTER = "signin/finish/twitter";

		/**
		 * Club = Club/Join
		 */
		public static final String CLUB_JOIN = "club/join";
		
		/**
		 * Profile = profile/profileupgraded
		 */
		public static final String PROFILE_PROFILEUPGRADED = "profile/profileupgraded";

		/**
		 * 튜토리얼 시작 스크린 측정
		 */
		public static final String TUTORIAL_PAGE_START = "tutorial/pageStart";
		/**
		 * 튜토리얼 종료 스크린 측정
		 */
		public static final String TUTORIAL_PAGE_FINISH = "tutorial/pageFinish";
	}
}
