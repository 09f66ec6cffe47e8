// Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview, not served here): a plain
// EditText, inflated from layouts; the app only reads and sets its text and length.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
