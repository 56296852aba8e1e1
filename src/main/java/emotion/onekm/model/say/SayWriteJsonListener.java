/*
 * Callback that receives the SayInfo parsed from the reply to a say write.
 */
package emotion.onekm.model.say;

public interface SayWriteJsonListener {
    void call(SayInfo sayInfo);
}
