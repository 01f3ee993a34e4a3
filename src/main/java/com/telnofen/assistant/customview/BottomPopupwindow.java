/*
 * Builds a full-screen popup that shows a bottom panel over a translucent black backdrop. The
 * constructor inflates the layout, finds the content panel by id and wires one close view to
 * dismiss; a type string picks that view, and for some types it also fixes the panel height to a
 * share of the screen height. A touch listener on the root dismisses the popup when the user
 * touches above the panel.
 */
package com.telnofen.assistant.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnofen.assistant.R;
import com.telnofen.assistant.utils.ScreenUtils;

public class BottomPopupwindow extends PopupWindow {
	public View MenuView;
	private View pop_layout;

	/**
	 * matchId is the layout to inflate, contentId the panel inside it and closeViewId the view
	 * that closes the popup. closeViewType picks how that view is found and sized; any value not
	 * matched below attaches no close listener and leaves the height alone.
	 */
	public BottomPopupwindow(final Activity context, int matchId, int contentId, final int closeViewId, String closeViewType) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			MenuView = inflater.inflate(matchId, null);
			pop_layout = MenuView.findViewById(contentId);
			// These params are edited in place below, after setContentView, so the new height
			// applies on the next layout pass.
			ViewGroup.LayoutParams layoutParams = pop_layout.getLayoutParams();
			setContentView(MenuView);
		if ("imageview".equals(closeViewType)) {
				ImageView Ivbtnclose = MenuView.findViewById(closeViewId);
				Ivbtnclose.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
				// Division comes first: on a 1920 px screen, 1920/10 = 192, and 192*4 = 768 px,
				// about 40 percent of the height.
				int heightMini =  ScreenUtils.getScreenHeight(context) /10*4;
				pop_layout.setMinimumHeight(heightMini);
				layoutParams.height = heightMini;
			}
			else if("textview".equals(closeViewType)) {
				TextView tvclose = MenuView.findViewById(closeViewId);
				tvclose.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
			}
			else if("button".equals(closeViewType)) {
				Button btnclose = MenuView.findViewById(closeViewId);
				btnclose.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
			}
			else if("imageviewmatch".equals(closeViewType)){
				ImageView Ivbtnclose = MenuView.findViewById(closeViewId);
				Ivbtnclose.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
				int heightMini =  ScreenUtils.getScreenHeight(context);
				pop_layout.setMinimumHeight(heightMini);
				layoutParams.height = heightMini;
			}
			else if("iamgeviewl".equals(closeViewType)){
				ImageView Ivbtnclose = MenuView.findViewById(closeViewId);
				Ivbtnclose.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
				// For a 1000 px screen, 1000/3 = 333 and 333*2 = 666 px.
				int heightMini =  ScreenUtils.getScreenHeight(context) /3*2;
				pop_layout.setMinimumHeight(heightMini);
				layoutParams.height = heightMini;
			}

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		//设置动画效果
		this.setAnimationStyle(R.style.PopupBottomAnimation);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// Touches above the content area close the popup
		MenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int top = pop_layout.getTop();
				int y = (int) event.getY();
				// Returning true consumes every touch that reaches the root, whether or not it
				// dismisses the popup.
				if (y < top) {
					dismiss();
				}
				return true;
			}
		});
	}
}
