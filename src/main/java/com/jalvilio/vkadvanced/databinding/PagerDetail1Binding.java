/*
 * Holds typed references to the views in the pager_detail1 layout so callers can read and fill
 * them without repeated lookups. A caller gets an instance from inflate or from bind. inflate
 * builds the layout from R.layout.pager_detail1 and hands the new root to bind, while bind works
 * directly on a view tree that already exists. bind looks up each required child by ID and throws
 * at the first one that is absent; otherwise it passes them all to the private constructor, so an
 * instance only exists with every reference filled. The references are final, so one instance
 * stays tied to one view tree.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.view.ListViewForScrollView;

public final class PagerDetail1Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableRow detail1BtimeTr;

    @NonNull
    public final TextView detail1BtimeTv;

    /**
     * detail1CopyTv, detail1IstaskflowTv and detail1KindTv have no matching TableRow field, unlike
     * the paired stems around them.
     */
    @NonNull
    public final TextView detail1CopyTv;

    @NonNull
    public final TextView detail1IstaskflowTv;

    @NonNull
    public final TextView detail1KindTv;

    @NonNull
    public final TextView detail1MachineAppearText;

    @NonNull
    public final TableRow detail1MachineAppearTr;

    @NonNull
    public final TextView detail1MachineAppearTv;

    @NonNull
    public final TextView detail1MoneyText;

    @NonNull
    public final TableRow detail1MoneyTr;

    @NonNull
    public final TextView detail1MoneyTv;

    @NonNull
    public final TableRow detail1NameTr;

    @NonNull
    public final TextView detail1NameTv;

    @NonNull
    public final TableRow detail1NumTr;

    @NonNull
    public final TextView detail1NumTv;

    @NonNull
    public final TextView detail1OcodeText;

    @NonNull
    public final TableRow detail1OcodeTr;

    @NonNull
    public final TextView detail1OcodeTv;

    @NonNull
    public final TextView detail1PcodeText;

    @NonNull
    public final TableRow detail1PcodeTr;

    @NonNull
    public final TextView detail1PcodeTv;

    @NonNull
    public final TextView detail1ProVolumeText;

    @NonNull
    public final TableRow detail1ProVolumeTr;

    @NonNull
    public final TextView detail1ProVolumeTv;

    @NonNull
    public final TextView detail1ProWeightText;

    @NonNull
    public final TableRow detail1ProWeightTr;

    @NonNull
    public final TextView detail1ProWeightTv;

    @NonNull
    public final TextView detail1RandomAttachText;

    @NonNull
    public final TableRow detail1RandomAttachTr;

    @NonNull
    public final TextView detail1RandomAttachTv;

    @NonNull
    public final TextView detail1ShopText;

    @NonNull
    public final TableRow detail1ShopTr;

    @NonNull
    public final TextView detail1ShopTv;

    /**
     * The only field that is not a TextView, TableRow or ScrollView. bind assigns the looked-up
     * view to this type, so a view of an unrelated class under this ID fails with
     * ClassCastException.
     */
    @NonNull
    public final ListViewForScrollView detail1TaskflowLl;

    @NonNull
    public final TableRow detail1TypeTr;

    @NonNull
    public final TextView detail1TypeTv;

    /**
     * Bound like the other children even though it is a container. It is a separate view from the
     * root, which is the LinearLayout.
     */
    @NonNull
    public final ScrollView scrollView1;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only views it has
     * already checked for null. The parameter order must match the argument order in bind's return
     * statement, because many neighbouring parameters share a type and a swap would still compile.
     */
    private PagerDetail1Binding(@NonNull LinearLayout rootView, @NonNull TableRow detail1BtimeTr,
            @NonNull TextView detail1BtimeTv, @NonNull TextView detail1CopyTv,
            @NonNull TextView detail1IstaskflowTv, @NonNull TextView detail1KindTv,
            @NonNull TextView detail1MachineAppearText, @NonNull TableRow detail1MachineAppearTr,
            @NonNull TextView detail1MachineAppearTv, @NonNull TextView detail1MoneyText,
            @NonNull TableRow detail1MoneyTr, @NonNull TextView detail1MoneyTv,
            @NonNull TableRow detail1NameTr, @NonNull TextView detail1NameTv,
            @NonNull TableRow detail1NumTr, @NonNull TextView detail1NumTv,
            @NonNull TextView detail1OcodeText, @NonNull TableRow detail1OcodeTr,
            @NonNull TextView detail1OcodeTv, @NonNull TextView detail1PcodeText,
            @NonNull TableRow detail1PcodeTr, @NonNull TextView detail1PcodeTv,
            @NonNull TextView detail1ProVolumeText, @NonNull TableRow detail1ProVolumeTr,
            @NonNull TextView detail1ProVolumeTv, @NonNull TextView detail1ProWeightText,
            @NonNull TableRow detail1ProWeightTr, @NonNull TextView detail1ProWeightTv,
            @NonNull TextView detail1RandomAttachText, @NonNull TableRow detail1RandomAttachTr,
            @NonNull TextView detail1RandomAttachTv, @NonNull TextView detail1ShopText,
            @NonNull TableRow detail1ShopTr, @NonNull TextView detail1ShopTv,
            @NonNull ListViewForScrollView detail1TaskflowLl, @NonNull TableRow detail1TypeTr,
            @NonNull TextView detail1TypeTv, @NonNull ScrollView scrollView1) {
        this.rootView = rootView;
        this.detail1BtimeTr = detail1BtimeTr;
        this.detail1BtimeTv = detail1BtimeTv;
        this.detail1CopyTv = detail1CopyTv;
        this.detail1IstaskflowTv = detail1IstaskflowTv;
        this.detail1KindTv = detail1KindTv;
        this.detail1MachineAppearText = detail1MachineAppearText;
        this.detail1MachineAppearTr = detail1MachineAppearTr;
        this.detail1MachineAppearTv = detail1MachineAppearTv;
        this.detail1MoneyText = detail1MoneyText;
        this.detail1MoneyTr = detail1MoneyTr;
        this.detail1MoneyTv = detail1MoneyTv;
        this.detail1NameTr = detail1NameTr;
        this.detail1NameTv = detail1NameTv;
        this.detail1NumTr = detail1NumTr;
        this.detail1NumTv = detail1NumTv;
        this.detail1OcodeText = detail1OcodeText;
        this.detail1OcodeTr = detail1OcodeTr;
        this.detail1OcodeTv = detail1OcodeTv;
        this.detail1PcodeText = detail1PcodeText;
        this.detail1PcodeTr = detail1PcodeTr;
        this.detail1PcodeTv = detail1PcodeTv;
        this.detail1ProVolumeText = detail1ProVolumeText;
        this.detail1ProVolumeTr = detail1ProVolumeTr;
        this.detail1ProVolumeTv = detail1ProVolumeTv;
        this.detail1ProWeightText = detail1ProWeightText;
        this.detail1ProWeightTr = detail1ProWeightTr;
        this.detail1ProWeightTv = detail1ProWeightTv;
        this.detail1RandomAttachText = detail1RandomAttachText;
        this.detail1RandomAttachTr = detail1RandomAttachTr;
        this.detail1RandomAttachTv = detail1RandomAttachTv;
        this.detail1ShopText = detail1ShopText;
        this.detail1ShopTr = detail1ShopTr;
        this.detail1ShopTv = detail1ShopTv;
        this.detail1TaskflowLl = detail1TaskflowLl;
        this.detail1TypeTr = detail1TypeTr;
        this.detail1TypeTv = detail1TypeTv;
        this.scrollView1 = scrollView1;
    }

    /**
     * Returns the field unchanged. The return type narrows ViewBinding's View to LinearLayout, so
     * callers can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root is built without layout parameters from a parent and is not
     * attached anywhere. The caller must add getRoot() to a container or otherwise display it.
     */
    @NonNull
    public static PagerDetail1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to work out the root's layout parameters even
     * though attaching is deferred. With attachToParent set, the root is added to parent before
     * the views are bound.
     */
    @NonNull
    public static PagerDetail1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the new root itself rather than parent.
        // bind needs that root, not the container.
        View root = inflater.inflate(R.layout.pager_detail1, parent, false);
        // Attaching after inflation keeps the binding pointing at the layout's own root. addView
        // places it after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required child is missing, the exception from bind reaches the caller. When
        // attachToParent is true, the root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, as long as it contains every ID below and
     * its root is a LinearLayout. Otherwise it throws rather than returning a partial binding.
     */
    @NonNull
    public static PagerDetail1Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported by its ID.
        int id;
        // Labelled block: every failed lookup breaks out to the throw after it, and success
        // reaches the return inside, which skips the throw. id is declared outside the block so
        // the last attempted ID can still be read once a break lands.
        missingId: {
            // id is set before each lookup, so at a break it names exactly the view that was not
            // found.
            id = R.id.detail1_btime_tr;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // the declared type, so a view with this ID but a different class throws
            // ClassCastException here instead of reaching the null check.
            TableRow detail1BtimeTr = rootView.findViewById(id);
            if (detail1BtimeTr == null) {
                break missingId;
            }

            id = R.id.detail1_btime_tv;
            TextView detail1BtimeTv = rootView.findViewById(id);
            if (detail1BtimeTv == null) {
                break missingId;
            }

            id = R.id.detail1_copy_tv;
            TextView detail1CopyTv = rootView.findViewById(id);
            if (detail1CopyTv == null) {
                break missingId;
            }

            id = R.id.detail1_istaskflow_tv;
            TextView detail1IstaskflowTv = rootView.findViewById(id);
            if (detail1IstaskflowTv == null) {
                break missingId;
            }

            id = R.id.detail1_kind_tv;
            TextView detail1KindTv = rootView.findViewById(id);
            if (detail1KindTv == null) {
                break missingId;
            }

            // Example: if detail1_machineAppear_text is absent while the five earlier IDs are
            // present, id holds R.id.detail1_machineAppear_text at the break, and the thrown
            // message names that resource.
            id = R.id.detail1_machineAppear_text;
            TextView detail1MachineAppearText = rootView.findViewById(id);
            if (detail1MachineAppearText == null) {
                break missingId;
            }

            id = R.id.detail1_machineAppear_tr;
            TableRow detail1MachineAppearTr = rootView.findViewById(id);
            if (detail1MachineAppearTr == null) {
                break missingId;
            }

            id = R.id.detail1_machineAppear_tv;
            TextView detail1MachineAppearTv = rootView.findViewById(id);
            if (detail1MachineAppearTv == null) {
                break missingId;
            }

            id = R.id.detail1_money_text;
            TextView detail1MoneyText = rootView.findViewById(id);
            if (detail1MoneyText == null) {
                break missingId;
            }

            id = R.id.detail1_money_tr;
            TableRow detail1MoneyTr = rootView.findViewById(id);
            if (detail1MoneyTr == null) {
                break missingId;
            }

            id = R.id.detail1_money_tv;
            TextView detail1MoneyTv = rootView.findViewById(id);
            if (detail1MoneyTv == null) {
                break missingId;
            }

            id = R.id.detail1_name_tr;
            TableRow detail1NameTr = rootView.findViewById(id);
            if (detail1NameTr == null) {
                break missingId;
            }

            id = R.id.detail1_name_tv;
            TextView detail1NameTv = rootView.findViewById(id);
            if (detail1NameTv == null) {
                break missingId;
            }

            id = R.id.detail1_num_tr;
            TableRow detail1NumTr = rootView.findViewById(id);
            if (detail1NumTr == null) {
                break missingId;
            }

            id = R.id.detail1_num_tv;
            TextView detail1NumTv = rootView.findViewById(id);
            if (detail1NumTv == null) {
                break missingId;
            }

            id = R.id.detail1_ocode_text;
            TextView detail1OcodeText = rootView.findViewById(id);
            if (detail1OcodeText == null) {
                break missingId;
            }

            id = R.id.detail1_ocode_tr;
            TableRow detail1OcodeTr = rootView.findViewById(id);
            if (detail1OcodeTr == null) {
                break missingId;
            }

            id = R.id.detail1_ocode_tv;
            TextView detail1OcodeTv = rootView.findViewById(id);
            if (detail1OcodeTv == null) {
                break missingId;
            }

            id = R.id.detail1_pcode_text;
            TextView detail1PcodeText = rootView.findViewById(id);
            if (detail1PcodeText == null) {
                break missingId;
            }

            id = R.id.detail1_pcode_tr;
            TableRow detail1PcodeTr = rootView.findViewById(id);
            if (detail1PcodeTr == null) {
                break missingId;
            }

            id = R.id.detail1_pcode_tv;
            TextView detail1PcodeTv = rootView.findViewById(id);
            if (detail1PcodeTv == null) {
                break missingId;
            }

            id = R.id.detail1_proVolume_text;
            TextView detail1ProVolumeText = rootView.findViewById(id);
            if (detail1ProVolumeText == null) {
                break missingId;
            }

            id = R.id.detail1_proVolume_tr;
            TableRow detail1ProVolumeTr = rootView.findViewById(id);
            if (detail1ProVolumeTr == null) {
                break missingId;
            }

            id = R.id.detail1_proVolume_tv;
            TextView detail1ProVolumeTv = rootView.findViewById(id);
            if (detail1ProVolumeTv == null) {
                break missingId;
            }

            id = R.id.detail1_proWeight_text;
            TextView detail1ProWeightText = rootView.findViewById(id);
            if (detail1ProWeightText == null) {
                break missingId;
            }

            id = R.id.detail1_proWeight_tr;
            TableRow detail1ProWeightTr = rootView.findViewById(id);
            if (detail1ProWeightTr == null) {
                break missingId;
            }

            id = R.id.detail1_proWeight_tv;
            TextView detail1ProWeightTv = rootView.findViewById(id);
            if (detail1ProWeightTv == null) {
                break missingId;
            }

            id = R.id.detail1_randomAttach_text;
            TextView detail1RandomAttachText = rootView.findViewById(id);
            if (detail1RandomAttachText == null) {
                break missingId;
            }

            id = R.id.detail1_randomAttach_tr;
            TableRow detail1RandomAttachTr = rootView.findViewById(id);
            if (detail1RandomAttachTr == null) {
                break missingId;
            }

            id = R.id.detail1_randomAttach_tv;
            TextView detail1RandomAttachTv = rootView.findViewById(id);
            if (detail1RandomAttachTv == null) {
                break missingId;
            }

            id = R.id.detail1_shop_text;
            TextView detail1ShopText = rootView.findViewById(id);
            if (detail1ShopText == null) {
                break missingId;
            }

            id = R.id.detail1_shop_tr;
            TableRow detail1ShopTr = rootView.findViewById(id);
            if (detail1ShopTr == null) {
                break missingId;
            }

            id = R.id.detail1_shop_tv;
            TextView detail1ShopTv = rootView.findViewById(id);
            if (detail1ShopTv == null) {
                break missingId;
            }

            // Assigned to ListViewForScrollView, so the view with this ID must be of that class or
            // a subclass.
            id = R.id.detail1_taskflow_ll;
            ListViewForScrollView detail1TaskflowLl = rootView.findViewById(id);
            if (detail1TaskflowLl == null) {
                break missingId;
            }

            id = R.id.detail1_type_tr;
            TableRow detail1TypeTr = rootView.findViewById(id);
            if (detail1TypeTr == null) {
                break missingId;
            }

            id = R.id.detail1_type_tv;
            TextView detail1TypeTv = rootView.findViewById(id);
            if (detail1TypeTv == null) {
                break missingId;
            }

            // Last lookup. The order of these checks decides which ID is reported when several are
            // missing, since only the first failure is seen.
            id = R.id.scrollView1;
            ScrollView scrollView1 = rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            // Only reached when every lookup above returned non-null. The cast throws
            // ClassCastException if the root is any other kind of view, so bind cannot be used on
            // a tree whose top is a different type.
            return new PagerDetail1Binding((LinearLayout) rootView, detail1BtimeTr, detail1BtimeTv,
                    detail1CopyTv, detail1IstaskflowTv, detail1KindTv, detail1MachineAppearText,
                    detail1MachineAppearTr, detail1MachineAppearTv, detail1MoneyText, detail1MoneyTr,
                    detail1MoneyTv, detail1NameTr, detail1NameTv, detail1NumTr, detail1NumTv,
                    detail1OcodeText, detail1OcodeTr, detail1OcodeTv, detail1PcodeText,
                    detail1PcodeTr, detail1PcodeTv, detail1ProVolumeText, detail1ProVolumeTr,
                    detail1ProVolumeTv, detail1ProWeightText, detail1ProWeightTr,
                    detail1ProWeightTv, detail1RandomAttachText, detail1RandomAttachTr,
                    detail1RandomAttachTv, detail1ShopText, detail1ShopTr, detail1ShopTv,
                    detail1TaskflowLl, detail1TypeTr, detail1TypeTv, scrollView1);
        }
        // getResourceName turns the integer ID into its full package, type and entry name, for
        // example one ending in id/detail1_money_tr. The message then says which view was missing
        // instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. No instance is returned and nothing is caught here, so the
        // NullPointerException goes to the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
