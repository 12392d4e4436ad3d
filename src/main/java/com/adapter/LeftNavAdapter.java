/*
 * Binds each Feed in a list to a row inflated from left_nav_item, showing its icon and title, and
 * reuses recycled rows through a view holder so that id lookups happen only once per inflated row.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.jobsinusa.R;
import com.belvotia.Feed;

import java.util.ArrayList;

public class LeftNavAdapter extends ArrayAdapter<Feed> {

	private Context context;

	public LeftNavAdapter(Context context, ArrayList<Feed> items) {
		super(context, R.layout.left_nav_item, items);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		ViewHolder holder;

		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// child views are cached in its tag; otherwise the cached holder is read back from the
		// tag.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.left_nav_item, null);

			holder = new ViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.nav_icon);
			holder.title = (TextView) view.findViewById(R.id.nav_title);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Feed feed = getItem(position);
		holder.icon.setImageResource(feed.getIcon());
		holder.title.setText(feed.getTitle());

		return view;
	}

	public class ViewHolder {

		public ImageView icon;
		public TextView title;

	}
}
