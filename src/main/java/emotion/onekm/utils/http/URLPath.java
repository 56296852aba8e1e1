/*
 * Holds the base addresses and relative endpoint paths that server requests are built from. Each
 * base gives a scheme, host and explicit port; each path starts from the root and has no host, so
 * it only forms a full address once joined to a base. BASE_URL and SECURED_BASE_URL are the only
 * non-final fields, so they can be reassigned at run time while every other value is fixed. Both
 * start with the same value as REAL.
 */
package emotion.onekm.utils.http;

/**
 * 웹서버의 요청 주소를 담아두는 클래스
 */
public class URLPath {

    /**
     * Public and mutable, and it starts equal to REAL. It has no trailing slash and the paths
     * begin with one, so BASE_URL + MAIN_URL puts exactly one slash before main.do.
     */
    public static String BASE_URL = "https://www.service.example:443";
    /**
     * A second base for requests that go to the secured host. It starts with the same value as
     * SECURED_REAL and BASE_URL, so until one is reassigned both bases reach the same server.
     */
    public static String SECURED_BASE_URL = "https://www.service.example:443";

    /**
     * REAL and SECURED_REAL are identical and use https on port 443.
     */
    public static final String REAL = "https://www.service.example:443";

    public static final String SECURED_REAL = "https://www.service.example:443";
    /**
     * STAGE and NEWDEV use plain http on port 80.
     */
    public static final String STAGE = "http://stage.service.example:80";
    public static final String NEWDEV = "http://dev.service.example:80";
    /**
     * Unlike SECURED_REAL, this equals its plain partner exactly, so on this environment the
     * secured base is still http on port 80.
     */
    public static final String SECURED_NEWDEV = "http://dev.service.example:80";

    /**
     * From here on, each value except HELP_BLOG is a path starting with a slash and ending in .do,
     * sometimes followed by a query string already filled in.
     */
    public static final String LANGUAGE_LIST = "/user/language/info.do";              //언어 목록 정보

    public static final String SIGNUP_SNS_URL = "/user/signin/sns.do"; //SNS 회원 등록

