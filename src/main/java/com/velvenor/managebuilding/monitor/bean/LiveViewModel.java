/*
 * Drives a numeric keypad for entering a camera preset number from 1 to 255 and sending jump or
 * set commands to the bound camera. getInstance hands out one shared object. bindView must run
 * before any click arrives, because it stores the camera and wires the text field, keypad and
 * buttons. Digit buttons append to the field, and afterTextChanged parses each change into the
 * static presetNumber. The jump and set buttons send an IO control carrying presetNumber minus
 * one. presetNumber and lastUid are static, so a typed number survives rebinding only when the
 * same camera uid is bound again.
 */
package com.velvenor.managebuilding.monitor.bean;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hichip.content.HiChipDefines;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.ToastUtil;

/**
 * description：CamHi预置点输入键盘的视图绑定与控制
 */
public class LiveViewModel implements TextWatcher, View.OnClickListener {

	/**
	 * Uid of the camera from the previous bindView call. bindView compares against it to decide
	 * whether presetNumber is kept.
	 */
	private static String lastUid;

	private static final Object lock = new Object();
	private static LiveViewModel instance = null; // 单例模式

	private Context context;
	private TextView inputText;						// 编辑框
	private String currentText;						// 当前文本
	private LinearLayout keypadLayout;				// 键盘布局
	private MyCamera camera; 						// 当前控制的摄像机
	/**
	 * Static, so it outlives any single binding. afterTextChanged and the set button write it, and
	 * both buttons read it.
	 */
	public static int presetNumber;					// 预置点号
	public int presetAction = 0;					// 预置点动作: 0-暂无动作, 1-预置点跳转, 2-预置点设置;


	private LiveViewModel() {}

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static LiveViewModel getInstance() {
		if (instance == null) {
			synchronized (lock) {
				instance = new LiveViewModel();
			}
		}
		return instance;
	}

