/*
 * Adapts the owner's index items to a list. Position 0 is a styled header, and positions 1 onward
 * show the items shifted by one, so the count is the number of items plus one. Each item row is
 * either an inflated text row or, when the index is wide, a row built in code from a separator, a
 * cover image and a title. Both kinds of row apply named styles through ViewStyler and show the
 * separator only from the second item on.
 */
package co.cyvefen.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PageIndexAdapter extends BaseAdapter {
	final ReaderContext owner;

	final ViewStyler styler;

	final int itemWidth;

	PageIndexAdapter(ReaderContext owner, int itemWidth,
			ViewStyler styler) {
		this.owner = owner;
		this.itemWidth = itemWidth;
		this.styler = styler;
	}

	@Override
	public final int getCount() {
		return owner.index.items.size() + 1;
	}

	@Override
	public final Object getItem(int idx) {
		return idx;
	}

	@Override
	public final long getItemId(int idx) {
		return idx;
	}

	@Override
	public final int getItemViewType(int idx) {
		// Types are 0 for the header, 1 for a narrow item and 2 for a wide item, while 3 covers
		// positions at or past getCount. Keeping wide and narrow rows as separate types means a
		// recycled row is only handed back to the layout it was built for, so the id lookups below
		// find their views.
		return idx == 0 ? 0 : idx < getCount() ? (owner.index.wide ? 2 : 1) : 3;
	}

	@Override
	public final View getView(int idx, View view, ViewGroup parent) {
		if (idx == 0) {
			if (view == null) {
				view = owner.context.getLayoutInflater().inflate(
						R.layout.pageview_index_header, null);
			}

			TextView titleView = view.findViewById(R.id.title);

			styler.applyTextStyle("b.index.title",
					new TextView[] { titleView });

			View border = view.findViewById(R.id.titleBorder);

			styler.applyStyle(owner, "b.index.title.border.bottom.h", border);
			styler.applyColorStyle("b.index.title.border.bottom.color",
					border);
		} else if (idx < getCount()) {
			// Minus one because position 0 is the header.
			IndexItem item = (IndexItem) owner.index.items.get(idx - 1);

			if (owner.index.wide) {
				// The first item gets no separator above it.
				boolean sep = idx > 1;

				if (view == null) {
					RelativeLayout rootLayout = new RelativeLayout(
							owner.context);

					rootLayout.setLayoutParams(new AbsListView.LayoutParams(
							AbsListView.LayoutParams.MATCH_PARENT,
							AbsListView.LayoutParams.WRAP_CONTENT));

					View separator = new View(owner.context);

					// The fixed ids 1, 2 and 3 are how the binding code below finds the separator,
					// cover and title in a recycled row. Id 2 also anchors the title's RIGHT_OF
					// rule.
					separator.setId(1);
					separator.setBackgroundColor(0xffc8c7cc);

					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, 1);

					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					rootLayout.addView(separator, lp);

					CoverView cover = new CoverView(owner.context);

					lp = new RelativeLayout.LayoutParams(
							owner.dp(60.0f),
							owner.dp(70.0f));

					cover.setId(2);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);

					int d = owner.dp(5.0f);

					cover.setPadding(0, d, 0, d);
					lp.leftMargin = owner.dp(8.0f);
					rootLayout.addView(cover, lp);

					TextView tv = new TextView(owner.context);

					lp = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

					tv.setId(3);
					lp.addRule(RelativeLayout.RIGHT_OF, 2);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					tv.setTextColor(0xff484848);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
					tv.setPadding(owner.dp(14.0f), 0, owner.dp(8.0f), 0);
					rootLayout.addView(tv, lp);
					view = rootLayout;
				}

				CoverView cover = view.findViewById(2);

				// Reset on every bind from itemWidth, replacing the 60 by 70 dp set at creation.
				// The height adds 10 dp, matching the 5 dp top and bottom padding.
				cover.getLayoutParams().width = itemWidth;
				cover.getLayoutParams().height = itemWidth + owner.dp(10.0f);

				// Clearing the image stops a recycled row from keeping the previous item's
				// picture.
				if (item.image != null) {
					cover.setImage(new ImageSource(owner.imageCache, item.image));
				} else {
					cover.setImage(null);
				}

				TextView textView = view.findViewById(3);

				textView.setText(item.title);
				styler.applyTextStyle("b.index.line.text",
						new TextView[] { textView });
				Separator.apply(view, 1, sep);

				if (sep) {
					styler.applyColorStyle("b.index.line.sep.color",
							view.findViewById(1));
				}
			} else {
				boolean sep = idx > 1;

				if (view == null) {
					view = owner.context.getLayoutInflater().inflate(
							R.layout.pageview_index_item, null);
				}

				TextView textView = view.findViewById(R.id.title);

				textView.setText(item.title);
				styler.applyTextStyle("b.index.line.text",
						new TextView[] { textView });
				Separator.apply(view, R.id.line, sep);

				if (sep) {
					styler.applyColorStyle("b.index.line.sep.color",
							view.findViewById(R.id.line));
				}
			}
		} else {
			view = null;
		}

		return view;
	}

	@Override
	public final int getViewTypeCount() {
		// Must cover the four type values, 0 to 3, that getItemViewType returns.
		return 4;
	}
}
