package emotion.onekm.define;

/**
 * Endpoint paths for the app and chat servers. Each final String here is a compile-time constant,
 * so Java copies its value into every class that reads it, and changing one means rebuilding those
 * classes.
 */
public class DefineUrlPath {

	/**
	 * Port 443 is the https default, so this names the same origin as the host alone. It has no
	 * trailing slash, and the paths below start with one, so base plus path joins with a single
	 * slash.
	 */
	public static final String REAL_API_URL = "https://www.app-server.example:443";
	/**
	 * Not final, so any code can reassign it at runtime and every later read sees the new base.
	 * Unlike the constants, its value is read at run time rather than inlined. It starts equal to
	 * REAL_API_URL.
	 */
	public static String BASE_API_URL =REAL_API_URL;

	/**
	 * Same shape as REAL_API_URL but with no explicit port, and also no trailing slash.
	 */
	public static final String REAL_CHAT_URL = "https://api.chat-server.example";
	/**
	 * Mutable like BASE_API_URL, and starts as REAL_CHAT_URL.
	 */
	public static String BASE_CHAT_URL =REAL_CHAT_URL;

	/**
	 * The GIF service's base (Tenor, no trailing slash). The developer server setting points it at
	 * that server's "/tenor" (SharedPreferenceManager.setServer).
	 */
	public static String TENOR_API_URL = "https://api.tenor.com";

	/**----------------------------------------------------------------------------------------
	 ******************************************* 1. 회원 관련	********************************
	 -------------------------------------------------------------------------------------------*/
	public static final String AUTH_SMS_CODE = "/user/signup/phone.do" ; // 인증번호 내려받기
	public static final String AUTH_SMS_VERIFY = "/user/verify/smsAuthCode.do"; // 인증번호 체크하기

	public static final String AUTH_CHECK_ID = "/user/check/id.do" ; // 전화번호 기등록 체크
	public static final String AUTH_CHANGE_ID = "/user/change/id.do" ; // 아이디 변경
	public static final String AUTH_REGISTER_PASSWORD="/user/register/password.do"; // 회원정보 수정
	public static final String AUTH_REGISTER_EMAIL="/user/register/email.do"; // 회원정보 수정

	public static final String AUTH_LOGIN_IN = "/user/login/phoneNumber.do"; // 회원확인 (전화번호)
	public static final String AUTH_FIND_ID = "/user/find/id.do" ; // 아이디 찾기

	public static final String AUTH_FIND_PHONE_NUMBER_ID = "/user/check/phoneNumberId.do" ; // 전화번호, ID 일치하는 회원정보 존재 check

	// 파이어 베이스 인증 관련 추가
	public static final String AUTH_FIREBASE_AUTH = "/user/FirebaseAuth/signup.do" ; // 회원가입시 : firebase 인증 정보 생성
	public static final String AUTH_LOGIN_FIREBASE_AUTH = "/user/FirebaseAuth/login.do" ; // 로그인시 : firebase 로그인 정보 생성
	public static final String AUTH_CHANGE_FIREBASE_AUTH = "/user/FirebaseAuth/changePhoneNumber.do" ; // 회원정보 변경시 : firebase 인증 정보 변경

	public static final String AUTH_HINT_ACCOUNT="/user/hint/account.do"; // 계정 힌트 요청
	public static final String AUTH_RESET_PASSWORD="/user/reset/password.do"; // 비밀번호 재설정
	public static final String AUTH_CHANGE_PASSWORD = "/user/change/password.do" ; // 비밀번호 변경

	public static final String AUTH_SMS_REQUEST = "/user/send/smsAuthCode.do" ; // sms 인증번호 내려받기
	public static final String AUTH_CHANGE_PHONE_NUMBER = "/user/change/phoneNumber.do" ; // 전화번호 변경하기



	/**
	 * This is a different path from AUTH_LOGIN_IN (/user/login/phoneNumber.do). Likewise FIND_ID
	 * is /user/findIdList.do, while AUTH_FIND_ID is /user/find/id.do.
	 */
	public static final String LOGIN_URL = "/user/login.do"; // 로그인
	public static final String SIGNUP_SNS_URL = "/user/signin/sns.do"; // sns 회원가입
	public static final String LOGOUT = "/user/logout.do"; // 로그아웃
	public static final String FIND_ID = "/user/findIdList.do"; // 아이디 찾기
	public static final String CHECK_TALK_REJECT = "/user/checkTalkReject.do"; // 로그인 시 대화내용 수신 여부 체크

