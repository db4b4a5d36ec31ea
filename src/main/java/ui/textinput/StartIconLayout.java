/*
 * Builds the strip at the start of a Material text field that holds the start icon and the prefix
 * text, laid out horizontally at the start edge of its parent frame. The constructor inflates the
 * icon button and creates the prefix view. It reads styled attributes for icon tint, drawable,
 * description and checkable flag, and for prefix style and text, then adds both views. Visibility
 * is derived: the prefix shows only when prefixText is set and hidden is false, and the strip
 * shows when either the icon or the prefix is visible. Icon visibility changes recompute the
 * prefix padding and this overall visibility.
 */
package ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;
import com.renreria.alarmclock.R;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.internal.ViewUtils;

public final class StartIconLayout extends LinearLayout {
    public final AppCompatTextView prefixTextView;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;

    @Nullable
    public CharSequence prefixText;
    public boolean hidden;

    @Nullable
    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public StartIconLayout(
            @NonNull TextInputLayout textInputLayout,
            TintTypedArray styledAttributes
    ) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE; updateVisibility near the end of the constructor sets the real state.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
                new
                        FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START
                )
        );

        // Inflated with attachToRoot false, so the layout params come from the layout file;
        // addView attaches it later.
        startIconView = (CheckableImageButton)
                LayoutInflater.from(getContext())
                        .inflate(
                                R.layout.design_text_input_start_icon,
                                this,
                                false
                        );
        prefixTextView = new AppCompatTextView(getContext(), null);

        // The cast expects the inflated params to be MarginLayoutParams; the end margin is cleared
        // only at large font scales.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd(
                    (ViewGroup.MarginLayoutParams)
                            startIconView.getLayoutParams(), 0
            );
        }

        // The field has not been assigned yet, so it is still null, and both helper calls here
        // receive null.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        materialutils.MaterialUtils.setIconOnLongClickListener(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        materialutils.MaterialUtils.setIconOnLongClickListener(startIconView, null);

        // Tint list and mode are read before the drawable, because setStartIconDrawable applies
        // them as soon as a drawable is given.
        if (styledAttributes.hasValue(62)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), styledAttributes, 62);
        }

        if (styledAttributes.hasValue(63)) {
            startIconTintMode = ViewUtils.parseTintMode(styledAttributes.getInt(63, -1), null);
        }

        if (styledAttributes.hasValue(61)) {
            setStartIconDrawable(styledAttributes.getDrawable(61));

            // Content description and the checkable flag are read only when a drawable attribute
            // exists; checkable defaults to true.
            if (styledAttributes.hasValue(60)) {
                CharSequence contentDescription = styledAttributes.getText(60);

                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }

            startIconView.setCheckable(styledAttributes.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new
                        LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        // Marks the prefix as an accessibility live region, so changes to its text are announced.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);
        prefixTextView.setTextAppearance(styledAttributes.getResourceId(55, 0));

        if (styledAttributes.hasValue(56)) {
            prefixTextView.setTextColor(styledAttributes.getColorStateList(56));
        }

        // An empty prefix is stored as null. For example, "" leaves prefixText null and the prefix
        // GONE, while the view still receives the raw text.
        CharSequence prefix = styledAttributes.getText(54);
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixTextView.setText(prefix);
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);

        if (startIconDrawable != null) {
            materialutils.MaterialUtils.applyIconTint(
                    textInputLayout,
                    startIconView,
                    startIconTintList,
                    startIconTintMode
            );
            setStartIconVisible(true);
            materialutils.MaterialUtils.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            // Hands the current long-click listener to the helper before the field and the view's
            // listener are cleared, then calls the helper again with null.
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            materialutils.MaterialUtils.setIconOnLongClickListener(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            materialutils.MaterialUtils.setIconOnLongClickListener(startIconView, null);

            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only on a real change, so repeated calls with the same value skip padding and
        // visibility work.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        TextView editText = textInputLayout.getEditText();

        // Leaves padding untouched until an edit text is attached.
        if (editText == null) {
            return;
        }

        // With the icon visible, the prefix gets no start padding. With the icon gone, it takes
        // the edit text's start padding. Top and bottom follow the edit text's compound padding,
        // and the end uses a fixed dimension.
        int startPadding = 0;

        if (startIconView.getVisibility() != VISIBLE) {
            startPadding = ViewCompat.getPaddingStart(editText);
        }
        int topPadding = editText.getCompoundPaddingTop();
        int desiredSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int bottomPadding = editText.getCompoundPaddingBottom();

        ViewCompat.setPaddingRelative(
                prefixTextView,
                startPadding,
                topPadding,
                desiredSpacing,
                bottomPadding
        );
    }

    public final void updateVisibility() {
        // For example, prefix "$" with hidden false makes prefix and strip VISIBLE. No prefix with
        // the icon GONE makes the whole strip GONE.
        int newVisibility =
                prefixText == null || hidden
                        ? GONE
                        : VISIBLE;

        boolean isVisible = startIconView.getVisibility() == VISIBLE || newVisibility == VISIBLE;
        setVisibility(isVisible ? VISIBLE : GONE);
        prefixTextView.setVisibility(newVisibility);

        // Called after every visibility update, even when nothing changed.
        TextInputLayouts.updateDummyDrawables(textInputLayout);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed after each measure, so the padding follows the edit text's current padding.
        updatePrefixPadding();
    }
}
