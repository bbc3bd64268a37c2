package com.garnoto.tile.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;

/**
 * Number pad of ten digit buttons and a backspace button. A button reports its number label as the
 * clicked view (see PhonePadButton); the pad types that digit into its EditText, and the button
 * without a label (backspace) removes the last character.
 */
public class PhonePad extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.btn_one)
    PhonePadButton btnOne;
    @BindView(R.id.btn_two)
    PhonePadButton btnTwo;
    @BindView(R.id.btn_three)
    PhonePadButton btnThree;
    @BindView(R.id.btn_four)
    PhonePadButton btnFour;
    @BindView(R.id.btn_five)
    PhonePadButton btnFive;
    @BindView(R.id.btn_six)
    PhonePadButton btnSix;
    @BindView(R.id.btn_seven)
    PhonePadButton btnSeven;
    @BindView(R.id.btn_eight)
    PhonePadButton btnEight;
    @BindView(R.id.btn_nine)
    PhonePadButton btnNine;
    @BindView(R.id.btn_zero)
    PhonePadButton btnZero;
    @BindView(R.id.btn_back)
    PhonePadButton btnBack;

    public EditText editText;

    public PhonePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_phone_pad, this);
        ButterKnife.bind(this);
        PhonePadButton[] buttons = {btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnBack};
        for (PhonePadButton button : buttons) {
            button.setOnClickListener(this);
        }
    }

    /**
     * The field the pad types into.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        if (editText == null) return;
        CharSequence number = view instanceof TextView ? ((TextView) view).getText() : null;
        Editable text = editText.getText();
        if (!TextUtils.isEmpty(number)) {
            text.append(number);
        } else if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
        }
    }
}
