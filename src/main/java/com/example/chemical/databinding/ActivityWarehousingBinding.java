/*
 * Binds the activity_warehousing layout to typed references. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands its root to bind. bind looks up
 * 32 child views by ID and passes them to the private constructor only when every one of them is
 * present. The resulting object keeps one final field per child plus the root, so callers reach
 * widgets through fields instead of repeated findViewById calls. Field order, bind's lookup order
 * and the constructor's parameter order all line up, and the first ID that cannot be found ends
 * binding with an exception that names that ID.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and assigned once, so the references a binding holds never change after construction.
 */
public final class ActivityWarehousingBinding implements ViewBinding {
    /**
     * Each widget field is non-null by construction, because bind throws before calling the
     * constructor whenever any of its 32 lookups returns null.
     */
    @NonNull
    public final Button butNext;
    @NonNull
    public final Button butOpen;
    @NonNull
    public final Button butUpper;
    @NonNull
    public final TextView cabinet;
    @NonNull
    public final TextView deptName;
    @NonNull
    public final TextView drop;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageName;
    @NonNull
    public final ImageView imgOut;
    @NonNull
    public final ImageView imgPosition;
    @NonNull
    public final LinearLayout lintView;
    @NonNull
    public final RelativeLayout loggedIn;
    @NonNull
    public final TextView many;
    @NonNull
    public final TextView nowTime;
    @NonNull
    public final TextView one;
    @NonNull
    public final RelativeLayout options;
    @NonNull
    public final RelativeLayout reSou;
    /**
     * recyclerViewList and rvInventory are two separate RecyclerView children. This class sets no
     * adapter or layout manager on either list, so that setup is left to whoever holds the
     * binding.
     */
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final RelativeLayout rel;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final RelativeLayout relOne;
    @NonNull
    public final RecyclerView rvInventory;
    @NonNull
    public final LinearLayout rvPage;
    @NonNull
    public final EditText searchValue;
    @NonNull
    public final Button subAdd;
    @NonNull
    public final TextView three;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOutLogin;
    @NonNull
    public final Button tvReturn;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView two;
    @NonNull
    public final TextView value;
    /**
     * Root of the inflated tree, which is the very view bind received. It is kept private and
     * exposed through getRoot, and it is the view to hand to setContentView or to a parent
     * container.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Takes the root first and then each child in the same order bind finds them, so arguments are
     * matched purely by position. For example, bind's local relativeLayout (the loggedIn view)
     * goes into the relativeLayout2 parameter here, because relativeLayout is already taken by the
     * root. If one list is reordered without the other, views are stored in the wrong fields, and
     * the compiler catches this only when the swapped types differ.
     */
    private ActivityWarehousingBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RecyclerView recyclerView2, @NonNull LinearLayout linearLayout2, @NonNull EditText editText, @NonNull Button button4, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull Button button5, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootView = relativeLayout;
        this.butNext = button;
        this.butOpen = button2;
        this.butUpper = button3;
        this.cabinet = textView;
        this.deptName = textView2;
        this.drop = textView3;
        this.image = imageView;
        this.imageName = imageView2;
        this.imgOut = imageView3;
        this.imgPosition = imageView4;
        this.lintView = linearLayout;
        this.loggedIn = relativeLayout2;
        this.many = textView4;
        this.nowTime = textView5;
        this.one = textView6;
        this.options = relativeLayout3;
        this.reSou = relativeLayout4;
        this.recyclerViewList = recyclerView;
        this.rel = relativeLayout5;
        this.rel1 = relativeLayout6;
        this.relOne = relativeLayout7;
        this.rvInventory = recyclerView2;
        this.rvPage = linearLayout2;
        this.searchValue = editText;
        this.subAdd = button4;
        this.three = textView7;
        this.tvName = textView8;
        this.tvOutLogin = textView9;
        this.tvReturn = button5;
        this.tvTitle = textView10;
        this.two = textView11;
        this.value = textView12;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout. This is sound because bind casts
     * the root to RelativeLayout before it constructs the object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root are not resolved
     * against any container, and the tree is returned unattached.
     */
    @NonNull
    public static ActivityWarehousingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, if given, is used to build the root's layout params. The boolean z decides
     * whether the new tree is also added to that parent. When z is true, viewGroup must be
     * non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityWarehousingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed to false so that LayoutInflater returns the layout's own root
        // rather than the parent. bind needs that root, because it casts it to RelativeLayout and
        // searches beneath it.
        View inflate = layoutInflater.inflate(R.layout.activity_warehousing, viewGroup, false);
        if (z) {
            // Adds the tree as the parent's last child before bind runs. As a result, if a
            // required child is missing, bind still throws, but the tree is already attached to
            // the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Accepts any view already inflated from this layout and never inflates anything itself. Each
     * findViewById call searches the given view and all of its descendants. If the layout contains
     * the same ID twice, only the view that findViewById returns gets bound.
     */
    @NonNull
    public static ActivityWarehousingBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so the throw at the bottom can name
        // exactly the view that failed. For example, if butNext and butOpen are found but butUpper
        // is absent, i equals R.id.butUpper when control drops out of the nest.
        int i = R.id.butNext;
        Button button = (Button) view.findViewById(R.id.butNext);
        if (button != null) {
            // Lookups run in a fixed order. When several views are missing, only the first one in
            // this order is reported, and the later IDs are never searched.
            i = R.id.butOpen;
            Button button2 = (Button) view.findViewById(R.id.butOpen);
            if (button2 != null) {
                i = R.id.butUpper;
                Button button3 = (Button) view.findViewById(R.id.butUpper);
                if (button3 != null) {
                    i = R.id.cabinet;
                    TextView textView = (TextView) view.findViewById(R.id.cabinet);
                    if (textView != null) {
                        i = R.id.deptName;
                        TextView textView2 = (TextView) view.findViewById(R.id.deptName);
                        if (textView2 != null) {
                            i = R.id.drop;
                            TextView textView3 = (TextView) view.findViewById(R.id.drop);
                            if (textView3 != null) {
                                i = R.id.image;
                                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                                if (imageView != null) {
                                    i = R.id.imageName;
                                    ImageView imageView2 = (ImageView) view.findViewById(R.id.imageName);
                                    if (imageView2 != null) {
                                        i = R.id.imgOut;
                                        ImageView imageView3 = (ImageView) view.findViewById(R.id.imgOut);
                                        if (imageView3 != null) {
                                            i = R.id.imgPosition;
                                            ImageView imageView4 = (ImageView) view.findViewById(R.id.imgPosition);
                                            if (imageView4 != null) {
                                                i = R.id.lintView;
                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lintView);
                                                if (linearLayout != null) {
                                                    i = R.id.loggedIn;
                                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.loggedIn);
                                                    if (relativeLayout != null) {
                                                        i = R.id.many;
                                                        TextView textView4 = (TextView) view.findViewById(R.id.many);
                                                        if (textView4 != null) {
                                                            i = R.id.nowTime;
                                                            TextView textView5 = (TextView) view.findViewById(R.id.nowTime);
                                                            if (textView5 != null) {
                                                                i = R.id.one;
                                                                TextView textView6 = (TextView) view.findViewById(R.id.one);
                                                                if (textView6 != null) {
                                                                    i = R.id.options;
                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.options);
                                                                    if (relativeLayout2 != null) {
                                                                        i = R.id.reSou;
                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.reSou);
                                                                        if (relativeLayout3 != null) {
                                                                            i = R.id.recyclerViewList;
                                                                            // Each check nests one level deeper, so nothing is
                                                                            // stored in a field until the constructor call at
                                                                            // the innermost level. A partial failure therefore
                                                                            // leaves no binding object behind.
                                                                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewList);
                                                                            if (recyclerView != null) {
                                                                                i = R.id.rel;
                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.rel);
                                                                                if (relativeLayout4 != null) {
                                                                                    i = R.id.rel1;
                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) view.findViewById(R.id.rel1);
                                                                                    if (relativeLayout5 != null) {
                                                                                        i = R.id.relOne;
                                                                                        RelativeLayout relativeLayout6 = (RelativeLayout) view.findViewById(R.id.relOne);
                                                                                        if (relativeLayout6 != null) {
                                                                                            i = R.id.rvInventory;
                                                                                            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rvInventory);
                                                                                            if (recyclerView2 != null) {
                                                                                                i = R.id.rvPage;
                                                                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.rvPage);
                                                                                                if (linearLayout2 != null) {
                                                                                                    i = R.id.searchValue;
                                                                                                    // searchValue must resolve to an EditText. If a
                                                                                                    // plain TextView carries this ID, findViewById still
                                                                                                    // finds it, but the cast throws a ClassCastException
                                                                                                    // instead of reaching the null check.
                                                                                                    EditText editText = (EditText) view.findViewById(R.id.searchValue);
                                                                                                    if (editText != null) {
                                                                                                        i = R.id.subAdd;
                                                                                                        Button button4 = (Button) view.findViewById(R.id.subAdd);
                                                                                                        if (button4 != null) {
                                                                                                            i = R.id.three;
                                                                                                            TextView textView7 = (TextView) view.findViewById(R.id.three);
                                                                                                            if (textView7 != null) {
                                                                                                                i = R.id.tvName;
                                                                                                                TextView textView8 = (TextView) view.findViewById(R.id.tvName);
                                                                                                                if (textView8 != null) {
                                                                                                                    i = R.id.tvOutLogin;
                                                                                                                    TextView textView9 = (TextView) view.findViewById(R.id.tvOutLogin);
                                                                                                                    if (textView9 != null) {
                                                                                                                        i = R.id.tvReturn;
                                                                                                                        Button button5 = (Button) view.findViewById(R.id.tvReturn);
                                                                                                                        if (button5 != null) {
                                                                                                                            i = R.id.tvTitle;
                                                                                                                            TextView textView10 = (TextView) view.findViewById(R.id.tvTitle);
                                                                                                                            if (textView10 != null) {
                                                                                                                                i = R.id.two;
                                                                                                                                TextView textView11 = (TextView) view.findViewById(R.id.two);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    i = R.id.value;
                                                                                                                                    // value is the last ID checked. If only this view is
                                                                                                                                    // missing, the message names value even though the
                                                                                                                                    // 31 views before it were all found.
                                                                                                                                    TextView textView12 = (TextView) view.findViewById(R.id.value);
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        // Reached only when all 32 lookups returned non-null
                                                                                                                                        // views. The cast of view to RelativeLayout throws a
                                                                                                                                        // ClassCastException if the layout's root element is
                                                                                                                                        // some other type.
                                                                                                                                        return new ActivityWarehousingBinding((RelativeLayout) view, button, button2, button3, textView, textView2, textView3, imageView, imageView2, imageView3, imageView4, linearLayout, relativeLayout, textView4, textView5, textView6, relativeLayout2, relativeLayout3, recyclerView, relativeLayout4, relativeLayout5, relativeLayout6, recyclerView2, linearLayout2, editText, button4, textView7, textView8, textView9, button5, textView10, textView11, textView12);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls out of all enclosing ifs to this line. getResourceName turns
        // the int ID into the package:type/entry form, so the message reads like "Missing required
        // view with ID: <package>:id/butUpper". If these resources do not know the ID,
        // getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
