package com.quavivio.smsbank;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Builds an SMS from a stored template of ordered parts. Type "0" parts are fixed text; parts of
 * any other type are parameters whose stored text serves as the input hint.
 */
public class CCM_SMS_Editor extends Activity {
	private RelativeLayout parameterRow1;
	private RelativeLayout parameterRow2;
	private RelativeLayout parameterRow3;
	private RelativeLayout parameterRow4;
	String defaultPhoneNumber = "";
	private EditText phoneNumberEdit;
	private EditText codeEdit;
	private EditText parameter1Edit;
	private EditText parameter2Edit;
	private EditText parameter3Edit;
	private EditText parameter4Edit;
	private Button sendButton;
	private ImageButton backButton;
	private String itemId = "";
	ArrayList<String> fixedParts = new ArrayList<String>();
	ArrayList<String> variableParts = new ArrayList<String>();
	ArrayList<String> partTypes = new ArrayList<String>();
	// Joins fixed and variable parts in the order given by partTypes
	static String buildMessage(CCM_SMS_Editor editor)
	{
		// Each type entry takes the next item from its own list, so the number of "0" types must
		// equal fixedParts.size() and the rest must equal variableParts.size(), or get throws
		// IndexOutOfBoundsException. Example: types [0,1,0], fixed ["CX","#"], variable ["1234"]
		// give "CX1234#".
		String message = "";
		int fixedIndex = 0;
		int variableIndex = 0;
		for (int i = 0; i < editor.partTypes.size(); i++)
		{
			if (editor.partTypes.get(i).equals("0"))
			{
				message += editor.fixedParts.get(fixedIndex);
				fixedIndex++;
			}
			else
			{
				message += editor.variableParts.get(variableIndex);
				variableIndex++;
			}
		}
		return message;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sms_editor);
		Intent intent = getIntent();
		// The "value" extra is the default recipient number.
		defaultPhoneNumber = intent.getStringExtra("value");
		itemId = intent.getStringExtra("item_id");
		backButton = (ImageButton)this.findViewById(R.id.ibt_smsEditor_Back);
		backButton.setOnClickListener(new EditorBackListener(this));
		parameterRow1 = (RelativeLayout)this.findViewById(R.id.rl_sms_editor_parameter_1);
		parameterRow2 = (RelativeLayout)this.findViewById(R.id.rl_sms_editor_parameter_2);
		parameterRow3 = (RelativeLayout)this.findViewById(R.id.rl_sms_editor_parameter_3);
		parameterRow4 = (RelativeLayout)this.findViewById(R.id.rl_sms_editor_parameter_4);
		phoneNumberEdit = (EditText)this.findViewById(R.id.et_sms_editor_phoneNumber);
		codeEdit = (EditText)this.findViewById(R.id.et_sms_editor_code);
		parameter1Edit = (EditText)this.findViewById(R.id.et_sms_editor_parameter_1);
		parameter2Edit = (EditText)this.findViewById(R.id.et_sms_editor_parameter_2);
		parameter3Edit = (EditText)this.findViewById(R.id.et_sms_editor_parameter_3);
		parameter4Edit = (EditText)this.findViewById(R.id.et_sms_editor_parameter_4);
		sendButton = (Button)this.findViewById(R.id.bt_sms_editor_send);
		DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();  
		Cursor cursor = db.query(BankResources.SMS_EDITOR_TABLE, new String[] {"item_id", 
			      "type","msg"}, "item_id=?",
			      new String[]{ itemId }, null, null, null);
		String tempType = "";
		String tempMsg = "";
		while(cursor.moveToNext())
		{
			// type is decrypted before the "0" comparison, so the test runs on plaintext.
			tempType = AesHexCipher.decryptFromHex(cursor.getString(cursor.getColumnIndex("type")),"x2s6h8a1");
			partTypes.add(tempType);
			if (tempType.equals("0"))  //不可变信息
			{
				// An empty or single-space msg is not decrypted. Adding a space keeps one fixed
				// entry per "0" type, which buildMessage relies on.
				if((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("msg"))))
						||(cursor.getString(cursor.getColumnIndex("msg")).equals(" ")))
				{
					fixedParts.add(" ");   //为了占位
				}
				else
				{
					tempMsg = cursor.getString(cursor.getColumnIndex("msg"));
					tempMsg = AesHexCipher.decryptFromHex(tempMsg,"x2s6h8a1");
					fixedParts.add(tempMsg);
				}
			}
			else //若是可变消息要解密
			{
				tempMsg = cursor.getString(cursor.getColumnIndex("msg"));
				tempMsg = AesHexCipher.decryptFromHex(tempMsg,"x2s6h8a1");
				variableParts.add(tempMsg);
			}
		}
		cursor.close();
		db.close();
		phoneNumberEdit.setText(defaultPhoneNumber);
		if (fixedParts.size()>0)
		{
			// Only the first fixed part is shown in the code field.
			codeEdit.setText(fixedParts.get(0));
		}
		// The layout has four parameter rows. With more than four variable parts no branch runs,
		// so rows keep their layout visibility and get no hints.
		if (variableParts.size()==0)
		{
			parameterRow1.setVisibility(View.GONE);
			parameterRow2.setVisibility(View.GONE);
			parameterRow3.setVisibility(View.GONE);
			parameterRow4.setVisibility(View.GONE);
		}
		else if (variableParts.size()==1)
		{
			parameterRow1.setVisibility(View.VISIBLE);
			parameter1Edit.setHint(variableParts.get(0));
			parameterRow2.setVisibility(View.GONE);
			parameterRow3.setVisibility(View.GONE);
			parameterRow4.setVisibility(View.GONE);
		}
		else if (variableParts.size()==2)
		{
			parameterRow1.setVisibility(View.VISIBLE);
			parameter1Edit.setHint(variableParts.get(0));
			parameterRow2.setVisibility(View.VISIBLE);
			parameter2Edit.setHint(variableParts.get(1));
			parameterRow3.setVisibility(View.GONE);
			parameterRow4.setVisibility(View.GONE);
		}
		else if (variableParts.size()==3)
		{
			parameterRow1.setVisibility(View.VISIBLE);
			parameter1Edit.setHint(variableParts.get(0));
			parameterRow2.setVisibility(View.VISIBLE);
			parameter2Edit.setHint(variableParts.get(1));
			parameterRow3.setVisibility(View.VISIBLE);
			parameter3Edit.setHint(variableParts.get(2));
			parameterRow4.setVisibility(View.GONE);
		}
		else if (variableParts.size()==4)
		{
			parameterRow1.setVisibility(View.VISIBLE);
			parameter1Edit.setHint(variableParts.get(0));
			parameterRow2.setVisibility(View.VISIBLE);
			parameter2Edit.setHint(variableParts.get(1));
			parameterRow3.setVisibility(View.VISIBLE);
			parameter3Edit.setHint(variableParts.get(2));
			parameterRow4.setVisibility(View.VISIBLE);
			parameter4Edit.setHint(variableParts.get(3));
		}
		phoneNumberEdit.addTextChangedListener(new EditorTextWatcher(this));
		codeEdit.addTextChangedListener(new EditorFirstValueWatcher(this));
		parameter1Edit.addTextChangedListener(new EditorSecondValueWatcher(this));
		parameter2Edit.addTextChangedListener(new EditorThirdValueWatcher(this));
		parameter3Edit.addTextChangedListener(new EditorParameterWatcher(this, 2));
		parameter4Edit.addTextChangedListener(new EditorParameterWatcher(this, 3));
		sendButton.setOnClickListener(new SendClickListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
