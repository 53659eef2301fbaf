// Stand-in for the PassCodeView library's passcode pad: digit keys 0 to 9 and a delete key under a row of four marks.
package in.arjsna.passcodeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PassCodeView extends LinearLayout {

    /**
     * The passcode length is fixed at four here and no layout attributes are read, unlike the
     * library's view, whose digit count and look come from XML attributes.
     */
    private static final int LENGTH = 4;
    private static final String DELETE = "DEL";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {null, "0", DELETE}};

    private final StringBuilder digits = new StringBuilder();
    private final View[] marks = new View[LENGTH];
    private final List<Button> keys = new ArrayList<Button>();
    private final float density;
    private TextChangeListener listener;
    private boolean error;

    private final OnClickListener keyListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            press(((Button) view).getText().toString());
        }
    };

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout markRow = new LinearLayout(context);
        int markSize = dp(14);
        for (int n = 0; n < LENGTH; n++) {
            this.marks[n] = new View(context);
            LayoutParams params = new LayoutParams(markSize, markSize);
            params.setMargins(dp(10), 0, dp(10), 0);
            markRow.addView(this.marks[n], params);
        }
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, dp(16), 0, dp(24));
        addView(markRow, rowParams);

        for (String[] keyRow : KEYS) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            for (String key : keyRow) {
                LayoutParams keyParams = new LayoutParams(dp(80), dp(64));
                if (key == null) {
                    row.addView(new View(context), keyParams);
                    continue;
                }
                Button button = new Button(context);
                button.setText(key);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.equals(DELETE) ? 18 : 28);
                button.setBackgroundColor(Color.TRANSPARENT);
                button.setOnClickListener(this.keyListener);
                this.keys.add(button);
                row.addView(button, keyParams);
            }
            addView(row);
        }
        showMarks();
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    /** Clears the typed digits. */
    public void reset() {
        this.digits.setLength(0);
        showMarks();
    }

    /** True clears the digits and shows the error (red marks) until the next key press. */
    public void setError(boolean error) {
        this.error = error;
        if (error) {
            this.digits.setLength(0);
        }
        showMarks();
    }

    public void setKeyTextColor(int color) {
        for (Button key : this.keys) {
            key.setTextColor(color);
        }
    }

    public void setTypeFace(Typeface typeface) {
        for (Button key : this.keys) {
            key.setTypeface(typeface);
        }
    }

    /** Adds a digit or deletes the last one, then reports the whole typed text. */
    private void press(String key) {
        if (key.equals(DELETE)) {
            if (this.digits.length() == 0) {
                return;
            }
            this.digits.deleteCharAt(this.digits.length() - 1);
        } else {
            if (this.digits.length() == LENGTH) {
                return;
            }
            this.digits.append(key);
        }
        this.error = false;
        showMarks();
        if (this.listener != null) {
            this.listener.onTextChanged(this.digits.toString());
        }
    }

    /** Typed places are filled, the others outlined; red while an error shows. */
    private void showMarks() {
        int color = this.error ? Color.RED : Color.WHITE;
        for (int n = 0; n < LENGTH; n++) {
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setStroke(dp(2), color);
            mark.setColor(n < this.digits.length() ? color : Color.TRANSPARENT);
            this.marks[n].setBackground(mark);
        }
    }

    private int dp(int value) {
        return Math.round(value * this.density);
    }

    public interface TextChangeListener {

        void onTextChanged(String text);
    }
}