	public static final String MAIN_URL = "/main.do"; // 메인화면
	public static final String GET_IMAGE_URL = "/image/s3/upload.do"; // 이미지 업로드
	public static final String CDN_URL_INFO = "/image/cdnUrlInfo.do"; // CDN URL
	public static final String PROFILE_IMAGE_UPDATE = "/user/update/profileImage.do";

	/**----------------------------------------------------------------------------------------
	 ******************************************* 2. 회원 설정 관련 ****************************
	 -------------------------------------------------------------------------------------------*/
	// setting
	public static final String PROFILE_UPDATE = "/user/update/profile.do"; // 내정보
	public static final String HELP_SET_HIDE = "/user/update/hideSayHistory.do"; // 마이스토리 기록 숨김 설정
	public static final String HELP_SET_TALK_REJECT="/user/update/talkRejectType.do"; // 대화내용 수신활성화 설정
	public static final String HELP_SEARCH = "/user/searchList.do"; // 회원 검색
	/**
	 * Push settings live under /alarm, while the token update next to them is under /user.
	 */
	public static final String HELP_PUSH_UPDATE = "/alarm/user/pushUpdate.do"; // 알림설정
    public static final String UPDATE_PUSH_TOKEN = "/user/update/pushToken.do"; // 푸시수신 토큰 변경
	public static final String HELP_PUSH_INFO = "/alarm/user/pushInfo.do"; // 푸시수신정보
	public static final String HELP_SUGGEST = "/user/suggest.do"; // 불편신고하기
	public static final String HELP_NOTICE = "/notice.do"; // 공지사항 및 이벤트
	public static final String HELP_FAQ = "/faq.do"; // 자주하는 질문
	public static final String HELP_PROMISE = "/promise.do"; // 약속
	/**
	 * These three already carry a query string, so any extra parameter must be added with "&", not
	 * "?". Only the type value differs between them.
	 */
	public static final String HELP_RULES_CLAUSE = "/clause.do?type=clause"; // 이용약관
	public static final String HELP_RULES_PERSONINFO = "/clause.do?type=policy_geo"; // 개인정보정책
	public static final String HELP_RULES_GEO = "/clause.do?type=geo"; //위치기반 서비스 이용약관
	public static final String HELP_SIGN_OUT = "/user/signout.do"; // 회원 탈퇴
	/**
	 * Unlike the other entries, this is a host with no scheme and no leading slash. Appending it
	 * to BASE_API_URL would not give a usable URL, and a scheme must be supplied before opening
	 * it.
	 */
	public static final String HELP_BLOG = "blog.app-server.example"; // 블로그

	// 내정보
	public static final String PHOTO_URL = "/user/image/list.do"; // 프로필 사진
	public static final String POLICE_URL = "/user/police.do"; // 경찰청 인증
	public static final String PROFILE_FAVOR_USER = "/user/relation/favorList.do";// 사용자가 좋아하는 회원목록
	public static final String PROFILE_LIKED_USER = "/user/relation/likedList.do";// 사용자를 좋아하는 회원목록
	public static final String PROFILE_LIKE_USER = "/user/relation/likeList.do"; // 사용자가 좋아요한 회원목록
	public static final String PROFILE_URL = "/user/profile.do"; // 1.사용자 프로필
	public static final String PROFILE_LIKE_SCORE = "/user/relation/like.do"; // 사용자 좋아요

	// block
	public static final String BLOCK_LIST_URL = "/user/relation/blockList.do"; // 2. 피하고 싶어요 리스트
	public static final String BLOCK_TOGGLE_URL = "/user/relation/block.do"; // 3. ON/OFF

	// favorite
	public static final String FAVORITE_TOGGLE_URL = "/user/relation/favorite.do"; // 4. 찜하기

