/*
 * Hosts the effects panel that sits under the camera preview: a tab strip plus a page pager of
 * fragments, with enable, reset, cancel, delete and back controls around them. init must run
 * first; it stores the SDK, registers with RxBus, inflates the layout, then initData wires every
 * listener and the fragment adapter. After that, refreshData (beauty, face shape, filter, quick
 * beauty) or refreshCuteData (sticker-style modes) sets beautyMode, rebuilds the tabs list and
 * notifies the adapter, which recreates pages for the new mode. RxBus events from the fragments
 * and dialogs flip the reset, cancel and delete buttons, with selections stored in
 * MtSharedPreferences.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zenrovo.mt.R;
import com.zenrovo.mt.fragment.MtAtmosphereFragment;
import com.zenrovo.mt.fragment.MtBeautyFragment;
import com.zenrovo.mt.fragment.MtCuteStickerFragment;
import com.zenrovo.mt.fragment.MtDeleteGreenScreenDialog;
import com.zenrovo.mt.fragment.MtEffectFilterFragment;
import com.zenrovo.mt.fragment.MtExpressionFragment;
import com.zenrovo.mt.fragment.MtFaceShapeFragment;
import com.zenrovo.mt.fragment.MtFestivalStickerFragment;
import com.zenrovo.mt.fragment.MtFilterFragment;
import com.zenrovo.mt.fragment.MtFunnyFilterFragment;
import com.zenrovo.mt.fragment.MtGreenScreenFragment;
import com.zenrovo.mt.fragment.MtHotStickerFragment;
import com.zenrovo.mt.fragment.MtMagicFilterFragment;
import com.zenrovo.mt.fragment.MtMaskFragment;
import com.zenrovo.mt.fragment.MtPortraitFragment;
import com.zenrovo.mt.fragment.MtQuickBeautyFragment;
import com.zenrovo.mt.fragment.MtToneFilterFragment;
import com.zenrovo.mt.fragment.MtWatermarkFragment;
import com.zenrovo.mt.model.MtBeautyMode;
import com.zenrovo.mt.model.MtGreenScreen;
import com.zenrovo.mt.utils.MtResetDialogFragment;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MtBeautyView extends LinearLayout {

    /**
     * Public so outside code can drive the slider bar directly; it is bound to the same MtSDK
     * instance in initView.
     */
    public MtBarView mtBarView;
    private ScrollIndicatorView indicatorView;
    private LinearLayout enableLL;
    private TextView enableTV, btnReset, btnDelete;
    private ImageView enableIV;
    private View dividerV;
    private View btnCancel, btnBack;
    private SViewPager viewPager;

    /**
     * String resource ids, one per tab; the adapter's page count and each tab's label come from
     * this list, so it must be rebuilt before every notifyDataSetChanged.
     */
    private final List<Integer> tabs = new ArrayList<>();
    private IndicatorViewPager.IndicatorFragmentPagerAdapter fragmentPagerAdapter;
    private MtSDK mtSDK;

    /**
     * In-memory copies of the two persisted switches; the enable toggle flips them and writes the
     * SDK and preferences together.
     */
    private boolean isBeautyEnable = false;
    private boolean isFaceShapeEnable = false;

    /**
     * Current panel mode, compared against MtBeautyMode constants; it decides which fragments the
     * adapter builds and what cancel, delete and toggle clicks do.
     */
    private int beautyMode = 0;

    /**
     * Latest instances created by the adapter for the sticker-style modes, kept so the cancel
     * button and RxBus handlers can call into the visible pages; they stay null until that mode's
     * page is first built.
     */
    private MtHotStickerFragment hotStickerFragment;
    private MtFestivalStickerFragment festivalStickerFragment;
    private MtCuteStickerFragment cuteStickerFragment;
    private MtExpressionFragment expressionFragment;
    private MtMaskFragment maskFragment;
    private MtAtmosphereFragment atmosphereFragment;
    private MtWatermarkFragment watermarkFragment;
    private MtPortraitFragment portraitFragment;
    /**
     * Created in initData as well as by the adapter, so the delete button and greenScreenSelected
     * have a fragment to read before green-screen mode is opened.
     */
    private MtGreenScreenFragment greenScreenFragment;


    public MtBeautyView(Context context) {
        super(context);
    }

    public MtBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MtBeautyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * MtSDK 实例
     */
    public MtBeautyView init(MtSDK mtSDK){
        this.mtSDK = mtSDK;
        RxBus.get().register(this);
        initView();
        initData();
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the register in init so the bus stops delivering events to a detached view.
        RxBus.get().unregister(this);
    }

    private void initView(){
        // Inflates into this layout itself, so the lookups below search the panel's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mt_beauty,this);
        mtBarView = (MtBarView) findViewById(R.id.mtBarView);
        mtBarView.init(mtSDK);
        indicatorView = (ScrollIndicatorView) findViewById(R.id.indicatorView);
        enableLL = (LinearLayout) findViewById(R.id.enableLL);
        enableTV = (TextView) findViewById(R.id.enableTV);
        enableIV = (ImageView) findViewById(R.id.enableIV);
        dividerV = findViewById(R.id.dividerV);
        viewPager = (SViewPager) findViewById(R.id.viewPager);
        btnReset = (TextView) findViewById(R.id.btn_reset);
        btnCancel = findViewById(R.id.btn_cancel);
        btnDelete = (TextView) findViewById(R.id.btn_delete);
        btnBack = findViewById(R.id.btn_back);
    }

    private void initData(){
        // Passing null still makes the panel clickable in Android, so touches on empty areas are
        // consumed instead of reaching views behind it.
        setOnClickListener(null);

        ///初始化美颜、美型
        isBeautyEnable = MtSharedPreferences.getInstance().isFaceBeautyEnable();
        // Pushes the stored switch states into the SDK at startup so rendering matches the toggle
        // shown.
        mtSDK.setFaceBeautyEnable(isBeautyEnable);
        isFaceShapeEnable = MtSharedPreferences.getInstance().isFaceShapeEnable();
        mtSDK.setFaceShapeEnable(isFaceShapeEnable);

        enableIV.setSelected(isBeautyEnable);
        enableTV.setSelected(isBeautyEnable);
        enableTV.setText(isBeautyEnable ? R.string.beauty_on : R.string.beauty_off);

        greenScreenFragment = new MtGreenScreenFragment();

        // Restores the reset button from its persisted state; changeResetStatus only writes
        // preferences when the state actually changes.
        changeResetStatus(MtSharedPreferences.getInstance().isBtnResetEnable());

        //删除绿幕抠图
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only in green-screen mode with a stored selection; a position of -1 means
                // nothing is selected.
                if (beautyMode == MtBeautyMode.MODE_GREEN_SCREEN && MtSharedPreferences.getInstance().getGreenScreenPosition() != -1 && greenScreenFragment != null) {
                    final MtGreenScreen greenScreen = greenScreenFragment.list.get(MtSharedPreferences.getInstance().getGreenScreenPosition());
                    // Only entries loaded from disk can be deleted; built-in entries make the
                    // click a no-op without showing the dialog.
                    if (!greenScreen.isFromDisk()) {
                        return;
                    }
                    showDeleteDialog(new MtDeleteGreenScreenDialog.MtDeleteGreenScreenDialogButtonClick() {
                        @Override
                        public void clickYeep() {
                            greenScreen.setName(MtSharedPreferences.getInstance().getGreenScreen());
                            greenScreen.greenScreenDelete(getContext());
                            // Runs before the preferences are cleared on the next lines, because
                            // it still needs the stored position to know which entry to remove.
                            greenScreenFragment.updateDelete(MtSharedPreferences.getInstance().getGreenScreenPosition());

                            // Clears the active green screen in the SDK and resets the stored name
                            // with position -1, then removes the entry's directory from storage.
                            mtSDK.setGreenScreenName("");
                            MtSharedPreferences.getInstance().setGreenScreenName("", -1);
                            File file = new File(greenScreen.getDir());
                            file.delete();
                        }

                        @Override
                        public void clickNo() {

                        }
                    });
                }
            }
        });
        //重置
        btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog();
            }
        });
        //清除
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sticker mode spans three tabs, so the SDK sticker, its stored name and all three
                // stored positions are cleared at once; every other mode delegates to its single
                // fragment.
                if (beautyMode == MtBeautyMode.MODE_STICKER) {
                    mtSDK.setDynamicStickerName("");
                    MtSharedPreferences.getInstance().setDynamicStickerName("");
                    cancelHotSelected();
                    cancelFestivalSelected();
                    cancelCuteSelected();
                } else if (beautyMode == MtBeautyMode.MODE_EXPRESSION) {
                    expressionFragment.cancelExpression();
                } else if (beautyMode == MtBeautyMode.MODE_MASK) {
                    maskFragment.cancelMask();
                } else if (beautyMode == MtBeautyMode.MODE_ATMOSPHERE) {
                    atmosphereFragment.cancelAtmosphere();
                } else if (beautyMode == MtBeautyMode.MODE_WATERMARK) {
                    watermarkFragment.cancelWatermark();
                } else if (beautyMode == MtBeautyMode.MODE_PORTRAIT) {
                    portraitFragment.cancelPortrait();
                } else if (beautyMode == MtBeautyMode.MODE_GREEN_SCREEN) {
                    greenScreenFragment.cancelGreenScreen();
                }
                // Disabled after clearing so the button only lights up again when a fragment posts
                // ACTION_ENABLE_CANCEL or a page is rebuilt with a stored selection.
                MtBeautyView.this.btnCancel.setEnabled(false);
            }
        });

        enableLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is shared: in beauty mode it drives the beauty switch, in face-shape
                // mode the face-shape switch, and in any other mode a click does nothing.
                if (beautyMode == MtBeautyMode.MODE_BEAUTY) {
                    isBeautyEnable = !isBeautyEnable;
                    mtSDK.setFaceBeautyEnable(isBeautyEnable);
                    MtSharedPreferences.getInstance().setFaceBeautyEnable(isBeautyEnable);
                    enableIV.setSelected(isBeautyEnable);
                    enableTV.setSelected(isBeautyEnable);
                    enableTV.setText(isBeautyEnable ? R.string.beauty_on : R.string.beauty_off);
                    // Reselects the matching slider mode after the toggle.
                    mtBarView.selectBeauty();
                } else if (beautyMode == MtBeautyMode.MODE_FACE_SHAPE) {
                    isFaceShapeEnable = !isFaceShapeEnable;
                    mtSDK.setFaceShapeEnable(isFaceShapeEnable);
                    MtSharedPreferences.getInstance().setFaceShapeEnable(isFaceShapeEnable);
                    enableIV.setSelected(isFaceShapeEnable);
                    enableTV.setSelected(isFaceShapeEnable);
                    enableTV.setText(isFaceShapeEnable ? R.string.face_trim_on : R.string.face_trim_off);
                    mtBarView.selectFaceTrim();
                }
            }
        });
        // Seeds one tab so the pager has a page before refreshData or refreshCuteData is first
        // called.
        tabs.clear();
        tabs.add(R.string.face_beauty);
        enableIV.setSelected(isBeautyEnable);
        enableTV.setSelected(isBeautyEnable);
        enableTV.setText(isBeautyEnable ? R.string.beauty_on : R.string.beauty_off);

        // Broadcasts the default beauty action to any subscribers so the initial page opens on it.
        RxBus.get().post("ACTION_WHITENESS");

        //检测滑动通知
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws the tab strip on every page change so tab styling follows the selection.
                indicatorView.getIndicatorAdapter().notifyDataSetChanged();
                if (beautyMode == MtBeautyMode.MODE_FILTER) {
                    // Only filter mode reacts: page 1 and page 4 switch the bar to their slider
                    // mode, pages 2 and 3 hide the slider, and page 0 leaves the bar as it is.
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            mtBarView.selectEffectFilter();
                            break;
                        case 2:
                        case 3:
                            mtBarView.hideSeekBar();
                            break;
                        case 4:
                            mtBarView.selectToneFilter();
                            break;
                    }
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicatorView.setSplitAuto(false);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView,viewPager);
        // Swiping is disabled, so pages change only through the tab strip.
        viewPager.setCanScroll(false);
        // The limit of 6 is above the largest tab count set here (five, in filter mode), so every
        // page of a mode stays created while switching tabs.
        indicatorViewPager.setPageOffscreenLimit(6);

        ///适配器
        fragmentPagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_tab,container,false);
                // The first tab gets a 16dp left inset only in the plain modes; for example at
                // density 2.0 the value is 16 * 2.0 + 0.5 = 32.5, truncated to 32 px.
                // Sticker-style modes and later tabs get no margin.
                if (position == 0 && !MtBeautyPanel.isCuteClassVisible) {
                   ((MarginLayoutParams) textView.getLayoutParams()).setMargins((int) (16 * textView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
                   textView.requestLayout();
                } else {
                    ((MarginLayoutParams) textView.getLayoutParams()).setMargins(0, 0, 0, 0);
                    textView.requestLayout();
                }
                textView.setText(textView.getContext().getResources().getString(tabs.get(position)));
                return textView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                // A new fragment is built on every call, chosen by beautyMode and, in filter and
                // sticker modes, by the page position. A position outside the mode's tabs, or an
                // unmatched mode, returns null.
                if (beautyMode == MtBeautyMode.MODE_BEAUTY) {
                    return new MtBeautyFragment();
                } else if (beautyMode == MtBeautyMode.MODE_FACE_SHAPE) {
                    return new MtFaceShapeFragment();
                } else if (beautyMode == MtBeautyMode.MODE_FILTER) {
                    if (position == 0) {
                        return new MtFilterFragment();
                    } else if (position == 1) {
                        return new MtEffectFilterFragment();
                    } else if (position == 2) {
                        return new MtFunnyFilterFragment();
                    } else if (position == 3) {
                        return new MtMagicFilterFragment();
                    } else if (position == 4) {
                        return new MtToneFilterFragment();
                    }
                } else if (beautyMode == MtBeautyMode.MODE_QUICK_BEAUTY) {
                    return new MtQuickBeautyFragment();
                } else if (beautyMode == MtBeautyMode.MODE_STICKER) {
                    // Cancel is enabled if any of the three sticker tabs has a stored selection;
                    // for example hot -1, festival 3, cute -1 enables it.
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getHotStickerPosition() != -1
                            || MtSharedPreferences.getInstance().getFestivalStickerPosition() != -1
                            || MtSharedPreferences.getInstance().getCuteStickerPosition() != -1);
                    if (position == 0) {
                        hotStickerFragment = new MtHotStickerFragment();
                        return hotStickerFragment;
                    } else if (position == 1) {
                        festivalStickerFragment = new MtFestivalStickerFragment();
                        return festivalStickerFragment;
                    } else if (position == 2) {
                        cuteStickerFragment = new MtCuteStickerFragment();
                        return cuteStickerFragment;
                    }
                } else if (beautyMode == MtBeautyMode.MODE_EXPRESSION) {
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getExpressionPosition() != -1);
                    expressionFragment = new MtExpressionFragment();
                    return expressionFragment;
                } else if (beautyMode == MtBeautyMode.MODE_MASK) {
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getMaskPosition() != -1);
                    maskFragment = new MtMaskFragment();
                    return maskFragment;
                } else if (beautyMode == MtBeautyMode.MODE_ATMOSPHERE) {
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getAtmospherePosition() != -1);
                    atmosphereFragment = new MtAtmosphereFragment();
                    return atmosphereFragment;
                } else if (beautyMode == MtBeautyMode.MODE_WATERMARK) {
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getWatermarkPosition() != -1);
                    watermarkFragment = new MtWatermarkFragment();
                    return watermarkFragment;
                } else if (beautyMode == MtBeautyMode.MODE_PORTRAIT) {
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getPortraitPosition() != -1);
                    portraitFragment = new MtPortraitFragment();
                    return portraitFragment;
                } else if (beautyMode == MtBeautyMode.MODE_GREEN_SCREEN) {
                    btnCancel.setEnabled(MtSharedPreferences.getInstance().getGreenScreenPosition() != -1);
                    greenScreenFragment = new MtGreenScreenFragment();
                    return greenScreenFragment;
                }
                return null;
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager drop and recreate all pages on
                // notifyDataSetChanged, which is how a mode switch swaps in fragments for the new
                // beautyMode.
                return PagerAdapter.POSITION_NONE;
            }
        };
        indicatorViewPager.setAdapter(fragmentPagerAdapter);
    }

    //普通界面切换
    public void refreshData(int mode) {
        // Marks the panel as a plain mode, which drives the first tab's left margin; cancel and
        // delete are hidden because they belong to sticker-style modes.
        MtBeautyPanel.isCuteClassVisible = false;
        if (btnCancel != null) {
            btnCancel.setVisibility(GONE);
        }
        if (btnDelete != null) {
            btnDelete.setVisibility(GONE);
        }
        beautyMode = mode;
        // Jumps to page 0 before the tabs are rebuilt so the pager is not left on a position the
        // new mode may lack.
        viewPager.setCurrentItem(0);
        tabs.clear();
        // Beauty and face shape show the shared toggle and re-read their switch from preferences,
        // then post their default action; filter adds five tabs and quick beauty one, both hiding
        // the toggle. Other mode values leave the tabs list empty.
        if (beautyMode == MtBeautyMode.MODE_BEAUTY) {
            tabs.add(R.string.face_beauty);
            enableLL.setVisibility(VISIBLE);
            dividerV.setVisibility(VISIBLE);
            mtBarView.selectBeauty();
            isBeautyEnable = MtSharedPreferences.getInstance().isFaceBeautyEnable();
            enableIV.setSelected(isBeautyEnable);
            enableTV.setSelected(isBeautyEnable);
            enableTV.setText(isBeautyEnable ? R.string.beauty_on : R.string.beauty_off);
            RxBus.get().post("ACTION_WHITENESS");
        } else if (beautyMode == MtBeautyMode.MODE_FACE_SHAPE) {
            tabs.add(R.string.face_shape);
            enableLL.setVisibility(VISIBLE);
            dividerV.setVisibility(VISIBLE);
            mtBarView.selectFaceTrim();
            isFaceShapeEnable = MtSharedPreferences.getInstance().isFaceShapeEnable();
            enableIV.setSelected(isFaceShapeEnable);
            enableTV.setSelected(isFaceShapeEnable);
            enableTV.setText(isFaceShapeEnable ? R.string.face_trim_on : R.string.face_trim_off);
            RxBus.get().post("ACTION_EYE_ENLARGING");
        } else if (beautyMode == MtBeautyMode.MODE_FILTER) {
            tabs.add(R.string.beauty_filter);
            tabs.add(R.string.effect_filter);
            tabs.add(R.string.funny_filter);
            tabs.add(R.string.magic_filter);
            tabs.add(R.string.tone_filter);
            enableLL.setVisibility(GONE);
            dividerV.setVisibility(GONE);
        } else if (beautyMode == MtBeautyMode.MODE_QUICK_BEAUTY) {
            tabs.add(R.string.quick_beauty);
            enableLL.setVisibility(GONE);
            dividerV.setVisibility(GONE);
        }
        // Plain modes use mt_unselected for inactive tab text; refreshCuteData uses
        // mt_unselected_cute instead.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.mt_selected),getResources().getColor(R.color.mt_unselected)));
        fragmentPagerAdapter.notifyDataSetChanged();
    }

    //贴纸类界面切换
    public void refreshCuteData(int mode){
        // Marks the panel as sticker-style and shows cancel; back is shown only if not already on
        // screen.
        MtBeautyPanel.isCuteClassVisible = true;
        if (btnCancel != null) {
            btnCancel.setVisibility(VISIBLE);
        }
        if (btnDelete != null) {
            btnDelete.setVisibility(GONE);
        }
        if (btnBack != null && !btnBack.isShown()) {
            btnBack.setVisibility(VISIBLE);
        }
        beautyMode = mode;
        viewPager.setCurrentItem(0);
        tabs.clear();
        switch (beautyMode) {
            case MtBeautyMode.MODE_STICKER://贴纸
                tabs.add(R.string.hot);
                tabs.add(R.string.festival);
                tabs.add(R.string.cute_series);
                break;
            case MtBeautyMode.MODE_EXPRESSION://表情
                tabs.add(R.string.expression_recreation);
                break;
            case MtBeautyMode.MODE_MASK://面具
                tabs.add(R.string.mask);
                break;
            case MtBeautyMode.MODE_ATMOSPHERE://气氛
                tabs.add(R.string.atmosphere_sticker);
                break;
            case MtBeautyMode.MODE_WATERMARK://水印
                tabs.add(R.string.watermark);
                break;
            case MtBeautyMode.MODE_PORTRAIT://人像
                tabs.add(R.string.portrait);
                break;
            // Green screen is the only mode that shows the delete button, and it hides back in its
            // place.
            case MtBeautyMode.MODE_GREEN_SCREEN://抠图
                tabs.add(R.string.green_screen);
                btnDelete.setVisibility(VISIBLE);
                btnBack.setVisibility(GONE);
                break;
        }
        // No sticker-style mode uses the enable toggle or the slider, so both are hidden for all
        // of them.
        enableLL.setVisibility(GONE);
        dividerV.setVisibility(GONE);
        mtBarView.hideSeekBar();
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.mt_selected),getResources().getColor(R.color.mt_unselected_cute)));
        //触发适配器作用，刷新card
        fragmentPagerAdapter.notifyDataSetChanged();
    }

    //重置弹窗
    private void showResetDialog(){
        // Assumes the view's context is a FragmentActivity, as the adapter does; the dialog is
        // shown under a fixed tag.
        FragmentActivity activity = (FragmentActivity) getContext();
        MtResetDialogFragment mtResetDialogFragment = new MtResetDialogFragment();
        mtResetDialogFragment.show(activity.getSupportFragmentManager(),"MtResetDialogFragment");
    }

    //删除弹窗
    private void showDeleteDialog(MtDeleteGreenScreenDialog.MtDeleteGreenScreenDialogButtonClick click){
        FragmentActivity activity = (FragmentActivity) getContext();
        MtDeleteGreenScreenDialog dialog = new MtDeleteGreenScreenDialog();
        // A null callback leaves the dialog without a button handler.
        if (click != null) {
            dialog.setButtonClick(click);
        }
        dialog.show(activity.getSupportFragmentManager(),"MtDeleteDialogFragment");
    }

    /**
     * Each of these three helpers clears one sticker tab's stored position and tells its fragment
     * to drop the highlight, skipping the fragment when that tab has not been built yet.
     */
    private void cancelHotSelected() {
        MtSharedPreferences.getInstance().setHotStickerPosition(-1);
        if (hotStickerFragment != null) {
            hotStickerFragment.cancelSticker();
        }
    }

    private void cancelFestivalSelected() {
        MtSharedPreferences.getInstance().setFestivalStickerPosition(-1);
        if (festivalStickerFragment != null) {
            festivalStickerFragment.cancelSticker();
        }
    }

    private void cancelCuteSelected() {
        MtSharedPreferences.getInstance().setCuteStickerPosition(-1);
        if (cuteStickerFragment != null) {
            cuteStickerFragment.cancelSticker();
        }
    }

    //重置通知
    @Subscribe(tags = {@Tag("ACTION_RESET_IS_ENABLED")},thread = EventThread.MAIN_THREAD)
    public void changeResetStatus(Boolean isEnabled) {
        if (isEnabled) {
            if (!btnReset.isEnabled()) {
                btnReset.setEnabled(true);
                MtSharedPreferences.getInstance().setBtnResetEnable(true);
            }
        } else {
            if (btnReset.isEnabled()) {
                btnReset.setEnabled(false);
                MtSharedPreferences.getInstance().setBtnResetEnable(false);
                // When reset turns off in beauty or face-shape mode, the bar re-sends its current
                // action through busCurrentAction.
                if (beautyMode == MtBeautyMode.MODE_BEAUTY || beautyMode == MtBeautyMode.MODE_FACE_SHAPE) {
                    mtBarView.busCurrentAction(mtBarView.currentAction);
                }
            }
        }
    }

    //清除通知，取消其他贴纸分类的选中
    @Subscribe(tags = {@Tag("ACTION_ENABLE_CANCEL")},thread = EventThread.MAIN_THREAD)
    public void enableBtnCancel(String  action) {
        if (btnCancel != null) {
            btnCancel.setEnabled(true);
        }
        // The action names the sticker tab that made the new selection, and the other two tabs are
        // cleared: "default" spares the hot tab, "jieri" the festival tab and "mengxi" the cute
        // tab. An empty or null action only enables cancel.
        if (!TextUtils.isEmpty(action)) {
            if (!action.equals("default")) {
                cancelHotSelected();
            }
            if (!action.equals("jieri")) {
                cancelFestivalSelected();
            }
            if (!action.equals("mengxi")) {
                cancelCuteSelected();
            }
        }
    }

    //抠图类通知
    @Subscribe(tags = {@Tag("ACTION_QUICK_BEAUTY")},thread = EventThread.MAIN_THREAD)
    public void greenScreenSelected(String action) {
        // The delete button is enabled with white text only when a green screen is selected, the
        // fragment's list is non-empty and the selected entry came from disk; every other case
        // disables it with the unselected text color.
        if (MtSharedPreferences.getInstance().getGreenScreenPosition() != -1 && greenScreenFragment != null && greenScreenFragment.list.size() != 0) {
            if (greenScreenFragment.list.get(MtSharedPreferences.getInstance().getGreenScreenPosition()).isFromDisk()) {
                btnDelete.setEnabled(true);
                btnDelete.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                btnDelete.setEnabled(false);
                btnDelete.setTextColor(getResources().getColor(R.color.mt_text_unselected));
            }
        } else {
            btnDelete.setEnabled(false);
            btnDelete.setTextColor(getResources().getColor(R.color.mt_text_unselected));
        }
    }
}
