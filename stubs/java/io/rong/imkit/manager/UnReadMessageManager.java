// Stand-in for io.rong.imkit.manager.UnReadMessageManager of the RongCloud IMKit SDK: tells observers the current
// user's total unread count (all conversations; the stand-in has only private ones) when added and on each change.
package io.rong.imkit.manager;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Map<IUnReadMessageObserver, Runnable> observers = new HashMap<>();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * The types argument is ignored in this stub: observers always get the client's total unread
     * count, whereas the kit counts only conversations of the given types.
     */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        RongIMClient client = RongIMClient.getInstance();
        Runnable r = () -> observer.onCountChanged(client.totalUnread());
        observers.put(observer, r);
        client.addMessageChangeListener(r);
        RongIMClient.post(r);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        Runnable r = observers.remove(observer);
        if (r != null) RongIMClient.getInstance().removeMessageChangeListener(r);
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
