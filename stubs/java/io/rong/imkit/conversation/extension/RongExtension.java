// Stand-in for io.rong.imkit.conversation.extension.RongExtension of the RongCloud IMKit SDK: the chat input (a plugin
// bar above a hold-to-talk voice button, a text field and a send button; getSendBtn as in the locally modified kit).
// Built in code.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private final LinearLayout pluginBar;
    private final InputPanel inputPanel;
    private final Button sendBtn;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<IPluginModule> plugins;
    private IPluginRequestPermissionResultCallback permissionCallback;
    private int permissionRequestCode;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pluginBar = new LinearLayout(context);
        // The plugin bar is always shown above the input, where IMKit keeps its plugins on a board
        // opened from a plus button.
        addView(pluginBar);
        LinearLayout inputRow = new LinearLayout(context);
        Button voice = new Button(context);
        voice.setText("按住说话");
        voice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AudioRecordManager.getInstance().startRecord(context, conversationType, targetId);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AudioRecordManager.getInstance().stopRecord();
            }
            return false;
        });
        inputRow.addView(voice);
        EditText editText = new EditText(context);
        inputPanel = new InputPanel(editText);
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendBtn = new Button(context);
        sendBtn.setText("发送");
        inputRow.addView(sendBtn);
        addView(inputRow);
    }

    /** Called by ConversationFragment: the conversation, and the plugins from RongExtensionManager's config. */
    public void bind(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        pluginBar.removeAllViews();
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            TextView button = new TextView(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            int index = i;
            button.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            pluginBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Button getSendBtn() {
        return sendBtn;
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public EditText getInputEditText() {
        return inputPanel.getEditText();
    }

    @SuppressWarnings("deprecation")
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginRequestPermissionResultCallback callback) {
        permissionCallback = callback;
        permissionRequestCode = requestCode;
        fragment.requestPermissions(permissions, requestCode);
    }

    /** From ConversationFragment.onRequestPermissionsResult. */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionCallback != null && requestCode == permissionRequestCode) {
            permissionCallback.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
        }
    }

    /** From ConversationFragment.onActivityResult: the plugin is the one whose index the request code carries. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (plugins != null && index >= 0 && index < plugins.size()) {
            plugins.get(index).onActivityResult(requestCode & 0xFF, resultCode, data);
        }
    }

    public static class InputPanel {
        private final EditText editText;

        InputPanel(EditText editText) {
            this.editText = editText;
        }

        public EditText getEditText() {
            return editText;
        }
    }
}
