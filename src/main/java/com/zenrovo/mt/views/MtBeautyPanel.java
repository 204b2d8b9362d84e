/*
 * Hosts the beauty-effect control panel: a launcher icon, a container of category tabs, a list of
 * cute-effect classes, and a shared MtBeautyView that shows the chosen category. init must run
 * once after construction. It registers with RxBus, resets the stored JSON files when the saved UI
 * version is older, inflates the layout and wires the listeners. Navigation moves through stacked
 * visibility states: the icon opens the tabs, a tab opens the beauty view or the class list, and a
 * panel tap or a back button steps one level back. Background colors follow isRatioFull and the
 * static isCuteClassVisible flag, while bus events set the interaction hint and pick a cute class.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtBeautyMode;
import com.zenrovo.mt.model.MtSharedPrefKey;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

/**
 * 美颜UI
 */
public class MtBeautyPanel extends ConstraintLayout {
    // 是否比例全面屏,默认true
    private boolean isRatioFull = true;
    // 可爱课堂是否需要在返回时重新显示
    public static boolean isCuteClassVisible = false;
    /**
     * Starts from the hint held in MtSharedPrefKey, which showHint also writes, so a panel built
     * later shows the hint that was last received.
     */
    private String interactionHint = MtSharedPrefKey.interactionHint;

    /**
     * Launcher icon, visible only while beautyModeContainer is closed, because the click and touch
     * handlers toggle the two together.
     */
    private ImageView beautyIV;
    private MtCuteClassView cuteClassView;
    private RecyclerView cuteRV;
    private MtBeautyView beautyView;
    private FrameLayout beautyModeContainer;
    /**
     * Category tabs inside beautyModeContainer; each click opens beautyView or the class list for
     * one category.
     */
    private View beauty;
    private View faceTrim;
    private View cute;
    private View filter;
    private View quickBeauty;
    /**
     * indicatorLL through btnBackBottom belong to beautyView's own layout and stay null until
     * initData looks them up after beautyView.init; the color helpers skip their work while any of
     * them is null.
     */
    private View indicatorLL;
    private View beautyLL;
    private ImageView btnBack;
    private View btnBottomContainer;
    private TextView interactionHintTV;
    private View btnBackBottom;

    /**
     * Handed to MtSharedPreferences and to beautyView during init.
     */
    private MtSDK mtSDK;

    /**
     * No constructor builds the UI; callers must call init once before the panel reacts to taps or
     * bus events.
     */
    public MtBeautyPanel(Context context) {
        super(context);
    }

    public MtBeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtBeautyPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the call can be chained after construction or inflation.
     */
    public MtBeautyPanel init(MtSDK mtSDK) {
        this.mtSDK = mtSDK;
        // Preferences are initialized first because checkVersion and initData read from them.
        MtSharedPreferences.getInstance().init(getContext(), mtSDK);
        // 注册RxBus
        RxBus.get().register(this);
        // 检查版本
        checkVersion();
        //视图
        initView();
        //数据
        initData();

        return this;
    }

    // 检查版本
    private void checkVersion() {
        // Example: a stored "1.2" parses to 1.2, which is below 1.3, so the JSON files are reset
        // and "1.3" is stored; a stored "1.3" leaves the files alone.
        String uiVersion = MtSharedPreferences.getInstance().getUiVersion();
        if (uiVersion.equals("") || Float.parseFloat("1.3") > Float.parseFloat(uiVersion)) {
            MtJsonParser.getInstance().resetFile(getContext());
            MtSharedPreferences.getInstance().setUiVersion("1.3");
        }
    }

