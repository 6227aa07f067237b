/*
 * Holds typed references to the views of the activity_swipe_code_two layout so callers can use
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each of the 22 child IDs in a fixed order and calls the private constructor
 * only when every one is found. A missing ID ends the lookups and raises a NullPointerException
 * naming that ID, so every instance that exists has all of its view fields non-null.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ActivitySwipeCodeTwoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it receives to
     * RelativeLayout, so the layout's top element must be a RelativeLayout or subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor from a lookup in bind,
     * so it keeps pointing at the same view; inflating again produces new views that need a new
     * binding.
     */
    @NonNull
    public final TextView deptName;

    @NonNull
    public final TextView face;

    @NonNull
    public final TextView faceTwo;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgA;

    @NonNull
    public final ImageView imgB;

    @NonNull
    public final ImageView imgC;

    @NonNull
    public final ImageView imgLetA;

    @NonNull
    public final ImageView imgLetB;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final LinearLayout lint;

    @NonNull
    public final LinearLayout lintTwo;

    @NonNull
    public final TextView nowTime;

    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout rlTwo;

    @NonNull
    public final LinearLayout through;

    @NonNull
    public final TextView tvOen;

    /**
     * Looked up and cast as a Button rather than a TextView, so the layout element with this ID
     * must be a Button or subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final Button tvReturn;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView wxScan;

    @NonNull
    public final TextView wxScanTwo;

    /**
     * Private so that bind is the only path to an instance, which is what guarantees every
     * argument has already been checked for null.
     */
    private ActivitySwipeCodeTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView deptName,
            @NonNull TextView face, @NonNull TextView faceTwo, @NonNull ImageView image, @NonNull ImageView imgA,
            @NonNull ImageView imgB, @NonNull ImageView imgC, @NonNull ImageView imgLetA,
            @NonNull ImageView imgLetB, @NonNull ImageView imgView, @NonNull LinearLayout lint,
            @NonNull LinearLayout lintTwo, @NonNull TextView nowTime, @NonNull RelativeLayout rel1,
            @NonNull RelativeLayout rlTwo, @NonNull LinearLayout through, @NonNull TextView tvOen,
            @NonNull Button tvReturn, @NonNull TextView tvTitle, @NonNull TextView userName,
            @NonNull TextView wxScan, @NonNull TextView wxScanTwo) {
        this.rootView = rootView;
        this.deptName = deptName;
        this.face = face;
        this.faceTwo = faceTwo;
        this.image = image;
        this.imgA = imgA;
        this.imgB = imgB;
        this.imgC = imgC;
        this.imgLetA = imgLetA;
        this.imgLetB = imgLetB;
        this.imgView = imgView;
        this.lint = lint;
        this.lintTwo = lintTwo;
        this.nowTime = nowTime;
        this.rel1 = rel1;
        this.rlTwo = rlTwo;
        this.through = through;
        this.tvOen = tvOen;
        this.tvReturn = tvReturn;
        this.tvTitle = tvTitle;
        this.userName = userName;
        this.wxScan = wxScan;
        this.wxScanTwo = wxScanTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed to bind, typically handed to
        // setContentView by the caller.
        return rootView;
    }

    @NonNull
    public static ActivitySwipeCodeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container; callers that
        // attach it later supply their own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwipeCodeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachment is always false here; the optional add happens explicitly below so the
        // returned root stays the layout's own top view.
        View root = inflater.inflate(R.layout.activity_swipe_code_two, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since it is dereferenced here.
            parent.addView(root);
        }
        // Any ID absent from the inflated layout makes bind throw, so a layout edit that drops or
        // renames a view fails at inflation time rather than later.
        return bind(root);
    }

    @NonNull
    public static ActivitySwipeCodeTwoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this block to the error code after it; completing every
        // lookup returns from inside, so the code after the block runs only on a miss.
        missingId: {
            // Lookups run in this order, and only the first missing ID is reported; if deptName is
            // present but face is absent, id equals R.id.face at the break and the message names
            // face.
            id = R.id.deptName;
            // findViewById checks the root and its descendants; a view with this ID but of another
            // type throws ClassCastException here instead of the NullPointerException below.
            TextView deptName = (TextView) rootView.findViewById(id);
            if (deptName == null) {
                break missingId;
            }

            id = R.id.face;
            TextView face = (TextView) rootView.findViewById(id);
            if (face == null) {
                break missingId;
            }

            id = R.id.faceTwo;
            TextView faceTwo = (TextView) rootView.findViewById(id);
            if (faceTwo == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imgA;
            ImageView imgA = (ImageView) rootView.findViewById(id);
            if (imgA == null) {
                break missingId;
            }

            id = R.id.imgB;
            ImageView imgB = (ImageView) rootView.findViewById(id);
            if (imgB == null) {
                break missingId;
            }

            id = R.id.imgC;
            ImageView imgC = (ImageView) rootView.findViewById(id);
            if (imgC == null) {
                break missingId;
            }

            id = R.id.imgLetA;
            ImageView imgLetA = (ImageView) rootView.findViewById(id);
            if (imgLetA == null) {
                break missingId;
            }

            id = R.id.imgLetB;
            ImageView imgLetB = (ImageView) rootView.findViewById(id);
            if (imgLetB == null) {
                break missingId;
            }

            id = R.id.imgView;
            ImageView imgView = (ImageView) rootView.findViewById(id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.lint;
            LinearLayout lint = (LinearLayout) rootView.findViewById(id);
            if (lint == null) {
                break missingId;
            }

            id = R.id.lintTwo;
            LinearLayout lintTwo = (LinearLayout) rootView.findViewById(id);
            if (lintTwo == null) {
                break missingId;
            }

            id = R.id.nowTime;
            TextView nowTime = (TextView) rootView.findViewById(id);
            if (nowTime == null) {
                break missingId;
            }

            id = R.id.rel1;
            RelativeLayout rel1 = (RelativeLayout) rootView.findViewById(id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rlTwo;
            RelativeLayout rlTwo = (RelativeLayout) rootView.findViewById(id);
            if (rlTwo == null) {
                break missingId;
            }

            id = R.id.through;
            LinearLayout through = (LinearLayout) rootView.findViewById(id);
            if (through == null) {
                break missingId;
            }

            id = R.id.tvOen;
            TextView tvOen = (TextView) rootView.findViewById(id);
            if (tvOen == null) {
                break missingId;
            }

            id = R.id.tvReturn;
            Button tvReturn = (Button) rootView.findViewById(id);
            if (tvReturn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = (TextView) rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.wxScan;
            TextView wxScan = (TextView) rootView.findViewById(id);
            if (wxScan == null) {
                break missingId;
            }

            id = R.id.wxScanTwo;
            TextView wxScanTwo = (TextView) rootView.findViewById(id);
            if (wxScanTwo == null) {
                break missingId;
            }

            // Reached only after all 22 lookups succeed; the root cast is the last check, so a
            // non-RelativeLayout root fails only once every child was found.
            return new ActivitySwipeCodeTwoBinding((RelativeLayout) rootView, deptName, face, faceTwo,
                    image, imgA, imgB, imgC, imgLetA, imgLetB, imgView, lint, lintTwo, nowTime, rel1,
                    rlTwo, through, tvOen, tvReturn, tvTitle, userName, wxScan, wxScanTwo);
        }
        // Turns the numeric ID into its readable name in package:type/entry form, such as a name
        // ending in id/face, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so the log shows which layout
        // element is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