	/**----------------------------------------------------------------------------------------
	 ******************************************* 3. 마이 스토리 관련 ****************************
	 -------------------------------------------------------------------------------------------*/
	// say
	public static final String SAY_LIST_URL = "/say/list.do"; // 지역별 지금말해요 리스트
	public static final String SAY_MY_SAY_URL = "/say/userSayList.do"; // 나의 지금말해요 리스트
	public static final String SAY_WRITE_URL = "/say/write.do"; // say 글쓰기
	public static final String SAY_EDIT_URL = "/say/edit.do"; // say 수정하기
	public static final String SAY_DETAIL_URL = "/say/detail.do";
	public static final String SAY_LIKE_URL = "/say/like.do"; // 라이크
	public static final String SAY_LIKE_LIST = "/say/likeList.do"; // say 라이크 사용자 목록
	public static final String SAY_DEL_URL = "/say/delete.do";
	public static final String SAY_MULTI_DEL_URL = "/say/multiple/delete.do"; // say 다중 삭제
	public static final String SAY_SHARE_URL = "/say/addSayPermLog.do"; // say share permText log service

	// say comment
	public static final String SAY_COMMENT_LIST_URL = "/say/comment/list.do"; // say comment 목록
	public static final String SAY_COMMENT_ADD_URL = "/say/comment/write.do"; // say comment 추가
	public static final String SAY_COMMENT_DEL_URL = "/say/comment/delete.do";

	/**----------------------------------------------------------------------------------------
	 ******************************************* 3. 클럽 관련 *********************************
	 -------------------------------------------------------------------------------------------*/
	// club
	public static final String CLUB_ADD_URL = "/club/create.do";
	public static final String CLUB_ADD_CHECK_URL = "/club/create/check.do";
	public static final String CLUB_CATEGORY_LIST = "/club/category/list.do";
	public static final String CLUB_DEL_URL = "/club/delete.do";
	public static final String CLUB_DETAIL_URL = "/club/view.do";
	public static final String CLUB_HOT_URL = "/club/list/hot.do"; // 실시간 핵트리
	public static final String CLUB_TODAY_URL = "/club/list/today.do"; // 금일오픈 핵트리
	public static final String CLUB_NEW_URL = "/club/list/new.do"; // 신규오픈 핵트리
	public static final String CLUB_MEET_UP_URL = "/club/list/meetup.do"; // 번개모임 핵트리
	public static final String CLUB_NEAR_URL = "/club/list/near.do"; // 내주변 핵트리
	public static final String CLUB_MY_URL = "/club/list/my.do"; // 나의 핵트리
	public static final String CLUB_MODIFY_URL = "/club/edit.do";
	public static final String CLUB_REPORT_URL = "/club/report.do";

	// leader권한
	public static final String CLUB_SET_LEADER_URL = "/club/changeOwner.do"; // 클럽장 권리넘기기
	public static final String CLUB_LEADER_BACKUP_LIST_URL = "/club/candidateList.do"; // 클럽장 권리넘기기 리스트

	// helper권한
	public static final String CLUB_SET_HELPER_URL = "/club/member/insertAdmin.do"; // 운영자 권한주기
	public static final String CLUB_RELEASE_HELPER_URL = "/club/member/deleteAdmin.do"; // 운영자 권한해제
	public static final String CLUB_JOIN_URL = "/club/member/apply.do"; // 가입신청 클럽가입
	public static final String CLUB_JOIN_CANCEL_URL = "/club/member/cancelApply.do"; // 가입신청 취소
	public static final String CLUB_LEAVE_URL = "/club/member/leave.do";

	// member
	public static final String CLUB_MEMBER_BAN_URL = "/club/member/banUser.do"; // 회원 강퇴
	public static final String CLUB_MEMBER_INSERT_URL = "/club/member/insert.do";
	public static final String CLUB_MEMBER_REJECT_URL = "/club/member/rejectApply.do";
	public static final String CLUB_MEMBER_RELEASE_BAN_URL = "/club/member/releaseBan.do";
	public static final String CLUB_MEMBER_DELETE_URL = "/club/member/delete.do";
	/**
	 * One endpoint serves these five lists, and only the type value picks which one. The query
	 * string is already present, so further parameters take "&".
	 */
	public static final String CLUB_BAN_LIST_URL = "/club/member/list.do?type=B";
	public static final String CLUB_HELPER_LIST_URL = "/club/member/list.do?type=A";
	public static final String CLUB_HELPER_BACKUP_LIST_URL = "/club/member/list.do?type=MM";
	public static final String CLUB_MEMBER_LIST_URL = "/club/member/list.do?type=M";
	public static final String CLUB_WAIT_LIST_URL = "/club/member/list.do?type=C";

