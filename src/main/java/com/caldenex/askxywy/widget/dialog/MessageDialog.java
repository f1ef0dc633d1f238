/*
 * Shows a confirmation popup with a title and up to two buttons; unlike GravityMessageDialog, it
 * has no body text. Chained setters store the title, labels, colours and listeners. bindViews
 * copies them onto the views during onCreate, so they must be set before the first show.
 */
package com.caldenex.askxywy.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

/**
 * 消息确认弹出框
 */

public class MessageDialog extends Dialog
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


	public MessageDialog(Context context)
	{
		super(context);

	}

	/**
	 * Read by bindViews to collapse to one button by hiding the divider, the right button and the
	 * container view.
	 */
	private boolean singleButton;

	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	private void bindViews()
	{
		titleView = (TextView) findViewById(R.id.prompt_title_tv);
		leftButton = (TextView) findViewById(R.id.prompt_left_btn);
		rightButton = (TextView) findViewById(R.id.prompt_right_btn);
		dividerView = findViewById(R.id.prompt_vertical_line);

		titleView.setText(title);
		leftButton.setText(leftText);
		rightButton.setText(rightText);
		// Colour strings go through Color.parseColor, which throws IllegalArgumentException on a
		// value it cannot parse. Null leaves the layout's colour.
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
		if (TextUtils.isEmpty(leftText)){
			leftButton.setVisibility(View.GONE);
		}
		// An empty right label hides both the right button and the container view, which are the
		// views singleButton hides apart from the divider. An empty left label hides only the left
		// button.
		if (TextUtils.isEmpty(rightText)){
			findViewById(R.id.prompt_left_contain_view).setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// set view
		setContentView(R.layout.dialog_message_prompt);
		// set background
		getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
		// find views
		bindViews();

	}

	public MessageDialog setTitleText(String title)
	{
		this.title = title;
		return this;
	}


	public MessageDialog setButtonTexts(String leftText, String rightText)
	{
		this.leftText = leftText;
		this.rightText = rightText;
		return this;
	}
	public MessageDialog setButtonColors(String leftColor, String rightColor)
	{
		this.leftColor = leftColor;
		this.rightColor = rightColor;
		return this;
	}

	public MessageDialog setButtonListeners(View.OnClickListener leftListener, View.OnClickListener rightListener)
	{
		this.leftListener = leftListener;
		this.rightListener = rightListener;
		return this;
	}
}
