/*
 * Drives a single slider bar that adjusts whichever beauty, face-shape, filter or quick-beauty
 * setting is currently selected, pushing each user change to the MtSDK instance and saving it
 * through MtSharedPreferences. The selected setting is held as an action string in currentAction,
 * which RxBus subscribers and the select methods set; onProgressChanged then switches on that
 * string to pick the SDK setter, the stored value and one of two display styles. Signed settings
 * use styleTransform and map the bar position around 50 to a value from -50 to 50, while the
 * others use styleNormal and pass the position through unchanged. init must be called once after
 * construction: it stores the SDK, registers with RxBus and inflates the layout, and detaching
 * from the window unregisters. Filter and quick-beauty choices are also copied into static fields
 * of MtSharedPrefKey, and new instances take their starting values from those fields.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtEffectFilterEnum;
import com.zenrovo.mt.model.MtQuickBeautyDefault;
import com.zenrovo.mt.model.MtSharedPrefKey;
import com.zenrovo.mt.model.MtToneFilterEnum;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

public class MtBarView extends LinearLayout {

    /**
     * Selects the branch of onProgressChanged that a drag applies to. Bus handlers and the select
     * methods overwrite it. A string with no matching case makes drags update nothing.
     */
    public String currentAction = "ACTION_WHITENESS";

    private TextView bubbleTV;
    private TextView numberTV;
    private ImageView renderEnableIV;

    private View progressV;
    private View middleV;
    private SeekBar seekBar;

    private MtSDK mtSDK;

    /**
     * Remember the last beauty and face-trim action separately, so that selectBeauty and
     * selectFaceTrim can return the bar to the setting last chosen in that group, even after
     * filter or quick-beauty actions have replaced currentAction.
     */
    private String currentBeautyAction = "ACTION_WHITENESS";
    private String currentFaceTrimAction = "ACTION_EYE_ENLARGING";

    /**
     * Start from the static values held in MtSharedPrefKey. The bus handlers update both these
     * fields and those statics, so a later instance begins with the most recent selection.
     */
    private MtQuickBeautyDefault quickBeautyDefault = MtSharedPrefKey.quickBeautyDefault;
    private String filterName = MtSharedPrefKey.filterName;
    private MtEffectFilterEnum effectFilterEnum = MtSharedPrefKey.effectFilterEnum;
    private MtToneFilterEnum toneFilterEnum = MtSharedPrefKey.toneFilterEnum;

    public MtBarView(Context context) {
        super(context);
    }

    public MtBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any other method, because mtSDK and every child view stay null until it
     * does. It registers for bus events before inflating, so an event delivered synchronously
     * during this call would reach handlers whose views are still null. Returns this so the caller
     * can chain calls.
     */
    public MtBarView init(MtSDK mtSDK) {
        this.mtSDK = mtSDK;
        RxBus.get().register(this);
        initView();
        initData();
        return this;
    }

    /**
     * Balances the RxBus registration made in init so the bus drops its reference to this view
     * once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.get().unregister(this);
    }

    private void initView() {
        // Inflates into this view itself, so the ids found below belong to the layout's children
        // inside this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mt_bar, this);
        bubbleTV = (TextView) findViewById(R.id.bubbleTV);
        numberTV = (TextView) findViewById(R.id.numberTV);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        progressV = findViewById(R.id.progressV);
        middleV = findViewById(R.id.middleV);
        renderEnableIV = (ImageView) findViewById(R.id.renderEnableIV);
    }

    /**
     * Resetting progress to 0 also calls the listener, but with fromUser false, so that first call
     * changes no setting.
     */
    private void initData() {
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar.setProgress(0);
        // Holding the icon turns SDK rendering off and releasing it turns rendering back on.
        // Returning true for ACTION_DOWN claims the gesture, so the matching ACTION_UP is
        // delivered here. Every other action returns false.
        renderEnableIV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mtSDK.setRenderEnable(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mtSDK.setRenderEnable(true);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The bubble label appears only while a finger is on the bar. Each user move is sent to the
     * SDK and saved according to currentAction.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            bubbleTV.setVisibility(View.GONE);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            bubbleTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Calls to setProgress from the bus handlers and select methods arrive with fromUser
            // false. This early return lets those calls restore a saved value on screen without
            // sending it back to the SDK or saving it again.
            if (!fromUser) {
                Log.e("myLog", "not from user");
                return;
            }
            // Each case styles the bar, applies the value to the SDK, saves it, and for most
            // actions posts ACTION_RESET_IS_ENABLED true. Signed settings subtract 50 from the
            // position, so a position of 70 is sent and stored as 20 and a position of 30 as -20.
            switch (currentAction) {
                case "ACTION_WHITENESS"://美白
                    styleNormal(progress);
                    mtSDK.setWhitenessValue(progress);
                    MtSharedPreferences.getInstance().setWhitenessValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_ROSINESS"://红润
                    styleNormal(progress);
                    mtSDK.setRosinessValue(progress);
                    MtSharedPreferences.getInstance().setRosinessValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_BRIGHTNESS"://亮度
                    styleTransform(progress);
                    mtSDK.setBrightnessValue(progress - 50);
                    MtSharedPreferences.getInstance().setBrightnessValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_BLURRINESS"://磨皮
                    styleNormal(progress);
                    mtSDK.setBlurrinessValue(progress);
                    // Blurriness and precise skin are kept mutually exclusive in storage. Saving
                    // one writes 0 for the other, and the ACTION_PRECISE_SKIN case below does the
                    // same in reverse.
                    MtSharedPreferences.getInstance().setPreciseSkin(0);
                    MtSharedPreferences.getInstance().setBlurrinessValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_CLEARNESS"://清晰度
                    styleNormal(progress);
                    mtSDK.setClearnessValue(progress);
                    MtSharedPreferences.getInstance().setClearnessValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_PRECISE_SKIN"://精细度
                    styleNormal(progress);
                    mtSDK.setPrecisenessValue(progress);
                    MtSharedPreferences.getInstance().setBlurrinessValue(0);
                    MtSharedPreferences.getInstance().setPreciseSkin(progress);
                    postEnableReset();
                    break;
                case "ACTION_EYE_ENLARGING"://大眼
                    styleNormal(progress);
                    mtSDK.setEyeEnlargingValue(progress);
                    MtSharedPreferences.getInstance().setEyeEnlargingValue(progress);
                    postEnableReset();
                    break;
                // Posts no reset flag directly, because setQuickBeauty decides whether reset is
                // enabled based on the style and value.
                case "ACTION_QUICK_BEAUTY":
                    styleNormal(progress);
                    mtSDK.setBeautyStyle(quickBeautyDefault.beautyStyle, progress);
                    setQuickBeauty(quickBeautyDefault, progress);
                    MtSharedPreferences.getInstance().setQuickBeautyValue(quickBeautyDefault.name(), progress);
                    break;
                // filterName is whatever the last filter or quick-beauty event set. Unlike most
                // cases, this one does not post a reset-enabled event.
                case "ACTION_FILTER":
                    styleNormal(progress);
                    mtSDK.setBeautyFilterName(filterName, progress);
                    MtSharedPreferences.getInstance().setBeautyFilterValue(filterName, progress);
                    break;
                case "ACTION_MOUTH_SMILING":
                    styleNormal(progress);
                    mtSDK.setMouthSmilingEnlargingValue(progress);
                    MtSharedPreferences.getInstance().setMouthSmilingEnlargingValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_NOSE_THINNING":
                    styleTransform(progress);
                    // Nose thinning and philtrum trimming negate the offset, so the bar runs the
                    // opposite way. A position of 70 is sent as -20 and a position of 30 as 20.
                    // busCurrentAction applies the same negation in reverse when it restores the
                    // value.
                    mtSDK.setNoseThinningValue(-(progress - 50));
                    MtSharedPreferences.getInstance().setNoseThinningValue(-(progress - 50));
                    postEnableReset();
                    break;
                case "ACTION_NOSE_ENLARGING":
                    styleTransform(progress);
                    mtSDK.setNoseEnlargingValue(progress - 50);
                    MtSharedPreferences.getInstance().setNoseEnlargingValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_CHEEK_NARROWING":
                    styleNormal(progress);
                    mtSDK.setCheekNarrowingValue(progress);
                    MtSharedPreferences.getInstance().setCheekNarrowingValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_CHEEK_THINNING":
                    styleNormal(progress);
                    mtSDK.setCheekThinningValue(progress);
                    MtSharedPreferences.getInstance().setCheekThinningValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_PHILTRUM_TRIMMING":
                    styleTransform(progress);
                    mtSDK.setPhiltrumTrimmingValue(-(progress - 50));
                    MtSharedPreferences.getInstance().setPhiltrumTrimmingValue(-(progress - 50));
                    postEnableReset();
                    break;
                case "ACTION_EYE_CORNER_TRIMMING":
                    styleTransform(progress);
                    mtSDK.setEyeCornerTrimmingValue(progress - 50);
                    MtSharedPreferences.getInstance().setEyeCornerTrimmingValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_EYE_CORNER_ENLARGING":
                    styleNormal(progress);
                    mtSDK.setEyeCornerEnlargingValue(progress);
                    MtSharedPreferences.getInstance().setEyeCornerEnlargingValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_EYE_SPACING":
                    styleTransform(progress);
                    mtSDK.setEyeSpacingTrimmingValue(progress - 50);
                    MtSharedPreferences.getInstance().setEyeSpacingTrimmingValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_MOUTH_TRIMMING":
                    styleTransform(progress);
                    mtSDK.setMouthTrimmingValue(progress - 50);
                    MtSharedPreferences.getInstance().setMouthTrimmingValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_DARK_SMILING":
                    styleNormal(progress);
                    Log.i("设置黑眼圈:", progress + "%");
                    mtSDK.setDarkCircleRemovingValue(progress);
                    MtSharedPreferences.getInstance().setDarkCircleValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_FOREHEAD_TRIMMING":
                    styleTransform(progress);
                    mtSDK.setForeheadTrimmingValue(progress - 50);
                    MtSharedPreferences.getInstance().setForeheadTrimmingValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_FACE_LESSENING":
                    styleNormal(progress);
                    mtSDK.setFaceLesseningValue(progress);
                    MtSharedPreferences.getInstance().setFaceLesseningValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_CHIN_TRIMMING":
                    styleTransform(progress);
                    mtSDK.setChinTrimmingValue(progress - 50);
                    MtSharedPreferences.getInstance().setChinTrimmingValue(progress - 50);
                    postEnableReset();
                    break;
                case "ACTION_NOSE_APEX_LESSENING":
                    styleNormal(progress);
                    mtSDK.setNoseApexLesseningValue(progress);
                    MtSharedPreferences.getInstance().setNoseApexLesseningValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_NOSE_ROOT_ENLARGING":
                    styleNormal(progress);
                    mtSDK.setNoseRootEnlargingValue(progress);
                    MtSharedPreferences.getInstance().setNoseRootEnlargingValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_JAW_BONE_THINNING":
                    styleNormal(progress);
                    mtSDK.setJawboneThinningValue(progress);
                    MtSharedPreferences.getInstance().setJawboneThinningValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_HEAD_LESSENING":
                    styleNormal(progress);
                    mtSDK.setHeadLesseningValue(progress);
                    MtSharedPreferences.getInstance().setHeadLesseningValue(progress);

                    postEnableReset();
                    break;
                case "ACTION_CHEEK_BONE_THINNING":
                    styleNormal(progress);
                    mtSDK.setCheekboneThinningValue(progress);
                    MtSharedPreferences.getInstance().setCheekboneThinningValue(progress);
                    postEnableReset();
                    break;
                case "ACTION_TEMPLE_ENLARGING":
                    styleNormal(progress);
                    mtSDK.setTempleEnlargingValue(progress);
                    MtSharedPreferences.getInstance().setTempleEnlargingValue(progress);
                    postEnableReset();
                    break;
                // Effect and tone filter values are saved under the filter's display name, which
                // is resolved through the Context. The SDK receives the filter's own type instead.
                case "ACTION_EFFECT_FILTER":
                    styleNormal(progress);
                    mtSDK.setEffectFilterType(effectFilterEnum.getEffectFilter(), progress);
                    MtSharedPreferences.getInstance().setEffectFilterValue(effectFilterEnum.getFilterName(getContext()), progress);
                    break;
                case "ACTION_TONE_FILTER":
                    styleNormal(progress);
                    mtSDK.setToneFilterType(toneFilterEnum.getToneFilter(), progress);
                    MtSharedPreferences.getInstance().setToneFilterValue(toneFilterEnum.getFilterName(getContext()), progress);
                    break;
            }
        }
    };

    /**
     * Picks a beauty filter and applies it to the SDK right away. An empty or null name hides the
     * bar and sends the name with strength 0. Any other name restores that filter's saved strength
     * on the bar and sends it to the SDK.
     */
    @Subscribe(tags = {@Tag("ACTION_FILTER")}, thread = EventThread.MAIN_THREAD)
    public void busCurrentFilter(String filterName) {
        currentAction = "ACTION_FILTER";
        this.filterName = filterName;
        MtSharedPrefKey.filterName = filterName;
        if (TextUtils.isEmpty(filterName)) {
            hideSeekBar();
            mtSDK.setBeautyFilterName(filterName, 0);
        } else {
            showNormalSeekBar();
            int beautyFilterValue = MtSharedPreferences.getInstance().getBeautyFilterValue(filterName);
            seekBar.setProgress(beautyFilterValue);
            styleNormal(beautyFilterValue);
            mtSDK.setBeautyFilterName(filterName, beautyFilterValue);
        }
    }

    /**
     * Does the same selection and bar restore as busCurrentFilter, but in the non-empty case it
     * sends nothing to the SDK. The stored strength only appears on the bar until the user drags
     * it.
     */
    @Subscribe(tags = {@Tag("ACTION_FILTER_SELECTION")}, thread = EventThread.MAIN_THREAD)
    public void busCurrentFilterSelection(String filterName) {
        currentAction = "ACTION_FILTER";
        this.filterName = filterName;
        MtSharedPrefKey.filterName = filterName;
        if (TextUtils.isEmpty(filterName)) {
            hideSeekBar();
            mtSDK.setBeautyFilterName(filterName, 0);
        } else {
            showNormalSeekBar();
            int beautyFilterValue = MtSharedPreferences.getInstance().getBeautyFilterValue(filterName);
            seekBar.setProgress(beautyFilterValue);
            styleNormal(beautyFilterValue);
        }
    }

    /**
     * Restores the effect filter's saved strength and applies it to the SDK. NO_FILTER instead
     * hides the bar and sends strength 0. selectEffectFilter also calls this directly to reapply
     * the remembered effect filter.
     */
    @Subscribe(tags = {@Tag("ACTION_EFFECT_FILTER")}, thread = EventThread.MAIN_THREAD)
    public void busCurrentEffectFilter(MtEffectFilterEnum effectFilterEnum) {
        currentAction = "ACTION_EFFECT_FILTER";
        this.effectFilterEnum = effectFilterEnum;
        MtSharedPrefKey.effectFilterEnum = effectFilterEnum;
        if (this.effectFilterEnum == MtEffectFilterEnum.NO_FILTER) {
            hideSeekBar();
            mtSDK.setEffectFilterType(effectFilterEnum.getEffectFilter(), 0);
        } else {
            showNormalSeekBar();
            int effectFilterValue = MtSharedPreferences.getInstance().getEffectFilterValue(effectFilterEnum.getFilterName(getContext()));
            seekBar.setProgress(effectFilterValue);
            styleNormal(effectFilterValue);
            mtSDK.setEffectFilterType(effectFilterEnum.getEffectFilter(), effectFilterValue);
        }
    }

    /**
     * Tone-filter counterpart of busCurrentEffectFilter, with the same rule of hiding the bar and
     * sending strength 0 for NO_FILTER.
     */
    @Subscribe(tags = {@Tag("ACTION_TONE_FILTER")}, thread = EventThread.MAIN_THREAD)
    public void busCurrentToneFilter(MtToneFilterEnum toneFilterEnum) {
        currentAction = "ACTION_TONE_FILTER";
        this.toneFilterEnum = toneFilterEnum;
        MtSharedPrefKey.toneFilterEnum = toneFilterEnum;
        if (this.toneFilterEnum == MtToneFilterEnum.NO_FILTER) {
            hideSeekBar();
            mtSDK.setToneFilterType(toneFilterEnum.getToneFilter(), 0);
        } else {
            showNormalSeekBar();
            int toneFilterValue = MtSharedPreferences.getInstance().getToneFilterValue(toneFilterEnum.getFilterName(getContext()));
            seekBar.setProgress(toneFilterValue);
            styleNormal(toneFilterValue);
            mtSDK.setToneFilterType(toneFilterEnum.getToneFilter(), toneFilterValue);
        }
    }

    /**
     * Applies a quick-beauty preset at its saved strength. The SDK receives the preset's style,
     * and setQuickBeauty then records the preset's filter and posts the reset-enabled state.
     */
    @Subscribe(tags = {@Tag("ACTION_QUICK_BEAUTY")}, thread = EventThread.MAIN_THREAD)
    public void busCurrentQuickBeauty(MtQuickBeautyDefault quickBeautyDefault) {
        currentAction = "ACTION_QUICK_BEAUTY";
        this.quickBeautyDefault = quickBeautyDefault;
        MtSharedPrefKey.quickBeautyDefault = quickBeautyDefault;
        int quickBeautyValue = MtSharedPreferences.getInstance().getQuickBeautyValue(quickBeautyDefault.name());
        seekBar.setProgress(quickBeautyValue);
        styleNormal(quickBeautyValue);
        mtSDK.setBeautyStyle(quickBeautyDefault.beautyStyle, quickBeautyValue);
        setQuickBeauty(quickBeautyDefault, quickBeautyValue);
    }

    /**
     * Shows the preset's saved strength and makes quick beauty the current action through
     * selectQuickBeauty, but does not call the SDK or setQuickBeauty. Nothing is applied until the
     * user drags the bar.
     */
    @Subscribe(tags = {@Tag("ACTION_QUICK_BEAUTY_SELECTION")}, thread = EventThread.MAIN_THREAD)
    public void busCurrentQuickBeautySelection(MtQuickBeautyDefault quickBeautyDefault) {
        this.quickBeautyDefault = quickBeautyDefault;
        MtSharedPrefKey.quickBeautyDefault = quickBeautyDefault;
        int quickBeautyValue = MtSharedPreferences.getInstance().getQuickBeautyValue(quickBeautyDefault.name());
        seekBar.setProgress(quickBeautyValue);
        styleNormal(quickBeautyValue);
        selectQuickBeauty();
    }

    /**
     * Takes String events posted without a tag. It records the action, restores the saved value on
     * the bar and notes which beauty or face-trim action was last chosen.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void busCurrentAction(String action) {
        currentAction = action;
        // Signed values are turned back into bar positions by adding 50. A stored brightness of
        // -20 puts the bar at 30, and a stored nose-thinning value of -20 gives -(-20 - 50), which
        // is 70.
        switch (action) {
            case "ACTION_ROSINESS":
                seekBar.setProgress(MtSharedPreferences.getInstance().getRosinessValue());
                styleNormal(MtSharedPreferences.getInstance().getRosinessValue());
                currentBeautyAction = "ACTION_ROSINESS";
                break;
            case "ACTION_WHITENESS":
                seekBar.setProgress(MtSharedPreferences.getInstance().getWhitenessValue());
                styleNormal(MtSharedPreferences.getInstance().getWhitenessValue());
                currentBeautyAction = "ACTION_WHITENESS";
                break;
            case "ACTION_BRIGHTNESS":
                seekBar.setProgress(MtSharedPreferences.getInstance().getBrightnessValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getBrightnessValue() + 50);
                currentBeautyAction = "ACTION_BRIGHTNESS";
                break;
            case "ACTION_BLURRINESS":
                seekBar.setProgress(MtSharedPreferences.getInstance().getBlurrinessValue());
                styleNormal(MtSharedPreferences.getInstance().getBlurrinessValue());
                currentBeautyAction = "ACTION_BLURRINESS";
                break;
            case "ACTION_CLEARNESS":
                seekBar.setProgress(MtSharedPreferences.getInstance().getClearnessValue());
                styleNormal(MtSharedPreferences.getInstance().getClearnessValue());
                currentBeautyAction = "ACTION_CLEARNESS";
                break;
            case "ACTION_PRECISE_SKIN":
                seekBar.setProgress(MtSharedPreferences.getInstance().getPreciseSkin());
                styleNormal(MtSharedPreferences.getInstance().getPreciseSkin());
                currentBeautyAction = "ACTION_PRECISE_SKIN";
                break;
            case "ACTION_MOUTH_SMILING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getMouthSmilingEnlargingValue());
                styleNormal(MtSharedPreferences.getInstance().getMouthSmilingEnlargingValue());
                currentFaceTrimAction = "ACTION_MOUTH_SMILING";
                break;
            case "ACTION_EYE_CORNER_ENLARGING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getEyeCornerEnlargingValue());
                styleNormal(MtSharedPreferences.getInstance().getEyeCornerEnlargingValue());
                currentFaceTrimAction = "ACTION_EYE_CORNER_ENLARGING";
                break;
            case "ACTION_EYE_ENLARGING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getEyeEnlargingValue());
                styleNormal(MtSharedPreferences.getInstance().getEyeEnlargingValue());
                currentFaceTrimAction = "ACTION_EYE_ENLARGING";
                break;
            case "ACTION_NOSE_ENLARGING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getNoseEnlargingValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getNoseEnlargingValue() + 50);
                currentFaceTrimAction = "ACTION_NOSE_ENLARGING";
                break;
            case "ACTION_NOSE_ROOT_ENLARGING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getNoseRootEnlargingValue());
                styleNormal(MtSharedPreferences.getInstance().getNoseRootEnlargingValue());
                currentFaceTrimAction = "ACTION_NOSE_ROOT_ENLARGING";
                break;
            case "ACTION_NOSE_APEX_LESSENING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getNoseApexLesseningValue());
                styleNormal(MtSharedPreferences.getInstance().getNoseApexLesseningValue());
                currentFaceTrimAction = "ACTION_NOSE_APEX_LESSENING";
                break;
            case "ACTION_NOSE_THINNING":
                seekBar.setProgress(-(MtSharedPreferences.getInstance().getNoseThinningValue() - 50));
                styleTransform(-(MtSharedPreferences.getInstance().getNoseThinningValue() - 50));
                currentFaceTrimAction = "ACTION_NOSE_THINNING";
                break;
            case "ACTION_HEAD_LESSENING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getHeadLesseningValue());
                styleNormal(MtSharedPreferences.getInstance().getHeadLesseningValue());
                currentFaceTrimAction = "ACTION_HEAD_LESSENING";
                break;
            case "ACTION_FACE_LESSENING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getFaceLesseningValue());
                styleNormal(MtSharedPreferences.getInstance().getFaceLesseningValue());
                currentFaceTrimAction = "ACTION_FACE_LESSENING";
                break;
            case "ACTION_JAW_BONE_THINNING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getJawboneThinningValue());
                styleNormal(MtSharedPreferences.getInstance().getJawboneThinningValue());
                currentFaceTrimAction = "ACTION_JAW_BONE_THINNING";
                break;
            case "ACTION_CHEEK_BONE_THINNING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getCheekboneThinningValue());
                styleNormal(MtSharedPreferences.getInstance().getCheekboneThinningValue());
                currentFaceTrimAction = "ACTION_CHEEK_BONE_THINNING";
                break;
            case "ACTION_TEMPLE_ENLARGING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getTempleEnlargingValue());
                styleNormal(MtSharedPreferences.getInstance().getTempleEnlargingValue());
                currentFaceTrimAction = "ACTION_TEMPLE_ENLARGING";
                break;
            case "ACTION_CHEEK_THINNING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getCheekThinningValue());
                styleNormal(MtSharedPreferences.getInstance().getCheekThinningValue());
                currentFaceTrimAction = "ACTION_CHEEK_THINNING";
                break;
            case "ACTION_CHEEK_NARROWING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getCheekNarrowingValue());
                styleNormal(MtSharedPreferences.getInstance().getCheekNarrowingValue());
                currentFaceTrimAction = "ACTION_CHEEK_NARROWING";
                break;
            case "ACTION_MOUTH_TRIMMING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getMouthTrimmingValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getMouthTrimmingValue() + 50);
                currentFaceTrimAction = "ACTION_MOUTH_TRIMMING";
                break;
            case "ACTION_PHILTRUM_TRIMMING":
                seekBar.setProgress(-(MtSharedPreferences.getInstance().getPhiltrumTrimmingValue() - 50));
                styleTransform(-(MtSharedPreferences.getInstance().getPhiltrumTrimmingValue() - 50));
                currentFaceTrimAction = "ACTION_PHILTRUM_TRIMMING";
                break;
            case "ACTION_CHIN_TRIMMING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getChinTrimmingValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getChinTrimmingValue() + 50);
                currentFaceTrimAction = "ACTION_CHIN_TRIMMING";
                break;
            case "ACTION_FOREHEAD_TRIMMING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getForeheadTrimmingValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getForeheadTrimmingValue() + 50);
                currentFaceTrimAction = "ACTION_FOREHEAD_TRIMMING";
                break;
            case "ACTION_EYE_CORNER_TRIMMING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getEyeCornerTrimmingValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getEyeCornerTrimmingValue() + 50);
                currentFaceTrimAction = "ACTION_EYE_CORNER_TRIMMING";
                break;
            case "ACTION_EYE_SPACING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getEyeSpacingTrimmingValue() + 50);
                styleTransform(MtSharedPreferences.getInstance().getEyeSpacingTrimmingValue() + 50);
                currentFaceTrimAction = "ACTION_EYE_SPACING";
                break;
            case "ACTION_DARK_SMILING":
                seekBar.setProgress(MtSharedPreferences.getInstance().getDarkCircleValue());
                styleNormal(MtSharedPreferences.getInstance().getDarkCircleValue());
                currentFaceTrimAction = "ACTION_DARK_SMILING";
                break;
            // Any other action, including the filter and quick-beauty names, still replaces
            // currentAction but leaves the bar and both remembered actions unchanged.
            default:

                break;
        }
    }

    /**
     * Makes the preset's filter the current beauty filter, both in this view and in the
     * MtSharedPrefKey statics, and saves the filter's list position. The strength is then saved as
     * a fraction, so a position of 80 is stored as 0.8.
     */
    private void setQuickBeauty(MtQuickBeautyDefault quickBeautyDefault, int progress) {
        filterName = quickBeautyDefault.filterName;
        MtSharedPrefKey.filterName = quickBeautyDefault.filterName;
        MtSharedPrefKey.selectedPositionFilter = quickBeautyDefault.filterPosition;
        MtSharedPreferences.getInstance().setFilterSelectPosition(quickBeautyDefault.filterPosition);
        MtSharedPreferences.getInstance().saveQuickBeautyChanged(quickBeautyDefault, progress / 100f);
        // Only the standard preset at full strength, position 100, posts reset as disabled. Any
        // other preset, or the standard one at any lower value, posts it as enabled.
        if (quickBeautyDefault == MtQuickBeautyDefault.STANDARD_DEFAULT && progress == 100) {
            RxBus.get().post("ACTION_RESET_IS_ENABLED", false);
        } else {
            postEnableReset();
        }
    }

    /**
     * Tells subscribers of ACTION_RESET_IS_ENABLED that the current values differ from the
     * defaults.
     */
    private void postEnableReset() {
        RxBus.get().post("ACTION_RESET_IS_ENABLED", true);
    }

    /**
     * Styles the bar for an unsigned value. It clears the secondary progress and the middle and
     * fill views, then shows the value as a percentage on both the number and the bubble labels.
     */
    private void styleNormal(int progress) {
        seekBar.setSecondaryProgress(0);
        middleV.setVisibility(View.GONE);

        numberTV.setText(progress + "%");
        float offset = 32f;
        // The usable track width is the bar width minus 32 dp, in pixels. With a bar 1000 px wide
        // at density 2, this gives 1000 - 64.5 = 935.5 px.
        float textWidth = seekBar.getWidth() - (offset * getContext().getResources().getDisplayMetrics().density + 0.5f);
        bubbleTV.setText(progress + "%");
        // Moves the bubble in proportion to progress along the usable width. With the numbers
        // above and progress 40, X = 2.5 + 935.5 / 100 * 40, which is about 376.7 px.
        bubbleTV.setX(getContext().getResources().getDisplayMetrics().density + 0.5f + textWidth / 100f * progress);

        progressV.setVisibility(View.GONE);
    }

    /**
     * Styles the bar for a signed value centred at 50. It marks the midpoint with secondary
     * progress 50, labels the value as progress - 50, and sizes progressV as a fill bar that
     * depends on the bubble position.
     */
    private void styleTransform(int progress) {
        seekBar.setSecondaryProgress(50);
        // The middle marker is hidden only for positions 49, 50 and 51, which are near enough to
        // the centre that the marker would overlap the thumb.
        middleV.setVisibility(progress > 48 && progress < 52 ? View.GONE : View.VISIBLE);

        numberTV.setText(progress - 50 + "%");
        float offset = 32f;
        float textWidth = seekBar.getWidth() - (offset * getContext().getResources().getDisplayMetrics().density + 0.5f);
        bubbleTV.setText(progress - 50 + "%");
        float progressX = textWidth / 100f * progress;
        bubbleTV.setX(getContext().getResources().getDisplayMetrics().density + 0.5f + progressX);

        progressV.setVisibility(View.VISIBLE);
        // progressLeft is 5 dp in pixels, 10.5 at density 2. Bubble positions at or before it set
        // the fill width to 0.
        float progressLeft = 5f * getContext().getResources().getDisplayMetrics().density + 0.5f;
        ViewGroup.LayoutParams layoutParams = progressV.getLayoutParams();
        if (progressX > progressLeft) {
            float right;
            // Below 53 the fill width follows the bubble position minus progressLeft. From 53 up
            // it stays fixed at half the usable width. With textWidth 935.5, position 30 gives
            // 280.65 - 10.5 = 270.15 px, and position 70 gives 467.75 px.
            if (progress < 53) {
                right = progressX - progressLeft;
            } else {
                right = textWidth / 2f;
            }
            layoutParams.width = (int) right;
        } else {
            layoutParams.width = 0;
        }
        progressV.setLayoutParams(layoutParams);
    }

    /**
     * Shows the bar, makes it enabled only while face beauty is switched on in preferences, and
     * restores the last beauty action chosen through busCurrentAction.
     */
    public void selectBeauty() {
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(MtSharedPreferences.getInstance().isFaceBeautyEnable());
        busCurrentAction(currentBeautyAction);
    }

    /**
     * Face-trim counterpart of selectBeauty. The bar's enabled state follows the face-shape
     * switch, and the last face-trim action is restored.
     */
    public void selectFaceTrim() {
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(MtSharedPreferences.getInstance().isFaceShapeEnable());
        busCurrentAction(currentFaceTrimAction);
    }

    /**
     * Switches drags to the beauty filter and always enables the bar. It leaves progress and
     * styling as they were, so the bar shows its last value until a filter event restores the
     * stored one.
     */
    public void selectFilter() {
        currentAction = "ACTION_FILTER";
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
    }

    /**
     * Always enables the bar, then reapplies the remembered effect filter, which also sends its
     * strength to the SDK.
     */
    public void selectEffectFilter() {
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        busCurrentEffectFilter(effectFilterEnum);
    }

    /**
     * Always enables the bar, then reapplies the remembered tone filter, which also sends its
     * strength to the SDK.
     */
    public void selectToneFilter() {
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        busCurrentToneFilter(toneFilterEnum);
    }

    /**
     * Switches drags to quick beauty and enables the bar. It does not change progress, which
     * callers such as busCurrentQuickBeautySelection set first.
     */
    public void selectQuickBeauty() {
        currentAction = "ACTION_QUICK_BEAUTY";
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the bar and the number in the layout, while
     * the fill and middle views are removed completely.
     */
    public void hideSeekBar() {
        numberTV.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        progressV.setVisibility(View.GONE);
        middleV.setVisibility(View.GONE);
    }

    /**
     * Restores the bar and the number without the signed-range extras. Callers then set progress
     * and call styleNormal.
     */
    public void showNormalSeekBar() {
        numberTV.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        progressV.setVisibility(View.GONE);
        middleV.setVisibility(View.GONE);
    }

    /**
     * Switches the number colour and render icon between a dark and a light theme. The Boolean
     * payload is unboxed, so a null event would throw a NullPointerException.
     */
    @Subscribe(tags = {@Tag("MT_BAR_TO_BLACK")}, thread = EventThread.MAIN_THREAD)
    public void changeColor(Boolean isBlack) {
        if (isBlack) {
            numberTV.setTextColor(getResources().getColor(R.color.mt_text));
            renderEnableIV.setImageResource(R.drawable.icon_render_black);
        } else {
            numberTV.setTextColor(Color.WHITE);
            renderEnableIV.setImageResource(R.drawable.icon_render);
        }
    }
}