    public static final String UPDATE_PUSH_TOKEN ="/user/update/pushToken.do";        //푸시 토큰
    public static final String USER_UPGRADE = "/user/update/upgrade.do";               //회원 등급 업데이트
    public static final String USER_ON_OFF = "/user/update/onoff.do";                  //회원 온오프 업데이트
    public static final String MAIN_URL = "/main.do";
    public static final String PROFILE_URL = "/user/profile.do";                       //프로필 정보
    public static final String POLICE_URL = "/user/police.do";                         //불량회원 신고하기
    public static final String PROFILE_FAVOR_USER = "/user/relation/favorList.do";     //관심회원 목록
    public static final String PROFILE_LIKE_USER = "/user/relation/likeList.do";       //좋아요 목록
    public static final String PROFILE_LIKED_USER = "/user/relation/likedList.do";     //나를 좋아한 목록
    public static final String PROFILE_IMAGE_UPDATE = "/user/update/profileImage.do";  //프로필 이미지 업데이트
    public static final String PROFILE_UPDATE = "/user/update/profile.do";             //프로필 정보 업데이트
    public static final String PROFILE_LIKE_SCORE = "/user/relation/like.do";          //프로필 좋아요 점수 선택
    /**
     * The club lists share the /club/list/ prefix and differ only in the last segment: today, new,
     * near, hot, my, meetup, category, search and featured.
     */
    public static final String CLUB_TODAY_URL = "/club/list/today.do";
    public static final String CLUB_NEW_URL = "/club/list/new.do";
    public static final String CLUB_NEAR_URL = "/club/list/near.do";
    public static final String CLUB_HOT_URL = "/club/list/hot.do";
    public static final String CLUB_ADD_URL = "/club/create.do";
    /**
     * The check endpoint sits one level under /club/create/, apart from create.do itself.
     */
    public static final String CLUB_ADD_CHECK_URL = "/club/create/check.do";
    public static final String CLUB_DETAIL_URL = "/club/view.do";
    public static final String CLUB_MODIFY_URL = "/club/edit.do";
    public static final String CLUB_DEL_URL = "/club/delete.do";
    public static final String CLUB_MY_URL = "/club/list/my.do";                       //내 클럽 목록
    public static final String CLUB_MEET_UP_URL = "/club/list/meetup.do";
    public static final String CLUB_CATEGORY_LIST = "/club/category/list.do";
    public static final String CLUB_SEARCH_CATEGORY = "/club/list/category.do";
    public static final String CLUB_SEARCH_NAME = "/club/list/search.do";
    public static final String CLUB_JOIN_URL = "/club/member/apply.do";
    public static final String CLUB_JOIN_CANCEL_URL = "/club/member/cancelApply.do";
    public static final String CLUB_LEAVE_URL = "/club/member/leave.do";
    public static final String CLUB_RELEASE_HELPER_URL = "/club/member/deleteAdmin.do";
    /**
     * One endpoint, /club/member/list.do, serves several lists chosen by the type already in the
     * path: M here, A for helpers, B for bans, C for waiting applicants and MM near the end.
     * Because a ? is already present, further parameters must be joined with &; adding page=2
     * gives /club/member/list.do?type=M&page=2.
     */
    public static final String CLUB_MEMBER_LIST_URL = "/club/member/list.do?type=M";
    public static final String CLUB_MEMBER_INSERT_URL = "/club/member/insert.do";
    public static final String CLUB_SET_HELPER_URL = "/club/member/insertAdmin.do";
    public static final String CLUB_MEMBER_BAN_URL = "/club/member/banUser.do";
    public static final String CLUB_HELPER_LIST_URL = "/club/member/list.do?type=A";
    public static final String CLUB_BAN_LIST_URL = "/club/member/list.do?type=B";
    public static final String CLUB_WAIT_LIST_URL = "/club/member/list.do?type=C";
    /**
     * changeOwner.do sits directly under /club/, not under /club/member/ like the other role
     * changes.
     */
    public static final String CLUB_SET_LEADER_URL = "/club/changeOwner.do";
    public static final String CLUB_REPORT_URL = "/club/report.do";
    public static final String CLUB_MEMBER_REJECT_URL = "/club/member/rejectApply.do";
    public static final String CLUB_MEMBER_RELEASE_BAN_URL = "/club/member/releaseBan.do";
    public static final String CLUB_MEMBER_DELETE_URL = "/club/member/delete.do";
    public static final String CLUB_NOTICE_INSERT = "/club/notice/insert.do";
    public static final String CLUB_NOTICE_DELETE = "/club/notice/delete.do";
    public static final String CLUB_NOTICE_INFO = "/club/notice/info.do";
    public static final String CLUB_PUSH_INFO_URL = "/club/push/info.do";
    public static final String CLUB_PUSH_UPDATE_URL = "/club/push/update.do";
    /**
     * PHOTO_URL points at /user/image/list.do, while PHOTO_LIST_URL points at /photo/list.do; the
     * names are close but the endpoints differ.
     */
    public static final String PHOTO_URL = "/user/image/list.do";                //사진 목록
    public static final String PHOTO_LIST_URL = "/photo/list.do";
    public static final String TALK_LIST_URL = "/talk/list.do";
    public static final String TALK_ADD_FREETALK_COUNT = "/talk/addFreeTalkCount.do";
    /**
     * The velmeren segment is used as written; the same word appears in the TALK_CLOUD account and
     * token paths further down.
     */
    public static final String TALK_CLOUD_LIST_URL = "/talk/velmeren/list.do";
    public static final String SAY_LIST_URL = "/say/list.do";
    public static final String SAY_MY_SAY_URL = "/say/userSayList.do";           //내 SAY 목록
    public static final String SAY_COMMENT_DEL_URL = "/say/comment/delete.do";
    public static final String SAY_DEL_URL = "/say/delete.do";
    /**
     * Bulk deletion has its own /say/multiple/ segment beside the single delete.do.
     */
    public static final String SAY_MULTI_DEL_URL = "/say/multiple/delete.do";
    public static final String SAY_WRITE_URL = "/say/write.do";
    public static final String SAY_COMMENT_ADD_URL = "/say/comment/write.do";
    public static final String SAY_EDIT_URL = "/say/edit.do";
    public static final String SAY_COMMENT_LIST_URL = "/say/comment/list.do";
    public static final String SAY_LIKE_URL = "/say/like.do";
    public static final String SAY_LIKE_LIST = "/say/likeList.do";               //SAY 좋아요 한 회원 목록
    /**
     * The constant name speaks of sharing, but the path is addSayPermLog.do; requests go to the
     * path as written.
     */
    public static final String SAY_SHARE_URL = "/say/addSayPermLog.do";
    public static final String SAY_DETAIL_URL = "/say/detail.do";
    /**
     * The club say paths repeat the plain say paths with a /club prefix, for example /say/like.do
     * and /club/say/like.do, so changes to one group usually have a partner in the other.
     */
    public static final String CLUB_SAY_LIST_URL = "/club/say/list.do";
    public static final String CLUB_SAY_WRITE_URL = "/club/say/write.do";
    public static final String CLUB_SAY_COMMENT_LIST_URL = "/club/say/comment/list.do";
    public static final String CLUB_SAY_LIKE_URL = "/club/say/like.do";
    public static final String CLUB_SAY_LIKE_LIST = "/club/say/likeList.do";
    public static final String CLUB_SAY_COMMENT_ADD_URL = "/club/say/comment/write.do";
    public static final String CLUB_SAY_COMMENT_DEL_URL = "/club/say/comment/delete.do";
    public static final String CLUB_SAY_DETAIL_URL = "/club/say/detail.do";
    public static final String CLUB_SAY_EDIT_URL = "/club/say/edit.do";
    public static final String CLUB_SAY_DEL_URL = "/club/say/delete.do";
    public static final String ALARM_TALK_INFO = "/alarm/talkRoom/info.do";
    public static final String ALARM_TALK_UPDATE = "/alarm/talkRoom/update.do";
    public static final String CLUB_INVITE_LIST = "/club/invite/list.do";
    /**
     * The alarm list is fetched from listWithAd.do, not from a plain list.do.
     */
    public static final String ALARM_LIST = "/alarm/listWithAd.do";
    public static final String ALARM_CONFIRM = "/alarm/confirm.do";
    /**
     * ALARM_COUNT_AND_REVIEW resolves to /alarm/meta.do.
     */
    public static final String ALARM_COUNT_AND_REVIEW = "/alarm/meta.do";
    /**
     * The account paths sit under /user/ and are told apart by a verb segment (reset, signup,
     * register, find, check, change, login, send, verify, hint) followed by the target.
     */
    public static final String AUTH_RESET_PASSWORD = "/user/reset/password.do";
    public static final String AUTH_SMS_CODE = "/user/signup/phone.do";
    public static final String AUTH_REGISTER_PASSWORD = "/user/register/password.do";
    public static final String AUTH_REGISTER_EMAIL = "/user/register/email.do";
    public static final String AUTH_FIND_ID = "/user/find/id.do";
    public static final String AUTH_CHECK_ID = "/user/check/id.do";
    public static final String AUTH_CHANGE_ID = "/user/change/id.do";
    public static final String AUTH_CHANGE_PASSWORD = "/user/change/password.do";
    public static final String AUTH_CHANGE_PHONE_NUMBER = "/user/change/phoneNumber.do";
    /**
     * Phone-number login uses /user/login/phoneNumber.do, separate from LOGIN_URL further down and
     * from the FirebaseAuth login path.
     */
    public static final String AUTH_LOGIN_IN = "/user/login/phoneNumber.do";
    public static final String AUTH_FIND_PHONE_NUMBER_ID = "/user/check/phoneNumberId.do";
    /**
     * Sending and checking the SMS code are two endpoints, under send/ and verify/, that share the
     * smsAuthCode.do name.
     */
    public static final String AUTH_SMS_REQUEST = "/user/send/smsAuthCode.do";
    public static final String AUTH_SMS_VERIFY = "/user/verify/smsAuthCode.do";
    public static final String AUTH_HINT_ACCOUNT = "/user/hint/account.do";
    public static final String HELP_SUGGEST = "/user/suggest.do";                 //도움말 의견
    public static final String HELP_NOTICE = "/notice.do";                        //공지사항
    public static final String HELP_PROMISE = "/promise.do";                      //회원규약
    public static final String HELP_FAQ = "/faq.do";                              //FAQ
    public static final String HELP_SIGN_OUT = "/user/signout.do";                //회원탈퇴하기
    public static final String HELP_SEARCH = "/user/searchList.do";               //조회 설정
    public static final String HELP_PUSH_INFO = "/alarm/user/pushInfo.do";        //푸시 정보
    public static final String HELP_PUSH_UPDATE = "/alarm/user/pushUpdate.do";    //푸시 상태 업데이트
    /**
     * These three share /clause.do and differ only in type: geo, clause and policy_geo. As with
     * the member lists, extra parameters need & instead of a second ?.
     */
    public static final String HELP_RULES_GEO = "/clause.do?type=geo";            //위치 이용 약관
    public static final String HELP_RULES_CLAUSE = "/clause.do?type=clause";          //커뮤니티 이용약관
    public static final String HELP_RULES_PERSONINFO = "/clause.do?type=policy_geo";          //개인정보 취급방침
    /**
     * HELP_BLOG is a bare host name with no scheme and no leading slash. Appending it to a base
     * would run two host names together, so it has to be used on its own.
     */
    public static final String HELP_BLOG = "blog.service.example";                      //공식 블로그
    /**
     * Favorite and block toggles live under /user/relation/, beside like.do and the relation lists
     * above.
     */
    public static final String FAVORITE_TOGGLE_URL = "/user/relation/favorite.do";
    public static final String BLOCK_TOGGLE_URL = "/user/relation/block.do";
    public static final String BLOCK_LIST_URL = "/user/relation/blockList.do";
    public static final String HELP_SET_HIDE = "/user/update/hideSayHistory.do";
    public static final String HELP_SET_TALK_REJECT = "/user/update/talkRejectType.do";
    public static final String LOGIN_URL = "/user/login.do";                //로그인
    public static final String LOGOUT = "/user/logout.do";
    /**
     * Point history, purchase checks, balance and purchase list all sit under /store/point/.
     */
    public static final String PAY_HISTORY = "/store/point/history.do";                     //충전 내역
    public static final String PAY_EVENT = "/store/point/verifypurchase.do";               //구매 이벤트
    /**
     * The tab before the equals sign has no effect; this is an ordinary path under
     * /store/purchase/.
     */
    public static final String ITEM_CHAT_BUY_ONE	= "/store/purchase/chat.do";
    public static final String GET_POINT = "/store/point/status.do";                        //포인트 정보
    public static final String GET_PAY_INFO = "/store/point/purchaseList.do";               //결제 정보
    public static final String STORE_ITEM = "/store/checkItem.do";                          //아이템 유효 체크하기
    public static final String STORE_ITEM_LIST = "/store/list.do";
    public static final String STORE_PAYMENT = "/store/payment.do";
    /**
     * Despite the STORE_ prefix, the sticker paths sit under /sticker/, not /store/.
     */
    public static final String STORE_STICKER_DOWNLOAD = "/sticker/download.do";
    public static final String STORE_INVITATION_LINK = "/store/link.do";
    public static final String STORE_CHECK_TODAY_ITEM = "/store/checkTodayBidStatus.do";
    /**
     * FIND_ID uses /user/findIdList.do and is distinct from AUTH_FIND_ID at /user/find/id.do.
     */
    public static final String FIND_ID = "/user/findIdList.do";              //ID 목록

