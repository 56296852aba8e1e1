/*
 * Thin MessageBase subclass that passes a DiffOutput and a Firebase in-app MessageType straight to
 * its parent.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class InAppMessageView extends MessageBase {
    public InAppMessageView(DiffOutput request, MessageType contentType) {
        super(request, contentType);
    }
}
