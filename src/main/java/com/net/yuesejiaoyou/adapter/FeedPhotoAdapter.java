/*
 * Supplies square photo cells from the FeedPhotoModel list held by BaseWeiBoAdapter, sizing each
 * cell to the column width given at construction.
 */
package com.net.yuesejiaoyou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.FeedPhotoModel;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class FeedPhotoAdapter extends BaseWeiBoAdapter<FeedPhotoModel>
{

	private LayoutInflater mInflater;

	private int mColumnWidth;
	public FeedPhotoAdapter(Activity context, List<FeedPhotoModel> mDatas,int columnWidth)
	{
		super(context, mDatas);
		mColumnWidth=columnWidth;
		mInflater = context.getLayoutInflater();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FeedPhotoModel model=getDatas().get(position);

		// A new view is inflated only when no recycled one is offered. A reused view is resized
		// and reloaded below, so its previous image is replaced.
		if (null == convertView)
		{
			convertView = mInflater.inflate(R.layout.item_feed_photo,
					null);
		}
		ImageView iv_photo=convertView.findViewById(R.id.iv_photo);
		ViewGroup.LayoutParams params=iv_photo.getLayoutParams();
		// Width and height both take mColumnWidth, so every cell is square.
		params.width=mColumnWidth;
		params.height=mColumnWidth;
		ImageUtils.loadImage(model.getOriginalurl(),iv_photo);

		return convertView;
	}

}
