/*
 * A GridView whose height is measured to fit all its rows, instead of being limited to the height
 * it is given.
 */
package com.telnofen.assistant.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView{
	
	private boolean haveScrollbar = true;
	
	public MyGridView(Context context) {
		super(context);
	}
	public MyGridView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}
	public MyGridView(Context context, AttributeSet attrs, int defStyle) 
	{ 
		super(context, attrs, defStyle);
	}
	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		// AT_MOST with a huge limit lets GridView size itself to its content. The shift keeps the
		// size within MeasureSpec's size bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); 
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