    // 销毁RxBus
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in init; without it the bus keeps delivering hint and class
        // events to a detached panel.
        RxBus.get().unregister(this);
    }

    // 视图
    private void initView() {
        // 加载xml
        LayoutInflater.from(getContext()).inflate(R.layout.layout_beauty_panel, this);

        // Only views from this panel's own layout are looked up here; beautyView's children are
        // fetched in initData after its init.
        beautyIV = findViewById(R.id.beautyIV);
        cuteClassView = findViewById(R.id.cute_class_view);
        beautyView = findViewById(R.id.mtBeautyView);
        beautyModeContainer = findViewById(R.id.beautyModeContainer);
        beauty = findViewById(R.id.beauty);
        faceTrim = findViewById(R.id.face_trim);
        cute = findViewById(R.id.cute);
        filter = findViewById(R.id.filter);
        quickBeauty = findViewById(R.id.quick_beauty);
        interactionHintTV = findViewById(R.id.interaction_hint);
    }

    // 数据
    private void initData() {
        // 初始化可爱课堂
        cuteClassView.init();
        beautyView.init(mtSDK);

        // These lookups work only after the init calls above have inflated the child layouts.
        indicatorLL = beautyView.findViewById(R.id.indicatorLL);
        beautyLL = beautyView.findViewById(R.id.beautyLL);
        btnBack = beautyView.findViewById(R.id.btn_back);
        btnBottomContainer = beautyView.findViewById(R.id.btn_bottom);
        btnBackBottom = beautyView.findViewById(R.id.btn_back_2);

        cuteRV = cuteClassView.findViewById(R.id.cute_recyclerview);

        // Runs after the lookups because changeAllViewsBack does nothing while any of its views is
        // null.
        setRatioFull(isRatioFull);

        // 初始化所有sp值
        MtSharedPreferences.getInstance().initAllSPValues(getContext());

        // Shows the hint stored before this panel existed; an empty hint hides the text view.
        showHint(interactionHint);

        // Opens the tabs and posts HIDE_BTN_CAPTURE true; the touch handler posts false when it
        // closes the tabs again.
        beautyIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beautyModeContainer != null && beautyModeContainer.getVisibility() == GONE) {
                    beautyModeContainer.setVisibility(VISIBLE);
                }
                if (beautyIV != null) {
                    beautyIV.setVisibility(GONE);
                }
                RxBus.get().post("HIDE_BTN_CAPTURE", true);
            }
        });

        beauty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBeautyAndShapeView(MtBeautyMode.MODE_BEAUTY);
            }
        });
        faceTrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBeautyAndShapeView(MtBeautyMode.MODE_FACE_SHAPE);
            }
        });
        cute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCuteView();
            }
        });
        filter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar is hidden only for the filter and quick-beauty tabs; the beauty and
                // face-shape tabs leave it as it is.
                beautyView.mtBarView.hideSeekBar();
                loadFilterAndQuickView(MtBeautyMode.MODE_FILTER);
            }
        });
        quickBeauty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                beautyView.mtBarView.hideSeekBar();
                loadFilterAndQuickView(MtBeautyMode.MODE_QUICK_BEAUTY);
            }
        });
        // The top back button returns to the class list when isCuteClassVisible is set, and to the
        // tabs otherwise.
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doHideBeautyView();
            }
        });
        // The bottom back button always returns to the tabs and does not check isCuteClassVisible.
        btnBackBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beautyView != null && beautyView.getVisibility() == VISIBLE) {
                    beautyView.setVisibility(GONE);
                    showBeautyModeContainer();
                }
            }
        });
        // A tap on the panel closes one layer per tap, starting with the topmost: first the beauty
        // view, then the class list, then the tab container.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Move and up events pass through, so each gesture closes a layer once, on its
                // down event.
                if (event.getAction() == MotionEvent.ACTION_MOVE
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    return false;
                }
                // Reported as a click so accessibility services see the touch, as Android expects
                // from touch listeners.
                v.performClick();
                if (beautyView != null && beautyView.getVisibility() == VISIBLE) {
                    doHideBeautyView();
                    return true;
                } else if (cuteClassView != null && cuteClassView.getVisibility() == VISIBLE) {
                    cuteClassView.setVisibility(GONE);
                    showBeautyModeContainer();
                    return true;
                } else if (beautyModeContainer != null && beautyModeContainer.getVisibility() == VISIBLE) {
                    beautyModeContainer.setVisibility(GONE);
                    if (beautyIV != null) {
                        beautyIV.setVisibility(VISIBLE);
                    }
                    RxBus.get().post("HIDE_BTN_CAPTURE", false);
                    return true;
                }
                // Nothing is open, so returning false leaves the touch unconsumed.
                return false;
            }
        });
    }

    // 加载可爱课堂视图
    public void loadCuteView() {
        // Layout changes happen only when opening from the tabs; if beautyView is already showing,
        // only the class list is brought up.
        if (beautyView != null && beautyView.getVisibility() == GONE) {
            hideBtnBottomContainer();
            changeBeautyViewBackBlack();
            hideBeautyModeContainer();
        }
        showCuteClassView();
    }

    // 加载滤镜/快速美妆视图
    public void loadFilterAndQuickView(int category) {
        // The refresh runs even when beautyView is already open, so switching categories there
        // only swaps the content.
        beautyView.refreshData(category);
        if (beautyView != null && beautyView.getVisibility() == GONE) {
            hideBtnBottomContainer();
            changeBeautyViewBackWhite();
            beautyView.setVisibility(VISIBLE);
            hideBeautyModeContainer();
        }
    }

    // 加载美颜/美型视图
    public void loadBeautyAndShapeView(int category) {
        beautyView.refreshData(category);
        if (beautyView != null && beautyView.getVisibility() == GONE) {
            // Unlike filter and quick beauty, these two categories show the bottom button bar
            // instead of the top back button.
            showBtnBottomContainer();
            changeBeautyViewBackWhite();
            beautyView.setVisibility(VISIBLE);
            hideBeautyModeContainer();
        }
    }

    /**
     * Recolors every background at once for the new ratio mode.
     */
    public void setRatioFull(boolean ratioFull) {
        isRatioFull = ratioFull;

        changeAllViewsBack();
    }

    // 显示互动提示文字
    @Subscribe(tags = {@Tag("ACTION_SHOW_INTERACTION")}, thread = EventThread.MAIN_THREAD)
    public void showHint(String interaction) {
        // Kept in the static key so a panel built later starts with the same hint.
        MtSharedPrefKey.interactionHint = interaction;
        interactionHintTV.setVisibility(TextUtils.isEmpty(interaction) ? GONE : VISIBLE);
        interactionHintTV.setText(interaction);
    }

    // 选中某个类型的可爱课堂
    @Subscribe(tags = {@Tag("ACTION_CUTE_CLASS_SELECTED")}, thread = EventThread.MAIN_THREAD)
    public void selectCuteClass(Integer position) {
        // position is an index into the class list, and 0 to 6 follow MtCuteClassView's icon
        // order; for example 2 opens MODE_MASK. Any other value skips the refresh but still
        // replaces the class list with beautyView.
        changeBeautyViewBackBlack();
        switch (position) {
            // 贴纸
            case 0:
                beautyView.refreshCuteData(MtBeautyMode.MODE_STICKER);
                break;
            // 表情
            case 1:
                beautyView.refreshCuteData(MtBeautyMode.MODE_EXPRESSION);
                break;
            // 面具
            case 2:
                beautyView.refreshCuteData(MtBeautyMode.MODE_MASK);
                break;
            // 氛围感
            case 3:
                beautyView.refreshCuteData(MtBeautyMode.MODE_ATMOSPHERE);
                break;
            // 水印
            case 4:
                beautyView.refreshCuteData(MtBeautyMode.MODE_WATERMARK);
                break;
            // 人像变换
            case 5:
                beautyView.refreshCuteData(MtBeautyMode.MODE_PORTRAIT);
                break;
            // 绿幕
            case 6:
                beautyView.refreshCuteData(MtBeautyMode.MODE_GREEN_SCREEN);
                break;
            default:
                break;
        }
        if (beautyView != null) {
            hideCuteClassView();
            beautyView.setVisibility(VISIBLE);
        }
    }

    // 隐藏beauty view
    private void doHideBeautyView() {
        // Used by the top back button and by panel taps; clearing isCuteClassVisible here makes
        // the next close return to the tabs.
        beautyView.setVisibility(GONE);
        if (isCuteClassVisible) {
            isCuteClassVisible = false;
            showCuteClassView();
        } else {
            showBeautyModeContainer();
        }
    }

    //=========== 显示/隐藏视图 ========
    private void showBeautyModeContainer() {
        // The show and hide helpers change visibility only when it differs, and they skip null
        // views.
        if (beautyModeContainer != null && beautyModeContainer.getVisibility() != VISIBLE) {
            beautyModeContainer.setVisibility(VISIBLE);
        }
    }

    private void hideBeautyModeContainer() {
        if (beautyModeContainer != null && beautyModeContainer.getVisibility() == VISIBLE) {
            beautyModeContainer.setVisibility(GONE);
        }
    }

    private void showCuteClassView() {
        if (cuteClassView != null && cuteClassView.getVisibility() != VISIBLE) {
            cuteClassView.setVisibility(VISIBLE);
        }
    }

    private void hideCuteClassView() {
        if (cuteClassView != null && cuteClassView.getVisibility() == VISIBLE) {
            cuteClassView.setVisibility(GONE);
        }
    }

    /**
     * The bottom bar and the top back button are swapped together; if either is null, neither
     * changes.
     */
    private void showBtnBottomContainer() {
        if (btnBottomContainer != null && btnBack != null) {
            btnBottomContainer.setVisibility(VISIBLE);
            btnBack.setVisibility(GONE);
        }
    }

    private void hideBtnBottomContainer() {
        if (btnBottomContainer != null && btnBack != null) {
            btnBottomContainer.setVisibility(GONE);
            btnBack.setVisibility(VISIBLE);
        }
    }

    // 将美颜美型的背景变白,适用于美颜美型、滤镜、快速美妆
    private void changeBeautyViewBackWhite() {
        // Colors for beauty, face shape, filter and quick beauty; isRatioFull picks one of two
        // color sets, and the back icon turns black in both.
        if (indicatorLL != null && beautyLL != null && btnBack != null && btnBottomContainer != null) {
            if (isRatioFull) {
                indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                btnBottomContainer.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
            } else {
                indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_tab));
                beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_content));
                btnBottomContainer.setBackgroundColor(getResources().getColor(R.color.bg_panel_content));
            }

            btnBack.setImageResource(R.drawable.icon_back_black);
        }
    }

    // 将美颜美型的背景变黑,适用于可爱课堂
    private void changeBeautyViewBackBlack() {
        // Cute-class colors, chosen by isRatioFull; the back icon turns white, and
        // btnBottomContainer keeps its current color.
        if (indicatorLL != null && beautyLL != null && btnBack != null) {
            if (isRatioFull) {
                indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute_70_transparent));
                beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute_70_transparent));
            } else {
                indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute));
                beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute));
            }
            btnBack.setImageResource(R.drawable.icon_back_white);
        }
    }

    // 改变全部视图背景色
    private void changeAllViewsBack() {
        // Needs all five views, or nothing changes. While isCuteClassVisible is set, the beauty
        // view's tab and content rows take the cute colors and the bottom bar keeps its color.
        if (beautyModeContainer != null && cuteRV != null && indicatorLL != null && beautyLL != null && btnBottomContainer != null) {
            if (isRatioFull) {
                beautyModeContainer.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                cuteRV.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                if (isCuteClassVisible) {
                    indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute_70_transparent));
                    beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute_70_transparent));
                } else {
                    indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                    beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                    btnBottomContainer.setBackgroundColor(getResources().getColor(R.color.bg_panel_80_transparent));
                }
            } else {
                beautyModeContainer.setBackgroundColor(getResources().getColor(R.color.bg_panel_content));
                cuteRV.setBackgroundColor(getResources().getColor(R.color.bg_panel_content));
                if (isCuteClassVisible) {
                    indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute));
                    beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_tab_cute));
                } else {
                    indicatorLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_tab));
                    beautyLL.setBackgroundColor(getResources().getColor(R.color.bg_panel_content));
                    btnBottomContainer.setBackgroundColor(getResources().getColor(R.color.bg_panel_content));
                }
            }
        }
    }
}