    /**
     * The path segments read Jiver rather than the constant names; requests use the paths exactly
     * as written.
     */
    public static final String SEND_BIRD_REGISTER_ACCOUNT = "/user/registerJiverAccount.do";
    public static final String SEND_BIRD_REFRESH_TOKEN = "/user/refreshJiverToken.do";
    /**
     * Rejoining a chat is a club member action under /club/member/.
     */
    public static final String SEND_BIRD_REJOIN_CHAT = "/club/member/rejoinChat.do";


    public static final String TALK_CLOUD_REGISTER_ACCOUNT = "/user/registerVelmerenAccount.do";
    public static final String TALK_CLOUD_REFRESH_TOKEN = "/user/refreshVelmerenToken.do";

    //공통
    public static final String CDN_URL_INFO = "/image/cdnUrlInfo.do";
    /**
     * Upload goes to /image/s3/upload.do, under the same /image/ prefix as CDN_URL_INFO.
     */
    public static final String GET_IMAGE_URL = "/image/s3/upload.do";
    public static final String CHECK_TALK_REJECT = "/user/checkTalkReject.do";       //채팅 가능여부 체크

    //회원 인증 - FireBase Auth 관련
    public static final String AUTH_FIREBASE_AUTH = "/user/FirebaseAuth/signup.do";                  //firebaseAuth Sign Up
    public static final String AUTH_LOGIN_FIREBASE_AUTH = "/user/FirebaseAuth/login.do";              //firebaseAuth 로그인

