package topbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renreria.alarmclock.R;

/**
 * The top bar of a tab (layout layout_top_bar): a title, a text button on the left and an icon
 * button on the right. The tabs name the same views differently, so each has its aliases:
 * title = titleText; editButton = actionButton = rightButton; iconButton = addButton = backButton.
 */
public final class TopBarBinding {
    public final View root;
    public final TextView title;
    public final TextView titleText;
    public final TextView editButton;
    public final TextView actionButton;
    public final TextView rightButton;
    public final ImageView iconButton;
    public final ImageView addButton;
    public final ImageView backButton;

    public TopBarBinding(View root, TextView title, TextView editButton, ImageView iconButton) {
        this.root = root;
        this.title = title;
        this.titleText = title;
        this.editButton = editButton;
        this.actionButton = editButton;
        this.rightButton = editButton;
        this.iconButton = iconButton;
        this.addButton = iconButton;
        this.backButton = iconButton;
    }

    public static TopBarBinding bind(View view) {
        int id = R.id.title;
        TextView title = view.findViewById(id);
        if (title != null) {
            id = R.id.edit_button;
            TextView editButton = view.findViewById(id);
            if (editButton != null) {
                id = R.id.icon_button;
                ImageView iconButton = view.findViewById(id);
                if (iconButton != null) {
                    return new TopBarBinding(view, title, editButton, iconButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
