/*
 * Handles clicks for four kinds of target, chosen by type when the listener is built: 0 dismisses
 * a bottom sheet, 1 opens this app's page in the system settings, 2 closes an ActionDialog, and
 * any other value flips a switch view. The target must be of the class its type expects, or the
 * cast in onClick throws ClassCastException.
 */
package app.alarm.coroutines;

import adapters.AppSettingsHolder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renreria.views.view.IOSSwitchView;

import context.ContextUtils;

import dialogs.ActionDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) this.target;
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", sheet);
                sheet.dismiss();
                return;

            case 1:
                AppSettingsHolder holder = (AppSettingsHolder) this.target;
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", holder);
                Context context = ContextUtils.getContext(holder);
                try {
                    // Opens this app's details page, addressed by a package: URI. If no activity
                    // handles that action, the general application list is opened instead. Any
                    // other exception from the first attempt is dropped, and the click then has no
                    // effect.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

                    String packageName = context.getPackageName();
                    intent.setData(Uri.parse("package:" + packageName));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    context.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                } catch (Exception unused2) {
                }
                return;

            case 2:
                ActionDialog dialog = (ActionDialog) this.target;
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", dialog);
                dialog.runDismissCallback();
                dialog.dismissInternal(false, false);
                return;

            default:
                IOSSwitchView switchView = (IOSSwitchView) this.target;
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", switchView);
                // Passes the opposite of the current checked value, so each click toggles the
                // switch.
                switchView.setChecked(!switchView.checked, false, true);
                return;
        }
    }
}