    //휴대폰번호 변경
    public static final String AUTH_CHANGE_FIREBASE_AUTH = "/user/FirebaseAuth/changePhoneNumber.do";  //firebaseAuth 휴대폰번호 변경

    /**
     * These invite paths sit under /club/invite/, together with CLUB_INVITE_LIST declared above.
     */
    public static final String CLUB_INVITE_BLOCK = "/club/invite/block.do";
    public static final String CLUB_INVITE_SEND = "/club/invite/send.do";
    public static final String CLUB_INVITE_FREE_REMAIN = "/club/invite/freeRemaining.do";
    public static final String CLUB_INVITE_BLOCK_CHECK = "/club/invite/blockCheck.do";

    //광고 관련
    public static final String AD_FULL_LIST = "/ad/fullList.do";
    /**
     * AD_LIST and AD_LOG share /ad/ with AD_FULL_LIST.
     */
    public static final String AD_LIST = "/ad/list.do";
    public static final String AD_LOG = "/ad/log.do";
    /**
     * This ad-related check is served under /user/, not /ad/.
     */
    public static final String AD_IS_FREE_USER = "/user/isAdFree.do";
    /**
     * The ad-removal purchase is served under /store/inAppPurchaseAds/, apart from the
     * /store/point/ purchase paths.
     */
    public static final String INAPP_PAY_EVENT = "/store/inAppPurchaseAds/purchase.do";

