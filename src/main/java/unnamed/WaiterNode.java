package unnamed;

public final class WaiterNode {
    // 대기열의 끝을 나타내는 센티넬 노드
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile WaiterNode nextWaiter;
    public volatile Thread waiterThread;

    // 현재 스레드를 대기 스레드로 등록한다
    public WaiterNode() {
        WaiterQueue.atomicHelper.putThread(this, Thread.currentThread());
    }

    // 센티넬 노드 생성
    public WaiterNode(int unused) {
    }
}
