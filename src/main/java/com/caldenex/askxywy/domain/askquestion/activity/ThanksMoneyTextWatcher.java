/*
 * Keeps a thanks-money field to a valid amount as the user types, and hides the error row on any
 * edit.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ThanksMoneyTextWatcher implements TextWatcher {
	
	final ThanksMoneyInput input;
	
	ThanksMoneyTextWatcher(ThanksMoneyInput input) {
		this.input = input;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(input.errorLayout.getVisibility()==View.VISIBLE){
			input.errorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Stores the text as it was before the edit in placeholderText.
		input.placeholderText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.toString().contains(".")){    
			if(s.length()-1-s.toString().indexOf(".")>2){    
				// Cuts the amount to two decimals: "12.345" has its dot at index 2 and three
				// digits after it, so it becomes "12.34".
				s = s.toString().subSequence(0,s.toString().indexOf(".")+3);    
				input.moneyInput.setText(s);    
				input.moneyInput.setSelection(s.length());    
			}    
		}
		if(s.toString().trim().substring(0).equals(".")){    
			s = "0"+s;    
			input.moneyInput.setText(s);    
			input.moneyInput.setSelection(2);    
		}

		// A leading zero may only be followed by a dot: "05" is cut back to "0", while "0.5"
		// stays.
		if(s.toString().startsWith("0") && s.toString().trim().length()>1){    
			if(!s.toString().substring(1, 2).equals(".")){    
				input.moneyInput.setText(s.subSequence(0, 1));    
				input.moneyInput.setSelection(1);    
			}

		} 
	}

}