    public static final String REFERRER_EVENT = "/referrerEvent/install.do";
    public static final String SYSTEM_DENY_WORD_LIST_URL = "/system/denyWordList.do";

    /**
     * Both event paths share one event segment under /event/, so changing that segment means
     * changing both strings.
     */
    public static final String EVENT_NEW_USER_RETENTION_UP_CLAIM = "/event/retention20180808/claim.do";
    public static final String EVENT_NEW_USER_RETENTION_UP_USER_LIST = "/event/retention20180808/userlist.do";

    public static final String STORE_STICKER_MY_STICKER = "/sticker/my/stickerList.do";

    public static final String REVIEW_CLICK = "/reviewTrigger/click.do";

    /**
     * Reactivation purchases go to /store/bannedUser/, a different prefix from the other store
     * purchases.
     */
    public static final String REACTIVATION_PAY_EVENT = "/store/bannedUser/reactivationPurchase.do";

    /**
     * STORE_ITEM_INFO at /store/itemList.do is a different endpoint from STORE_ITEM_LIST at
     * /store/list.do and STORE_ITEM at /store/checkItem.do.
     */
    public static final String STORE_ITEM_INFO = "/store/itemList.do";

    /**
     * This is a relative path on the service's own server, joined to a base like the rest.
     */
    public static final String FACEBOOK_INVITE_URL = "/invite.do";

    public static final String CLUB_FEATURED_LIST = "/club/list/featured.do";
    public static final String CLUB_LEADER_BACKUP_LIST_URL = "/club/candidateList.do";
    /**
     * Uses the same member list endpoint as CLUB_MEMBER_LIST_URL, with type MM.
     */
    public static final String CLUB_HELPER_BACKUP_LIST_URL = "/club/member/list.do?type=MM";
}
