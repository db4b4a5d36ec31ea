/*
 * Holds the city picker sheet's inflated views in final fields that the constructor sets once.
 * CityBottomSheetDialogFragment builds it in onCreateView only after every view lookup succeeds,
 * so none of the fields is null there. The fragment reaches the list, search field and cancel text
 * through it.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.views.ExtendedEditText;
import com.renreria.views.TextViewCustomFont;

/**
 * Views of fragment_dialog_bottom_sheet_city.
 */
public final class CityPickerBinding {
    /**
     * The layout's top-level view, which onCreateView returns as the fragment's view.
     */
    public final RelativeLayout root;
    public final FrameLayout adFrame;
    public final ExtendedEditText edtSearch;
    public final RecyclerView rvCity;
    public final TextView tvCancel;
    public final TextViewCustomFont tvChooseCity;
    public final TextView tvResultEmpty;
    public final TextViewCustomFont tvTitle;

    public CityPickerBinding(RelativeLayout root, FrameLayout adFrame, ExtendedEditText edtSearch, RecyclerView rvCity, TextView tvCancel, TextViewCustomFont tvChooseCity, TextView tvResultEmpty, TextViewCustomFont tvTitle) {
        this.root = root;
        this.adFrame = adFrame;
        this.edtSearch = edtSearch;
        this.rvCity = rvCity;
        this.tvCancel = tvCancel;
        this.tvChooseCity = tvChooseCity;
        this.tvResultEmpty = tvResultEmpty;
        this.tvTitle = tvTitle;
    }
}
