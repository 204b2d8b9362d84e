// Stand-in for io.rong.imkit.utils.RouteUtils of the RongCloud IMKit SDK: opens the chat screen.
// The chat activity is the one registered with registerActivity(RongActivityType.ConversationActivity, cls)
// (the Application does this once); extras: "targetId", "ConversationType" (enum name) and the caller's bundle.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType { ConversationActivity }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    /** Stand-in helper: the intent that opens a conversation, or null when no chat activity is registered. */
    public static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId, Bundle extras) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.ConversationActivity);
        if (activity == null) return null;
        Intent intent = new Intent(context, activity);
        if (extras != null) intent.putExtras(extras);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        return intent;
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle extras) {
        Intent intent = conversationIntent(context, type, targetId, extras);
        // The kit falls back to its own conversation activity when none is registered; this stub
        // only logs a warning and opens nothing.
        if (intent == null) {
            Log.w("RouteUtils", "no ConversationActivity registered");
            return;
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
