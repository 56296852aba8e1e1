/*
 * Keeps a list of chat channels ordered newest first. A channel replaces any entry whose URL
 * matches it, ignoring case, or is appended if none does. The whole list is then re-sorted by each
 * channel's last-message time, or its creation time when it has no last message.
 */
package emotion.onekm.utils;

import com.sendbird.android.GroupChannel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 채팅 리스트 정렬
 */
public class ChannelListDataUtils
{
    /**
     * 채팅 리스트 데이타 갱신 및 추가
     *
     * @param groupChannel
     * @param list
     */
    public static void addListData(GroupChannel groupChannel, List<GroupChannel> list)
    {
        boolean isAdd = true;

        // The loop does not stop at the first match, so every entry with the same URL is replaced
        // by the given channel.
        for(int i = 0; i < list.size(); i++)
        {
            GroupChannel resultchannel = list.get(i);
            if(resultchannel.getUrl().equalsIgnoreCase(groupChannel.getUrl()))
            {
                list.remove(i);
                list.add(i, groupChannel);
                isAdd = false;
            }
        }
        if(isAdd)
        {
            list.add(groupChannel);
        }
        // The list is sorted after every insert, so the caller's list stays ordered even when an
        // existing entry only received new data.
        sortChatList(list);
    }


    /**
     * 채팅 리스트 정렬
     *
     * @param channelList
     */
    public static void sortChatList(List<GroupChannel> channelList)
    {
        if(channelList != null && channelList.size() > 1)
        {
            // 최신순 정렬(소트처리)
            Collections.sort(channelList, new Comparator<GroupChannel>()
            {
                public int compare(GroupChannel A, GroupChannel B)
                {
                    try
                    {
                        long createA = A.getCreatedAt();
                        if(A.getLastMessage() != null)
                            createA = A.getLastMessage().getCreatedAt();
                        long createB = B.getCreatedAt();
                        if(B.getLastMessage() != null)
                            createB = B.getLastMessage().getCreatedAt();
                        // The comparison is reversed to give descending order: with createA 200
                        // and createB 100 it returns -1, so A comes first.
                        return (createA == createB) ? 0 : createA < createB ? 1 : -1;
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }
    }


}
