/*
 * Builds a fixed tool bar in code by stacking four children in a `FrameLayout`: a navigation icon,
 * a centred title, a hidden description and an actions row. The setters only restyle or rewire
 * those children. `setContentColor` and `setStatusColor` apply one colour to all of them, while
 * the other setters colour a single part.
 */
package com.garravio.sdk.wallet.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The wallet screens' tool bar: a navigation icon at the start, a centred title, an optional description link at the end. */
public class SimpleToolBar extends FrameLayout {
	/**
	 * Created once in the constructor and never replaced, so every setter acts on the same views.
	 */
	private final ImageView navigation;
	private final TextView titleView;
	private final TextView description;
	private final LinearLayout actions;

	public SimpleToolBar(Context context) {
		// Used when the bar is created in code; the two-argument form serves layout inflation.
		this(context, null);
	}

	public SimpleToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		navigation = new ImageView(context);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(17f);
		description = new TextView(context);
		description.setTextSize(13f);
		// Stays hidden until `setDescription` is called.
		description.setVisibility(GONE);
		actions = new LinearLayout(context);
		// The 48dp icon square in pixels; at density 2.0 this is 96 px.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		addView(navigation, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		addView(description, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
		// Placed at the same end gravity as the description, so the two share that spot.
		addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
	}

	public CharSequence getTitle() {
		return titleView.getText();
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public int getTitleColor() {
		return titleView.getCurrentTextColor();
	}

	public void setTitleColor(int color) {
		titleView.setTextColor(color);
	}

	public void setNavigationButton(int icon, int color, Function0<Unit> onClick) {
		navigation.setImageResource(icon);
		setNavigationIconColor(color);
		// The Kotlin lambda gets no view argument, and its `Unit` result is ignored.
		navigation.setOnClickListener(v -> onClick.invoke());
	}

	public void setLeftIcon(int icon, int color, Function0<Unit> onClick) {
		// Same as `setNavigationButton`.
		setNavigationButton(icon, color, onClick);
	}

	public void setBackButton(int icon, int color, Function0<Unit> onClick) {
		// Same as `setNavigationButton`.
		setNavigationButton(icon, color, onClick);
	}

	public void setNavigationIconColor(int color) {
		// Tints the icon rather than changing its image, so the tint lasts when the icon resource
		// changes.
		navigation.setImageTintList(ColorStateList.valueOf(color));
	}

	public void setActionIconColor(int color) {
		for (int i = 0; i < actions.getChildCount(); i++) {
			// Only `ImageView` children are tinted, and only those present at call time; actions
			// added later keep their own colour.
			if (actions.getChildAt(i) instanceof ImageView) ((ImageView) actions.getChildAt(i)).setImageTintList(ColorStateList.valueOf(color));
		}
	}

	/** Title, description and all icons in one colour. */
	public void setContentColor(int color) {
		setTitleColor(color);
		description.setTextColor(color);
		setNavigationIconColor(color);
		setActionIconColor(color);
	}

	/** Colours the title, description and icons drawn over the bar's background. */
	public void setStatusColor(int color) {
		// Same as `setContentColor`.
		setContentColor(color);
	}

	public void setDescription(int color, String text, Function0<Unit> onClick) {
		description.setText(text);
		description.setTextColor(color);
		// Once shown, the description stays visible; later calls only change its text, colour and
		// click action.
		description.setVisibility(VISIBLE);
		description.setOnClickListener(v -> onClick.invoke());
	}
}
