/*
 * Tests LetterSpacingTextView, which keeps the text it was given but lays out a copy with a
 * no-break space between characters. Each inserted space carries a ScaleXSpan whose factor follows
 * the letter spacing. shown() forces a layout so the test can read that laid-out copy.
 * assertSpaced() then checks the copy's characters and each of its spans.
 */
package com.dalvato.photoframesetupapp.text;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LetterSpacingTextViewTest {

    /** The text the view lays out: the spaced copy that its superclass holds. */
    private static Spanned shown(LetterSpacingTextView view) {
        // getLayout() is only built by measure, which needs layout params on a view that has no
        // parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The layout's text is the spaced copy, while getText() keeps returning what the caller
        // set.
        return (Spanned) view.getLayout().getText();
    }

    private static void assertSpaced(LetterSpacingTextView view, String spaced, float scale) {
        Spanned shown = shown(view);
        assertEquals(spaced, shown.toString());
        ScaleXSpan[] spans = shown.getSpans(0, shown.length(), ScaleXSpan.class);
        // Every no-break space must carry exactly one span, so the number of spans equals the
        // number of inserted spaces.
        assertEquals(spaced.chars().filter(c -> c == '\u00A0').count(), spans.length);
        for (ScaleXSpan span : spans) {
            assertEquals(scale, span.getScaleX(), 1e-6f);
            // Each span starts on a no-break space and covers only that one character.
            assertEquals('\u00A0', shown.charAt(shown.getSpanStart(span)));
            assertEquals(shown.getSpanStart(span) + 1, shown.getSpanEnd(span));
        }
    }

    @Test
    public void spacesTheTextAndKeepsItUnspaced() {
        LetterSpacingTextView view = new LetterSpacingTextView(RuntimeEnvironment.getApplication());
        // With no spacing set, the default gives a scale of 0.12 on each inserted space.
        view.setText("abc");
        assertEquals("abc", view.getText().toString());
        assertSpaced(view, "a\u00A0b\u00A0c", 0.12f);

        view.setLetterSpacing(9);
        // Spacing 9 changes only the span scale, to 1; the characters laid out and the unspaced
        // text stay as they were.
        assertSpaced(view, "a\u00A0b\u00A0c", 1f);
        assertEquals("abc", view.getText().toString());

        view.setText("a\uD83D\uDE00b");
        // The surrogate pair is kept whole, with a space inserted before and after it but never
        // between its two chars.
        assertSpaced(view, "a\u00A0\uD83D\uDE00\u00A0b", 1f);

        // Null text reads back as empty and lays out with no spaces and no spans.
        view.setText(null);
        assertEquals("", view.getText().toString());
        assertSpaced(view, "", 1f);
    }

    @Test
    public void textAndSpacingFromLayoutAttributesAreSpacedOnce() {
        // Supplies the text through layout attributes, so the constructors must do the spacing.
        AttributeSet text = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "ab").build();
        LetterSpacingTextView view = new LetterSpacingTextView(RuntimeEnvironment.getApplication(), text);
        assertEquals("ab", view.getText().toString());
        // One space between the two letters shows that the text from the attributes was spaced
        // exactly once, not once more on top of an already spaced copy.
        assertSpaced(view, "a\u00A0b", 0.12f);

        // The three-argument constructor must behave the same as the two-argument one.
        LetterSpacingTextView styled = new LetterSpacingTextView(RuntimeEnvironment.getApplication(), text, 0);
        assertEquals("ab", styled.getText().toString());
        assertSpaced(styled, "a\u00A0b", 0.12f);

        LetterSpacingTextView wide = new LetterSpacingTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "ab")
                        .addAttribute(android.R.attr.letterSpacing, "9").build());
        // The spacing attribute is read, and its value 9 yields a scale of 1 just as
        // setLetterSpacing(9) does.
        assertEquals(9f, wide.getLetterSpacing(), 0f);
        assertSpaced(wide, "a\u00A0b", 1f);
    }
}