	// say
	public static final String CLUB_SAY_LIST_URL = "/club/say/list.do";
	/**
	 * Club say endpoints mirror the /say ones under a /club prefix.
	 */
	public static final String CLUB_SAY_WRITE_URL = "/club/say/write.do";
	public static final String CLUB_SAY_DEL_URL = "/club/say/delete.do"; // say 삭제
	public static final String CLUB_SAY_COMMENT_ADD_URL = "/club/say/comment/write.do"; // say comment 추가
	public static final String CLUB_SAY_COMMENT_DEL_URL = "/club/say/comment/delete.do";
	public static final String CLUB_SAY_COMMENT_LIST_URL = "/club/say/comment/list.do"; // say comment 목록
	public static final String CLUB_SEARCH_CATEGORY = "/club/list/category.do"; // 카테고리 핵트리
	public static final String CLUB_SEARCH_NAME = "/club/list/search.do"; // 클럽 명 핵트리
	public static final String CLUB_FEATURED_LIST = "/club/list/featured.do"; //추천 클럽
	public static final String CLUB_SAY_DETAIL_URL = "/club/say/detail.do";
	public static final String CLUB_SAY_EDIT_URL = "/club/say/edit.do"; // say 수정하기
	public static final String CLUB_SAY_LIKE_URL = "/club/say/like.do"; // 라이크
	public static final String CLUB_SAY_LIKE_LIST = "/club/say/likeList.do"; // say 라이크 사용자 목록

	// notice
	public static final String CLUB_NOTICE_INFO = "/club/notice/info.do"; // 공지사항
	public static final String CLUB_NOTICE_INSERT = "/club/notice/insert.do";
	public static final String CLUB_NOTICE_DELETE = "/club/notice/delete.do";

	// PushSet
	public static final String CLUB_PUSH_INFO_URL = "/club/push/info.do";
	public static final String CLUB_PUSH_UPDATE_URL = "/club/push/update.do";

	// invite
	public static final String CLUB_INVITE_LIST = "/club/invite/list.do"; // 클럽에 초대할 사람 리스트
	public static final String CLUB_INVITE_SEND = "/club/invite/send.do"; // 클럽에 초대할 사람 추가
	public static final String CLUB_INVITE_FREE_REMAIN = "/club/invite/freeRemaining.do"; // 무료 초대 남았는지 체크
	public static final String CLUB_INVITE_BLOCK = "/club/invite/block.do"; // 클럽 초대 차단
	public static final String CLUB_INVITE_BLOCK_CHECK = "/club/invite/blockCheck.do"; // 클럽 초대 차단 체크


	/**----------------------------------------------------------------------------------------
	 ******************************************** 4. 톡 관련	*********************************
	 -------------------------------------------------------------------------------------------*/

	public static final String TALK_LIST_URL = "/talk/list.do"; // 톡 리스트
	public static final String TALK_CLOUD_LIST_URL = "/talk/velmeren/list.do"; // new 톡클라우드 리스트

	/**----------------------------------------------------------------------------------------
	 ******************************************* 5. 광고 관련	********************************
	 -------------------------------------------------------------------------------------------*/

	public static final String AD_LIST = "/ad/list.do";
	public static final String AD_FULL_LIST = "/ad/fullList.do";
	public static final String AD_LOG = "/ad/log.do";
	/**
	 * This one sits under /user, not /ad, despite its grouping here.
	 */
	public static final String AD_IS_FREE_USER = "/user/isAdFree.do"; // 유저 광고제거 정보 조회


	/**----------------------------------------------------------------------------------------
	 ******************************************* 6. 알림 관련	********************************
	 -------------------------------------------------------------------------------------------*/

