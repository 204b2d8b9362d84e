/*
 * Binds each call record row with the call kind and room id, the time, the other party's nickname
 * and id, the duration or an unanswered marker, and a coin amount. The isZhubo flag is fixed at
 * construction and decides which id is shown and whether the amount reads as earnings or spending.
 */
package com.net.yuesejiaoyou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Phone_01162;

public class CallRecordAdapter extends BaseQuickAdapter<Phone_01162, BaseViewHolder> implements LoadMoreModule {

    /**
     * True shows getUserId with an earnings label; false shows getZhuboId with a spending label.
     */
    boolean  isZhubo = false;

    public CallRecordAdapter(boolean isZhubo) {
        super(R.layout.item_callrecord);
        this.isZhubo = isZhubo;
    }

    @Override
    protected void convert(BaseViewHolder holder, Phone_01162 item) {
        holder.setText(R.id.tv_callid,item.getType() == 1? ("视频通话"+item.getRoomId()) : ("语音通话"+item.getRoomId()));
        holder.setText(R.id.tv_time,item.getTime());
        holder.setText(R.id.tv_nick,"对方昵称："+item.getNickname());
        // A num of "0" shows 未接听 (not answered) instead of the status text.
        holder.setText(R.id.tv_calltime,"通话时长："+(item.getNum().equals("0")?"未接听":item.getStatus()));
        holder.setText(R.id.tv_id,"对方ID："+(isZhubo?item.getUserId():item.getZhuboId()));


        if (isZhubo){
            // The amount is the unit price times num. Type 2 uses the audio price and any other
            // type uses the regular price, so price "2.5" with num "4" shows 10.0. A null or
            // non-numeric value lands in the catch, which shows 0.
            try {
                holder.setText(R.id.tv_price,"通话收益："+ (Double.parseDouble(item.getType() ==  2 ? item.getAudioPrice() : item.getPrice()) * Integer.parseInt( item.getNum() ))+"悦币");
            } catch (Exception e) {
                holder.setText(R.id.tv_price,"通话收益： 0悦币");
            }
        }else {
            try {
                holder.setText(R.id.tv_price,"通话开销："+ (Double.parseDouble(item.getType() ==  2 ? item.getAudioPrice() : item.getPrice()) * Integer.parseInt( item.getNum() ))+"悦币");
            } catch (Exception e) {
                holder.setText(R.id.tv_price,"通话开销： 0悦币");
            }
        }

    }
}
