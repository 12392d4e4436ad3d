/*
 * Fills each grid cell with the image of one ItemShopingList entry, loaded by Picasso from the
 * app's assets/images folder with rounded corners. Recycled rows keep a ViewHolder in their tag.
 * When the list is null or the position is past its end, the row is returned without an image.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.application.jobsinusa.R;
import com.belvotia.ItemShopingList;
import com.squareup.picasso.Picasso;
import com.util.RoundedCornersTransformation;

import java.util.List;

/**
 * The list passed in is kept in itemsLatest, and getView reads items from it rather than from the
 * parent adapter.
 */
public class ShopingList_Adapter extends ArrayAdapter<ItemShopingList> {

	Bitmap bgr;
	
	private Activity activity;
	private int row;
	private ItemShopingList objLatestBean;
	private List<ItemShopingList> itemsLatest = null;

	public ShopingList_Adapter(Activity act, int resource,
			List<ItemShopingList> arrayList) {
		super(act, resource, arrayList);
		this.activity = act;
		this.row = resource;
		itemsLatest = arrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		ViewHolder holder;

		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

			holder = new ViewHolder();
			// The holder rides in the view's tag, so a recycled convertView gets it back in the
			// else branch below.
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Positions are zero-based, so with 3 items position 3 gives 4 > 3 and the row is returned
		// unbound.
		if (itemsLatest == null || (position + 1) > itemsLatest.size())
			return view;

		objLatestBean = itemsLatest.get(position);

		holder.img_category = (ImageView) view.findViewById(R.id.image_catitem);

		Picasso.with(activity)
		.load("file:///android_asset/images/"+objLatestBean.getShopingImage().toString())
		.transform(new RoundedCornersTransformation(30,0,RoundedCornersTransformation.CornerType.ALL))
		.into(holder.img_category);

		return view;
	}

	public class ViewHolder {

		public ImageView img_category;

	}

}
