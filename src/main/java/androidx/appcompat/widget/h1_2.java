package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AppCompatTextView under its renamed name.
 */
public class h1_2 extends AppCompatTextView {
    public h1_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
