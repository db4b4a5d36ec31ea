/*
 * Binds the content layout: inflate creates the view tree and hands it to bind, which finds the
 * top bar include and the list and wraps them with the root. If a view is missing, bind throws an
 * exception naming its resource, so it never returns a binding without one of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.alarmclock.R;

import topbar.TopBarBinding;

/**
 * A tab's list screen: the top bar (include top_bar) over a list (id list). The tabs name the list
 * recyclerView or list.
 */
public final class ContentBinding {
    public final View root;
    public final TopBarBinding topBar;
    public final RecyclerView recyclerView;
    public final RecyclerView list;

    public ContentBinding(View root, TopBarBinding topBar, RecyclerView list) {
        this.root = root;
        this.topBar = topBar;
        // Both list fields hold the same RecyclerView, so either name can be used.
        this.recyclerView = list;
        this.list = list;
    }

    /**
     * Inflates layout content, the world clock list.
     */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the content view itself rather than the parent; it
        // is then added by hand so bind gets the right root.
        View view = inflater.inflate(R.layout.content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentBinding bind(View view) {
        // id tracks the lookup in progress (top_bar first, then list), so when one fails the
        // exception below names that view.
        int id = R.id.top_bar;
        View topBar = view.findViewById(id);
        if (topBar != null) {
            id = R.id.list;
            RecyclerView list = view.findViewById(id);
            if (list != null) {
                return new ContentBinding(view, TopBarBinding.bind(topBar), list);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
