package emotion.onekm.model.chat;

/**
 * User summary from the chat user list, keyed there by user id. Every field is held as a String as
 * received; gender is "1" for a woman and "2" for a man.
 */
public class ChatUserInfo {
    private String userName;         // 사용자 이름
    private String smallImagePath;   // 작은 프로필 이미지 URL
    private String birthday;         // 생일, 없으면 null
    private String age;              // 나이
    private String gender;           // 성별
    private String distance;         // 거리

    public String getUserName() { return userName; }
    public String getSmallImagePath() { return smallImagePath; }
    public String getBirthday() { return birthday; }
    public String getAge() { return age; }
    public String getGender() { return gender; }
    public String getDistance() { return distance; }
}
