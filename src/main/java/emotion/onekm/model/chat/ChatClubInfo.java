/*
 * Holds one club's summary for chat as plain strings with getters and setters. Distance and member
 * count are kept as text, so they need parsing wherever numbers are required.
 */
package emotion.onekm.model.chat;

public class ChatClubInfo {
    private String clubId;           // 클럽 아이디
    private String clubName;         // 클럽 이름
    private String distance;         // 거리
    private String memberCount;          // 클럽 멤버 수
    private String thumbnail;        // 세네일 이미지 URL

    public String getClubId() { return clubId; }
    public String getClubName() { return clubName; }
    public String getDistance() { return distance; }
    public String getMemberCount() { return memberCount; }
    public String getThumbnail() { return thumbnail; }

    public void setClubId(String clubId) { this.clubId = clubId; }
    public void setClubName(String clubName) { this.clubName = clubName; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setMemberCount(String memberCount) { this.memberCount = memberCount; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
}
