package unnamed;

/**
 * Receiver for a stream of events, each tied to a SinkEvent: start, end and flush notices, typed
 * writes of ints, longs, booleans, objects or nothing, and setting or clearing a slot.
 */
public interface EventSink3 {
   void onStart(SinkEvent event);

   void onEnd(SinkEvent event);

   void onFlush(SinkEvent event);

   void writeEmpty(SinkEvent event);

   void writeInt(SinkEvent event, int value);

   void writeIntPair(SinkEvent event, int first, int second);

   void writeIntTriple(SinkEvent event, int first, int second, int third);

   void writeLong(SinkEvent event, long value);

   void writeLongPair(SinkEvent event, long first, long second);

   void writeObject(SinkEvent event, EventPayload payload);

   void writeBoolean(SinkEvent event, boolean value);

   void clearSlot(SinkEvent event);

   void setSlot(SinkEvent event, int slot);
}
