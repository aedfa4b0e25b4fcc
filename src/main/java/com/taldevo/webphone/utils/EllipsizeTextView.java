/*
 * Text view that ellipsizes at the start, middle or end after maxLines lines. setText, setMaxLines
 * and setEllipsize only store the full text or mark work pending. onDraw then measures
 * StaticLayouts at the current width, cuts the text until it plus "..." fits, and writes the
 * result back through setText. During that write, updatingText keeps the stored full text. A
 * listener hears when the ellipsized state changes.
 */
package com.taldevo.webphone.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static final String ELLIPSIS = "...";

    public interface EllipsizeListener {
        void onEllipsizeChanged(final boolean ellipsized);
    }

    private boolean ellipsized;

    private boolean updatingText = false;

    private CharSequence fullText = null;
    private boolean needsEllipsizing;

    private EllipsizeListener ellipsizeListener;

    /**
     * Measures at the view's current width minus horizontal padding, without extra font padding,
     * so results hold only after layout; applyEllipsis runs from onDraw.
     */
    private Layout buildLayout(final CharSequence workingText) {
        return new StaticLayout(
            workingText, getPaint(),
            getWidth() - getPaddingLeft() - getPaddingRight(),
            Layout.Alignment.ALIGN_NORMAL,
            getLineSpacingMultiplier(),
            getLineSpacingExtra(), false
        );
    }

    /**
     * Keeps the text up to the end of line maxLines - 1, the last allowed line, then drops one
     * trailing character at a time until text plus "..." fits. The + used only for measuring makes
     * a plain String, while TextUtils.concat builds the returned text from the trimmed
     * CharSequence.
     */
    private CharSequence ellipsizeEnd(final CharSequence fullText, final int maxLines) {
        final Layout layout = buildLayout(fullText);
        final int rightIndex = layout.getLineEnd(maxLines - 1);

        CharSequence trimmed = fullText.subSequence(0, rightIndex);

        while (buildLayout(trimmed + ELLIPSIS).getLineCount() > maxLines) {
            trimmed = trimmed.subSequence(0, trimmed.length() - 1);
        }

        return TextUtils.concat(trimmed, ELLIPSIS);
    }

    private CharSequence ellipsizeMiddle(final CharSequence fullText, final int maxLines) {
        final Layout layout = buildLayout(fullText);

        final int totalLines = layout.getLineCount();

        final int leftHalfIndex = layout.getLineEnd(maxLines / 2);
        // Makes the right part about as long as the left: for 100 characters with the left part
        // ending at 40, the right part starts at 61 and keeps the last 39.
        final int rightHalfIndex = layout.getLineEnd(totalLines - 1) - leftHalfIndex + 1;

        CharSequence left = fullText.subSequence(0, leftHalfIndex);
        CharSequence right = fullText.subSequence(rightHalfIndex, fullText.length());

        // alternate trimming the right and the left part, starting with the right one
        boolean trimLeft = false;

        while (buildLayout(left + ELLIPSIS + right).getLineCount() > maxLines) {
            if (trimLeft) {
                left = left.subSequence(0, left.length() - 1);
                trimLeft = false;

            } else {
                right = right.subSequence(1, right.length());
                trimLeft = true;

            }
        }

        return TextUtils.concat(left, ELLIPSIS, right);
    }

    private CharSequence ellipsizeStart(final CharSequence fullText, final int maxLines) {
        final Layout layout = buildLayout(fullText);
        final int leftLineIndex = layout.getLineCount() - maxLines - 1;
        final int leftIndex = layout.getLineStart(leftLineIndex);

        CharSequence trimmed = fullText.subSequence(leftIndex, fullText.length());

        while (buildLayout(ELLIPSIS + trimmed).getLineCount() > maxLines) {
            trimmed = trimmed.subSequence(1, trimmed.length());
        }

        return TextUtils.concat(ELLIPSIS, trimmed);
    }

    private void applyEllipsis() {
        // fullText has an explicit null initializer that runs after the superclass constructor, so
        // text set through setText during construction is not kept there; getText() recovers it.
        if (fullText == null) {
            fullText = getText();
        }

        // With no ellipsize mode nothing changes and needsEllipsizing stays true, so this check
        // repeats on every draw.
        if (getEllipsize() == null) {
            return;
        }

        updatingText = true;

        CharSequence result = fullText;
        final int maxLines = getMaxLines();
        // Both -1 and Integer.MAX_VALUE are treated as no line limit.
        final boolean ellipsized = maxLines > -1 && maxLines < Integer.MAX_VALUE && buildLayout(result).getLineCount() > maxLines;

        if (ellipsized) {
            // Modes other than START, END and MIDDLE, such as MARQUEE, leave the full text.
            switch (getEllipsize()) {
                case START:
                    result = ellipsizeStart(result, maxLines);
                    break;
                case END:
                    result = ellipsizeEnd(result, maxLines);
                    break;
                case MIDDLE:
                    result = ellipsizeMiddle(result, maxLines);
                    break;
            }
        }

        // Comparing plain strings skips setText when the text is unchanged, even if spans differ.
        if (!result.toString().equals(getText().toString())) {
            setText(result);
        }

        needsEllipsizing = false;
        updatingText = false;

        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;

            if (ellipsizeListener != null) {
                ellipsizeListener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsEllipsizing) {
            applyEllipsis();
        }

        super.onDraw(canvas);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        needsEllipsizing = true;

        super.setEllipsize(where);
    }

    public void setEllipsizeListener(final EllipsizeListener ellipsizeListener) {
        // A null listener is ignored, so once one is set it cannot be cleared here.
        if (ellipsizeListener != null) {
            this.ellipsizeListener = ellipsizeListener;
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        needsEllipsizing = true;

        super.setMaxLines(maxlines);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Only text from outside becomes the new full text; the shortened text that applyEllipsis
        // writes does not.
        if (!updatingText) {
            fullText = text;
            needsEllipsizing = true;
        }

        super.setText(text, type);
    }
}
