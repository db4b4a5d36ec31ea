/*
 * Unrelated helpers grouped on one class: a half-open range check, holders for empty and loading
 * list rows, a name match that ignores one outer pair of parentheses, a one-segment Path, Room
 * trigger naming, a cached database wrapper, text direction detection, card shadow padding, and a
 * reflective write to a view's visibility bits. The static viewFlagsField and
 * viewFlagsFieldFetched pair is the only state kept between calls, and only
 * setTransitionVisibility uses it.
 */
package androidx.lifecycle;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import swipe.LoadingViewHolder;
import kotlin.text.StringsKt;
import tasks.ReferenceHolder;
import app.timer.list.TimerSectionHolder;
import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;
import constants.IndexedConstant;
import db.ViewFlagsAccessor;
import extras.DirectionHeuristic;
import bidi.DirectionalityConstants;
import bidi.DirectionalityFlags;
import bidi.HeuristicProvider;
import sqlite.SqliteDatabaseHolder;
import card.CardConstants;
import card.RoundRectDrawable;
import bindings.ViewBindingUtils;
import coroutines.TextDirectionStrategy;
import kotlinutils.KotlinChecks;

import java.lang.reflect.Field;

public class SharedHelpers implements DirectionHeuristic, TextDirectionStrategy, HeuristicProvider, ViewFlagsAccessor {
    /**
     * Reflective handle on View.mViewFlags. It stays null if the lookup failed.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;
    public static SharedHelpers h;
    public static final SharedHelpers d = new SharedHelpers(null);
    public static final SharedHelpers e = new SharedHelpers(null);
    public static final SharedHelpers i = new SharedHelpers(null);
    public static final SharedHelpers j = new SharedHelpers(null);
    public static final SharedHelpers k = new SharedHelpers(null);
    public static final IndexedConstant l = new IndexedConstant(0);
    public static final IndexedConstant m_3 = new IndexedConstant(1);
    public static final SharedHelpers n = new SharedHelpers(null);
    public static final SharedHelpers o = new SharedHelpers(null);

    /**
     * The argument is ignored; instances carry no fields of their own.
     */
    public SharedHelpers(Object o) {}