	public static final String ALARM_CONFIRM = "/alarm/confirm.do"; //FCM 알림 ID 확인 요청
	public static final String ALARM_COUNT_AND_REVIEW = "/alarm/meta.do"; //테이블별 FCM 수신 메세지 카운트 리스트
	public static final String ALARM_LIST = "/alarm/listWithAd.do"; // 알림 리스트
	public static final String ALARM_TALK_INFO = "/alarm/talkRoom/info.do"; // 대화방 알림 설정 정보
	public static final String ALARM_TALK_UPDATE = "/alarm/talkRoom/update.do"; // 대화방 정보 개별 업데이트

	/**----------------------------------------------------------------------------------------
	 ******************************************* 7. 업그레이드 관련 **************************
	 -------------------------------------------------------------------------------------------*/

	public static final String PAY_EVENT = "/store/point/verifypurchase.do"; // 구글 플레이 결재 확인
	public static final String PAY_HISTORY = "/store/point/history.do"; // 결재 내역
	public static final String GET_POINT = "/store/point/status.do"; // 포인트 정보
	public static final String GET_PAY_INFO = "/store/point/purchaseList.do"; // 구매 가능한 결재 내역
	public static final String USER_UPGRADE = "/user/update/upgrade.do";
	public static final String USER_ON_OFF = "/user/update/onoff.do";

	// 전면 광고 제거 결재
	public static final String INAPP_PAY_EVENT = "/store/inAppPurchaseAds/purchase.do";
	// 설치 리퍼러 이벤트
	public static final String REFERRER_EVENT = "/referrerEvent/install.do";

	/**----------------------------------------------------------------------------------------
	 ******************************************* 13. 스토어 관련 ********************************
	 -------------------------------------------------------------------------------------------*/

	public static final String STORE_PAYMENT = "/store/payment.do"; // 인앱 결제 검증

	public static final String STORE_ITEM = "/store/checkItem.do"; // 스토어 코인 팝업 아이템 조회
	public static final String STORE_ITEM_LIST = "/store/list.do"; // 스토어 코인 팝업 아이템 리스트 조회

	public static final String STORE_CHECK_TODAY_ITEM = "/store/checkTodayBidStatus.do"; //오늘의 아이템 조회 여부

	/**
	 * The names cross here: STORE_ITEM_LIST is /store/list.do, while /store/itemList.do is
	 * STORE_ITEM_INFO.
	 */
	public static final String STORE_ITEM_INFO = "/store/itemList.do"; // 스토어 아이템 정보 리스트 조회
	public static final String STORE_STICKER_MY_STICKER = "/sticker/my/stickerList.do"; // 내 스티커 리스트
	public static final String STORE_STICKER_DOWNLOAD = "/sticker/download.do"; // 스티커 다운로드
	public static final String STORE_INVITATION_LINK = "/store/link.do"; // 회원 초대링크 조회

	/**----------------------------------------------------------------------------------------
	 ******************************************* 14. Reaction 관련 ********************************
	 -------------------------------------------------------------------------------------------*/

	//1.리뷰 트리거
	public static final String REVIEW_CLICK = "/reviewTrigger/click.do";

	//2.신규 사용자 리텐션 업!
	public static final String EVENT_NEW_USER_RETENTION_UP_USER_LIST = "/event/retention20180808/userlist.do";	// 리스트 가져오기
	public static final String EVENT_NEW_USER_RETENTION_UP_CLAIM = "/event/retention20180808/claim.do";			// 보상받기

	/*기타*/
	public static final String ITEM_CHAT_BUY_ONE = "/store/purchase/chat.do"; //채팅 말풍선 구매

	// 금칙어
	public static final String SYSTEM_DENY_WORD_LIST_URL = "/system/denyWordList.do"; // 금칙어 목록

	// 언어 변경
	public static final String LANGUAGE_LIST = "/user/language/info.do"; //언어 설정 정보

	// 톡클라우드 계정 등록
	public static final String TALK_CLOUD_REGISTER_ACCOUNT = "/user/registerVelmerenAccount.do";

	//mc contact
	public static final String TALK_ADD_FREETALK_COUNT = "/talk/addFreeTalkCount.do"; // mc contact freetalk count 추가

	//TALK CLOUD Upgrade
	public static final String TALK_CLOUD_REFRESH_TOKEN = "/user/refreshVelmerenToken.do";

	//정지 해제 결재
	public static final String REACTIVATION_PAY_EVENT = "/store/bannedUser/reactivationPurchase.do";
}
