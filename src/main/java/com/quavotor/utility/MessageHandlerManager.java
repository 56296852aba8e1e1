package com.quavotor.utility;

import android.os.Handler;
import android.os.Message;

import emotion.onekm.define.MoveTabObject;

import java.util.ArrayList;
import java.util.List;

/**
 * "메세지" 관련 처리를 담당하는 클래스,특히 "브로드 캐스팅"에 더욱 특화 되어 있음.<br>
 */
@SuppressWarnings("JavaDoc")
public class MessageHandlerManager {

    /**
     * "핸들러"를 저장하는 컬렉션 변수
     */
    public static List<Handler> mHandlerList = new ArrayList<>();

    /**
     * 컬렉션에 "핸들러"를 추가하는 함수
     *
     * @param handler
     */
    public static void addHandler(Handler handler) {
        // The list is public and reassignable, hence the null guard. A handler added twice gets
        // every broadcast twice.
        if (mHandlerList != null) mHandlerList.add(handler);
    }

    /**
     * 컬렉션에 "핸들러"를 제거하는 함수
     *
     * @param handler
     */
    public static void removeHandler(Handler handler) {
        // Only the first occurrence is removed, so a handler added twice stays registered once.
        if (mHandlerList != null) mHandlerList.remove(handler);
    }

    /**
     * 컬렉션에 추가된 "핸들러"들에게 빈 메세지를 브로드캐스팅
     *
     * @param typeMessage
     *            메세지 타입
     */
    public static void sendBroadcastEmpty(int typeMessage) {
        if (mHandlerList != null) {
            int size=mHandlerList.size();
            for (int i = 0; i < size; i++) {
                Handler handler = mHandlerList.get(i);
                if (handler != null){
                    // Null entries are skipped. Delivery is queued to each handler's own looper,
                    // not run inline.
                    handler.sendEmptyMessage(typeMessage);
                }
            }
        }
    }

    /**
     * 컬렉션에 추가된 "핸들러"들에게 불린 타입 메세지를 브로드캐스팅
     *
     * @param typeMessage
     *            메세지 타입
     * @param valueOfBool
     *            불린 타입값
     */
    public static void sendBroadcastBoolean(int typeMessage, boolean valueOfBool) {
        if (mHandlerList != null) {
            int size=mHandlerList.size();
            for (int i = 0; i < size; i++) {
                Handler handler = mHandlerList.get(i);
                if (handler != null){
                    // Each handler needs its own Message, because a Message can be queued only
                    // once.
                    Message msg = handler.obtainMessage();
                    msg.what = typeMessage;
                    // The boolean is boxed, so receivers read msg.obj as a Boolean.
                    msg.obj = valueOfBool;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 컬렉션에 추가된 "핸들러"들에게 문자열 타입 메세지를 브로드캐스팅
     *
     * @param typeMessage
     *            메세지 타입
     * @param valueOfStrvalue
     *            문자열 타입값
     */
    public static void sendBroadcastString(int typeMessage, String valueOfStrvalue) {
        if (mHandlerList != null) {
            int size=mHandlerList.size();
            for (int i = 0; i < size; i++) {
                Handler handler = mHandlerList.get(i);
                if (handler != null){
                    Message msg = handler.obtainMessage();
                    msg.what = typeMessage;
                    msg.obj = valueOfStrvalue;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 컬렉션에 추가된 "핸들러"들에게 정수형 타입 메세지를 브로드캐스팅
     *
     * @param typeMessage
     *            메세지 타입
     * @param valueOfInt
     *            정수형 타입값
     */
    public static void sendBroadcastInteger(int typeMessage, int valueOfInt) {
        if (mHandlerList != null) {
            int size=mHandlerList.size();
            for (int i = 0; i < size; i++) {
                Handler handler = mHandlerList.get(i);
                if (handler != null){
                    Message msg = handler.obtainMessage();
                    msg.what = typeMessage;
                    // The int goes in obj as a boxed Integer, not in arg1.
                    msg.obj = valueOfInt;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 컬렉션에 추가된 "핸들러"들에게 객체 타입 메세지를 브로드캐스팅
     *
     * @param typeMessage
     *            메세지 타입
     * @param valueOfInt
     *            객체 타입값
     */
    public static void sendBroadcastObject(int typeMessage, MoveTabObject valueOfInt) {
        if (mHandlerList != null) {
            int size=mHandlerList.size();
            for (int i = 0; i < size; i++) {
                Handler handler = mHandlerList.get(i);
                if (handler != null){
                    Message msg = handler.obtainMessage();
                    msg.what = typeMessage;
                    // Every handler receives the same MoveTabObject instance.
                    msg.obj = valueOfInt;
                    handler.sendMessage(msg);
                }
            }
        }
    }

}
