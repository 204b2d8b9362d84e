// Stand-in for io.rong.imkit.manager.AudioPlayManager of the RongCloud IMKit SDK: voice-message playback.
// The stand-in chat plays no voice messages; only the VoIP flag (a call is running) is kept.
package io.rong.imkit.manager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private boolean inVoipMode;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void setInVoipMode(boolean inVoipMode) {
        this.inVoipMode = inVoipMode;
    }
}
