/*
 * Shows a confirmation dialog with a title, a message, OK and cancel buttons and an optional text
 * field. The caller sets the public fields before the view exists. onCreateView builds
 * ConfirmDialogBinding from the inflated layout, and onViewCreated wires the cancel button, dims
 * the view in okButton and calls updateViews, which copies the fields onto the views. onStart then
 * sizes and dims the window and, for input dialogs, focuses the field. A fragment recreated from
 * saved state is dismissed in onCreate, and onDismiss swaps confirmCallback for
 * DismissConfirmCallback.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.views.TextViewCustomFont;

import app.tasks.TaskRunnable;

import app.alarm.coroutines.ActionClickListener;

import kotlin.Unit;

import app.cityselect.IndexedSupplier;

import app.cityselect.ViewClickHandler;

import dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import bindings.ViewBindingUtils;

import kotlinutils.KotlinChecks;

/**
 * Implements the two ActionDialog hooks below: runDismissCallback and dismissInternal.
 */
public final class ConfirmDialogFragment extends BaseDialogFragment implements dialogs.ActionDialog
{
    public static final int STABLE;
    /**
     * Null until onCreateView succeeds; updateViews and onViewCreated do nothing with the views
     * while it is null.
     */
    public ConfirmDialogBinding binding;
    /**
     * Starts as DefaultConfirmCallback, which returns Boolean.TRUE for any string; onDismiss
     * replaces it.
     */
    public Function2 confirmCallback = new DefaultConfirmCallback(null);
    /**
     * Title resource used by updateViews whenever titleText is null; fixed in the constructor.
     */
    public final int defaultTitleRes;
    /**
     * Message resource used by updateViews whenever contentText is null; fixed in the constructor.
     */
    public final int defaultContentRes;
    /**
     * Run by runDismissCallback; replace it before the dialog is shown to change what cancel
     * triggers.
     */
    public Function0 dismissCallback = IndexedSupplier.DEFAULT;
    /**
     * Copied into the input field on every updateViews call, before the watcher is attached.
     */
    public String inputText = "";

    /**
     * This and the other nullable Integer fields below are applied by updateViews only when
     * non-null; null keeps whatever the layout defines.
     */
    public Integer okTextRes;

    public String contentText;

    /**
     * Drives three things: the visibility of the input field, the focus request in onStart, and
     * whether the view in okButton is enabled at once or only through DialogInputWatcher.
     */
    public boolean hasInput;

    public String titleText;

    public Integer okTextColorRes;

    public Integer cancelTextRes;

    public Integer cancelTextColorRes;


    public Integer hintRes;

    /**
     * When null, updateViews installs no length filter on the input field.
     */
    public Integer maxInputLength;

    static {
        STABLE = 0;
    }

    /** Runs the dismiss callback (the Later/cancel button). */
    @Override
    public final void runDismissCallback() {
        dismissCallback.invoke();
    }

