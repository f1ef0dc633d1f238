/*
 * Shows a confirmation popup with a title, a body text whose alignment can be chosen, and up to
 * two buttons. Callers set text, colours, alignment and click listeners through chained setters,
 * which only store values. onCreate inflates the layout, and bindViews then copies the stored
 * values onto the views. That copy happens once, when the dialog is created, so the setters must
 * be called before the first show.
 */
package com.caldenex.askxywy.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

/**
 * 消息确认弹出框
 */

public class GravityMessageDialog extends Dialog
{
	private View dividerView;
	private TextView titleView;
	private String title;
	private TextView leftButton;
	private String leftText;
	private TextView rightButton;
	private String rightText;
	private String leftColor;
	private String rightColor;
	private TextView contentView;
	private String content;
	/**
	 * Alignment code for the body text: 0 is left, 1 is centre and 2 is right. Any other value
	 * leaves the layout's own gravity.
	 */
	private int gravity=0;


	public GravityMessageDialog(Context context)
	{
		super(context);

	}

	/**
	 * When true, bindViews hides the right button, the divider and the prompt_left_contain_view
	 * container, leaving a single button.
	 */
	private boolean singleButton;

	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	private void bindViews()
	{
		titleView = (TextView) findViewById(R.id.prompt_title_tv);
		contentView = (TextView) findViewById(R.id.tv_content);
		leftButton = (TextView) findViewById(R.id.prompt_left_btn);
		rightButton = (TextView) findViewById(R.id.prompt_right_btn);
		dividerView = findViewById(R.id.prompt_vertical_line);

		titleView.setText(title);
		contentView.setText(content);
		if(gravity==0){
			contentView.setGravity(Gravity.LEFT);
		}else if (gravity==1){
			contentView.setGravity(Gravity.CENTER);
		}else if (gravity==2){
			contentView.setGravity(Gravity.RIGHT);
		}
		leftButton.setText(leftText);
		rightButton.setText(rightText);
		// Colours are strings for Color.parseColor, which throws IllegalArgumentException on a
		// string it cannot parse. Null keeps the layout's colour.
		if (leftColor != null)
		{
			leftButton.setTextColor(Color.parseColor(leftColor));
		}
		if(rightColor!=null)
		{
			rightButton.setTextColor(Color.parseColor(rightColor));
		}
		leftButton.setOnClickListener(leftListener);
		rightButton.setOnClickListener(rightListener);
		if (singleButton)
		{
			dividerView.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			((RelativeLayout)findViewById(R.id.prompt_left_contain_view)).setVisibility(View.GONE);
		}
		// A null or empty label hides its button whatever singleButton says, so passing "" for one
		// side also gives a one-button dialog.
		if (TextUtils.isEmpty(leftText)){
			leftButton.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(rightText)){
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setContentView must come before bindViews, because findViewById only finds the views
		// once the layout is set.
		super.onCreate(savedInstanceState);
		// set view
		setContentView(R.layout.dialog_message_prompt_gravity);
		// set background
		getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
		// find views
		bindViews();
	}

	public GravityMessageDialog setTitleText(String title)
	{
		this.title = title;
		return this;
	}
	public GravityMessageDialog setContent(String content)
	{
		this.content = content;
		return this;
	}


	public GravityMessageDialog setTextGravity(int gravity)
	{
		this.gravity = gravity;
		return this;
	}


	public GravityMessageDialog setButtonTexts(String leftText, String rightText)
	{
		this.leftText = leftText;
		this.rightText = rightText;
		return this;
	}
	public GravityMessageDialog setButtonColors(String leftColor, String rightColor)
	{
		this.leftColor = leftColor;
		this.rightColor = rightColor;
		return this;
	}

	public GravityMessageDialog setButtonListeners(View.OnClickListener leftListener, View.OnClickListener rightListener)
	{
		this.leftListener = leftListener;
		this.rightListener = rightListener;
		return this;
	}

	public void setSingleButton(boolean singleButton) {
		this.singleButton = singleButton;
	}
}
