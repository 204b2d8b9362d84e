/*
 * Lists search results with the avatar, nickname and ID. Any text that matches the current search
 * key is coloured through KeywordUtil.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Member_01152;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.KeywordUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Member_01152, BaseViewHolder> {

    /**
     * Starts empty, so rows bound before setDatas get no highlight key.
     */
    String key = "";

    public SearchAdapter() {
        super(R.layout.search_dv_item_01160);
    }

    @Override
    protected void convert(BaseViewHolder holder, Member_01152 item) {
        ImageUtils.loadHead(item.getPhoto(),holder.getView(R.id.user_head));
        // The same highlight colour is used for the name and the "ID:" line, so a numeric key can
        // match either one.
        holder.setText(R.id.user_name, KeywordUtil.matcherSearchTitle(Color.parseColor("#FF2F77"),item.getNickname(),key));
        holder.setText(R.id.content, KeywordUtil.matcherSearchTitle(Color.parseColor("#FF2F77"),"ID:"+item.getId(),key));
    }

    public void setDatas(List<Member_01152> data,String key) {
        // The key is assigned after the list is replaced. This still works because rows are bound
        // on a later layout pass, which reads the new key.
        setNewData(data);
        this.key = key;
    }

}