    /** Closes the dialog. */
    @Override
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // Both flags are ignored; every call goes through plain dismiss().
        dismiss();
    }

    public ConfirmDialogFragment() {
        defaultTitleRes = com.renreria.alarmclock.R.string.save_as;
        defaultContentRes = com.renreria.alarmclock.R.string.name_your_new_icon_pack;
    }


    @Override
    public final void onStart() {
        super.onStart();
        Context context = getContext();
        // Without a context, neither the window sizing nor the input focus runs.
        if (context == null) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    int width = context.getResources().getDisplayMetrics().widthPixels;
                    // Read as a percentage of the screen width, because the product is divided by
                    // 100 below.
                    int dims=  context.getResources().getInteger(com.renreria.alarmclock.R.integer.dialog_confirm_default_width);

                    // The multiplication happens before the division, so only the final result is
                    // truncated. For example, 1080 px at 85 gives 1080*85/100 = 918.
                    int widthPercent = width * dims/ 100;

                    int conf = context.getResources().getDimensionPixelSize(com.renreria.alarmclock.R.dimen.max_confirm_dialog_width);
                    int widthLimit = widthPercent;

                    // The width is capped by the dimension. For example, 918 px against a 800 px
                    // limit yields 800, while a 600 px phone at 85 yields 510 and stays under the
                    // cap.
                    int smaller = Math.min(widthLimit,conf);

                    attributes.width = smaller;
                    // -2 is WRAP_CONTENT, so the height follows the layout's content.
                    attributes.height = -2;
                    window.setAttributes(attributes);
                }

                // A fully transparent window background lets the rounded root layout, tinted in
                // updateViews, show as the dialog shape.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            }
        }


        // The focus request needs the binding, so it only works after onCreateView; the delayed
        // task below is posted whether or not focus was requested.
        if (this.hasInput) {
            ConfirmDialogBinding binding = this.binding;
            if (binding != null && ((EditText)binding.dialogInput) != null) {
               ((EditText)binding.dialogInput).requestFocus();
            }

            // Posted on the main looper 400 ms after onStart, with the context and this fragment.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(context, 12, this), 400);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinChecks.checkNotNullParameter("view", view);
        ConfirmDialogBinding  _binding = binding;
        // The cancel listener is set only here, once per view creation, and not in updateViews.
        if ( _binding != null) {
           if(( (TextViewCustomFont) _binding.cancelButton)!=null) {
               ((TextViewCustomFont) _binding.cancelButton).setOnClickListener(
                       new ActionClickListener(2, this));
           }
        }

        ConfirmDialogBinding binding = this.binding;
        // The view in okButton starts dimmed. updateViews raises it to full alpha for dialogs without
        // input; for input dialogs, DialogInputWatcher does this once text is typed.
        if (binding != null && ((TextViewCustomFont) binding.okButton) != null) {
            ((TextViewCustomFont) binding.okButton).setAlpha(0.5f);
        }

        // Runs after the dimming above, so a dialog without input ends with the view in okButton
        // at full alpha.
        updateViews();
    }

    /**
     * Does nothing if called before onCreateView. Each call with hasInput true attaches one more
     * DialogInputWatcher to the same field.
     */
    public final void updateViews() {



        ConfirmDialogBinding binding = this.binding;
        if (binding != null) {
            EditText dialogInput = (EditText) binding.dialogInput;
            TextViewCustomFont dialogTitle = (TextViewCustomFont) binding.dialogTitle;
            TextViewCustomFont dialogContent = (TextViewCustomFont) binding.dialogContent;

            Context context = getContext();
            // Only the colors depend on the context; the texts and the input state below are set
            // either way.
            if (context != null) {
                ((ConstraintLayout) binding.rootLayout).setBackgroundTintList(ColorStateList.valueOf(context.getColor(com.renreria.alarmclock.R.color.dialog_background)));
                dialogContent.setTextColor(context.getColor(com.renreria.alarmclock.R.color.common_text));
                dialogTitle.setTextColor(context.getColor(com.renreria.alarmclock.R.color.common_text));
                dialogInput.setTextColor(context.getColor(com.renreria.alarmclock.R.color.common_text));
                dialogInput.setHintTextColor(context.getColor(com.renreria.alarmclock.R.color.common_text_hint));
                ((View) binding.dividerTop).setBackgroundTintList(ColorStateList.valueOf(context.getColor(com.renreria.alarmclock.R.color.divider_color_dark)));
                ((View) binding.dividerBottom).setBackgroundTintList(ColorStateList.valueOf(context.getColor(com.renreria.alarmclock.R.color.divider_color_dark)));
            }
            KotlinChecks.checkNotNullExpressionValue("dialogInput", dialogInput);
            // GONE removes the field from the layout, so dialogs without input collapse around it.
            dialogInput.setVisibility(this.hasInput ? View.VISIBLE : View.GONE);
            String str = this.titleText;
            Unit unit = null;
            // The Unit marks whether the string was used; if titleText is null, the default
            // resource is shown instead.
            if (str != null) {
                dialogTitle.setText(str);
                unit = Unit.INSTANCE;
            }

            if (unit == null) {
                dialogTitle.setText(this.defaultTitleRes);
            }

            String str2 = this.contentText;
            Unit unit2 = null;
            // Same pattern as the title: contentText wins, otherwise defaultContentRes is used.
            if (str2 != null) {
                dialogContent.setText(str2);
                unit2 = Unit.INSTANCE;
            }

            if (unit2 == null) {
               dialogContent.setText(this.defaultContentRes);
            }

            if (this.okTextRes != null) {
                ((TextViewCustomFont) binding.okButton).setText(this.okTextRes.intValue());
            }
            if (this.cancelTextRes != null) {
                ((TextViewCustomFont) binding.cancelButton).setText(this.cancelTextRes.intValue());
            }
            if (this.okTextColorRes != null) {
                TextViewCustomFont okButton = (TextViewCustomFont) binding.okButton;
                int intValue = this.okTextColorRes.intValue();
                Context contextK = getContext();
                // If no context is attached, a fixed color int is used instead of the resource.
                okButton.setTextColor(contextK != null ? contextK.getColor(intValue) : -16776961);
            }
            if (this.cancelTextColorRes != null) {
                TextViewCustomFont cancelButton = (TextViewCustomFont) binding.cancelButton;
                int intValue2 = this.cancelTextColorRes.intValue();
                Context contextK2 = getContext();
                // Same fallback as for the view in okButton.
                cancelButton.setTextColor(contextK2 != null ? contextK2.getColor(intValue2) : -16776961);
            }
            // Set before the watcher below is attached, so that watcher does not see this text. A
            // non-empty inputText leaves the view in okButton dimmed until the user edits.
            dialogInput.setText(this.inputText);
            if (this.hintRes != null) {
                dialogInput.setHint(this.hintRes.intValue());
            }
            // Input dialogs enable the view in okButton only through the watcher; other dialogs enable it
            // at once.
            if (this.hasInput) {
                KotlinChecks.checkNotNullExpressionValue("dialogInput", dialogInput);
                // The watcher changes only the view in okButton; while the field stays empty, that
                // view stays dimmed and gets no click listener.
                dialogInput.addTextChangedListener(new DialogInputWatcher(binding, this));
            } else {
                ((TextViewCustomFont) binding.okButton).setAlpha(1.0f);
                ((TextViewCustomFont) binding.okButton).setEnabled(true);
                ((TextViewCustomFont) binding.okButton).setOnClickListener(new ViewClickHandler(this, 4, binding));
            }
            if (this.maxInputLength != null) {
                // Replaces any existing filters. Because it is set after setText above, the first
                // call does not cut the initial inputText to this length.
                dialogInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxInputLength.intValue())});
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        KotlinChecks.checkNotNullParameter("dialog", dialogInterface);
        // The replacement happens after the base dismissal, so any later use of confirmCallback
        // sees DismissConfirmCallback.
        super.onDismiss(dialogInterface);
        this.confirmCallback = new DismissConfirmCallback(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment is being recreated; it is closed at once, and any
        // exception from dismiss is swallowed.
        if (bundle != null) {
            try {
                dismiss();
            } catch (Exception e4) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("inflater", layoutInflater);

        // attachToRoot is false, so the inflated root is returned as the fragment view rather than
        // added to viewGroup.
        View inflate = layoutInflater.inflate(com.renreria.alarmclock.R.layout.dialog_ios_confirm, viewGroup, false);
        // i2 always holds the id currently being looked up, so the exception below names the first
        // missing view in this order: cancel, content, input, title, bottom divider, top divider,
        // OK.
        int i2 =  com.renreria.alarmclock.R.id.cancel_button;
        TextViewCustomFont cancel_button  =   (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.cancel_button);
        if (cancel_button != null) {

            i2 = com.renreria.alarmclock.R.id.dialog_content;
            TextViewCustomFont dialog_content =   (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.dialog_content);

            if(dialog_content!=null) {

                i2 = com.renreria.alarmclock.R.id.dialog_input;

                EditText dialog_input  =    (EditText) ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.dialog_input);
                if(dialog_input!=null){
                    i2 = com.renreria.alarmclock.R.id.dialog_title;
                    TextViewCustomFont dialog_title = (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.dialog_title);

                    if(dialog_title!=null){
                        i2 = com.renreria.alarmclock.R.id.divider_bottom;
                        View divider_bottom = ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.divider_bottom);

                        if(divider_bottom!=null){
                            i2 = com.renreria.alarmclock.R.id.divider_top;
                            View divider_top = ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.divider_top);
                            if(divider_top!=null){

                                i2 = com.renreria.alarmclock.R.id.ok_button;
                                TextViewCustomFont okBtn =   (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.ok_button);

                                if(okBtn!=null){

                                    // The root must be a ConstraintLayout; any other root type
                                    // fails this cast.
                                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                    this.binding = new ConfirmDialogBinding(
                                            rootLayout, cancel_button, dialog_content, dialog_input ,
                                            dialog_title, divider_bottom, divider_top, okBtn);
                                    KotlinChecks.checkNotNullExpressionValue("getRoot(...)", rootLayout);
                                    return rootLayout;
                                }


                            }
                        }
                    }

                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
