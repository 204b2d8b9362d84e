/*
 * A bottom-anchored dialog that requests the gift list once, when it is constructed. It fills two
 * parallel lists, the raw JSON objects and the parsed GiftBeans, and shows the beans in a
 * four-column grid. The adapter keeps the picked index; send reads both lists at that index, posts
 * the gift and, on success, shows the returned coin balance, calls the listener and closes.
 * Network results are observed on the main thread, so the lists and views are only touched there.
 */
package com.net.yuesejiaoyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.activity.RechargeActivity;
import com.net.yuesejiaoyou.bean.GiftBean;
import com.net.yuesejiaoyou.databinding.ItemGiftBinding;
import com.net.yuesejiaoyou.databinding.PopGiftBinding;
import com.net.yuesejiaoyou.mvvm.api.Api;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * Bottom gift picker: loads the gift list, sends the picked gift to the target user (the server deducts the coins)
 * and reports it to the listener.
 */
public class GiftDialog extends Dialog {

    public interface OnGiftLishener {
        /**
         * Called on the main thread after the server accepts a send, just before the dialog
         * closes.
         */
        void onSuccess(int giftId, int count, String giftName, String gif, String pictrue);
    }

    private final String targetUserId;
    private final PopGiftBinding binding;
    private final List<GiftBean> gifts = new ArrayList<>();
    /**
     * Kept index for index with gifts, so the fields read from the JSON (id, price, gif) belong to
     * the bean at the same position.
     */
    private final List<JSONObject> raws = new ArrayList<>();
    /**
     * The adapter shares the gifts list, so adding to that list and calling notifyDataSetChanged
     * is enough to redraw the grid.
     */
    private final Gift2Adapter adapter = new Gift2Adapter(gifts);
    private OnGiftLishener lishener;

    public GiftDialog(Context context, String targetUserId) {
        super(context);
        this.targetUserId = targetUserId;
        // Has to come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PopGiftBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(adapter);
        binding.tvCharge.setOnClickListener(v -> {
            context.startActivity(new Intent(context, RechargeActivity.class));
            dismiss();
        });
        binding.songliYes.setOnClickListener(v -> send());
        // The list request starts as soon as the dialog is constructed, even before show.
        loadGifts();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public GiftDialog setLishener(OnGiftLishener lishener) {
        this.lishener = lishener;
        return this;
    }

    private void loadGifts() {
        // setDomainToBaseUrlIfAbsent prefixes the configured base url when Api.GIFT_LIST has no
        // domain of its own.
        RxHttp.postForm(Api.GIFT_LIST).setDomainToBaseUrlIfAbsent().asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    JSONArray array = JSON.parseArray(s);
                    // A null result from parseArray leaves both lists empty. Each element goes
                    // into both lists in the same step, so their indexes stay aligned.
                    for (int i = 0; array != null && i < array.size(); i++) {
                        raws.add(array.getJSONObject(i));
                        gifts.add(array.getJSONObject(i).toJavaObject(GiftBean.class));
                    }
                    // Redraws the grid once, after the whole list has been added.
                    adapter.notifyDataSetChanged();
                }, e -> MyToastUtils.showErr("获取礼物列表失败"));
    }

    private void send() {
        int position = adapter.selected;
        // selected stays -1 until a gift is tapped, so sending without a pick only shows a prompt.
        if (position < 0 || position >= gifts.size()) {
            MyToastUtils.showErr("请选择礼物");
            return;
        }
        JSONObject raw = raws.get(position);
        GiftBean gift = gifts.get(position);
        // The id sent to the server comes from the raw JSON, not from the parsed bean.
        int giftId = raw.getIntValue("id");
        // Exactly one gift is sent per request, with the target user's id passed as zhuboId.
        RxHttp.postJson(Api.SEND_GIFT).add("zhuboId", targetUserId).add("giftId", giftId).add("num", 1)
                .asResult(JSONObject.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The money field of the reply is shown as the current coin balance.
                    binding.tvCoin.setText(data.getString("money"));
                    if (lishener != null) {
                        lishener.onSuccess(giftId, raw.getIntValue("price"), gift.getName(), raw.getString("gif"),
                                gift.getPhoto());
                    }
                    // On failure the server's message is shown when there is one, otherwise a
                    // generic one, and the dialog stays open for another try.
                    dismiss();
                }, e -> MyToastUtils.showErr(e.getMessage() == null ? "赠送失败" : e.getMessage()));
    }

    /** Gift grid: picture, name and price; a tap marks the gift as picked. */
    public static class Gift2Adapter extends RecyclerView.Adapter<Gift2Adapter.Holder> {
        private final List<GiftBean> datas;
        /**
         * Index of the picked gift, or -1 for none. It is package-private so that GiftDialog can
         * read it directly.
         */
        int selected = -1;

        public Gift2Adapter(List<GiftBean> datas) {
            this.datas = datas;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GiftBean gift = datas.get(position);
            ImageUtils.loadImage(gift.getPhoto(), holder.binding.image);
            holder.binding.songliName.setText(gift.getName());
            holder.binding.songliText.setText(gift.getPrice() + "悦币");
            // Only the picked cell's border is put in the selected state.
            holder.binding.itemBorder.setSelected(position == selected);
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, because the bound position can be out
                // of date after changes. notifyDataSetChanged rebinds every cell, so the old pick
                // loses its border.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemGiftBinding binding;

            Holder(ItemGiftBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
