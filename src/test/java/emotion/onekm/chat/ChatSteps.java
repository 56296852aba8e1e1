package emotion.onekm.chat;

import android.app.Application;

import com.quavotor.utility.MessageHandlerManager;

import java.io.IOException;

import emotion.onekm.start.StartRun;
import onekm.standin.StandInServer;

/** Steps the chat tests share. */
final class ChatSteps {

    private ChatSteps() { }

    /**
     * Starts the stand-in server as StartRun does, after dropping the broadcast handlers of earlier
     * tests' screens (which a real run has closed): their photo lists would otherwise reload over
     * this test's dialogs.
     */
    static StandInServer serve(Application app) throws IOException {
        MessageHandlerManager.mHandlerList.clear();
        return StartRun.serve(app);
    }
}
