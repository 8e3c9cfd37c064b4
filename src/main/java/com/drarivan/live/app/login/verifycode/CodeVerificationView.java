/*
 * Six-box verification-code input in which each box takes one character. Typing moves focus
 * forward, the delete key clears the rightmost filled box, and pasting six or more characters into
 * one box spreads them over all six. A single TextWatcher and key listener serve every box, and
 * curFocusIndex records the current box so the watcher knows where to move next. When the last box
 * is current and the joined code has six characters, the registered CallBackListener receives the
 * code.
 */
package com.drarivan.live.app.login.verifycode;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drarivan.live.R;

import java.util.ArrayList;
import java.util.List;

public class CodeVerificationView extends LinearLayout implements TextWatcher, View.OnKeyListener {
    private int curFocusIndex = 0;//当前输入框焦点
    /**
     * Box ids in left-to-right order; positions here match editTextList and curFocusIndex.
     */
    private List<Integer> edIdList = new ArrayList<>();
    private List<EditText> editTextList = new ArrayList<>();
    private CallBackListener callBackListener;

    /**
     * Inflates no layout, so both lists stay empty and the other methods have no boxes to act on.
     */
    public CodeVerificationView(Context context) {
        super(context);
    }

    public CodeVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_check_verification_code, this);
        edIdList.add(R.id.et_0);
        edIdList.add(R.id.et_1);
        edIdList.add(R.id.et_2);
        edIdList.add(R.id.et_3);
        edIdList.add(R.id.et_4);
        edIdList.add(R.id.et_5);
        for (int i = 0; i < edIdList.size(); i++) {
            EditText editText = findViewById(edIdList.get(i));
            editText.addTextChangedListener(this);
            editText.setOnKeyListener(this);
            editTextList.add(editText);
            // At first only box 0 can take focus by touch; nextReqFocus unlocks later boxes one at
            // a time.
            if (i > 0) {
                editText.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * 某些多位数的输入框可能采用一个输入框输入多个字符的方法。比较方便
     *
     * @param s input
     */
    @Override
    public void afterTextChanged(Editable s) {
        String editCode = s.toString();
        Log.e("afterTextChanged", "curFocusIndex=" + curFocusIndex + ",content= " + editCode);
        // A single character means the changed box was just filled: check for completion, then
        // advance. Empty text from clearCode or backFocus matches neither branch, so deleting
        // never moves focus forward.
        if (editCode.length() == 1) {
            String code = getCode();
            if (curFocusIndex == 5 && code.length() == 6) {
                this.setFocusableInTouchMode(false);
                if (callBackListener != null) {
                    callBackListener.onComplete(code);
                }
            }
            nextReqFocus();
        } else if (editCode.length() >= 6) {
            String[] strArray = editCode.split("");
            for (int i = 0; i < editTextList.size(); i++) {
                EditText editText = editTextList.get(i);
                editText.setText(strArray[i]);
                // Keeping curFocusIndex on the box just filled lets the completion check below
                // fire on the last box.
                curFocusIndex = i;
                String code = getCode();
                if (i == editTextList.size() - 1 && code.length() == 6) {
                    editText.setFocusableInTouchMode(false);
                    if (callBackListener != null) {
                        callBackListener.onComplete(code);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key-down only, so one press clears one box; returning false lets the box still
        // handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e("onKey: ", "----->");
            backFocus();
        }
        return false;
    }

    void setEdReqFocus(int index) {
        EditText editText = editTextList.get(index);
        editText.requestFocus();
    }

    void nextReqFocus() {
        // Clamped so that from the last box (index 5) the target stays 5 instead of running past
        // the list.
        int foucsIndex = Math.min(curFocusIndex + 1, editTextList.size() - 1);
        // Moves to the next box (from the last box it stays there) unless the last box is current
        // and the code is complete; then the last box is locked instead.
        if (curFocusIndex != editTextList.size() - 1 || getCode().length() != 6) {
            curFocusIndex = foucsIndex;
            EditText editText = editTextList.get(foucsIndex);
            editText.setFocusableInTouchMode(true);
            editText.setSelected(true);
            editText.requestFocus();
        } else {
            EditText editText = editTextList.get(curFocusIndex);
            editText.setFocusableInTouchMode(false);
        }
    }

    public void backFocus() {
        // Scans from the right, so the rightmost non-empty box is cleared whichever box has focus,
        // and that box becomes current.
        for (int i = editTextList.size() - 1; i >= 0; i--) {
            EditText editText = editTextList.get(i);
            Editable edCode = editText.getText();
            if (edCode.length() >= 1) {
                editText.setText("");
                editText.setCursorVisible(true);
                editText.requestFocus();
                curFocusIndex = i;
                break;
            }
        }
    }

    /**
     * 获取验证码信息
     *
     * @return code
     */
    public String getCode() {
        // Joins the boxes left to right; empty boxes add nothing, and length 6 is the test used
        // elsewhere for a complete code.
        String code = "";
        for (EditText editText : editTextList) {
            code += editText.getText().toString();
        }
        return code;
    }

    /**
     * 清空所有编辑框的数据，并获取第0个焦点。
     */
    public void clearCode() {
        // Returns to the starting state: every box is emptied, boxes 1 to 5 are locked against
        // touch focus again, and box 0 takes focus.
        for (int i = editTextList.size() - 1; i >= 0; i--) {
            EditText editText = editTextList.get(i);

            editText.setText("");
            if (i == 0) {
                editText.requestFocus();
            } else {
                editText.setFocusableInTouchMode(false);
            }
        }
        curFocusIndex = 0;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface CallBackListener {
        /**
         * Default no-op, so a listener may leave onComplete unimplemented.
         */
        default void onComplete(String content) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
