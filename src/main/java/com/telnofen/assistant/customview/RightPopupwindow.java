/*
 * Builds a full-screen popup whose content panel slides in from the right and covers five sixths
 * of the screen width. Nothing is built in the constructor: setViewIdOrView stores the layout ids,
 * close-view type and backdrop colour, then initPop inflates the layout, wires it and sets the
 * content. So setViewIdOrView must be called before the popup is shown. Touches left of the panel
 * dismiss it.
 */
package com.telnofen.assistant.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnofen.assistant.R;
import com.telnofen.assistant.utils.ScreenUtils;

public class RightPopupwindow extends PopupWindow {
	public View Menuview;
	private int matchId,contentId;
	private int closeViewId;
	RelativeLayout recontent;
	private int dwcolor;
	String closeViewType;
	private Activity mactivity;
	public RightPopupwindow(Activity context) {
		super(context);
		this.mactivity = context;
	}
	private void initPop(){
		// If either id is 0, all setup is skipped and no content view is set.
		if(matchId!=0 && contentId!=0){
		 LayoutInflater inflater = (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 Menuview = inflater.inflate(matchId, null);
		 recontent = Menuview.findViewById(contentId);
		 recontent.setBackgroundColor(mactivity.getResources().getColor(R.color.white));
		 // On a 1080 px wide screen: 1080 - 1080/6 = 1080 - 180 = 900 px.
		 recontent.getLayoutParams().width = ScreenUtils.getScreenWidth(mactivity) - ScreenUtils.getScreenWidth(mactivity)/6;
		 if("iv".equals(closeViewType)){
			ImageView Ivbtnclose = Menuview.findViewById(closeViewId);
			Ivbtnclose.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
		else if("tv".equals(closeViewType)){
			TextView tvclose = Menuview.findViewById(closeViewId);
			tvclose.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
				
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		//设置动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(dwcolor);
		this.setBackgroundDrawable(dw);	
		// Touches left of the content area close the popup
		Menuview.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int width = recontent.getWidth();
				// The panel is taken to sit flush with the right edge, so its left edge is the
				// screen width minus its width.
				int left = ScreenUtils.getScreenWidth(mactivity)-width;

				int x=(int)event.getX();
				if(x<left){
					dismiss();
				}
				
				return true;
			}
		});
		
		// The cast requires the panel's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recontent.getLayoutParams();
		
		int virtualbtnheight = ScreenUtils.getVrtualBtnHeight(mactivity);
		// The margin uses the value after dip2px, but the check below is on the raw value.
		int btnheight = ScreenUtils.dip2px(mactivity, virtualbtnheight);
		if(virtualbtnheight>0){
		layoutParams.setMargins(0, 0, 0, btnheight);}
		this.setContentView(Menuview);
		}

	}
	
	/**
	 * dwcolor is an ARGB colour for the backdrop around the panel. closeViewType "iv" or "tv"
	 * picks the close view's type; any other value leaves it unwired.
	 */
	public void setViewIdOrView(int matchId, int contentId, int closeViewId, String closeViewType, int dwcolor){
		this.matchId = matchId;
		this.contentId = contentId;
		this.closeViewId= closeViewId;
		this.closeViewType = closeViewType;
		this.dwcolor  =dwcolor;
		initPop();
	}
	
	
}
