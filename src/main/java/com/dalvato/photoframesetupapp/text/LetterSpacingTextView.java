package com.dalvato.photoframesetupapp.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class LetterSpacingTextView extends TextView {

    /**
     * Used only as the horizontal scale factor of the inserted spaces, not as the platform's
     * em-based letter spacing.
     */
    public float letterSpacing = 0.2f;
    /**
     * Keeps the unspaced text; the superclass holds the copy with the inserted spaces. No
     * initializer: it would run after super(...) and wipe the text that setText stored meanwhile.
     */
    public CharSequence text;

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributeSpacing(context, attrs, 0);
        invalidate();
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributeSpacing(context, attrs, defStyleAttr);
    }

    /**
     * Field initializers run only after super(...) returns, so letterSpacing was still 0 when the
     * overridden setText spaced the attributes' text, and a spacing the attributes gave has been
     * reset to 0.2; this reads that attribute again and spaces the kept text again.
     */
    private void applyAttributeSpacing(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.letterSpacing}, defStyleAttr, 0);
        letterSpacing = attributes.getFloat(0, letterSpacing);
        attributes.recycle();
        applySpacing();
    }

    // Emulates letter spacing by inserting horizontally scaled non-breaking spaces between characters.
    public final void applySpacing() {

        // Null text leaves the displayed text unchanged.
        if (this.text == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < this.text.length(); i++) {

            builder.append(this.text.charAt(i));

            // No space between the two halves of a surrogate pair, which would break an emoji.
            if(i+1 < text.length() && !Character.isSurrogatePair(text.charAt(i), text.charAt(i+1))) {
                builder.append("\u00A0");
            }
        }

        SpannableString finalText = new SpannableString(builder.toString());

        if(builder.length() > 1) {
            // j steps from one inserted space to the next, over the one or two chars between them.
            for(int j = Character.charCount(builder.codePointAt(0)); j < builder.length();
                    j += 1 + Character.charCount(builder.codePointAt(j + 1))) {
                // Scale is (letterSpacing + 1) / 10, e.g. 0.2 gives 0.12, 0 gives 0.1 and 9 gives
                // 1.0 (a full-width space).
                finalText.setSpan(new ScaleXSpan((letterSpacing+1)/10), j, j+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        super.setText(finalText, TextView.BufferType.SPANNABLE);
    }

    @Override
    public float getLetterSpacing() {
        return this.letterSpacing ;
    }

    /**
     * Returns the unspaced text, so setText(getText()) adds the spaces once rather than doubling
     * them.
     */
    @Override
    public CharSequence getText() {
        return this.text;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null clears the text, as it does in TextView.
        this.text = text == null ? "" : text;
        applySpacing();
    }
}
