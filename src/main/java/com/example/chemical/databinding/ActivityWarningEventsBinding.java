/*
 * Turns the activity_warning_events layout into one object holding 28 typed child views plus the
 * root. inflate creates the view tree from the layout resource and passes its root to bind. bind
 * checks each required ID in turn, and only a complete set reaches the private constructor.
 * Besides buttons, text views, image views and layouts, the widgets include three radio buttons, a
 * spinner and one RecyclerView. Field order, bind's lookup order and the constructor's parameter
 * order are the same, and the first absent ID aborts binding with a NullPointerException that
 * names it.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * The private constructor is the only place the final fields are set, and nothing in this class
 * changes them afterward, so a binding's references stay fixed once bind returns.
 */
public final class ActivityWarningEventsBinding implements ViewBinding {
    /**
     * No public field can be null, since bind throws before construction whenever any of its 28
     * lookups comes back empty.
     */
    @NonNull
    public final Button butNext;
    @NonNull
    public final Button butUpper;
    @NonNull
    public final TextView countSi;
    @NonNull
    public final TextView dateTime;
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
    public final RelativeLayout loggedIn;
    @NonNull
    public final TextView many;
    @NonNull
    public final TextView nowTime;
    @NonNull
    public final TextView one;
    /**
     * oneMonth, threeMonths and whole are separate RadioButton fields. Whether they share a
     * RadioGroup, and so exclude one another, is decided by the layout, not by this class.
     */
    @NonNull
    public final RadioButton oneMonth;
    @NonNull
    public final RelativeLayout re1;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final RelativeLayout relCabinet;
    @NonNull
    public final LinearLayout rvPage;
    @NonNull
    public final RecyclerView rvView;
    /**
     * Bound only as a Spinner. No adapter is attached here, so its entries come either from the
     * layout or from the code that holds the binding.
     */
    @NonNull
    public final Spinner spLev;
    @NonNull
    public final TextView three;
    @NonNull
    public final RadioButton threeMonths;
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
    public final RadioButton whole;
    /**
     * The view bind was called with, cast to RelativeLayout. It stays private and is reachable
     * only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Parameters are positional and follow bind's lookup order after the root. For example,
     * textView8 becomes three because three is looked up right after spLev, and radioButton3
     * becomes whole because whole is the final ID bind checks. Changing this order without
     * changing the call in bind would store views under the wrong names.
     */
    private ActivityWarningEventsBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull RadioButton radioButton, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner, @NonNull TextView textView8, @NonNull RadioButton radioButton2, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull Button button3, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull RadioButton radioButton3) {
        this.rootView = relativeLayout;
        this.butNext = button;
        this.butUpper = button2;
        this.countSi = textView;
        this.dateTime = textView2;
        this.deptName = textView3;
        this.drop = textView4;
        this.image = imageView;
        this.imageName = imageView2;
        this.imgOut = imageView3;
        this.loggedIn = relativeLayout2;
        this.many = textView5;
        this.nowTime = textView6;
        this.one = textView7;
        this.oneMonth = radioButton;
        this.re1 = relativeLayout3;
        this.rel1 = relativeLayout4;
        this.relCabinet = relativeLayout5;
        this.rvPage = linearLayout;
        this.rvView = recyclerView;
        this.spLev = spinner;
        this.three = textView8;
        this.threeMonths = radioButton2;
        this.tvName = textView9;
        this.tvOutLogin = textView10;
        this.tvReturn = button3;
        this.tvTitle = textView11;
        this.two = textView12;
        this.whole = radioButton3;
    }

    /**
     * Returns the RelativeLayout type rather than plain View, which bind guarantees by casting the
     * root before construction.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attachment, so layout_ attributes on the root element are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityWarningEventsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup serves two purposes: it supplies the layout params for the new root, and, when z
     * is true, it becomes that root's parent. With z true, a null viewGroup makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static ActivityWarningEventsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // false keeps LayoutInflater from returning the parent, so inflate is the layout's own
        // root, which bind then searches and casts.
        View inflate = layoutInflater.inflate(R.layout.activity_warning_events, viewGroup, false);
        if (z) {
            // Attachment happens before bind, so a layout missing a required child still ends up
            // inside viewGroup even though bind then throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Works on an already inflated tree and creates no views. Each lookup searches the given view
     * and its descendants, and a failed null check skips every remaining lookup.
     */
    @NonNull
    public static ActivityWarningEventsBinding bind(@NonNull View view) {
        // i records the ID being looked up at each step. Whichever check fails, i still holds that
        // ID when control reaches the throw, so the message names the missing view rather than the
        // last one found.
        int i = R.id.butNext;
        Button button = (Button) view.findViewById(R.id.butNext);
        if (button != null) {
            i = R.id.butUpper;
            Button button2 = (Button) view.findViewById(R.id.butUpper);
            if (button2 != null) {
                i = R.id.countSi;
                TextView textView = (TextView) view.findViewById(R.id.countSi);
                if (textView != null) {
                    i = R.id.dateTime;
                    TextView textView2 = (TextView) view.findViewById(R.id.dateTime);
                    if (textView2 != null) {
                        i = R.id.deptName;
                        TextView textView3 = (TextView) view.findViewById(R.id.deptName);
                        if (textView3 != null) {
                            i = R.id.drop;
                            TextView textView4 = (TextView) view.findViewById(R.id.drop);
                            if (textView4 != null) {
                                i = R.id.image;
                                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                                if (imageView != null) {
                                    i = R.id.imageName;
                                    ImageView imageView2 = (ImageView) view.findViewById(R.id.imageName);
                                    if (imageView2 != null) {
                                        i = R.id.imgOut;
                                        ImageView imageView3 = (ImageView) view.findViewById(R.id.imgOut);
                                        if (imageView3 != null) {
                                            i = R.id.loggedIn;
                                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.loggedIn);
                                            if (relativeLayout != null) {
                                                i = R.id.many;
                                                TextView textView5 = (TextView) view.findViewById(R.id.many);
                                                if (textView5 != null) {
                                                    i = R.id.nowTime;
                                                    TextView textView6 = (TextView) view.findViewById(R.id.nowTime);
                                                    if (textView6 != null) {
                                                        i = R.id.one;
                                                        TextView textView7 = (TextView) view.findViewById(R.id.one);
                                                        if (textView7 != null) {
                                                            i = R.id.oneMonth;
                                                            // oneMonth is the first RadioButton checked. A view
                                                            // under this ID that is not a RadioButton, such as a
                                                            // CheckBox, makes the cast throw a
                                                            // ClassCastException before the null check runs.
                                                            RadioButton radioButton = (RadioButton) view.findViewById(R.id.oneMonth);
                                                            if (radioButton != null) {
                                                                i = R.id.re1;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.re1);
                                                                if (relativeLayout2 != null) {
                                                                    i = R.id.rel1;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.rel1);
                                                                    if (relativeLayout3 != null) {
                                                                        i = R.id.relCabinet;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.relCabinet);
                                                                        if (relativeLayout4 != null) {
                                                                            i = R.id.rvPage;
                                                                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.rvPage);
                                                                            if (linearLayout != null) {
                                                                                i = R.id.rvView;
                                                                                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvView);
                                                                                if (recyclerView != null) {
                                                                                    i = R.id.spLev;
                                                                                    // Because the order is fixed, if both spLev and
                                                                                    // whole were missing, only spLev would be reported,
                                                                                    // and whole would never be searched.
                                                                                    Spinner spinner = (Spinner) view.findViewById(R.id.spLev);
                                                                                    if (spinner != null) {
                                                                                        i = R.id.three;
                                                                                        TextView textView8 = (TextView) view.findViewById(R.id.three);
                                                                                        if (textView8 != null) {
                                                                                            i = R.id.threeMonths;
                                                                                            RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.threeMonths);
                                                                                            if (radioButton2 != null) {
                                                                                                i = R.id.tvName;
                                                                                                TextView textView9 = (TextView) view.findViewById(R.id.tvName);
                                                                                                if (textView9 != null) {
                                                                                                    i = R.id.tvOutLogin;
                                                                                                    TextView textView10 = (TextView) view.findViewById(R.id.tvOutLogin);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.tvReturn;
                                                                                                        Button button3 = (Button) view.findViewById(R.id.tvReturn);
                                                                                                        if (button3 != null) {
                                                                                                            i = R.id.tvTitle;
                                                                                                            TextView textView11 = (TextView) view.findViewById(R.id.tvTitle);
                                                                                                            if (textView11 != null) {
                                                                                                                i = R.id.two;
                                                                                                                TextView textView12 = (TextView) view.findViewById(R.id.two);
                                                                                                                if (textView12 != null) {
                                                                                                                    i = R.id.whole;
                                                                                                                    RadioButton radioButton3 = (RadioButton) view.findViewById(R.id.whole);
                                                                                                                    if (radioButton3 != null) {
                                                                                                                        // Runs only after all 28 views were found. Casting
                                                                                                                        // view to RelativeLayout throws a ClassCastException
                                                                                                                        // if the layout's root element is of another type.
                                                                                                                        return new ActivityWarningEventsBinding((RelativeLayout) view, button, button2, textView, textView2, textView3, textView4, imageView, imageView2, imageView3, relativeLayout, textView5, textView6, textView7, radioButton, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout, recyclerView, spinner, textView8, radioButton2, textView9, textView10, button3, textView11, textView12, radioButton3);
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
        // getResourceName turns i into the package:type/entry form, so if dateTime were absent the
        // message would end in ":id/dateTime". For an ID these resources do not contain,
        // getResourceName throws Resources.NotFoundException instead of producing the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
