package emotion.onekm.define;

import android.app.Activity;
import android.content.Intent;

import com.velmeren.chat.ChatRoom;

import emotion.onekm.model.setting.PushInfo;
import emotion.onekm.model.store.ItemInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All fields are static, so their values live for the whole process and are shared by every screen
 * that reads them.
 */
public class GlobalVariable {

	public static int sMainFragmentIndex = 0; // 메인 프레그먼트 번호
	/**
	 * Five slots, each null until assigned.
	 */
	public static String[] sSubFragmentIndex = new String[5];

	public static int sInterstitialCount = 0; // 광고 카운트

	public static int sUserProfileCount = 0; // 프로필 회원 열람 수
	public static int sSayDetailCount = 0; // 마이스토리 열람수

	// 푸시를 통한 메인화면 사전 사용자 분기를 위한 변수들
	public static Activity gTopActivity;
	public static boolean gIsReceiveMessage;
	public static boolean gIsSendMessage;
	public static Intent gTermsIntent;
	public static PushInfo gPushInfo;

	public static String gSignBeforeSubTab = ""; // 로그인전 메인화면 탭 이름 설정
	public static ArrayList<ChatRoom> gChatRoomList = new ArrayList<>();
	public static HashMap<String, String> gClubTalkAlarmInfo = new HashMap<>();
	public static HashMap<String, String> gUserTalkAlarmInfo = new HashMap<>();

	// 초대받기 기능 : 무료 1일 수신 허용 인원 갯수와 초대 결재 1건당 가격 저장을 위한 변수
	public static int gFreeDailyChat = 5;
	public static int gChatPrice = 3;

	// 스토어 아이템 정보 리스트
	public static ArrayList<ItemInfo> gItemInfoList = new ArrayList<>();

}