    /**
     * Checks the half-open range [fromIndex, toIndex) against size, and fromIndex == toIndex is an
     * allowed empty range. The bounds are checked first, so checkRangeIndexes(-1, -2, 4) throws
     * IndexOutOfBoundsException and checkRangeIndexes(3, 1, 4) throws IllegalArgumentException.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // The end is exclusive, so toIndex may equal size: (0, 4, 4) passes.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Inflates item_clock_empty with the RecyclerView as parent but not attached to it, so the
     * parent's layout params apply. It then binds the empty_text child and hands i to the holder
     * unchanged.
     */
    public static TimerSectionHolder createEmptyHolder(RecyclerView recyclerView, int i) {
        KotlinChecks.checkNotNullParameter("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_clock_empty, recyclerView, false);
        int i2 = R.id.empty_text;
        TextViewCustomFont textViewCustomFont = (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, R.id.empty_text);
        // A layout without empty_text throws NullPointerException naming the missing resource.
        if (textViewCustomFont != null) {
            // The cast requires the inflated root to be a ConstraintLayout.
            return new TimerSectionHolder(new androidx.appcompat.widget.SingleChildBinding((ConstraintLayout) inflate, 12, textViewCustomFont), i);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public static LoadingViewHolder createLoadingHolder(RecyclerView recyclerView) {
        KotlinChecks.checkNotNullParameter("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_clock_loading, recyclerView, false);
        int i = R.id.loading_image;
        // Same rule as createEmptyHolder: the inflated layout must contain loading_image.
        ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(inflate, R.id.loading_image);
        if (imageView != null) {
            // As with the empty holder, the root must be a ConstraintLayout for the cast.
            return new LoadingViewHolder(new androidx.appcompat.widget.SingleChildBinding((ConstraintLayout) inflate, 13, imageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns true when current equals name, or when current is wrapped in one outer pair of
     * parentheses whose trimmed inside equals name. For example, "( id )" matches "id", but
     * "((id))" does not, since only one layer is removed and "(id)" is compared.
     */
    public static boolean matchesIgnoringParentheses(String current, String name) {
        KotlinChecks.checkNotNullParameter("current", current);
        if (KotlinChecks.areEqual(current, name)) {
            return true;
        }
        // True when the whole value is enclosed in one matching pair of parentheses.
        boolean surrounded = false;
        if (current.length() != 0) {
            int openCount = 0;
            int index = 0;
            while (true) {
                if (index >= current.length()) {
                    // The scan reached the end, and the value counts as wrapped only if every '('
                    // was closed; "(a" ends with a count of 1 and fails.
                    surrounded = openCount == 0;
                    break;
                }
                char charAt = current.charAt(index);
                // A value not starting with '(' cannot be wrapped.
                if (index == 0 && charAt != '(') {
                    break;
                }
                if (charAt == '(') {
                    openCount++;
                } else if (charAt == ')' && --openCount == 0 && index != current.length() - 1) {
                    break;
                }
                index++;
            }
        }
        if (!surrounded) {
            return false;
        }
        // A wrapped value is at least "()", so the length is at least 2 and both ends can be cut.
        String substring = current.substring(1, current.length() - 1);
        KotlinChecks.checkNotNullExpressionValue("this as java.lang.String…ing(startIndex, endIndex)", substring);
        return KotlinChecks.areEqual(StringsKt.trim(substring).toString(), name);
    }

    /**
     * Builds a new open path holding one straight segment from the first point to the second.
     */
    public static Path createLinePath(float fromX, float fromY, float toX, float toY) {
        Path path = new Path();
        path.moveTo(fromX, fromY);
        path.lineTo(toX, toY);
        return path;
    }

    /**
     * Wraps the name in backticks; for example, ("alarm", "INSERT") gives
     * `room_table_modification_trigger_alarm_INSERT`.
     */
    public static String triggerName(String tableName, String triggerType) {
        KotlinChecks.checkNotNullParameter("tableName", tableName);
        KotlinChecks.checkNotNullParameter("triggerType", triggerType);
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /**
     * Keeps one holder in refHolder.value and reuses it only while KotlinChecks.areEqual matches its database with
     * the given one. Any other database replaces the cached holder.
     */
    public static SqliteDatabaseHolder getWrappedDatabase(ReferenceHolder refHolder, SQLiteDatabase sqLiteDatabase) {
        KotlinChecks.checkNotNullParameter("refHolder", refHolder);
        KotlinChecks.checkNotNullParameter("sqLiteDatabase", sqLiteDatabase);
        SqliteDatabaseHolder sqliteDatabaseHolder = (SqliteDatabaseHolder) refHolder.value;
        if (sqliteDatabaseHolder != null && KotlinChecks.areEqual(sqliteDatabaseHolder.database, sqLiteDatabase)) {
            return sqliteDatabaseHolder;
        }
        SqliteDatabaseHolder sqliteDatabaseHolder2 = new SqliteDatabaseHolder(sqLiteDatabase);
        // Only one holder is cached, so alternating between two databases creates a new wrapper on
        // every call.
        refHolder.value = sqliteDatabaseHolder2;
        return sqliteDatabaseHolder2;
    }

    // Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character decides it.
    @Override
    public int isRtl(CharSequence charSequence, int length) {
        // Only the first length characters are read, so length must not exceed the sequence's
        // length; a length of 0 returns 2.
        int end = length + 0;
        int result = 2;
        // The loop stops at the first character that sets the result to 0 or 1. For example, "12a"
        // scans two digits that leave it at 2, then 'a' gives 1.
        for (int i = 0; i < end && result == 2; i++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            DirectionalityFlags directionalityFlags = DirectionalityConstants.DEFAULT;
            // Character.DIRECTIONALITY_LEFT_TO_RIGHT is 0 and falls through to result = 1.
            if (directionality != 0) {
                // 1 and 2 are the right-to-left and Arabic right-to-left classes.
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    // 14 and 15 are the left-to-right embedding and override classes; break leaves
                    // the switch and reaches result = 1.
                    case 14:
                    case 15:
                        break;
                    // 16 and 17 are the right-to-left embedding and override classes.
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    // Weak and neutral classes such as digits or spaces leave the direction
                    // undecided, so the scan goes on.
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }

    /**
     * Copies the card's padding settings into its background drawable, then sets the card's shadow
     * padding from that drawable's padding and radius.
     */
    public void updatePadding(androidx.appcompat.widget.SingleChildBinding delegate, float f) {
        // The binding's root must be a RoundRectDrawable and its child a CardView, or these casts
        // throw.
        Drawable drawable = (Drawable) delegate.root;
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) drawable;
        boolean useCompatPadding = ((CardView) delegate.child).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) delegate.child).getPreventCornerOverlap();
        // Bounds are recomputed and the drawable redrawn only when padding or either inset flag
        // actually changed.
        if (f != roundRectDrawable.mPadding || roundRectDrawable.mInsetForPadding != useCompatPadding || roundRectDrawable.mInsetForRadius != preventCornerOverlap) {
            roundRectDrawable.mPadding = f;
            roundRectDrawable.mInsetForPadding = useCompatPadding;
            roundRectDrawable.mInsetForRadius = preventCornerOverlap;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        // Without compat padding the card gets zero shadow padding on all sides.
        if (!((CardView) delegate.child).getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable roundRectDrawable2 = (RoundRectDrawable) ((Drawable) delegate.root);
        float padding = roundRectDrawable2.mPadding;
        float radius = roundRectDrawable2.mRadius;
        float horizontal;
        if (((CardView) delegate.child).getPreventCornerOverlap()) {
            // Preventing corner overlap adds (1 - cornerFactor) * radius to the base padding;
            // otherwise the padding is used as is.
            horizontal = (float) ((1.0d - CardConstants.cornerFactor) * radius + padding);
        } else {
            horizontal = padding;
        }
        // Values are rounded up, so a padding of 3.2 gives 4 horizontally and, from 4.8, 5
        // vertically when overlap is not prevented.
        int ceil = (int) Math.ceil(horizontal);
        boolean preventCornerOverlap2 = ((CardView) delegate.child).getPreventCornerOverlap();
        // The vertical base is 1.5 times the padding, so a padding of 4 gives 6 before any corner
        // term.
        float vertical = padding * 1.5F;
        int i = (int) Math.ceil(preventCornerOverlap2 ? (float) ((1.0d - CardConstants.cornerFactor) * radius + vertical) : vertical);
        // Passes horizontal, vertical, horizontal, vertical, so opposite sides match.
        delegate.setShadowPadding(ceil, i, ceil, i);
    }

    /**
     * Looks the field up once. viewFlagsFieldFetched records the attempt, so a missing field is not retried and later
     * calls do nothing. i must lie within 0xC, since any other bits are ORed into unrelated flags.
     */
    public void setTransitionVisibility(View view, int i) {
        if (!viewFlagsFieldFetched) {
            try {
                // mViewFlags is not public, so setAccessible is needed before it can be read or
                // written.
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // The failure is only logged and viewFlagsField stays null.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            // -13 is ~0xC, so flags 0x1C with i = 4 become 0x14. An IllegalAccessException from
            // either access is swallowed and leaves the flags as they were.
            try {
                // Replaces the visibility bits (0xC) of the view's flags.
                field.setInt(view, (field.getInt(view) & (-13)) | i);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