	/**
	 * Stores the context and camera, looks up the views inside parentView, and registers this
	 * object as the listener for the text field and all thirteen keypad buttons.
	 */
	public void bindView(Context context, View parentView, MyCamera camera) {
		this.context = context;
		this.camera = camera;

		inputText = (TextView) parentView.findViewById(R.id.input_edit);

		//不同的摄像头不能使用同一个预置点号
		if(presetNumber != 0 && TextUtils.equals(lastUid, camera.getUid()))
		{
			// Same camera as last time with a stored number, so it is shown again: preset 7
			// reappears as "7". Setting the text also runs afterTextChanged, which stores the same
			// 7.
			inputText.setText("" + presetNumber);
		}
		else
		{
			// Otherwise the stored number is discarded before this camera is used.
			presetNumber = 0;
		}

		// Recorded after the comparison, so the next bindView compares against this camera.
		lastUid = camera.getUid();

		keypadLayout = (LinearLayout) parentView.findViewById(R.id.keypadLayout);
		inputText.addTextChangedListener(this);
		inputText.setOnClickListener(this);

		Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnClear,
				btnJump, btnSet;
		btn1 = (Button) parentView.findViewById(R.id.button_1);
		btn2 = (Button) parentView.findViewById(R.id.button_2);
		btn3 = (Button) parentView.findViewById(R.id.button_3);
		btn4 = (Button) parentView.findViewById(R.id.button_4);
		btn5 = (Button) parentView.findViewById(R.id.button_5);
		btn6 = (Button) parentView.findViewById(R.id.button_6);
		btn7 = (Button) parentView.findViewById(R.id.button_7);
		btn8 = (Button) parentView.findViewById(R.id.button_8);
		btn9 = (Button) parentView.findViewById(R.id.button_9);
		btn0 = (Button) parentView.findViewById(R.id.button_0);
		btnClear = (Button) parentView.findViewById(R.id.button_clear);
		btnJump = (Button) parentView.findViewById(R.id.button_jump);
		btnSet = (Button) parentView.findViewById(R.id.button_set);

		//设置监听器
		btnJump.setOnClickListener(this);
		btnSet.setOnClickListener(this);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
		btn0.setOnClickListener(this);
		btnClear.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.input_edit:
				// Tapping the field clears it and shows the keypad if it was hidden; a visible
				// keypad stays visible. The empty text leaves presetNumber unchanged.
				inputText.setText("");
				if (keypadLayout.getVisibility() == View.GONE)
					keypadLayout.setVisibility(keypadLayout.getVisibility() == View.VISIBLE ?
							View.GONE : View.VISIBLE);
				break;
			case R.id.button_jump:
			{
				String textValue = inputText.getText().toString().trim();
				// The index is presetNumber minus one, taken from the value afterTextChanged last
				// stored rather than parsed here.
				int presetValue = presetNumber - 1;

				// Rejects empty text, values above 255, and text starting with 0 such as "0" or
				// "012".
				if (TextUtils.isEmpty(textValue) || Integer.parseInt(textValue) > 255 || "0".equals(textValue.charAt(0) + ""))
					ToastUtil.showResToast(R.string.tip_input_proper_value);
				else {
					// Sends command 33027 with the payload from parseContent(0, 24, index), so
					// preset 5 goes out as index 4. presetAction 1 then records that a jump was
					// sent.
					camera.sendIOCtrl(33027, HiChipDefines.HI_P2P_S_PTZ_PRESET.parseContent(0, 24, presetValue));
					presetAction = 1;
				}
			}
				break;
			case R.id.button_set:
			{
				//发送的预置点索引为预置点号减1
				int presetValue = presetNumber - 1;

				if(!TextUtils.isEmpty(inputText.getText().toString().trim()))
				{
					// The index above was computed before this re-read; normally afterTextChanged
					// has already stored the same number. A value of 0 or above 255 only shows a
					// toast and sends nothing.
					presetNumber = Integer.parseInt(inputText.getText().toString().trim());

					if(presetNumber == 0 || presetNumber > 255)
						ToastUtil.showResToast(R.string.tip_input_proper_value);
					else {
						// Same command as jump, but with 23 in place of 24 in the payload.
						// presetAction 2 marks a set.
						byte[] params = HiChipDefines.HI_P2P_S_PTZ_PRESET.parseContent(0, 23, presetValue);
						camera.sendIOCtrl(33027, params);
						presetAction = 2;
					}
				}
			}
				break;

			case R.id.button_1:
				// Each digit key appends its digit to the trimmed text, which fires
				// afterTextChanged to update presetNumber; pressing 1 then 2 gives 12.
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "1");
				break;
			case R.id.button_2:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "2");
				break;
			case R.id.button_3:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "3");
				break;

			case R.id.button_4:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "4");
				break;
			case R.id.button_5:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "5");
				break;
			case R.id.button_6:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "6");
				break;

			case R.id.button_7:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "7");
				break;
			case R.id.button_8:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "8");
				break;
			case R.id.button_9:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "9");
				break;

			case R.id.button_0:
				currentText = inputText.getText().toString().trim();
				inputText.setText(currentText + "0");
				break;
			case R.id.button_clear:
				// Clearing fires afterTextChanged with empty text, which leaves presetNumber
				// unchanged.
				inputText.setText("");
				break;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* 不作修改 */}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { /* 不作修改 */}

	//检测EditText数据是否符合要求
	@Override
	public void afterTextChanged(Editable s) {
		// Empty or blank text is ignored, so presetNumber keeps its last value.
		if(!TextUtils.isEmpty(s.toString().trim()))
		{
			Integer number;
			try {
				number = Integer.parseInt(s.toString());
			} catch (NumberFormatException e) {
				// Text that does not parse as an int, for example "2147483648" which overflows,
				// gets a toast and loses its last character. That deletion runs this method again
				// with the shorter text.
				ToastUtil.showResToast(R.string.tip_input_proper_value);
				s.delete(s.length() - 1, s.length());
				return;
			}
			// Stored even when out of range, so 300 is kept here and is rejected only later by the
			// jump and set buttons.
			presetNumber = number;

			if(number == 0 || number > 255)
			{
				ToastUtil.showResToast(R.string.tip_input_proper_value);
			}
		}
	}
}
